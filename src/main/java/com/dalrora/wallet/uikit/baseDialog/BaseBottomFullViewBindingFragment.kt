package com.dalrora.wallet.uikit.baseDialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.dalrora.wallet.R
import com.dalrora.wallet.databinding.BaseBottomDialogLayoutBinding
import java.lang.reflect.ParameterizedType

/**
 * Full-width dialog at the bottom of the screen. The binding VB is inflated by reflection from the
 * subclass's type argument into base_bottom_dialog_layout; initDataEvent runs once the view exists.
 */
abstract class BaseBottomFullViewBindingFragment<VB : ViewBinding> : DialogFragment() {

    lateinit var viewBinding: VB

    abstract fun initDataEvent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set here, so that a subclass may still choose another animation in initDataEvent.
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setWindowAnimations(R.style.DC_bottom_dialog_animation)
        }
    }

    // Works only when the subclass directly extends this class with a concrete binding type.
    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val base = BaseBottomDialogLayoutBinding.inflate(inflater, container, false)
        val aClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        val method = aClass.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        viewBinding = method.invoke(null, inflater, base.root, true) as VB
        return base.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataEvent()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }
}
