/*
 * Shows an authorization request from another app, as held in AuthManager.authorizeMsg, and lets
 * the user pick a wallet account to grant it with, or deny it. onCreate copies any previously
 * bound wallet into the view model before building the screen, because the texts and the confirm
 * button's behaviour depend on it. onResume fills the list each time the screen returns: either
 * with the bound wallet alone or with the accounts loaded for the request's chain, plus an
 * optional "add wallet" row. The wallet cell's selection callback and confirmAuthorize share the
 * chosen position through vm.selectItem.
 */
package com.dalrora.wallet.ui.authorized.wallet

import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseBinderAdapter
import com.dalrora.core.ext.hide
import com.dalrora.core.route.DcUriRequest
import com.dalrora.uikit.base.BaseActivity
import com.dalrora.wallet.R
import com.dalrora.wallet.databinding.ActivityAccountAuthorizeBinding
import com.dalrora.wallet.ext.load
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.ext.toast
import com.dalrora.wallet.helper.AuthManager
import com.dalrora.wallet.helper.CommonApiHelper
import com.dalrora.wallet.helper.ThemeHelper
import com.dalrora.wallet.model.entity.WalletAccountEntity
import com.dalrora.wallet.ui.authorized.wallet.cell.AddWalletCell
import com.dalrora.wallet.ui.authorized.wallet.cell.WalletCell
import com.dalrora.wallet.ui.dialog.CreateOrImportWalletDialog
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import unnamed.navigationTo

class AccountAuthorizeActivity : BaseActivity() {

    lateinit var vb: ActivityAccountAuthorizeBinding

    /**
     * Holds historyWallet and selectItem, which the list callbacks, onResume and confirmAuthorize
     * all read.
     */
    private val vm: AuthorizedAccountVM by viewModels()

    //region scope layout

