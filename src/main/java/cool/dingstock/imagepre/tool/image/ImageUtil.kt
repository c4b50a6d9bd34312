/*
 * Detects an image's format. It first checks signatures in the first twelve bytes, then falls back
 * to a bounds-only decode, then to the path's extension.
 */
package cool.dingstock.imagepre.tool.image

import android.graphics.BitmapFactory
import java.io.File

object ImageUtil {

    /**
     * The image type ("jpeg", "png", "gif", "webp", "bmp", …) read from the file's first bytes, else
     * from the decoder's mime type, else from the path's extension; "jpeg" if none tells.
     */
    @JvmStatic
    fun getImageTypeWithMime(path: String): String {
        // A short file fills fewer than 12 bytes, and an unreadable one sets n to -1. Every check
        // below is bounded by n.
        val head = ByteArray(12)
        val n = try {
            File(path).inputStream().use { it.read(head) }
        } catch (e: Exception) {
            -1
        }
        // This is true only if n covers offset i plus the string's length and each byte equals
        // that character's code. For example, at(8, "WEBP") needs n >= 12.
        fun at(i: Int, s: String) = n >= i + s.length && s.indices.all { head[i + it] == s[it].code.toByte() }
        return when {
            n >= 3 && head[0] == 0xFF.toByte() && head[1] == 0xD8.toByte() && head[2] == 0xFF.toByte() -> "jpeg"
            at(1, "PNG") -> "png"
            at(0, "GIF8") -> "gif"
            at(0, "RIFF") && at(8, "WEBP") -> "webp"
            at(0, "BM") -> "bmp"
            else -> {
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                // The decode is skipped for an empty or unreadable file. inJustDecodeBounds fills
                // outMimeType without building a bitmap.
                if (n > 0) BitmapFactory.decodeFile(path, options)
                // A decoder type of "image/png" gives "png". With no decoder type, "/x/a.JPG"
                // gives "jpg" and then "jpeg", while an unlisted extension falls to "jpeg".
                options.outMimeType?.substringAfter("image/")
                    ?: path.substringAfterLast('.', "").lowercase().takeIf { it in EXTENSIONS }
                        ?.replace("jpg", "jpeg")
                    ?: "jpeg"
            }
        }
    }

    @JvmStatic
    fun isGifImageWithMime(path: String): Boolean = getImageTypeWithMime(path) == "gif"

    private val EXTENSIONS = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic", "heif")
}
