/*
 * Edits a wallet's remark. The wallet comes from the intent into the view model and its name
 * prefills the field. Confirm sends the trimmed text to updateRemark, and a true modifyResult
 * closes the screen.
 */
package com.dalrora.wallet.ui.wallet.modify

import android.os.Bundle
import androidx.activity.viewModels
import com.dalrora.uikit.base.BaseActivity
import com.dalrora.wallet.databinding.ActivityModifyRemarkBinding
import com.dalrora.wallet.ext.setOnShakeClickListener

// 修改钱包备注（/modifyRemark，extra "modifyRemake" 为待修改的 WalletAccountEntity）
class ModifyRemarkActivity : BaseActivity() {

    private val vm by viewModels<ModifyRemarkVM>()
    private lateinit var vb: ActivityModifyRemarkBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ActivityModifyRemarkBinding.inflate(layoutInflater)
        setContentView(vb.root)
        vm.walletAccountEntity = intent.getParcelableExtra("modifyRemake")
        vb.edtMarkName.setText(vm.walletAccountEntity?.walletName)
        vb.tvConfirm.setOnShakeClickListener {
            vm.updateRemark(vb.edtMarkName.text.toString().trim())
        }
        vm.modifyResult.observe(this) {
            // A false result keeps the screen open for another try.
            if (it) finish()
        }
    }
}
