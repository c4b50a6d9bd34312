/*
 * Shows wallets and their accounts in a pull-to-refresh list with actions to toggle push, copy,
 * delete an account or export its key. onCreate registers with EventBus, binds the view, wires the
 * WalletCell callbacks and the adapter, then attaches the vm.firstList observer before the first
 * fetch. Account actions run through dialogs that open from ManageWalletDialog. A confirmed delete
 * reloads this list and posts EventRefreshHomeWallet. EventBus registration lasts until onDestroy.
 */
package com.dalrora.wallet.ui.wallet.manage

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrora.core.ext.hide
import com.dalrora.core.route.DcUriRequest
import com.dalrora.uikit.base.BaseActivity
import com.dalrora.wallet.databinding.ActivityManageWalletBinding
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.ext.toast
import com.dalrora.wallet.helper.CopyHelper
import com.dalrora.wallet.model.entity.WalletManageEntity
import com.dalrora.wallet.ui.dialog.AddNewWalletDialog
import com.dalrora.wallet.ui.dialog.ConfirmDeleteWalletDialog
import com.dalrora.wallet.ui.dialog.ManageWalletDialog
import com.dalrora.wallet.ui.dialog.OutputType
import com.dalrora.wallet.ui.dialog.OutputVerifyDialog
import com.dalrora.wallet.uikit.adapter.LoadMoreBinderAdapter
import com.dalrora.wallet.uikit.state.DcEmptyView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventRefreshHomeWallet
import unnamed.EventRefreshManageWallet
import unnamed.ReviewHelper
import unnamed.routeUrl

class ManageWalletActivity: BaseActivity() {

    private val rvAdapter by lazy { LoadMoreBinderAdapter() }
    private val vm by viewModels<ManageWalletVM>()
    private lateinit var vb: ActivityManageWalletBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must stay paired with the unregister in onDestroy, or the bus keeps a reference to
        // the destroyed activity.
        EventBus.getDefault().register(this)
        vb = ActivityManageWalletBinding.inflate(layoutInflater)
        setContentView(vb.root)
        setupViewAndEvent()
        initObserver()
        vm.fetchWalletAccount()
    }

    private fun initObserver(){
        vm.firstList.observe(this) {
            // The refresh indicator is stopped on every emission, empty ones included, so a pull
            // always ends once a result arrives.
            vb.smRefresh.finishRefresh()
            if (it.isNullOrEmpty()) {
                // The list is cleared before the empty view is set, so rows from an earlier fetch
                // do not remain when the new result is null or empty.
                rvAdapter.setList(emptyList())
                rvAdapter.setEmptyView(DcEmptyView(this))
            } else {
                rvAdapter.setList(it)
            }
        }
    }

    private fun setupViewAndEvent(){
        val cell = WalletCell()
        // bp is the adapter position of the wallet entry and cp is the account's index in its
        // accounts list. A null id is sent as an empty string.
        cell.clickSwitchPush = {account, bp, cp ->
            val accountId = account.id ?: ""
            vm.updateAccount(accountId, account.walletName, !account.updatePush) {
                // The callback flips the local flag instead of refetching, so false becomes true,
                // and it redraws only row bp.
                val pushStatus = (rvAdapter.data[bp] as WalletManageEntity).accounts?.get(cp)?.updatePush ?: false
                (rvAdapter.data[bp] as WalletManageEntity).accounts?.get(cp)?.updatePush = !pushStatus
                rvAdapter.notifyItemChanged(bp)
            }
        }
        cell.clickMore = {account, wallet ->
            val dialog = ManageWalletDialog().apply {
                copyClick = {
                    CopyHelper.copyMsg(this@ManageWalletActivity, it) {toast("已复制到剪切板")}
                }
                // The menu dialog is dismissed first. Then refreshOutSide on the confirm dialog
                // reloads this list and tells the home screen to reload.
                confirmDelete = {
                    dismiss()
                    ConfirmDeleteWalletDialog().apply {
                        accountId = it
                        refreshOutSide = {
                            this@ManageWalletActivity.vm.fetchWalletAccount()
                            EventBus.getDefault().post(EventRefreshHomeWallet())
                        }
                    }.show(supportFragmentManager, "ConfirmDeleteWalletDialog")
                }
                // isPrivateKey chooses both the OutputType and the "isKey" route parameter. The
                // verify dialog's result is passed on as outputContent.
                confirmOutput = {isPrivateKey, accountId->
                    dismiss()
                    OutputVerifyDialog(
                        if (isPrivateKey) OutputType.PrivateKey else OutputType.MnemonicPhrase,
                        accountId
                    ) {
                        DcUriRequest(
                            this@ManageWalletActivity, routeUrl("/dataOutPut")
                        ).putUriParameter("isKey", if (isPrivateKey) "true" else "false")
                            .putUriParameter("outputContent", it)
                            .start()
                    }.show(supportFragmentManager, "verify")
                }
                this.wallet = wallet
                this.account = account
            }
            dialog.show(supportFragmentManager, "ManageWalletDialog")
        }

        rvAdapter.addItemBinder(WalletManageEntity::class.java, cell)
        with(vb) {
            smRefresh.setOnRefreshListener {
                vm.fetchWalletAccount()
            }
            titleBar.setTitle(ReviewHelper.getManagerWallet())
            rv.adapter = rvAdapter
            rv.layoutManager = LinearLayoutManager(rv.context)
            // A zero change duration lets notifyItemChanged redraw a toggled row without the
            // crossfade animation.
            rv.itemAnimator?.changeDuration = 0L
            tvAddNew.hide(ReviewHelper.isReview())
            tvAddNew.setOnShakeClickListener {
                AddNewWalletDialog().show(supportFragmentManager, "AddNewWalletDialog")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery starts the fetch on the main thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: EventRefreshManageWallet){
        vm.fetchWalletAccount()
    }
}
