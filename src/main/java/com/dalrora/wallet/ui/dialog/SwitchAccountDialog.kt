/*
 * Shows a centred, full-width dialog asking whether to log in again with the third-party account,
 * and hands each button press to a lambda the caller supplies. The view binding is created in
 * onCreateView, used in onViewCreated to style the window and wire the buttons, and cleared in
 * onDestroyView. A copy restored from saved state dismisses itself in onCreate.
 */
package com.dalrora.wallet.ui.dialog

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.dalrora.wallet.R
import com.dalrora.wallet.databinding.DlCommonSimpleDialogLayoutBinding

/**
 * The defaults let the fragment manager make it again after its activity is recreated; that copy
 * has lost its caller's callbacks and closes itself.
 */
class SwitchAccountDialog(val then: () -> Unit = {}, val cancel: () -> Unit = {}) : DialogFragment() {

    var _binding: DlCommonSimpleDialogLayoutBinding? = null
    // Throws if read before onCreateView or after onDestroyView, because it unwraps the nullable
    // backing field.
    val binding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the fragment manager rebuilt the dialog, so its callbacks are
        // the empty defaults and the dialog closes itself.
        if (savedInstanceState != null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = dialog?.window
        window?.setWindowAnimations(R.style.DcScaleDialogAni)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // The changed attributes only take effect once they are assigned back to the window.
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = layoutParams
        if (Build.VERSION.SDK_INT >= 21) {
            //5.0以上 使用沉浸式状态栏
            var vis = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            if (window != null) {
                // Keeps the light status bar flag if the decor view already had it; otherwise the
                // assignment below would clear it along with every other visibility flag.
                if (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) {
                    vis = vis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR //保留浅色状态栏标志
                }
            }
            window?.decorView?.systemUiVisibility = vis
            window?.addFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                        or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            )
            // The layout flags let the content reach under the bars, and the transparent colours
            // let it show through.
            window?.statusBarColor = Color.TRANSPARENT
            window?.navigationBarColor = Color.TRANSPARENT
        } else {
            window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        // Must run after onCreateView has set _binding.
        setupViewAndEvent()
    }

    private fun setupViewAndEvent() {
        binding.titleTv.text = "当前登录账户与第三方账户不一致，是否使用第三方账户重新登录"
        binding.confirmBtn.text = "确定"
        binding.cancelBtn.text = "取消"
        // Both listeners only call their lambdas and do not dismiss the dialog.
        binding.confirmBtn.setOnClickListener {
            then()
        }
        binding.cancelBtn.setOnClickListener {
            cancel()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the view to DialogFragment.
        _binding = DlCommonSimpleDialogLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the inflated views so the fragment stops holding them after its view is
        // destroyed.
        _binding = null
    }

    companion object {
        const val TAG = "switchAccountDialog"
    }
}
