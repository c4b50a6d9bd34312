/*
 * Builds the dialog content from the ViewBinding class given as the type argument, by reflectively
 * calling its static inflate(LayoutInflater, ViewGroup, boolean). getLayoutId is fixed at 0, so
 * BaseCenterDialog's constructor takes the providerContentView path. As a result, viewBinding is
 * already set before any subclass init block runs.
 */
package com.dalrora.uikit.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * 居中对话框基类
 */
abstract class BaseCenterBindingDialog<VB : ViewBinding> : BaseCenterDialog {
    lateinit var viewBinding: VB
    constructor(context: Context, themeResId: Int) : super(context, themeResId)
    constructor(context: Context) : super(context)


    // 通过反射调用泛型 ViewBinding 的 inflate(LayoutInflater, ViewGroup, boolean)
    @Suppress("UNCHECKED_CAST")
    override fun providerContentView(group: View): View {
        // VB is read from the direct superclass of the runtime class, so it resolves only when a
        // subclass extends this class directly with a concrete binding type, as DcCommonDialog
        // does.
        val parameterizedType = javaClass.genericSuperclass as? ParameterizedType
        val aClass = parameterizedType?.actualTypeArguments?.get(0) as? Class<VB>
        val method: Method? = aClass?.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        viewBinding = method?.invoke(null, LayoutInflater.from(context), group, false) as VB
        return viewBinding.getRoot()
    }

    /**
     * Always 0 and final, so the base constructor inflates through providerContentView and never
     * through a layout id.
     */
    final override fun getLayoutId(): Int {
        return 0
    }
}
