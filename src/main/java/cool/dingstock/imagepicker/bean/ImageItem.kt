package cool.dingstock.imagepicker.bean

import java.io.Serializable

/**
 * A picked image: [path] is the picked uri, [cropUrl] the path of the cropped file.
 */
class ImageItem(
    var path: String? = null,
    var mimeType: String? = null
) : Serializable {
    var cropUrl: String? = null
}
