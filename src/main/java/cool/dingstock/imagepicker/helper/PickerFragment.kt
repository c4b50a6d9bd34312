/*
 * Opens a chooser for one image as soon as the fragment is created, then checks and crops the
 * result. The builder and listener must be set before the fragment is added, because onCreate and
 * onPicked return silently without them. photoFile links the two steps: onCreate names the
 * camera's output file, and onPicked falls back to that file when the result carries no uri.
 * Problems are reported through the builder's presenter tip, not the listener.
 */
package cool.dingstock.imagepicker.helper

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import cool.dalrora.imagepicker.R
import cool.dingstock.imagepicker.bean.ImageItem
import cool.dingstock.imagepicker.builder.MultiPickerBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Headless fragment that opens the device's image picker (and camera), then crops the picked image.
 * Files go to the cache folder "picker" that the ".picker.fileprovider" shares.
 */
class PickerFragment : Fragment() {
    internal var builder: MultiPickerBuilder? = null
    internal var listener: ((ArrayList<ImageItem>) -> Unit)? = null
    private var photoFile: File? = null
    /**
     * This is registered as a field initializer because the activity result API requires
     * registration before the fragment is created.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onPicked)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retaining the instance keeps builder, listener and photoFile across a configuration
        // change, since none of them is saved in the bundle.
        @Suppress("DEPRECATION")
        retainInstance = true
        val builder = builder ?: return
        val pick = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, builder.allowedMimeTypes().map { it.mimeTypeName }.toTypedArray())
        // Without the camera, only the content picker is launched; the return passes on launch's
        // Unit.
        if (!builder.showCamera) return launcher.launch(pick)
        // The timestamp gives each capture its own file name in the shared cache folder.
        val file = File(pickerDir(), "camera_${System.currentTimeMillis()}.jpg").also { photoFile = it }
        val uri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.picker.fileprovider", file)
        val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // The grant flag covers uris in data and clipData, so setting clipData lets the camera app
        // write to the EXTRA_OUTPUT uri.
        camera.clipData = ClipData.newRawUri(null, uri)
        launcher.launch(Intent.createChooser(pick, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(camera)))
    }

    private fun pickerDir() = File(requireContext().cacheDir, "picker").apply { mkdirs() }

    private fun onPicked(result: ActivityResult) {
        val activity = requireActivity()
        val dir = pickerDir()
        // The fragment removes itself first, whatever the outcome. State loss is allowed because
        // the result can arrive after the activity saved its state.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        val builder = builder ?: return
        val listener = listener ?: return
        if (result.resultCode != Activity.RESULT_OK) return
        // A uri returned by the picker wins. Otherwise the camera file is used only if it has
        // bytes, so a cancelled capture (length 0) ends here.
        val uri = result.data?.data ?: photoFile?.takeIf { it.length() > 0 }?.let { Uri.fromFile(it) } ?: return
        // The activity's scope is used because this fragment has just been removed.
        activity.lifecycleScope.launch {
            val mimeType = withContext(Dispatchers.IO) { runCatching { builder.mimeTypeOf(activity, uri) }.getOrNull() }
            // An unknown (null) mime type passes this check but then fails at the crop step.
            if (mimeType != null && builder.allowedMimeTypes().none { it.mimeTypeName == mimeType }) {
                return@launch builder.presenter.tip(activity, activity.getString(R.string.picker_str_tip_shield))
            }
            // A null mime type or a failed crop both end in the crop-error tip; only a cropped
            // item reaches the listener.
            val item = mimeType?.let {
                withContext(Dispatchers.IO) { runCatching { builder.cropImage(activity, uri, it, dir) }.getOrNull() }
            } ?: return@launch builder.presenter.tip(activity, activity.getString(R.string.picker_str_tip_singleCrop_error))
            listener(arrayListOf(item))
        }
    }
}
