/*
 * Holds a media item and a share scene set through its Builder. share() hands the media to the
 * scene and does nothing when either of them is null. A Builder can copy both values from an
 * existing assistant, so one of them can be changed before rebuilding.
 */
package com.dalrora.core.share.core

import com.dalrora.core.share.core.inter.IShareScene
import com.dalrora.core.share.core.media.IShareMedia

class ShareAssistant constructor(builder: Builder) {

    private var mediaType: IShareMedia? = null
    private var shareScene: IShareScene? = null

    init {
        mediaType = builder.mediaType
        shareScene = builder.shareScene
    }

    fun mediaType() = mediaType

    fun shareScene() = shareScene

    fun share() {
        mediaType?.let {
            shareScene?.share(mediaType = it)
        }
    }


    class Builder {
        constructor()
        constructor(shareAssistant: ShareAssistant) : this() {
            mediaType = shareAssistant.mediaType()
            shareScene = shareAssistant.shareScene()
        }

        internal var mediaType: IShareMedia? = null
        internal var shareScene: IShareScene? = null
        fun mediaType(mediaType: IShareMedia?) = apply { this.mediaType = mediaType }
        fun shareScene(shareScene: IShareScene) = apply { this.shareScene = shareScene }

        fun build() = ShareAssistant(this)
    }
}
