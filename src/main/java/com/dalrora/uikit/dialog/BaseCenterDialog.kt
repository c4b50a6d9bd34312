/*
 * Dialog base that sets a shared wrapper layout as the window content and adds a subclass-supplied
 * content view into it. That content view comes from getLayoutId, or from providerContentView when
 * the id is 0. A tap on the wrapper dismisses the dialog while mCancelable is true, and the
 * content view consumes its own taps. onCreate makes the window centred, full width and wrap
 * height, pans for the soft keyboard, and lays out under transparent system bars. setCancelable
 * and setCanceledOnTouchOutside both write mCancelable.
 */
package com.dalrora.uikit.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.dalrora.uikit.R

abstract class BaseCenterDialog : Dialog {
    var mCancelable = true // 是否可cancel
    protected val rootView: View
    protected val contentView: View

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        rootView = LayoutInflater.from(this.context).inflate(R.layout.uikit_dialog_layout_base, null, false)
        setContentView(rootView)
        // getLayoutId and providerContentView are called from this constructor, before subclass
        // fields and init blocks run. If the id is 0 and providerContentView returns null, the !!
        // throws.
        contentView = if(getLayoutId() != 0) {
            LayoutInflater.from(this.context).inflate(getLayoutId(), rootView as ViewGroup, false)
        } else {
            providerContentView(rootView)!!
        }
        (rootView as? ViewGroup)?.addView(contentView)
        // Taps that reach the wrapper outside the content view dismiss the dialog unless
        // cancelling was turned off.
        rootView.setOnClickListener {
            if (mCancelable) {
                dismiss()
            }
        }

        contentView.setOnClickListener {
            // do nothing，避免穿透
        }
    }

    constructor(context: Context) : this(context, R.style.CommonDialog) {
    }

    abstract fun getLayoutId(): Int

    open fun providerContentView(parent: View): View? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setWindowAnimations(R.style.DcScaleDialogAni) //设置窗口弹出动画
        window?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM) //清除 FLAG_ALT_FOCUSABLE_IM 标志
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            attributes?.run {
                //设置弹出框位置居中，并设置宽高
                gravity = Gravity.CENTER
                height = WindowManager.LayoutParams.WRAP_CONTENT
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
        // Assigning the attributes back to the window makes it apply the gravity and size edits
        // made above.
        window?.attributes = window?.attributes
        if (Build.VERSION.SDK_INT >= 21) {
            //布局延伸至状态栏，保留原有的浅色状态栏标志
            val  uiVisibility =  if (window != null && (window!!.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) {
                 View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                 View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
            window?.decorView?.systemUiVisibility = uiVisibility
            //状态栏与导航栏背景透明
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window?.statusBarColor = Color.TRANSPARENT
            window?.navigationBarColor = Color.TRANSPARENT
        } else {
            window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
        // mCancelable holds whichever value was passed last to this method or setCancelable, since
        // both overwrite it.
        mCancelable = cancel
    }

    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        mCancelable = flag
    }

}
