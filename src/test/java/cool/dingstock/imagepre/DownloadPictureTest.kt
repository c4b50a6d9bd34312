/*
 * A local HttpServer serves PNG bytes under a path that ends in .jpg, and downloadPicture is
 * pointed at it. The test then polls MediaStore until the saved row's content reaches the PNG's
 * length. It checks that the file name and MIME type follow the bytes' PNG type instead of the
 * URL's extension, and that the stored bytes match exactly. The server is stopped in finally even
 * when an assertion fails.
 */
package cool.dingstock.imagepre

import android.content.ContentUris
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import com.sun.net.httpserver.HttpServer
import cool.dingstock.imagepre.tool.image.DownloadPictureUtil
import cool.dingstock.imagepre.tool.text.MD5Util
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DownloadPictureTest {

    @Test
    fun downloadSavesPictureWithItsRealType() {
        val png = ByteArrayOutputStream().also {
            // Native graphics mode makes compress write a real 4 by 3 PNG.
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // Port 0 lets the system choose a free port, which is read back from server.address.port;
        // a backlog of 0 takes the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/pics/photo.jpg") { exchange ->
            exchange.sendResponseHeaders(200, png.size.toLong())
            exchange.responseBody.use { it.write(png) }
        }
        server.start()
        try {
            val context = RuntimeEnvironment.getApplication()
            DownloadPictureUtil.downloadPicture(context, "http://127.0.0.1:${server.address.port}/pics/photo.jpg", null, null)
            val media = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val columns = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE)
            var saved: ByteArray? = null
            // Up to 500 passes, 10 ms apart. Each pass idles the main looper, reads the first
            // image row and loads its bytes.
            for (i in 0 until 500) {
                shadowOf(Looper.getMainLooper()).idle()
                context.contentResolver.query(media, columns, null, null, null)?.use {
                    if (it.moveToFirst()) {
                        // The expected name is the MD5 of "photo" (the URL's file name without
                        // ".jpg") plus ".png".
                        assertEquals(MD5Util.md5Encode("photo") + ".png", it.getString(1))
                        assertEquals("image/png", it.getString(2))
                        saved = context.contentResolver.openInputStream(ContentUris.withAppendedId(media, it.getLong(0)))!!.use { s -> s.readBytes() }
                    }
                }
                // A null or short read does not match png.size, so a partly written file keeps the
                // loop polling.
                if (saved?.size == png.size) break
                Thread.sleep(10)
            }
            assertArrayEquals(png, saved)
        } finally {
            server.stop(0)
        }
    }
}
