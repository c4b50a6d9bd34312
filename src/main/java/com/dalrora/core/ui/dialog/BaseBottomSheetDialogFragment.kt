/*
 * Base bottom sheet that finds its ViewBinding class from the subclass's generic argument and
 * calls that class's static inflate by reflection. It drops the binding when the view is
 * destroyed. On start, it expands the sheet and sets dragging from canNotScroll.
 */
package com.dalrora.core.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.reflect.ParameterizedType

/**
 * Bottom sheet whose view is the binding VB, inflated from the subclass's type argument.
 */
abstract class BaseBottomSheetDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment() {

    /** When true the sheet cannot be dragged. */
    open var canNotScroll: Boolean = false

    private var _binding: VB? = null
    /**
     * Throws NullPointerException outside the span between onCreateView and onDestroyView.
     */
    val binding: VB get() = _binding!!

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        var type: java.lang.reflect.Type? = javaClass.genericSuperclass
        // Walks up superclasses until one carries type arguments, so a non-generic intermediate
        // subclass still works. The first type argument found must be the binding class.
        while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
        val clazz = type.actualTypeArguments[0] as Class<VB>
        // Generated binding classes declare a static inflate(LayoutInflater, ViewGroup, boolean);
        // a binding without it throws NoSuchMethodException here.
        val method = clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        // The receiver is null because inflate is static. Passing false leaves attaching the root
        // to the fragment.
        _binding = method.invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            isDraggable = !canNotScroll
            // The sheet is forced fully expanded each time onStart runs.
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field stops the fragment from holding views after they are destroyed.
        _binding = null
    }
}
