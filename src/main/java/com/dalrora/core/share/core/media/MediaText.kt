/*
 * Text share payload: typeId is 1 and message may be null.
 */
package com.dalrora.core.share.core.media

class MediaText(val message: String?) : IShareMedia {

    override var typeId: Int = 1

}
