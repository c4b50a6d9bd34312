package cool.dingstock.imagepre

/**
 * Settings of the image preview; the folder under the pictures folder where downloads are saved.
 */
class ImagePreview private constructor() {
    var folderName: String = "Download"

    companion object {
        private val instance = ImagePreview()

        @JvmStatic
        fun getInstance(): ImagePreview = instance
    }
}
