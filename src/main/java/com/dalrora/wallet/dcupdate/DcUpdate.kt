/*
 * Decides whether a remote update is newer than the installed app, then starts it. checkUpdate
 * compares the integer versionCode when present, otherwise the dotted versionName, against the
 * local values read through the Activity. executeUpdate either hands updateUrl to AppUpdateHelper
 * for an in-app download or opens marketUrl, reporting an empty market link through onFailed.
 */
package com.dalrora.wallet.dcupdate

import android.app.Activity
import com.dalrora.core.route.DcUriRequest
import com.dalrora.foundation.utils.PackageUtil
import com.dalrora.wallet.model.entity.AppUpdateInfoEntity
import com.dalrora.wallet.update.AppUpdateHelper
import com.dalrora.wallet.update.callback.UpdateCallback
import java.io.File
import kotlin.math.min

class DcUpdate(val context: Activity) : IUpdate {

    /**
     * A non-null versionCode decides alone; versionName is consulted only when the code is null.
     */
    override suspend fun checkUpdate(updateEntity: AppUpdateInfoEntity):Boolean {
        updateEntity.versionCode?.let {
            return checkVersionCode(it)
        } ?: run {
            return checkVersionName(updateEntity.versionName)
        }
    }

    private fun checkVersionCode(remoteCode: Int): Boolean {
        return remoteCode > PackageUtil.getVersionCode(context)
    }

    private fun checkVersionName(remoteName: String?): Boolean {
        if (remoteName.isNullOrEmpty()) return false

        val remoteSplitName = remoteName.split(".")
        val localSplitName = PackageUtil.getVersionName(context).split(".")
        val count = min(remoteSplitName.size, localSplitName.size)
        for (i in 0 until count) {
            // 数字段按数值比较，否则按字符串比较；首个不同的段决定结果
            val remotePart = remoteSplitName[i].toIntOrNull()
            val localPart = localSplitName[i].toIntOrNull()
            // Numeric comparison makes "1.10" newer than "1.9"; comparing the strings would put
            // "10" before "9".
            val result = if (remotePart != null && localPart != null) {
                remotePart.compareTo(localPart)
            } else {
                remoteSplitName[i].compareTo(localSplitName[i])
            }
            if (result != 0) {
                return result > 0
            }
        }
        return remoteSplitName.drop(count).any { (it.toIntOrNull() ?: 0) > 0 }
    }

    override fun executeUpdate(updateEntity: AppUpdateInfoEntity, onFailed: ((String) -> Unit)?) {
        if (updateEntity.localUpdate == true && !updateEntity.updateUrl.isNullOrEmpty()) {
            // downloadApp appends ".apk", giving names like "apk_2.3.1.apk".
            val fileName = if (updateEntity.versionName.isNullOrEmpty()) {
                // 如果是本地升级，且升级包无版本号下载，使用此方式
                "apk_" + System.currentTimeMillis()
            } else {
                "apk_" + updateEntity.versionName
            }
            downloadApp(updateEntity.updateUrl, fileName)
        } else {
            // Also reached when localUpdate is true but updateUrl is empty, so the market link
            // becomes the fallback.
            if(updateEntity.marketUrl.isNullOrEmpty()){
                onFailed?.invoke("更新链接为空")
                return
            }
            marketUpdate(updateEntity)
        }
    }

    override fun downloadApp(url: String, fileName: String) {
        AppUpdateHelper.Builder()
            .setInstallApk(true)
            .setVibrate(true)
            .setUrl(url)
            .setFilename("${fileName}.apk")
            .build(context)
            .setUpdateCallback(object : UpdateCallback {
                override fun onFinish(file: File) {
                    // Once the download finishes the hosting Activity is closed.
                    context.finish()
                }

                override fun onStart(url: String) {

                }

                override fun onProgress(progress: Long, total: Long, isChange: Boolean) {

                }

                override fun onCancel() {

                }
                override fun onError(e: Exception) {

                }

                override fun onDownloading(isDownloading: Boolean) {
                }

            }).start()
    }

    override fun marketUpdate(updateEntity: AppUpdateInfoEntity) {
        // The non-null assertion depends on executeUpdate having rejected an empty marketUrl
        // first.
        DcUriRequest(context, updateEntity.marketUrl!!).start()
    }
}
