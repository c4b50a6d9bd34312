/*
 * Builds a top-aligned toast view from the uikit toast layout, renaming its message text view to
 * the platform message id before returning the toast_root frame.
 */
package com.dalrora.uikit.toast.style

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.dalrora.uikit.R

/**
 * @Description: 顶部toast
 */
class DcToastStyle : IToastStyle<FrameLayout> {

    override fun createView(context: Context): FrameLayout {
        val root = LayoutInflater.from(context).inflate(R.layout.uikit_toast_layout,null,false)
        // The id is changed before returning, so code that looks up android.R.id.message inside
        // the returned view finds this text.
        root.findViewById<TextView>(R.id.message).id = android.R.id.message
        return root.findViewById<FrameLayout>(R.id.toast_root)
    }

    override val gravity: Int
        get() = Gravity.TOP
}
