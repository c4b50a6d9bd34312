/*
 * Checks that the picker's crop path makes a square image: a 300×200 PNG handed back through the
 * content chooser should come out as a 200×200 crop file. Native graphics mode is used so that
 * bitmaps are really encoded and decoded. The crop callback arrives later, so the test polls for
 * it.
 */
package cool.dingstock.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import cool.dingstock.imagepicker.bean.ImageItem
import cool.dingstock.imagepicker.bean.MimeType
import cool.dingstock.imagepicker.builder.MultiPickerBuilder
import cool.dingstock.imagepicker.custom.CustomImgPickerPresenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImagePickerCropTest {

    @Test
    fun pickedImageIsCroppedSquare() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val picture = File(activity.cacheDir, "wide.png")
        // The quality argument has no effect for PNG, which is lossless.
        picture.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        var items: ArrayList<ImageItem>? = null
        // With a 1:1 ratio, fill style and a limit of one item, the callback list should hold a
        // single item.
        ImagePicker.withMulti(CustomImgPickerPresenter()).setMaxCount(1).mimeTypes(MimeType.ofImage())
            .filterMimeTypes(MimeType.GIF).showCamera(true).setCropRatio(1, 1).cropStyle(MultiPickerBuilder.STYLE_FILL).crop(activity) { items = it }

        // The picker starts a chooser whose wrapped EXTRA_INTENT must be ACTION_GET_CONTENT.
        val started = shadowOf(activity).nextStartedActivityForResult
        @Suppress("DEPRECATION")
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // Polls up to 200 times, sleeping 10 ms and running the main looper each round, so the
        // crop gets roughly two seconds before items!! fails.
        for (i in 0 until 200) {
            if (items != null) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val crop = BitmapFactory.decodeFile(items!!.single().cropUrl)
        // A 1:1 crop of 300×200 keeps the shorter side, giving 200×200.
        assertEquals(200, crop.width)
        assertEquals(200, crop.height)
    }
}
