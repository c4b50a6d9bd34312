package com.dalrora.wallet.dcupdate

import com.dalrora.wallet.model.entity.AppUpdateInfoEntity

// 业务应用升级策略
interface IUpdate {

    /**
     * 初筛，是否需要升级
     */
    suspend fun checkUpdate(updateEntity: AppUpdateInfoEntity): Boolean

    /**
     * 执行升级
     */
    fun executeUpdate(updateEntity: AppUpdateInfoEntity, onFailed: ((String) -> Unit)? = null)

    /**
     * 下载APP安装包
     */
    fun downloadApp(url: String, fileName: String)

    /**
     * 通过应用市场更新
     */
    fun marketUpdate(updateEntity: AppUpdateInfoEntity)
}
