/*
 * Lets the user pick one image, crop it square, upload it and send the resulting avatar URL to the
 * server, then shows a toast with the outcome. onCreate inflates the binding and sets up click
 * handlers. The avatar button opens the picker, and its crop callback passes the chosen images to
 * uploadImage. There, a flow from ImageUploadHelper emits the uploaded URL, and map builds a
 * blocking OkHttp POST and turns the JSON reply into a success flag. catch turns any thrown error
 * into a toast, and collectLatest shows the success toast.
 */
package com.dalrora.wallet.ui.account.edit

import android.graphics.Color
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.dalrora.core.json.JsonUtil
import com.dalrora.uikit.base.BaseActivity
import com.dalrora.wallet.api.WalletApi
import com.dalrora.wallet.databinding.ActivityProfileEditBinding
import com.dalrora.wallet.ext.toast
import com.dalrora.wallet.helper.ImageUploadHelper
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.RequestMethod
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.manager.net.toRequestBody
import com.dalrora.wallet.model.entity.UserEntity
import com.fasterxml.jackson.core.type.TypeReference
import cool.dingstock.imagepicker.ImagePicker
import cool.dingstock.imagepicker.bean.ImageItem
import cool.dingstock.imagepicker.bean.MimeType
import cool.dingstock.imagepicker.builder.MultiPickerBuilder
import cool.dingstock.imagepicker.custom.CustomImgPickerPresenter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import okhttp3.Request

class EditProfileActivity: BaseActivity() {
    /**
     * Assigned in onCreate before setupViewAndEvent runs, so the click handlers can rely on it;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityProfileEditBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViewAndEvent()
    }

    private fun setupViewAndEvent() {

        binding.tvSave.setOnClickListener {

        }
        binding.modifyAvatarBtn.setOnClickListener {
            // A max count of 1 and a 1:1 crop ratio mean the callback normally gets one square
            // image, and GIFs never appear in the grid.
            ImagePicker.withMulti(CustomImgPickerPresenter())//指定presenter
                .setMaxCount(1) //设置选择的最大数
                .setColumnCount(3) //每行显示个数
                .mimeTypes(
                    MimeType.ofImage()
                ) // 设置要加载的文件类型
                .filterMimeTypes(MimeType.GIF) //设置要过滤的文件类型，被过滤的文件不显示
                .showCamera(true)//显示拍照
                .cropSaveInDCIM(false) //是否将裁剪后的图片保存在DCIM目录
                .setCropRatio(1, 1) //裁剪比例
                .cropRectMinMargin(120) //裁剪矩形框最小边距
                .cropStyle(MultiPickerBuilder.STYLE_FILL) //裁剪风格
                .cropGapBackgroundColor(Color.TRANSPARENT) //裁剪块之外的背景颜色
                .crop(this) { refreshData: ArrayList<ImageItem> ->

                    uploadImage(refreshData)

                }
        }
    }



    /**
     * Returns without doing anything when the list is null or empty, or when the first item has no
     * crop path; only the first item is ever used.
     */
    private fun uploadImage(items: ArrayList<ImageItem>?){
        if (items.isNullOrEmpty()){
            return
        }
        val head  = items.first()
        val path = head.cropUrl
        if (path.isNullOrEmpty()){
            return
        }
        // getUriForFile throws IllegalArgumentException if the cropped file lies outside the roots
        // configured for this FileProvider authority.
        val uri = FileProvider.getUriForFile(this,"${packageName}.picker.fileprovider",File(path))
        // Runs in lifecycleScope, so the upload and the profile update are cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {

            //singleUploadFile 这里只上传一张图片，用的suspend协程写法。

        ImageUploadHelper().singleUploadFile(this@EditProfileActivity, uri!!)
            .flowOn(Dispatchers.IO)
            .map { avatarUrl ->
                var url = WalletApi.updateUserInfo
                val method = RequestMethod.POST
                // The only field in the POST body is the URL emitted by the upload flow,
                // serialized through toRequestBody.
                val body = hashMapOf("avatarUrl" to avatarUrl)
                val query = HashMap<String, Any?>()
                // 拼接查询参数
                if (query.isNotEmpty()) {
                    val queryBuilder = StringBuilder()
                    query.map { (key, value) ->
                        if (value != null) {
                            queryBuilder.append(key)
                            queryBuilder.append("=")
                            queryBuilder.append(value.toString())
                            queryBuilder.append("&")
                        }
                    }
                    if (queryBuilder.isNotEmpty()) {
                        url = url + "?" + queryBuilder.dropLast(1)
                    }
                }
                val requestBuilder = Request.Builder().url(url)
                // method is fixed to POST above, so only the POST branch runs here.
                val request = when (method) {
                    RequestMethod.GET -> requestBuilder.get().build()
                    RequestMethod.POST -> requestBuilder.post(body.toRequestBody()).build()
                }
                withContext(Dispatchers.IO) {
                    // execute() blocks, which is why this runs inside withContext(Dispatchers.IO).
                    // A null or empty body leaves success false, and a network failure throws into
                    // catch.
                    val json = ApiManager.okHttpClient.newCall(request).execute().body?.string()
                    var success = false
                    if (!json.isNullOrEmpty()) {
                        val jsonTree = JsonUtil.jackson.readTree(json)
                        // A missing err field counts as false. For example, {"err":true} with no
                        // msg or code gives message "请求失败" and code 500.
                        if (jsonTree.path("err").asBoolean(false)) {
                            val msg: String = jsonTree.path("msg").asText("请求失败")
                            val code = jsonTree.path("code").asInt(500)
                            // A known code runs its errorAction and leaves success false; an
                            // unknown code throws DcException.
                            val error = BizError.createError(code) ?: throw DcException(code, msg)
                            error.errorAction?.invoke()
                        } else {
                            val res = jsonTree["res"]
                            // 没有 res 字段时也算成功；有 res 时须能解析为用户
                            success = true
                            if (res != null) {
                                // The parsed UserEntity is discarded; this call only checks that
                                // res parses, and a failure throws into catch.
                                JsonUtil.jackson.readValue(res.toString(), object : TypeReference<UserEntity>() {})
                            }
                        }
                    }
                    // False when the body is empty or a known business error was handled.
                    success
                }
            }.catch { cause ->
                this@EditProfileActivity.toast(cause.message ?: "请求失败")
            }.collectLatest {
                // Shown only when the server reported success.
                if (it) {
                    this@EditProfileActivity.toast("更新成功")
                }
            }

        }

    }
}
