/*
 * Shows an app update prompt as a dialog-styled activity, driven by an AppUpdateInfoEntity read
 * from the intent extra "updateVerEntity". Its updateType decides how the dialog can be left.
 * "force" blocks outside touches, back and root clicks, and hides the dismiss button, while other
 * types let the user close it. Each close goes through finish, which plays the scale-out animation
 * and notifies popWindowDismissListener, PopWindowManager by default.
 */
package com.dalrora.wallet.ui.pop

import com.dalrora.core.ui.dialog.PopWindowDismissListener
import android.app.Activity
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import com.dalrora.core.ext.hide
import com.dalrora.uikit.base.BaseActivity
import com.dalrora.wallet.R
import com.dalrora.wallet.databinding.ActivityUpdateVerDialogBinding
import com.dalrora.wallet.dcupdate.DcUpdate
import com.dalrora.wallet.ext.toast
import com.dalrora.wallet.model.entity.AppUpdateInfoEntity
import com.gyf.immersionbar.ImmersionBar

class AppUpdateDialog : BaseActivity() {

    lateinit var viewBinding: ActivityUpdateVerDialogBinding

    var updateVerEntity: AppUpdateInfoEntity? = null

    var popWindowDismissListener : PopWindowDismissListener = PopWindowManager

    override fun finish() {
        // Returns early on repeat calls, so the listener is told only once even when several paths
        // call finish in a row.
        if (isFinishing) return
        super.finish()
        overridePendingTransition(0, R.anim.dialog_window_scale_out)
        popWindowDismissListener.onWindowDismiss(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        updateVerEntity = intent.getParcelableExtra("updateVerEntity")
        val finishOnTouchOutside = if (updateVerEntity?.updateType == "force") {
            false
        } else {
            true
        }
        // Outside touches pass through and are reported, and close-on-outside follows the update
        // type; all of this is set before super.onCreate.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
        setFinishOnTouchOutside(finishOnTouchOutside)
        super.onCreate(savedInstanceState)
        viewBinding = ActivityUpdateVerDialogBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        ImmersionBar.with(this).transparentBar().init()
        initViewAndEvent(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // An outside ACTION_DOWN closes and is consumed for non-force types; for "force" it gets
        // the default handling.
        return if (event.action == MotionEvent.ACTION_DOWN && isOutOfBounds(this, event)) {
            if (updateVerEntity?.updateType == "force") {
                super.onTouchEvent(event)
            } else {
                finish()
                true
            }
        } else {
            super.onTouchEvent(event)
        }
    }

    private fun isOutOfBounds(context: Activity, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        // With a slop of 8 px and a 600 px wide decor view, x = 609 counts as outside but x = 605
        // does not.
        val slop = ViewConfiguration.get(context).scaledWindowTouchSlop
        val decorView: View = context.window.decorView
        return x < -slop || y < -slop || x > decorView.width + slop || y > decorView.height + slop
    }

    override fun onBackPressed() {
        if (updateVerEntity?.updateType != "force") {
            finish()
            overridePendingTransition(0, R.anim.dialog_window_scale_out)
        }
    }

    fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewBinding.viewRoot.setOnClickListener {
            if (updateVerEntity?.updateType != "force") {
                this.finish()
            }
        }
        viewBinding.tvUpdateContent.movementMethod = LinkMovementMethod.getInstance()

        // A missing entity closes the dialog before any text or button is set up.
        if (updateVerEntity == null) {
            finish()
            return
        }

        // Non-empty updateContent is used first, then updateDesc if not null, then the built-in
        // default text.
        viewBinding.tvUpdateContent.text = updateVerEntity?.updateContent.takeIf { !it.isNullOrEmpty() } ?: updateVerEntity?.updateDesc ?: "修复一些Bug，优化用户体验"


        when (updateVerEntity?.updateType) {
            "force" -> {
                viewBinding.hideBtn.hide(true)
                viewBinding.updateBtn.setTextColor(getColor(R.color.color_only_white))
                viewBinding.updateBtn.setBackgroundResource(R.drawable.shape_blue_r10)
            }
            "weak" -> {
                viewBinding.hideBtn.hide(false)
                viewBinding.hideBtn.text = "不再提醒"
            }
            "strong" -> {
                viewBinding.hideBtn.hide(false)
                viewBinding.hideBtn.text = "下次再说"
            }
            else -> {
                viewBinding.hideBtn.hide(false)
                viewBinding.hideBtn.text = "取消"
            }
        }

        viewBinding.hideBtn.setOnClickListener {
            finish()
        }

        viewBinding.updateBtn.setOnClickListener {
            // Starts the update with a new DcUpdate and closes the dialog at once; whichever
            // finish runs second returns at the isFinishing guard.
            val update = DcUpdate(this)
            update.executeUpdate(updateVerEntity!!) {
                toast(it)
                finish()
            }
            finish()
        }
    }
}
