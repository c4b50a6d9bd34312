/*
 * Downloads an image by URL through Glide, copies the cached file into a public pictures folder,
 * and switches the preview between a GIF view and a scale view. The one entry point hands Glide a
 * FileTarget, and its onResourceReady callback does all the work once the file exists on disk. The
 * saved name comes from MD5Util.md5Encode of the URL's last path segment. The extension comes from
 * the type detected in the cached file. On Android 10 and later the copy goes through a MediaStore
 * insert; on older versions it is a plain file copy followed by a media scan.
 */
package cool.dingstock.imagepre.tool.image

import android.content.ContentValues
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import cool.dingstock.imagepre.ImagePreview
import cool.dingstock.imagepre.glide.FileTarget
import cool.dingstock.imagepre.tool.file.FileUtil
import cool.dingstock.imagepre.tool.file.SingleMediaScanner
import cool.dingstock.imagepre.tool.text.MD5Util
import cool.dingstock.imagepre.view.helper.SubsamplingScaleImageViewDragClose
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream

object DownloadPictureUtil {

    /**
     * 下载图片
     *
     * @param context 当前的上下文
     * @param url     图片的地址
     */
    @JvmStatic
    fun downloadPicture(
        context: Context,
        url: String,
        gifView: ImageView?,
        imgView: SubsamplingScaleImageViewDragClose?
    ) {
        // downloadOnly makes Glide fetch the raw bytes into its cache without decoding them, so
        // the callback receives a File rather than a bitmap.
        Glide.with(context)
            .downloadOnly()
            .load(url)
            .into(object : FileTarget() {

                override fun onLoadStarted(placeholder: Drawable?) {
                    super.onLoadStarted(placeholder)
                    super.onLoadStarted(placeholder)
                }

                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    super.onResourceReady(resource, transition)
                    // folderName is read from the ImagePreview singleton when the callback runs.
                    // It forms both the MediaStore relative path and the legacy directory.
                    val folderName = ImagePreview.getInstance().folderName
                    val imageName: String = try {
                        // For a URL ending in /a.b.jpg the segment is a.b.jpg, and cutting at the
                        // last dot leaves a.b. A URL with no slash keeps the whole string, since
                        // lastIndexOf returns -1 and adding 1 gives 0.
                        var name = url.substring(url.lastIndexOf("/") + 1)
                        if (name.contains(".")) {
                            name = name.substring(0, name.lastIndexOf("."));
                        }
                        MD5Util.md5Encode(name)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        "" + System.currentTimeMillis()
                    }
                    // The extension is taken from the cached file, not the URL, so a URL without
                    // an extension still gets one. The same value also builds the MIME type
                    // image/<type>.
                    var imgType = ImageUtil.getImageTypeWithMime(resource.absolutePath)
                    var imgName = imageName + "." + imgType
                    //适配android 10以及以上版本
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        var contentResolver = context.contentResolver
                        var contentValues = ContentValues()
                        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imgName)
                        contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, imgName)
                        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/$imgType")
                        // RELATIVE_PATH puts the entry under Pictures/<folderName>/ in shared
                        // storage without building an absolute file path.
                        contentValues.put(
                            MediaStore.MediaColumns.RELATIVE_PATH,
                            Environment.DIRECTORY_PICTURES + "/" + folderName + "/"
                        )
                        // insert can return null. In that case no output stream is opened and
                        // nothing is written, but the view switching below still runs.
                        var imageUri =
                            contentResolver.insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                contentValues
                            )

                        var output_stream: OutputStream? = null
                        try {
                            val file = File(resource.absolutePath)
                            // use closes the input stream even when an exception is thrown; the
                            // output stream is closed separately in finally.
                            BufferedInputStream(FileInputStream(file)).use { bufferedInputStream ->
                                if (imageUri != null) {
                                    output_stream = contentResolver.openOutputStream(imageUri!!)
                                }
                                output_stream?.let {
                                    val buffer = ByteArray(4096)
                                    var count: Int
                                    // Copies in 4096-byte chunks until read returns -1. count
                                    // holds each chunk's size, so a short last chunk writes only
                                    // its filled bytes.
                                    while (bufferedInputStream.read(buffer)
                                            .also { count = it } != -1
                                    ) {
                                        it.write(buffer, 0, count)
                                    }
                                    it.flush()
                                }

                                // For a GIF, the GIF view is shown and Glide loads the cached file
                                // into it. Otherwise the scale view is shown and the GIF view is
                                // hidden.
                                if (ImageUtil.isGifImageWithMime(resource.absolutePath)) {
                                    gifView?.visibility = View.VISIBLE
                                    imgView?.visibility = View.GONE
                                    gifView?.let {
                                        Glide.with(context)
                                            .load(resource)
                                            .into(gifView)

                                    }
                                } else {
                                    gifView?.visibility = View.GONE
                                    imgView?.visibility = View.VISIBLE
                                }
                            }
                        } catch (e: IOException) {
                            // A failed copy is only printed; the caller gets no result either way.
                            e.printStackTrace()
                        } finally {
                            // Closing sits in its own try, so a failure on close is also just
                            // printed and does not escape the callback.
                            try {
                                output_stream?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        // Before Android 10 the target is a folder named folderName directly under
                        // the external storage root.
                        val dir_path = (Environment.getExternalStorageDirectory().toString()
                                + "/" +
                                folderName
                                + "/")
                        FileUtil.createFileByDeleteOldFile(dir_path + imgName)
                        val is_success = FileUtil.copyFile(resource, dir_path, imgName)
                        // The views are switched and the media scan runs only when copyFile
                        // reports success. On failure nothing visible changes.
                        if (is_success) {
                            // Here GIF or not is also decided from the cached file.
                            if (ImageUtil.isGifImageWithMime(resource.absolutePath)) {
                                gifView?.visibility = View.VISIBLE
                                imgView?.visibility = View.GONE
                                gifView?.let {
                                    Glide.with(context)
                                        .load(resource)
                                        .into(gifView)
                                }
                            } else {
                                gifView?.visibility = View.GONE
                                imgView?.visibility = View.VISIBLE
                            }

                            // The scanner gets the new file's full path and an empty completion
                            // callback.
                            SingleMediaScanner(context, dir_path + imgName) {
                            }
                        }
                    }
                }
            })
    }
}
