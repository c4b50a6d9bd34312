/*
 * Share scene that copies text to the clipboard. It picks the copyable string of each supported
 * media type (web url, message, mini-program web link or image url), copies it through
 * ClipboardHelper, and shows a toast on success.
 */
package com.dalrora.core.share.core.sence

import android.content.Context
import com.dalrora.core.DcCore
import com.dalrora.core.helper.ClipboardHelper
import com.dalrora.core.share.core.inter.IShareScene
import com.dalrora.core.share.core.media.IShareMedia
import com.dalrora.core.share.core.media.MediaImage
import com.dalrora.core.share.core.media.MediaLink
import com.dalrora.core.share.core.media.MediaMiniProgram
import com.dalrora.core.share.core.media.MediaText

/**
 * Copies the shared link (or text) to the clipboard.
 */
class CopyScene(val context: Context) : IShareScene {

    override fun share(mediaType: IShareMedia) {
        val text = when (mediaType) {
            is MediaLink -> mediaType.webpageUrl
            is MediaText -> mediaType.message
            is MediaMiniProgram -> mediaType.webLink
            is MediaImage -> mediaType.imageUrl
            else -> null
        }
        // Null or empty text, including any unmatched media type, copies nothing and shows no
        // toast.
        if (text.isNullOrEmpty()) return
        ClipboardHelper().copyMsg(context, text) {
            // The toast is in ClipboardHelper's callback, so it appears only when that helper
            // calls back.
            DcCore.appCoreConfig.toast.showShort("复制成功")
        }
    }
}
