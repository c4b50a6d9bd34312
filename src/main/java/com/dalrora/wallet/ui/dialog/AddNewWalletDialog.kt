/*
 * A bottom drawer offers three ways to add a wallet: follow, create and import. Each tapped option
 * clears AuthManager, starts the matching route and then dismisses the drawer. onStart styles the
 * drawer and the navigation bar. onDestroy releases the ImmersionBar state that onStart set up.
 */
package com.dalrora.wallet.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalrora.core.route.DcUriRequest
import com.dalrora.wallet.R
import com.dalrora.wallet.databinding.DialogAddNewWalletBinding
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.helper.AuthManager
import com.dalrora.wallet.ui.wallet.importWallet.CreateType
import com.dalrora.wallet.utils.SizeUtils
import com.github.heyalex.bottomdrawer.BottomDrawerFragment
import com.gyf.immersionbar.ImmersionBar
import unnamed.routeUrl

class AddNewWalletDialog : BottomDrawerFragment() {

    private var _viewBinding : DialogAddNewWalletBinding ? = null
    /**
     * Throws if read before onCreateView has assigned the binding.
     */
    val viewBinding: DialogAddNewWalletBinding get() = _viewBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _viewBinding = DialogAddNewWalletBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Background and corner radius are reapplied each time the fragment starts, not just once
        // at creation.
        changeBackgroundColor(requireContext().getColor(R.color.color_f6f6f6))
        changeCornerRadius(SizeUtils.dp2px(14f))

        // Matches the navigation bar to the drawer's light background and uses dark icons so they
        // stay visible on it.
        with(ImmersionBar.with(this)) {
            navigationBarColor(R.color.color_f6f6f6)
            navigationBarDarkIcon(true)
            init()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the init call in onStart so ImmersionBar keeps no state for this fragment.
        ImmersionBar.destroy(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding){
            // The top and bottom options both open /importWallet. Only the parcelable importType
            // extra differs: Follow here, LeadIn below.
            layerTop.setOnShakeClickListener {
                // Each of the three options clears AuthManager before starting its route.
                AuthManager.clear()
                DcUriRequest(requireContext(), routeUrl("/importWallet")).putExtras(
                    Bundle().apply { putParcelable("importType", CreateType.Follow) }
                ).start()
                // The drawer is dismissed only after the route request has started.
                dismiss()
            }

            layerMid.setOnShakeClickListener {
                AuthManager.clear()
                DcUriRequest(requireContext(), routeUrl("/createWallet")).start()
                dismiss()
            }

            layerBot.setOnShakeClickListener {
                AuthManager.clear()
                DcUriRequest(requireContext(), routeUrl("/importWallet")).putExtras(
                    Bundle().apply { putParcelable("importType", CreateType.LeadIn) }
                ).start()
                dismiss()
            }
        }
    }
}
