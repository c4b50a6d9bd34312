/*
 * Static helpers over Android window, storage and input APIs. They toggle light status and
 * navigation bar flags, set or animate the navigation bar color, list external data and storage
 * root directories, pick a cache directory, and show or hide the soft keyboard. Each window helper
 * checks the API level first and does nothing on releases that are too old. Navigation bar color
 * animations are tracked per window in a shared map, so a new request for the same window cancels
 * the one still running. Storage lookups use DcFoundation's application context and fall back to
 * legacy external storage or internal cache when nothing else is found.
 */
package com.dalrora.foundation.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import com.dalrora.foundation.DcFoundation
import com.dalrora.foundation.log.FileLog
import com.dalrora.foundation.storage.SharedConfig
import java.io.File

class AndroidUtils {
    companion object {
        /**
         * ARGB black overlays used when the status bar is not transparent: alpha 0x0f (about 6%)
         * behind dark icons, and alpha 0x33 (20%) behind light icons.
         */
        const val LIGHT_STATUS_BAR_OVERLAY = 0x0f000000
        const val DARK_STATUS_BAR_OVERLAY = 0x33000000

        /**
         * Created on the first animated request. It holds only animators still running, because
         * each one is removed when it ends or when a newer request for its window cancels it.
         */
        private var navigationBarColorAnimators: HashMap<Window, ValueAnimator>? = null

        fun setLightStatusBar(window: Window, enable: Boolean) {
            setLightStatusBar(window, enable, false)
        }

        /**
         * On API 23+ sets or clears the light-status-bar flag (dark icons). It makes the bar
         * transparent when SharedConfig.noStatusBar or the force flag is set, and otherwise uses
         * the overlay matching the icon shade.
         */
        fun setLightStatusBar(
            window: Window,
            enable: Boolean,
            forceTransparentStatusbar: Boolean
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val decorView: View = window.decorView
                var flags = decorView.systemUiVisibility
                if (enable) {
                    // Writes systemUiVisibility only when the bit actually changes.
                    if (flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR == 0) {
                        flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        decorView.systemUiVisibility = flags
                    }
                    if (SharedConfig.noStatusBar || forceTransparentStatusbar) {
                        window.statusBarColor = Color.TRANSPARENT
                    } else {
                        window.statusBarColor = LIGHT_STATUS_BAR_OVERLAY
                    }
                } else {
                    if (flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0) {
                        // Clears only this bit with and-not, so all other visibility flags are
                        // kept.
                        flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                        decorView.systemUiVisibility = flags
                    }
                    if (SharedConfig.noStatusBar || forceTransparentStatusbar) {
                        window.statusBarColor = Color.TRANSPARENT
                    } else {
                        window.statusBarColor = DARK_STATUS_BAR_OVERLAY
                    }
                }
            }
        }

