/*
 * Shows the account management screen: onCreate inflates the view binding, sets it as content,
 * then wires two rows. The phone row opens "/modifyMobile" and the other row opens
 * "/giveUpAccount", both through setOnShakeClickListener, and both rows then get updateFont.
 */
package com.dalrora.wallet.ui.account.accountManage

import android.os.Bundle
import com.dalrora.uikit.base.BaseActivity
import com.dalrora.wallet.databinding.ActivityAccountManageBinding
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.ui.profile.updateFont
import unnamed.navigationTo

class AccountManageActivity : BaseActivity() {

    private lateinit var vb: ActivityAccountManageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ActivityAccountManageBinding.inflate(layoutInflater)
        setContentView(vb.root)
        // Runs only after vb is assigned; reading the lateinit binding earlier would throw
        // UninitializedPropertyAccessException.
        setupViewAndEvent()
    }

    private fun setupViewAndEvent() {

        vb.viewModifyPhone.setOnShakeClickListener {
            navigationTo("/modifyMobile")
        }

        vb.viewGiveUpAccount.setOnShakeClickListener {
            navigationTo("/giveUpAccount")
        }
        updateFont(vb.viewModifyPhone)
        updateFont(vb.viewGiveUpAccount)
    }
}
