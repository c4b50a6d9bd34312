/*
 * Shows the app version and two entries that open agreement pages. Each tap passes an EConfigUrl
 * key to AppConfigManager.loadUrlAndGo, which loads the matching URL and navigates to it.
 */
package com.dalrora.wallet.ui.about

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.dalrora.foundation.utils.PackageUtil
import com.dalrora.uikit.base.BaseActivity
import com.dalrora.wallet.databinding.ActivityAboutBinding
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.model.entity.EConfigUrl
import com.dalrora.wallet.ui.profile.updateFont

class AboutActivity : BaseActivity() {
    lateinit var binding: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViewAndEvent()
    }

    /**
     * 重定向H5
     */
    private fun routeToH5(agreement: EConfigUrl) {
        // launchWhenResumed defers loading until the activity is resumed, so a tap made while
        // pausing still runs after returning.
        lifecycleScope.launchWhenResumed {
            AppConfigManager.loadUrlAndGo(lifecycleScope, agreement, null, null)
        }
    }

    private fun setupViewAndEvent() {
        binding.apply {
            // Renders the version as name followed by code in parentheses, for example
            // "1.2.0(120)".
            tvVersion.text = "${PackageUtil.getVersionName(this@AboutActivity)}(${PackageUtil.getVersionCode(this@AboutActivity)})"
            updateFont(viewRule)
            updateFont(viewPrivacy)
            // The rule entry opens userAgreement and the privacy entry opens privacyUrl, both
            // through routeToH5.
            viewRule.setOnShakeClickListener { routeToH5(EConfigUrl.userAgreement) }
            viewPrivacy.setOnShakeClickListener { routeToH5(EConfigUrl.privacyUrl) }
        }
    }

}
