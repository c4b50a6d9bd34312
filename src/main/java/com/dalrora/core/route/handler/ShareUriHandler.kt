/*
 * Turns share URIs under baseUrl + "/share" into a share dialog. handleInternal picks link, image
 * or mini-program sharing by prefix. Each share function parses the query into a DcShareParams,
 * fills the platform list of the matching ShareDataCategory and opens the "/dialog/host" route
 * with that category as the "shareInfo" extra. The categories are referenced as single shared
 * instances, so the params and supportPlatforms written by one share stay on them until the next
 * share of that kind overwrites them.
 */
package com.dalrora.core.route.handler

import android.content.Context
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.dalrora.core.entity.DcShareParams
import com.dalrora.core.entity.ShareDataCategory
import com.dalrora.core.route.DcUriRequest
import com.dalrora.core.route.RouterConstant
import com.dalrora.core.route.ext.toLink
import com.dalrora.core.share.entity.DcSupportPlatform
import com.dalrora.dc_core.R
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriHandler
import com.sankuai.waimai.router.core.UriRequest
import com.sankuai.waimai.router.core.UriResult
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ShareUriHandler : UriHandler() {
    override fun shouldHandle(request: UriRequest): Boolean {
        // The match is a case-sensitive prefix test against baseUrl + "/share"; reqUri is only
        // printed.
        val uri = RouterConstant.baseUrl+"/share"
        val reqUri = RouterConstant.baseUrl+"/share"
        print(reqUri)
        if (request.uri.toString().startsWith(uri)) {
            print("route 处理分享")
            return true
        }
        print("route 无法处理 不做处理" + RouterConstant.baseUrl + "   " + request.uri)
        return false
    }

    override fun handleInternal(request: UriRequest, callback: UriCallback) {

        val uri = request.uri.toString()
        // Prefixes are tried in the order link, image, mini program, so the first that matches
        // wins; a share URI matching none of them is passed on with onNext.
        if (uri.startsWith(RouterConstant.shareLink)) {
            // Each share runs in a new MainScope coroutine, and CODE_SUCCESS is reported at once,
            // before the dialog is opened and whether or not it opens.
            MainScope().launch {
                shareLink(request.context, request.uri)
            }
            callback.onComplete(UriResult.CODE_SUCCESS)
        } else if (uri.startsWith(RouterConstant.shareImg)) {
            MainScope().launch {
                shareImg(request.context, request.uri)
            }
            callback.onComplete(UriResult.CODE_SUCCESS)
        } else if (uri.startsWith(RouterConstant.shareMp)) {
            MainScope().launch {
                shareMp(request.context, request.uri)
            }
            callback.onComplete(UriResult.CODE_SUCCESS)
        } else {
            callback.onNext()
        }


    }

    private fun shareLink(context: Context, uri: Uri) {

        // Link is a shared category instance: assigning params and replacing supportPlatforms here
        // changes what any later reader of ShareDataCategory.Link sees.
        var shareCategory = ShareDataCategory.Link
        val shareParams = parseShareParams(context, uri, ShareDataCategory.Link)
        shareCategory.params = shareParams

        shareParams?.let {
            // parseShareParams assigns platforms a non-null string in every branch, so the
            // previous platform list is cleared and rebuilt from the query's underscore-separated
            // codes.
            if (it.platforms !== null) {
                shareCategory.supportPlatforms.clear()
                shareCategory.supportPlatforms.addAll(parseSharePlatform(it.platforms!!))
            }
        }

        // The dialog is started only when the context is an AppCompatActivity; for any other
        // context nothing is shown, though success has already been reported.
        if (context is AppCompatActivity)
            DcUriRequest(context, "/dialog/host".toLink()).putExtra(
                "shareInfo",
                shareCategory
            )
                .overridePendingTransition(
                    R.anim.dialog_anim_default_enter,
                    R.anim.dialog_anim_default_exit
                )

                .start()

    }

    private fun shareMp(context: Context, uri: Uri) {
        var shareCategory = ShareDataCategory.Mp
        val shareParams = parseShareParams(context, uri, ShareDataCategory.Mp)
        shareCategory.params = shareParams
        // 小程序分享仅支持微信
        shareParams?.let {
            // Whatever codes the query lists, the list is reduced to WeChatMini alone; the parsed
            // platforms only decide that the list is replaced.
            if (it.platforms !== null) {
                shareCategory.supportPlatforms.clear()
                shareCategory.supportPlatforms.add(DcSupportPlatform.WeChatMini)
            }
        }
        if (context is AppCompatActivity)
            DcUriRequest(context, "/dialog/host".toLink()).putExtra(
                "shareInfo",
                shareCategory
            )
                .overridePendingTransition(
                    R.anim.dialog_anim_default_enter,
                    R.anim.dialog_anim_default_exit
                )
                .start()
    }

    private fun shareImg(context: Context, uri: Uri) {
        var shareCategory = ShareDataCategory.Image
        val shareParams = parseShareParams(context, uri, ShareDataCategory.Image)
        shareCategory.params = shareParams

        // Image sharing rebuilds the platform list exactly as link sharing does.
        shareParams?.let {
            if (it.platforms !== null) {
                shareCategory.supportPlatforms.clear()
                shareCategory.supportPlatforms.addAll(parseSharePlatform(it.platforms!!))
            }
        }

        if (context is AppCompatActivity)
            DcUriRequest(context, "/dialog/host".toLink()).putExtra(
                "shareInfo",
                shareCategory
            )
                .overridePendingTransition(
                    R.anim.dialog_anim_default_enter,
                    R.anim.dialog_anim_default_exit
                )
                .start()

    }

    /**
     * Chooses mini-program params when a non-empty path is present, else link params, with title
     * and body falling back to the app name and slogan strings.
     */
    private fun parseShareParams(context: Context, uri: Uri): DcShareParams {

        val title = uri.getQueryParameter("title")
        val url = uri.getQueryParameter("url")
        val content = uri.getQueryParameter("body")
        val path = uri.getQueryParameter("path")
        val image = uri.getQueryParameter("imageUrl")
        val platforms = uri.getQueryParameter("platforms")
        val pwdUrl = uri.getQueryParameter("pwdUrl")

        val shareTitle = title ?: context.getString(R.string.app_name)
        val shareContent = content ?: context.getString(R.string.common_dc_slogan)
        // pwdUrl has no place in DcShareParams
        val shareParam = if (!path.isNullOrEmpty()) {
            DcShareParams.MiniShareParams(shareTitle, url, image, path, shareContent)
        } else {
            DcShareParams.LinkShareParam(shareTitle, shareContent, url, image)
        }
        shareParam.platforms = platforms ?: ""


        return shareParam
    }

    private fun parseShareParams(
        context: Context,
        uri: Uri,
        category: ShareDataCategory
    ): DcShareParams {

        // Each category reads its own parameters. Image reads only imageUrl, empty when absent.
        // Link reads title, body, url and imageUrl. Mp takes its description from "desc" rather
        // than "body", plus "path" and "type". Missing titles and descriptions fall back to the
        // app name and slogan strings, and every branch stores platforms, empty when the query has
        // none.
        val params: DcShareParams = when (category) {
            ShareDataCategory.Image -> {
                DcShareParams.ImageShareParam(imageUrl = uri.getQueryParameter("imageUrl") ?: "").apply {
                    platforms =uri.getQueryParameter("platforms") ?: ""
                }
            }
            ShareDataCategory.Link -> {
                val title = uri.getQueryParameter("title") ?: context.getString(R.string.app_name)
                val body = uri.getQueryParameter("body") ?: context.getString(R.string.common_dc_slogan)
                val url = uri.getQueryParameter("url")
                val imageUrl = uri.getQueryParameter("imageUrl")
                val platForm = uri.getQueryParameter("platforms") ?: ""
                DcShareParams.LinkShareParam(title,body,url,imageUrl).apply {
                    platforms = platForm
                }
            }
            ShareDataCategory.Mp -> {
                val link = uri.getQueryParameter("url")
                val imageUrl = uri.getQueryParameter("imageUrl")
                val desc = uri.getQueryParameter("desc") ?: context.getString(R.string.common_dc_slogan)
                val path = uri.getQueryParameter("path")
                val miniType = uri.getQueryParameter("type")
                val title = uri.getQueryParameter("title") ?: context.getString(R.string.app_name)

                    DcShareParams.MiniShareParams(title,link,imageUrl,path,desc,miniType)
                        .apply {
                            platforms = uri.getQueryParameter("platforms") ?: ""
                        }
            }
        }
        return params
    }

    // 平台编码以 "_" 分隔，savealbum 视为 savePicture
    private fun parseSharePlatform(platformStr: String): Collection<DcSupportPlatform> {
        val supportPlatforms = mutableListOf<DcSupportPlatform>()

        // Example: "a_savealbum_b" becomes "a_savePicture_b" (the replacement ignores case) and
        // splits into three codes. Each code maps to a platform, and the hash set drops
        // duplicates, so codes that map to the same platform yield one entry, in no guaranteed
        // order.
        platformStr.replace("savealbum", "savePicture", true).split("_").map {
            findPlatByCode(it)
        }.toHashSet().also {
            supportPlatforms.addAll(it)
        }
        return supportPlatforms
    }

    /**
     * Code matching is exact and case-sensitive; first throws when nothing matches, and the catch
     * turns any unknown code into WeChat.
     */
    private fun findPlatByCode(code: String) = try {
        DcSupportPlatform.values().first { it.code == code }
    } catch (e: Exception) {
        DcSupportPlatform.WeChat
    }
}
