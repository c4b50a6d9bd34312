/*
 * Singleton toast. Each toast's view is built from the IToastStyle given to init. Showing a new
 * toast cancels the previous one, and calls from other threads are posted to the main looper.
 */
package com.dalrora.uikit.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import android.widget.Toast
import com.dalrora.uikit.toast.style.IToastStyle

/**
 * App-wide toast in the style given to init; show may be called from any thread.
 */
object ToastUtils {

    private lateinit var application: Application
    private lateinit var style: IToastStyle<*>
    private val handler = Handler(Looper.getMainLooper())
    private var toast: Toast? = null

    fun init(application: Application, style: IToastStyle<*>) {
        this.application = application
        this.style = style
    }

    fun show(text: CharSequence?) {
        // Empty text and calls made before init are ignored.
        if (text.isNullOrEmpty() || !::application.isInitialized) return
        if (Looper.myLooper() == Looper.getMainLooper()) showNow(text) else handler.post { showNow(text) }
    }

    @Suppress("DEPRECATION")
    private fun showNow(text: CharSequence) {
        // Cancelling first makes rapid calls replace the shown toast instead of queueing.
        toast?.cancel()
        val view = style.createView(application)
        (view?.findViewById<TextView>(android.R.id.message) ?: view as? TextView)?.text = text
        toast = Toast(application).apply {
            this.view = view
            // Text longer than 20 characters gets the long duration.
            duration = if (text.length > 20) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            setGravity(style.gravity, style.xOffset, style.yOffset)
            setMargin(style.horizontalMargin, style.verticalMargin)
            show()
        }
    }
}
