/*
 * Declares one operation that shares a given media item.
 */
package com.dalrora.core.share.core

import com.dalrora.core.share.core.media.IShareMedia

interface IDcShare {
    fun share(mediaType: IShareMedia)
}
