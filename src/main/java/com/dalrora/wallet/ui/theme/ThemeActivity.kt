/*
 * Shows the theme picker and keeps its three row indicators in step with ThemeHelper. onCreate
 * inflates the binding and sets it as the content view, then wires the rows. The current mode from
 * ThemeHelper.getCurrentThemeMode() preselects one indicator; any value other than -1, 1 or 2
 * leaves all three unselected. Tapping an unselected row calls the matching ThemeHelper switch and
 * then marks only that row's indicator selected.
 */
package com.dalrora.wallet.ui.theme

import android.os.Bundle
import com.dalrora.uikit.base.BaseActivity
import com.dalrora.wallet.databinding.ActivityThemeManagerBinding
import com.dalrora.wallet.helper.ThemeHelper

class ThemeActivity : BaseActivity() {

    /**
     * Assigned in onCreate; reading it before that throws.
     */
    lateinit var binding: ActivityThemeManagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityThemeManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run after binding is assigned, because setUpViewAndEvent reads the views through
        // it.
        setUpViewAndEvent()
    }

    private fun setUpViewAndEvent() = binding.run{

        // -1: follow system, 1: shadow (light) mode, 2: deep (dark) mode
        when(ThemeHelper.getCurrentThemeMode()) {
            -1 -> ivFollowSystem.isSelected = true
            1 -> ivShadowMode.isSelected = true
            2 -> ivDeepMode.isSelected = true
        }

        layerShadowMode.setOnClickListener {
            // Tapping the row that is already active returns early, so ThemeHelper is not asked to
            // switch to the current mode again.
            if(ivShadowMode.isSelected) return@setOnClickListener

            ThemeHelper.switchToLight()

            // Sets all three flags each time so exactly one indicator stays selected after the
            // switch.
            ivShadowMode.isSelected = true
            ivDeepMode.isSelected = false
            ivFollowSystem.isSelected = false
        }

        layerDeepMode.setOnClickListener {
            if(ivDeepMode.isSelected) return@setOnClickListener

            ThemeHelper.switchDark()

            ivShadowMode.isSelected = false
            ivDeepMode.isSelected = true
            ivFollowSystem.isSelected = false
        }

        layerFollowSystem.setOnClickListener {
            if(ivFollowSystem.isSelected) return@setOnClickListener

            ThemeHelper.switchToFollowSystem()

            ivShadowMode.isSelected = false
            ivDeepMode.isSelected = false
            ivFollowSystem.isSelected = true
        }

    }

}
