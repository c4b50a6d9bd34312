/*
 * Gates the app on a stored privacy consent, then starts push registration and a background config
 * fetch, and either hands off to a splash ad or opens the wallet home plus any route the URL proxy
 * passed in, then finishes. onCreate picks between start and the consent dialog from one stored
 * flag. The dialog's agree action sets that flag and calls start.
 */
package com.dalrora.wallet.ui.boot

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.dalrora.core.route.DcUriRequest
import com.dalrora.core.route.ext.toLink
import com.dalrora.core.storage.KVHelper
import com.dalrora.uikit.base.BaseActivity
import com.dalrora.wallet.config.const_.KVParameter
import com.dalrora.wallet.databinding.ActivityBootBinding
import com.dalrora.wallet.helper.AdHelper
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.model.entity.EConfigUrl
import com.dalrora.wallet.proxy.UrlProxyActivity
import com.dalrora.wallet.push.PushManager
import com.dalrora.wallet.ui.dialog.PrivacyAgreementDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 启动页：隐私协议、开屏广告、拉取配置，然后进入首页
 */
class BootActivity : BaseActivity() {

    private lateinit var binding: ActivityBootBinding

    private val adHelper = AdHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBootBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The flag defaults to false, so a fresh install sees the consent dialog before anything
        // else runs.
        if (KVHelper.decodeBoolean(KVParameter.userAgreePolicy, false)) {
            start()
        } else {
            showPrivacyAgreement()
        }
    }

    private fun showPrivacyAgreement() {
        val dialog = PrivacyAgreementDialog()
        // Back presses and outside taps cannot dismiss the dialog, so agree and disagree are the
        // only ways forward.
        dialog.isCancelable = false
        // The flag is stored before start runs, so the next launch skips the dialog.
        dialog.agreeAction = {
            KVHelper.encodeBoolean(KVParameter.userAgreePolicy, true)
            dialog.dismiss()
            start()
        }
        dialog.disAgreeAction = {
            dialog.dismiss()
            finish()
        }
        dialog.userAgreementAction = {
            AppConfigManager.loadUrlAndGo(lifecycleScope, EConfigUrl.userAgreement, null, null)
        }
        dialog.userPrivacyAction = {
            AppConfigManager.loadUrlAndGo(lifecycleScope, EConfigUrl.privacyUrl, null, null)
        }
        dialog.show(supportFragmentManager, "privacy")
    }

    private fun start() {
        PushManager.register(applicationContext)
        // outlives the launcher, which is destroyed once home shows
        MainScope().launch {
            AppConfigManager.fetchConfig()
            AppConfigManager.fetchConfigHome()
        }
        val ignoreAd = intent.getBooleanExtra(UrlProxyActivity.bundle_ignore_splash_ad, false)
        // When an ad is shown, this method returns without routing or finishing, and what follows
        // the ad is up to AdHelper.
        if (!ignoreAd && adHelper.needShowAd()) {
            adHelper.showAd(this, binding.splashAdContainer, lifecycleScope)
            return
        }
        val routeUrl = intent.getStringExtra(UrlProxyActivity.bundle_route_url)
        // Home is asked for first, so the extra route, asked for second, opens above it.
        DcUriRequest(this, "/home/wallet".toLink()).start()
        if (!routeUrl.isNullOrEmpty()) {
            DcUriRequest(this, routeUrl).start()
        }
        finish()
    }
}