    override fun onResume() {
        super.onResume()
        // A bound wallet replaces the loaded list entirely, so the user cannot choose another
        // account in this case.
        if (vm.historyWallet != null) {
            val wallet = vm.historyWallet
            if (wallet?.blocked == true) { // 已绑定钱包被屏蔽时清空列表
                authorizeWalletAdapter.setList(listOf<WalletAccountEntity>())
            } else {
                authorizeWalletAdapter.setList(arrayListOf(vm.historyWallet as WalletAccountEntity))
            }
        } else {
            // Each resume starts a fresh load, so accounts added while the screen was hidden can
            // show up on return.
            lifecycleScope.launchWhenCreated {
                // Errors are swallowed by the empty catch, which leaves the list as it was.
                vm.loadListByBlockId(AuthManager.authorizeMsg?.chain_id).catch {  }.collectLatest {
                    if (it.isNullOrEmpty()) {
                        if (!AuthManager.authorizeMsg?.blockchainType.isNullOrEmpty()) {
                            // A Boolean true item is rendered by AddWalletCell as the add row, and
                            // only when the request names a blockchain type. For example, no
                            // accounts gives one add row, while two accounts give three items with
                            // the add row last.
                            authorizeWalletAdapter.setList(arrayListOf(true))
                        }
                    } else {
                        authorizeWalletAdapter.setList(it)
                        if (!AuthManager.authorizeMsg?.blockchainType.isNullOrEmpty()) {
                            authorizeWalletAdapter.addData(arrayListOf(true))
                        }
                    }
                }
            }
        }
    }

    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ActivityAccountAuthorizeBinding.inflate(layoutInflater)
        setContentView(vb.root)
        // Must run before setupViewAndEvent, which branches on historyWallet.
        vm.historyWallet = AuthManager.authorizeMsg?.historyWallet
        setupViewAndEvent()
    }

    /**
     * Both branches use white bars and differ only in font and icon darkness.
     */
    override fun setupAppBar() {
        if (ThemeHelper.isDarkMode(this)) {
            ImmersionBar.with(this)
                .statusBarColor(R.color.color_ffffff)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.color_ffffff)
                .navigationBarDarkIcon(false)
                .fitsSystemWindows(true)
                .init()
        } else {
            ImmersionBar.with(this)
                .statusBarColor(R.color.color_ffffff)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_ffffff)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init()
        }
    }

    //region ui layout

    internal val authorizeWalletAdapter: BaseBinderAdapter by lazy {
        BaseBinderAdapter()
    }

    private fun setupViewAndEvent() {
        // javaObjectType gives the boxed java.lang.Boolean class that list items actually have;
        // Boolean::class.java would give primitive boolean and match no item.
        authorizeWalletAdapter.addItemBinder(
            Boolean::class.javaObjectType, AddWalletCell().apply {
                itemClick = {
                    val dialog =
                        CreateOrImportWalletDialog()
                    dialog.blockChainTypes = (
                        AuthManager.authorizeMsg?.blockchainType
                    )
                    dialog.show(supportFragmentManager, "CreateOrImportWalletDialog")
                }
            })

        authorizeWalletAdapter.addItemBinder(WalletAccountEntity::class.java, WalletCell().apply {
            // Keeps the previous position so both rows are redrawn: the old one loses its
            // highlight and the new one gains it. vm.selectItem mirrors the position for
            // confirmAuthorize.
            chooseItem = {
                val pos = this.chooseItemPos
                chooseItemPos = it
                vm.selectItem = it
                authorizeWalletAdapter.notifyItemChanged(pos)
                authorizeWalletAdapter.notifyItemChanged(chooseItemPos)
            }
        })
        vb.rvChains.layoutManager = LinearLayoutManager(this)
        vb.rvChains.adapter = authorizeWalletAdapter

        // This listener is set again below for a bound wallet, either to re-import or to confirm.
        vb.tvConfirm.setOnShakeClickListener {
            confirmAuthorize()
        }
        vb.tvDeny.setOnShakeClickListener {
            // The refusal is sent with an empty callback, and the user returns to the caller app
            // without waiting for its result.
            vm.authConfirm(AuthManager.requestId, false) {
            }
            AuthManager.backToCallerApp(this, null)
        }

        vb.ivLogoPlatform.load(AuthManager.authorizeMsg?.clientInfo?.imageUrl)
        vb.ivLogoChain.load(AuthManager.authorizeMsg?.blockchainImageUrl)
        vb.tvRequestTitle.text =
            buildString {
                append(AuthManager.authorizeMsg?.clientInfo?.name)
                append("申请")
            }

        if (vm.historyWallet != null) {
            val wallet = vm.historyWallet
            if (wallet?.blocked == true) {
                // A blocked bound wallet turns the confirm button into a re-import action. Its
                // completion callback clears the auth state and closes this screen.
                vb.tvWalletDesc.text = "平台已绑定钱包不存在，请导入原钱包后进行授权"
                vb.tvHint.text = ""
                vb.tvConfirm.text = "重新导入"
                vb.tvConfirm.setOnShakeClickListener {
                    navigationTo("/importWallet", {
                        AuthManager.clear()
                        finish()
                    })
                }

            } else {
                vb.tvWalletDesc.text = "该平台已绑定授权钱包，将使用已绑定钱包进行授权"
                vb.tvHint.text = "暂不支持更换授权钱包"
                vb.tvConfirm.text = "允许"
                vb.tvConfirm.setOnShakeClickListener {
                    confirmAuthorize()
                }
            }

        } else {
            vb.tvWalletDesc.text =
                buildString {
                    append(AuthManager.authorizeMsg?.blockchainName)
                    append(" 钱包授权")
                }
        }
        // Each recognised scope keyword reveals one permission row; rows for absent scopes are
        // left as the layout defines them.
        if (AuthManager.authorizeMsg?.scope?.contains("baseInfo") == true) {
            vb.layerRuleTop.hide(false)
            vb.tvRuleTop.text = "获取您的区块链账户地址"
        }

        if (AuthManager.authorizeMsg?.scope?.contains("identity") == true) {
            vb.layerRuleMid.hide(false)
            vb.tvRuleMid.text = "获取您的实名认证信息"
        }

        if (AuthManager.authorizeMsg?.scope?.contains("contact") == true) {
            vb.layerRuleBottom.hide(false)
            vb.tvRuleBottom.text = "获取您的手机号和用户信息"
        }
    }

    //endregion

    //region action

    private fun confirmAuthorize() {
        // getOrNull returns null for an empty list or a position past the end. Together with the
        // type check, this sends both that case and a selected add row to the toast below.
        val wallet = authorizeWalletAdapter.data.getOrNull(vm.selectItem)
        if (wallet is WalletAccountEntity) {
            val id = wallet.id
            if (id.isNullOrEmpty()) {
                toast("当前钱包无效，请重新选择")
                return
            }
            lifecycleScope.launchWhenCreated {
                // On success the pending request is cleared first. The user then goes to
                // redirect_uri when one is returned; otherwise they go back to the caller app with
                // redirectScheme, which may be null.
                CommonApiHelper.oauth2Notify(id) { entity ->
                    this@AccountAuthorizeActivity.toast("授权成功")
                    AuthManager.clear()
                    val redirectURI = entity?.redirect_uri
                    if (!redirectURI.isNullOrEmpty()) {
                        DcUriRequest(this@AccountAuthorizeActivity, redirectURI).start()
                        finish()
                    } else {
                        AuthManager.backToCallerApp(this@AccountAuthorizeActivity, entity?.redirectScheme)
                    }
                }
            }
        } else {
            toast("请创建或导入钱包")
        }
    }

    //endregion

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back clears the pending request and closes the screen without sending the refusal that
        // the deny button sends.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AuthManager.clear()
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
