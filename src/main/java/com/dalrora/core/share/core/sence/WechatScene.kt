/*
 * Sends share requests to WeChat through its open SDK, aimed at either chat sessions or the
 * timeline as chosen at construction. The constructor creates and registers the API handle and
 * fixes the scene. share() then branches on the media subtype, builds a WXMediaMessage into the
 * shared msg field and calls executeShare, which wraps msg in a request and sends it. Image, link
 * and mini-program shares run in a main-scope coroutine that loads missing bitmaps from URLs and
 * shrinks them with bitmapCompress on the IO dispatcher, while text shares are built and sent at
 * once.
 */
package com.dalrora.core.share.core.sence

import android.content.Context
import android.graphics.Bitmap
import com.dalrora.core.DcCore
import com.dalrora.core.share.core.inter.IShareScene
import com.dalrora.core.share.core.media.IShareMedia
import com.dalrora.core.share.core.media.MediaImage
import com.dalrora.core.share.core.media.MediaLink
import com.dalrora.core.share.core.media.MediaMiniProgram
import com.dalrora.core.share.core.media.MediaText
import com.dalrora.foundation.utils.image.ImageHelper
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 微信分享组件
 */
open class WechatScene(
    val context: Context,
    moment: Boolean
) :
    IShareScene {

    /**
     * Holds the SDK scene constant; executeShare reads it at send time, so a later assignment
     * changes where the next share goes.
     */
    var wxShareScene = 0
    private var api: IWXAPI
    /**
     * Each share branch writes this one field before calling executeShare; reading it before any
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var msg: WXMediaMessage

    companion object {
        const val TAG = "微信分享"
        const val THUMB_SIZE = 100
        /**
         * Both limits are compared against Bitmap.byteCount, the in-memory pixel size. For
         * example, a 100 by 100 ARGB_8888 thumbnail is 40000 bytes, which is over the 32768-byte
         * thumbnail limit, so it goes through compression.
         */
        const val IMAGE_MAX_SIZE = 1024L * 1024 * 25
        const val THUMB_IMAGE_MAX = 1024L * 32

    }

    init {
        api = WXAPIFactory.createWXAPI(
            context, DcCore.appCoreConfig.wxConfig.wxAppId, true
        )
        api.registerApp(DcCore.appCoreConfig.wxConfig.wxAppId)
        // A true moment value targets the timeline, and false targets a single chat session.
        wxShareScene = if (moment) {
            SendMessageToWX.Req.WXSceneTimeline
        } else {
            SendMessageToWX.Req.WXSceneSession
        }
    }

    override fun share(mediaType: IShareMedia) {
        if (mediaType is MediaImage) {
            // 图片从 url 加载,缩略图可以是 url
            MainScope().launch {
                var bitmap: Bitmap? = mediaType.imageData
                // A bitmap already present wins over the URL. If both are null, the coroutine ends
                // and nothing is shared.
                if (mediaType.imageData == null) {
                    val imageUrl = mediaType.imageUrl ?: return@launch
                    bitmap = ImageHelper.loadBitmapFromUrl(this@WechatScene.context, imageUrl)
                }
                var thumbBitmap: Bitmap? = mediaType.thumbBmp
                val thumbUrl = mediaType.thumbImageUrl
                // The thumbnail is loaded at THUMB_SIZE by THUMB_SIZE only when no bitmap was
                // given. With neither a bitmap nor a URL it stays null.
                if (mediaType.thumbBmp == null && thumbUrl != null) {
                    thumbBitmap =
                        ImageHelper.loadBitmapFromUrl(
                            this@WechatScene.context,
                            thumbUrl,
                            THUMB_SIZE,
                            THUMB_SIZE
                        )
                }
                val bmp = bitmapCompress(bitmap, IMAGE_MAX_SIZE)
                val thumbBmp = bitmapCompress(thumbBitmap, THUMB_IMAGE_MAX)
                // Only a missing main image stops the share. A null thumbnail just leaves
                // thumbData unset below.
                if (bmp == null) {
                    return@launch
                }
                val imageObj = WXImageObject(bmp)
                msg = WXMediaMessage(imageObj)
                msg.mediaObject = imageObj
                val bytes: ByteArray? =
                    ImageHelper.bitmap2Bytes(thumbBmp, Bitmap.CompressFormat.PNG, 100)
                if (bytes != null && bytes.isNotEmpty()) {
                    msg.thumbData = bytes
                }
                executeShare()
            }
        } else if (mediaType is MediaLink) {
            // 缩略图可以是 Bitmap 或 url
            MainScope().launch(Dispatchers.Main) {
                var thumbBitmap: Bitmap? = mediaType.thumbBitmap
                val thumbUrl = mediaType.thumbUrl
                if (mediaType.thumbBitmap == null && thumbUrl != null) {
                    thumbBitmap = ImageHelper.loadBitmapFromUrl(
                        context, thumbUrl,
                        THUMB_SIZE, THUMB_SIZE
                    )
                }
                val bitmap = bitmapCompress(thumbBitmap, THUMB_IMAGE_MAX)
                val webPage = WXWebpageObject()
                msg = WXMediaMessage()
                webPage.webpageUrl = mediaType.webpageUrl
                msg.mediaObject = webPage
                // With no title, the page URL is shown as the title.
                msg.title = mediaType.title ?: mediaType.webpageUrl
                val linkDesc = mediaType.content
                if (!linkDesc.isNullOrEmpty()) {
                    msg.description = linkDesc
                }
                val bytes: ByteArray? =
                    ImageHelper.bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG, 100)
                if (bytes != null && bytes.isNotEmpty()) {
                    msg.thumbData = bytes
                }
                executeShare()
            }
        } else if (mediaType is MediaText) {
            // Text needs no image loading, so it is built and sent on the calling thread without a
            // coroutine.
            val textObj = WXTextObject()
            textObj.text = mediaType.message
            msg = WXMediaMessage(textObj)
            msg.mediaObject = textObj
            msg.description = mediaType.message
            executeShare()
        } else if (mediaType is MediaMiniProgram) {
            MainScope().launch(Dispatchers.Main) {
                val miniProgramObj = WXMiniProgramObject()
                miniProgramObj.webpageUrl = mediaType.webLink
                miniProgramObj.miniprogramType = mediaType.miniProgramType
                miniProgramObj.userName = mediaType.userName
                // A null path is sent as an empty string.
                miniProgramObj.path = mediaType.path ?: ""
                var thumbBitmap = mediaType.thumbBitmap
                val thumbUrl = mediaType.thumbUrl
                if (mediaType.thumbBitmap == null && thumbUrl != null) {
                    thumbBitmap = ImageHelper.loadBitmapFromUrl(
                        context, thumbUrl,
                        THUMB_SIZE, THUMB_SIZE
                    )
                }
                var thumbBmp = bitmapCompress(thumbBitmap, THUMB_IMAGE_MAX)
                msg = WXMediaMessage(miniProgramObj)
                // Missing title or description fall back to fixed defaults.
                msg.title = mediaType.title ?: "示例应用"
                msg.description = mediaType.description ?: "定义数字潮流"
                // Any exception while encoding is swallowed, and the share goes ahead without a
                // thumbnail.
                try {
                    val bytes: ByteArray? =
                        ImageHelper.bitmap2Bytes(thumbBmp, Bitmap.CompressFormat.JPEG, 100)
                    if (bytes != null && bytes.isNotEmpty()) {
                        msg.thumbData = bytes
                    }
                } catch (e: Exception) {
                }
                executeShare()
            }
        }
    }

    /**
     * Returns null for null input and the original bitmap when it is already under targetSize.
     * Otherwise it returns compressionBitmap's result, or the original if that result is null, so
     * the output can still exceed the target. The work runs on IO and the caller suspends until it
     * finishes.
     */
    suspend fun bitmapCompress(originBitMap: Bitmap?, targetSize: Long): Bitmap? {
        return MainScope().async(Dispatchers.IO) {
            if (originBitMap == null) return@async null
            if (originBitMap.byteCount < targetSize) return@async originBitMap
            val bmp = ImageHelper.compressionBitmap(originBitMap, targetSize)
            if (bmp == null) return@async originBitMap else return@async bmp
        }
            .await()
    }

    private fun executeShare() {
        val req = SendMessageToWX.Req()
        // The current time in milliseconds, as a string, tags each request.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        req.scene = this.wxShareScene
        api.sendReq(req)
    }
}