        /**
         * True only on API 26+ with the light navigation bar flag set; older releases always
         * report false.
         */
        fun getLightNavigationBar(window: Window): Boolean {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val decorView: View = window.decorView
                val flags = decorView.systemUiVisibility
                flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR > 0
            } else false
        }

        /**
         * Unlike the status bar helper, this writes the flags back even when they are unchanged. A
         * null view or a release before API 26 makes it a no-op.
         */
        fun setLightNavigationBar(view: View?, enable: Boolean) {
            if (view != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    var flags = view.systemUiVisibility
                    if (enable) {
                        if (flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR == 0) {
                            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                        }
                    } else {
                        if (flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR != 0) {
                            flags = flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                        }
                    }
                    view.systemUiVisibility = flags
                }
            }
        }

        fun setLightNavigationBar(window: Window?, enable: Boolean) {
            if (window != null) {
                setLightNavigationBar(window.decorView, enable)
            }
        }

        fun setNavigationBarColor(window: Window, color: Int) {
            setNavigationBarColor(window, color, true)
        }

        interface IntColorCallback {
            fun run(color: Int)
        }

        fun setNavigationBarColor(
            window: Window,
            color: Int,
            animated: Boolean
        ) {
            setNavigationBarColor(window, color, animated, null as IntColorCallback?)
        }

        /**
         * Any animation still running for this window is cancelled and forgotten first, so two
         * animators never drive one bar. Without animation, the callback and the bar both get the
         * target color at once. With animation, a 200 ms ARGB animation runs from the current bar
         * color, and each frame calls onUpdate and sets the bar.
         */
        fun setNavigationBarColor(
            window: Window,
            color: Int,
            animated: Boolean,
            onUpdate: IntColorCallback?
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (navigationBarColorAnimators != null) {
                    val animator =
                        navigationBarColorAnimators!![window]
                    if (animator != null) {
                        animator.cancel()
                        navigationBarColorAnimators!!.remove(window)
                    }
                }
                if (!animated) {
                    onUpdate?.run(color)
                    try {
                        // Any exception thrown while setting the color is caught and discarded,
                        // and the callback has already run.
                        window.navigationBarColor = color
                    }catch (e:Exception){

                    }
                } else {
                    // ofArgb interpolates each channel separately, so opaque white to opaque black
                    // passes through greys.
                    val animator = ValueAnimator.ofArgb(window.navigationBarColor, color)
                    animator.addUpdateListener { animation: ValueAnimator ->
                        val colorx = animation.animatedValue as Int
                        onUpdate?.run(colorx)
                        try {
                            window.navigationBarColor = colorx
                        }catch (e:Exception){

                        }
                    }
                    animator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            if (navigationBarColorAnimators != null) {
                                navigationBarColorAnimators!!.remove(window)
                            }
                        }
                    })
                    animator.duration = 200
                    animator.start()
                    // The animator is stored only after start(), keyed by window, so a later
                    // request for the same window can find and cancel it.
                    if (navigationBarColorAnimators == null) {
                        navigationBarColorAnimators = HashMap()
                    }
                    navigationBarColorAnimators!![window] = animator
                }
            }
        }
        /**
         * On API 19+ collects every non-null app-specific external files directory; null entries
         * are skipped. When none remain, or on older releases, it returns just the external
         * storage root.
         */
        val dataDirs: List<File>
            get() {
                val result: ArrayList<File> = ArrayList()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    val dirs =
                        DcFoundation.applicationContext.getExternalFilesDirs(null)
                    if (dirs.isNotEmpty()) {
                        for (dir in dirs) {
                            if (dir != null) {
                                result.add(dir)
                            }
                        }
                    }
                }
                if (result.isEmpty()) {
                    val dir =
                        Environment.getExternalStorageDirectory()
                    result.add(dir)
                }
                return result
            }

        // Storage roots: the part of each external files dir before "/Android"
        val rootDirs: List<File>
            get() {
                val result: ArrayList<File> = ArrayList()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    val dirs =
                        DcFoundation.applicationContext.getExternalFilesDirs(null)
                    if (!dirs.isNullOrEmpty()) {
                        for (path in dirs) {
                            if (path == null) {
                                continue
                            }
                            val absolutePath: String = path.absolutePath
                            // For example, /storage/emulated/0/Android/data/pkg/files yields
                            // /storage/emulated/0. A path without "/Android" adds nothing, and an
                            // empty result falls back to the external storage root.
                            val index: Int = absolutePath.indexOf("/Android")
                            if (index >= 0) {
                                result.add(File(absolutePath.substring(0, index)))
                            }
                        }
                    }
                }
                if (result.isEmpty()) {
                    val dir =
                        Environment.getExternalStorageDirectory()
                    result.add(dir)
                }
                return result
            }


        /**
         * Prefers an external cache directory when storage is mounted or its state cannot be read.
         * Any failure or null result falls through to the internal cacheDir. If that also throws,
         * it returns a File with an empty path.
         */
        val cacheDir: File
            get() {
                var state: String?
                state = try {
                    Environment.getExternalStorageState()
                } catch (e: Exception) {
                    FileLog.e(e)
                    null
                }
                // startsWith also accepts MEDIA_MOUNTED_READ_ONLY, because that constant begins
                // with the MEDIA_MOUNTED text.
                if (state == null || state.startsWith(Environment.MEDIA_MOUNTED)) {
                    try {
                        var file: File?
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            val dirs =
                                DcFoundation.applicationContext.externalCacheDirs
                            // The first entry is the default choice. It may be null, which falls
                            // through to the internal cache, and an empty array throws here and is
                            // caught below.
                            file = dirs[0]
                            if (!TextUtils.isEmpty(
                                    SharedConfig.storageCacheDir
                                )
                            ) {
                                // When SharedConfig.storageCacheDir is set, the first non-null
                                // directory whose path starts with it replaces the default.
                                for (dir in dirs) {
                                    if (dir != null && dir.absolutePath.startsWith(
                                            SharedConfig.storageCacheDir
                                        )
                                    ) {
                                        file = dir
                                        break
                                    }
                                }
                            }
                        } else {
                            file =
                                DcFoundation.applicationContext.externalCacheDir
                        }
                        if (file != null) {
                            return file
                        }
                    } catch (e: java.lang.Exception) {
                        FileLog.e(e)
                    }
                }
                return try {
                    DcFoundation.applicationContext.cacheDir
                } catch (e: java.lang.Exception) {
                    FileLog.e(e)
                    File("")
                }
            }

        /**
         * Returns the result of showSoftInput. It returns false for a null view or when any
         * exception is caught and logged through FileLog.
         */
        fun showKeyboard(view: View?): Boolean {
            if (view == null) {
                return false
            }
            return try {
                val inputManager =
                    view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            } catch (e: java.lang.Exception) {
                FileLog.e(e)
                false
            }
        }

        fun hideKeyboard(view: View?) {
            if (view == null) {
                return
            }
            try {
                val imm =
                    view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Returns early when the input method manager reports it is not active, so nothing
                // is hidden.
                if (!imm.isActive) {
                    return
                }
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            } catch (e: java.lang.Exception) {
                FileLog.e(e)
            }
        }
    }
}
