/*
 * Base activity that styles the status and navigation bars on creation and forwards page-state and
 * refresh-state calls to two optional delegates. onCreate runs setupAppBar after super, and it
 * picks light or dark bar icons from the night-mode bits of the current configuration. The
 * IDcViewState methods forward to dcStateView, and the IPageViewState methods forward to
 * refreshStateHelper. Each call does nothing while its delegate is null, so a subclass must assign
 * the fields before these calls take effect.
 */
package com.dalrora.uikit.base

import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalrora.dc_core.R
import com.dalrora.uikit.state.pagestate.IPageViewState
import com.dalrora.uikit.state.viewstate.IDcViewState
import com.gyf.immersionbar.ImmersionBar

abstract class BaseActivity : AppCompatActivity(), IDcViewState, IPageViewState {

    /**
     * Receives refresh and load-more results; while null those four calls are dropped.
     */
    var refreshStateHelper: IPageViewState ?= null

    /**
     * Receives empty, error, loading and success states; while null those calls are dropped.
     */
    var dcStateView: IDcViewState ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupAppBar()
    }

    /**
     * 沉浸式状态栏适配
     */
    protected open fun setupAppBar(){
        // Both branches paint both bars the same background colour and keep content fitted below
        // the bars; only the text and icon darkness differs, light in night mode and dark
        // otherwise.
        if (isDarkModel){
            ImmersionBar.with(this)
                    .statusBarColor(R.color.bg_app_f6f6f6)     // 设置状态栏颜色
                    .statusBarDarkFont(false) // 状态栏字体浅色
                    .navigationBarColor(R.color.bg_app_f6f6f6)
                    .navigationBarDarkIcon(false)
                    .fitsSystemWindows(true)
                    .init()
        }else{
            ImmersionBar.with(this)
                    .statusBarColor(R.color.bg_app_f6f6f6)     // 设置状态栏颜色
                    .statusBarDarkFont(true) // 状态栏字体深色 (全局默认黑色字体)
                    .navigationBarColor(R.color.bg_app_f6f6f6)
                    .navigationBarDarkIcon(true)
                    .fitsSystemWindows(true)
                    .init()
        }
    }


    private val isDarkModel: Boolean
        get() {
            // Masking keeps only the night bits, so UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED
            // both yield false and take the dark-icon branch.
            val mode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return mode == Configuration.UI_MODE_NIGHT_YES
        }

    /**
     * Hook that returns no state view by default; this class does not call it itself.
     */
    protected open fun initStateView():IDcViewState?{
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun showEmpty(msg: String) {
        dcStateView?.showEmpty(msg)
    }

    override fun showError(throwable: Throwable) {
        dcStateView?.showError(throwable)
    }

    override fun showLoading(msg: String) {
        dcStateView?.showLoading(msg)
    }

    override fun showSuccess() {
        dcStateView?.showSuccess()
    }

    override fun refreshFailed() {
        refreshStateHelper?.refreshFailed()
    }

    override fun refreshSuccess() {
        refreshStateHelper?.refreshSuccess()
    }

    override fun loadMoreFailed() {
        refreshStateHelper?.loadMoreFailed()
    }

    override fun loadMoreSuccess() {
        refreshStateHelper?.loadMoreSuccess()
    }


}
