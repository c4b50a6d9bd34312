/*
 * Shows a full-screen bottom sheet of blockchains loaded by ChooseLineVM and hands the tapped
 * entry to chooseLineAction. In initDataEvent, type is copied into the view model, then the
 * adapter, list and close button are wired, the observer is attached and the fetch starts last.
 * The observer renders each list update, falling back to an empty-state view.
 */
package com.dalrora.wallet.ui.dialog

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrora.wallet.R
import com.dalrora.wallet.databinding.DialogChooseLineBinding
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.model.entity.BlockChainEntity
import com.dalrora.wallet.ui.wallet.importWallet.CreateType
import com.dalrora.wallet.uikit.adapter.LoadMoreBinderAdapter
import com.dalrora.wallet.uikit.baseDialog.BaseBottomFullViewBindingFragment
import com.dalrora.wallet.uikit.state.DcEmptyView
import com.gyf.immersionbar.ImmersionBar

class ChooseBlockChainDialog: BaseBottomFullViewBindingFragment<DialogChooseLineBinding>() {

    var chooseLineAction:((BlockChainEntity)->Unit)? = null
    private val vm: ChooseLineVM by viewModels()
    private val rvAdapter by lazy {
        LoadMoreBinderAdapter()
    }
    /**
     * Must be set before initDataEvent runs, since it is copied into the view model only there.
     */
    var type = CreateType.LeadIn

    private fun initObserver() {
        vm.firstList.observe(viewLifecycleOwner) {
            // Null and empty results both clear the rows and attach an empty-state view.
            if (it.isNullOrEmpty()) {
                rvAdapter.setList(emptyList())
                rvAdapter.setEmptyView(DcEmptyView(requireContext()))
            } else {
                rvAdapter.setList(it)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        ImmersionBar.with(this)
            .navigationBarColor(R.color.color_f6f6f6)
            .navigationBarDarkIcon(true)
            .init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ImmersionBar.destroy(this)
    }

    override fun initDataEvent() {
        vm.type = type
        rvAdapter.addItemBinder(BlockChainEntity::class.java, ChooseLineCell().apply {
            // A tap does not dismiss the dialog, so closing is left to the callback or the close
            // button.
            itemClick = {
                this@ChooseBlockChainDialog.chooseLineAction?.invoke(it)
            }
        })
        viewBinding.rv.apply {
            adapter = rvAdapter
            layoutManager = LinearLayoutManager(context)
        }
        viewBinding.ivClose.setOnShakeClickListener {
            dismiss()
        }
        initObserver()
        vm.fetchBlockchainList()
    }
}
