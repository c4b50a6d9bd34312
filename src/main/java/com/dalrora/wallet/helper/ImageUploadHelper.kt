/*
 * Compresses a picked image with Luban and uploads it in two steps. First, a GET to
 * WalletApi.ossUrl with the target file name and type returns an address. Then that address and
 * the compressed file are passed to ApiManager.put. uploadImage returns a cold Flow whose stages
 * share that address through the captured newAvatarPath, and the final stage emits it without its
 * query string. An error thrown in the request or the put is logged and ends the flow without a
 * value.
 */
package com.dalrora.wallet.helper

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import com.dalrora.core.DcCore
import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.api.WalletApi
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.RequestMethod
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.manager.net.toRequestBody
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import okhttp3.Request
import timber.log.Timber
import top.zibin.luban.Luban

/**
 * Info: 图片上传帮助类
 */
class ImageUploadHelper {

    companion object {
        private const val FILE_DIR_NAME = "/wallet/image/"
        /**
         * On Android Q and later this is the app-specific Pictures directory; on older versions it
         * is FILE_DIR_NAME under the external storage root, created on every read so Luban can
         * write into it.
         */
        val DEFAULT_COMPRESS_DIR: String
            get() {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    DcCore.application.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.absolutePath
                } else {
                    File("${Environment.getExternalStorageDirectory()}$FILE_DIR_NAME").mkdirs()
                    "${Environment.getExternalStorageDirectory()}$FILE_DIR_NAME"
                }
            }
    }


    /**
     * 单一上传一个文件,上传头像时
     *
     * @param context     调用的上下文
     * @param uri         通过intent返回的uri，解析获取文件后获取绝对路径上传
     * @param bucketName  父级参数，自定义路径
     * @param maxSize     图片压缩大小
     * @param compressDir 压缩图片保存的地方
     */
    suspend fun singleUploadFile(
        context: Context,
        uri: Uri,
        bucketName: String = "avatar",
        maxSize: Int = 2048,
        compressDir: String = DEFAULT_COMPRESS_DIR,
    ): Flow<String> {
        // Luban runs synchronously inside this suspend call, and only the first compressed file is
        // uploaded.
        val fileList = compressImage(context, uri, maxSize, compressDir)
        if (fileList.isNullOrEmpty())
            return flow {
                emit("")
            }
        return uploadImage(fileList.first(), bucketName)
    }


    /**
     * 实际请求接口
     * @param bucketName  自定义路径
     */
    private fun uploadImage(file: File, bucketName: String = "avatar"): Flow<String> {
        // The timestamp is taken when uploadImage is called, not when the flow is collected.
        // Bucket "avatar", time 123 and file "a.jpg" give "avatar/123.jpg".
        val currentTimeMillis = System.currentTimeMillis()
        val suffix: String =
            file.name.substring(file.name.lastIndexOf("."))
        val fileName = "$bucketName/$currentTimeMillis$suffix"
        val fileType = "image/jpeg"
        var newAvatarPath: String? = ""
        return flow {
            var url = WalletApi.ossUrl
            val params: Map<String, Any?> = hashMapOf("filename" to fileName, "filetype" to fileType)
            val method = RequestMethod.GET
            val bodyParams = HashMap<String, Any>()
            // GET 请求时把参数拼接到 url 上
            if (params.isNotEmpty()) {
                val query = StringBuilder()
                params.forEach { (key, value) ->
                    if (value != null) {
                        query.append(key)
                        query.append("=")
                        query.append(value.toString())
                        query.append("&")
                    }
                }
                // Dropping the last character removes the trailing '&', giving for example
                // "filename=avatar/123.jpg&filetype=image/jpeg". The emptiness check covers the
                // case where every value was null.
                if (query.isNotEmpty()) {
                    url = "$url?${query.dropLast(1)}"
                }
            }
            val builder = Request.Builder().url(url)
            val request = when (method) {
                RequestMethod.GET -> builder.get().build()
                RequestMethod.POST -> builder.post(bodyParams.toRequestBody()).build()
            }
            emit(
                withContext(Dispatchers.IO) {
                    // The call blocks, so it runs under Dispatchers.IO; an empty or missing body
                    // leaves data null.
                    val responseText = ApiManager.okHttpClient.newCall(request).execute().body?.string()
                    var data: String? = null
                    if (!responseText.isNullOrEmpty()) {
                        val jsonTree = JsonUtil.jackson.readTree(responseText)
                        // A missing "err" field counts as success.
                        if (jsonTree.path("err").asBoolean(false)) {
                            val msg = jsonTree.path("msg").asText("请求失败")
                            val code = jsonTree.path("code").asInt(500)
                            // If no BizError exists for the code, the DcException is logged by the
                            // catch below and nothing is emitted. Otherwise, once its action runs,
                            // data stays null and the flow emits "".
                            val error = BizError.createError(code) ?: throw DcException(code, msg)
                            error.errorAction?.invoke()
                        } else {
                            // Without a "res" field the literal "success" becomes the address.
                            val res = jsonTree["res"]
                                ?: return@withContext JsonUtil.jackson.reader()
                                    .readValue<String>(JsonNodeFactory.instance.textNode("success"))
                            val result: String =
                                JsonUtil.jackson.readValue(res.toString(), object : TypeReference<String>() {})
                            data = result
                        }
                    }
                    data
                }
            )
        }.flowOn(Dispatchers.IO).map { avatarPath ->
            newAvatarPath = avatarPath
            // A null address is passed as "". The put's result is ignored by the next stage, which
            // reads newAvatarPath instead.
            ApiManager.put(avatarPath ?: "", file)
        }.catch { e ->
            Timber.tag("ImageUploadHelper").e(e.localizedMessage)
        }.map {
            // For example, "avatar/123.jpg?sig=x" becomes "avatar/123.jpg".
            newAvatarPath?.split("?")?.get(0) ?: ""
        }
    }

    private fun compressImage(
        context: Context,
        uri: Uri,
        maxSize: Int = 2048,
        dir: String = DEFAULT_COMPRESS_DIR,
        openToast: Boolean = false
    ): List<File>? {
        // With ignoreBy, Luban leaves files smaller than maxSize (counted in KB) uncompressed.
        return Luban.with(context)
            .load(uri).setTargetDir(dir).ignoreBy(maxSize).get()
    }

    fun compressFile(context: Context, file: File) {

    }
}
