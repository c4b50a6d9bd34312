package cool.dingstock.imagepicker.builder

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import cool.dingstock.imagepicker.bean.ImageItem
import cool.dingstock.imagepicker.bean.MimeType
import cool.dingstock.imagepicker.helper.PickerFragment
import cool.dingstock.imagepicker.presenter.IPickerPresenter
import java.io.File

/**
 * Options of one pick. The device's own picker shows the images (so it lays out its own grid and
 * takes one image for a crop); the picked image is cut to the crop ratio without a crop screen.
 */
class MultiPickerBuilder(internal val presenter: IPickerPresenter) {
    private val mimeTypes = LinkedHashSet(MimeType.ofImage())
    private val filterMimeTypes = HashSet<MimeType>()
    internal var showCamera = false
    private var cropSaveInDCIM = false
    private var cropRatioX = 1
    private var cropRatioY = 1
    private var cropStyle = STYLE_FILL
    private var cropGapBackgroundColor = Color.BLACK

    fun setMaxCount(count: Int) = this

    fun setColumnCount(count: Int) = this

    fun mimeTypes(types: Set<MimeType>) = apply { mimeTypes.clear(); mimeTypes.addAll(types) }

    fun filterMimeTypes(vararg types: MimeType) = apply { filterMimeTypes.addAll(types) }

    fun showCamera(show: Boolean) = apply { showCamera = show }

    fun cropSaveInDCIM(save: Boolean) = apply { cropSaveInDCIM = save }

    fun setCropRatio(x: Int, y: Int) = apply { cropRatioX = x; cropRatioY = y }

    fun cropRectMinMargin(margin: Int) = this

    /** [STYLE_FILL]: the ratio's largest middle part; [STYLE_GAP]: the whole image, the gap filled. */
    fun cropStyle(style: Int) = apply { cropStyle = style }

    fun cropGapBackgroundColor(color: Int) = apply { cropGapBackgroundColor = color }

    /** Lets the user pick one image, crops it and hands it to [listener] as the one item's cropUrl. */
    fun crop(activity: Activity, listener: (ArrayList<ImageItem>) -> Unit) {
        val fragment = PickerFragment()
        fragment.builder = this
        fragment.listener = listener
        (activity as FragmentActivity).supportFragmentManager.beginTransaction()
            .add(fragment, PickerFragment::class.java.name).commitNowAllowingStateLoss()
    }

    internal fun allowedMimeTypes(): List<MimeType> = mimeTypes.filter { it !in filterMimeTypes }

    /** The mime type read from the image's bytes, null if it is no image. */
    internal fun mimeTypeOf(context: Context, uri: Uri): String? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        return options.outMimeType
    }

    /** Cuts the image of [uri] to the crop ratio and saves it to [dir]. */
    internal fun cropImage(context: Context, uri: Uri, mimeType: String, dir: File): ImageItem {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        val src = context.contentResolver.openInputStream(uri)!!.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        }!!
        val w = src.width
        val h = src.height
        val wider = w.toLong() * cropRatioY > h.toLong() * cropRatioX
        val gap = cropStyle == STYLE_GAP
        val cw = if (wider == gap) w else (h.toLong() * cropRatioX / cropRatioY).toInt()
        val ch = if (wider == gap) (w.toLong() * cropRatioY / cropRatioX).toInt() else h
        val out = if (gap) {
            Bitmap.createBitmap(cw, ch, Bitmap.Config.ARGB_8888).also {
                val canvas = Canvas(it)
                canvas.drawColor(cropGapBackgroundColor)
                canvas.drawBitmap(src, (cw - w) / 2f, (ch - h) / 2f, null)
            }
        } else {
            Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch)
        }
        val png = gap && Color.alpha(cropGapBackgroundColor) < 255
        dir.mkdirs()
        val file = File(dir, "crop_${System.currentTimeMillis()}." + if (png) "png" else "jpg")
        file.outputStream().use {
            out.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 90, it)
        }
        if (cropSaveInDCIM) {
            MediaStore.Images.Media.insertImage(context.contentResolver, file.absolutePath, file.name, null)
        }
        return ImageItem(uri.toString(), mimeType).apply { cropUrl = file.absolutePath }
    }

    companion object {
        const val STYLE_FILL = 1
        const val STYLE_GAP = 2
        private const val MAX_SIDE = 2048
    }
}
