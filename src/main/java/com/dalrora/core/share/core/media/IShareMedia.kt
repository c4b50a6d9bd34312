/*
 * Common type for shareable media, each carrying a mutable integer type id.
 */
package com.dalrora.core.share.core.media

interface IShareMedia {
    var typeId: Int
}
