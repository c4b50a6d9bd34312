/*
 * Binds one authorization entry into a row showing the client's image and name, the wallet's name
 * and address, and a cancel button. Tapping cancel reports the entry's id through cancelAction.
 */
package com.dalrora.wallet.ui.authorized.manage

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.dalrora.wallet.databinding.CellAuthorizeManageBinding
import com.dalrora.wallet.ext.load
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.model.entity.AuthorizeEntity

class AuthorizeManageCell : BaseItemBinder<AuthorizeEntity, CellAuthorizeManageVH>() {

    /**
     * The activity sets this before rows are bound, and while it is null, cancel taps do nothing.
     */
    var cancelAction: ((String) -> Unit)? = null

    override fun convert(holder: CellAuthorizeManageVH, data: AuthorizeEntity) {
        holder.vb.apply {
            iv.load(data.clientInfo?.imageUrl)
            tvName.text = data.clientInfo?.name
            tvAccountHint.text = data.wallet?.walletName
            tvAccountId.text = data.wallet?.walletAddress
            tvCancel.text = "取消授权"
            // The listener is set again on every bind, so a recycled row reports the id of the
            // entry it now shows.
            tvCancel.setOnShakeClickListener {
                cancelAction?.invoke(data.id?:"")
            }
        }
    }

    /**
     * The row is inflated against the parent without being attached, because RecyclerView attaches
     * it itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): CellAuthorizeManageVH {
        return CellAuthorizeManageVH(
            CellAuthorizeManageBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }
}
