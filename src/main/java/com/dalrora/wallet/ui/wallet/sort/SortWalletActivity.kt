/*
 * Shows the wallet accounts in a vertical list that the user reorders by long-press dragging.
 * onCreate inflates the layout, registers the observer on vm.firstList, wires the adapter and the
 * ItemTouchHelper, and only then calls vm.fetchAccountList. While a row is dragged, onMove swaps
 * entries in rvAdapter.data and vm.cacheIds together, so both lists must stay the same length and
 * in the same order. When the drag ends, clearView rebinds the list and calls vm.sortWallet.
 * Leaving through the title bar or the system back button posts EventRefreshHomeWallet on
 * EventBus.
 */
package com.dalrora.wallet.ui.wallet.sort

import android.graphics.Canvas
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrora.uikit.base.BaseActivity
import com.dalrora.wallet.databinding.ActivitySortWalletBinding
import com.dalrora.wallet.model.entity.WalletAccountEntity
import com.dalrora.wallet.uikit.adapter.LoadMoreBinderAdapter
import com.dalrora.wallet.uikit.state.DcEmptyView
import org.greenrobot.eventbus.EventBus
import unnamed.EventRefreshHomeWallet
import java.util.Collections

class SortWalletActivity : BaseActivity() {
    lateinit var binding: ActivitySortWalletBinding

    private val vm: SortWalletVM by viewModels()


    private val rvAdapter by lazy { LoadMoreBinderAdapter() }

    /**
     * Built at field init but does nothing until setUpViewAndEvent attaches it to rv.
     */
    private val itemTouchHelper =
        ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                // Drag flags are UP and DOWN and swipe flags are 0, so rows move only vertically
                // and are never swiped, which is why onSwiped is empty.
                val movementFlags = ItemTouchHelper.Callback.makeMovementFlags(
                    (ItemTouchHelper.UP or ItemTouchHelper.DOWN),
                    0
                )
                return movementFlags
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // A row may only swap with a row of the same view type.
                if (viewHolder.itemViewType != target.itemViewType) {
                    return false
                }
                val fromPos = viewHolder.adapterPosition
                val toPos = target.adapterPosition
                //1、更新数据
                if (fromPos < toPos) {
                    // Adjacent swaps move one item step by step. Moving from 1 to 3 swaps (1,2)
                    // then (2,3), so the dragged item ends at 3 and the old items 2 and 3 shift up
                    // one. The same swaps on vm.cacheIds keep its entries aligned with the rows by
                    // index.
                    for (i in fromPos until toPos) {
                        Collections.swap(rvAdapter.data, i, i + 1)
                        Collections.swap(vm.cacheIds , i, i + 1)
                    }
                } else {
                    // Moving from 3 to 1 swaps (3,2) then (2,1), the mirror of the downward case.
                    for (i in fromPos downTo toPos + 1) {
                        Collections.swap(rvAdapter.data, i, i - 1)
                        Collections.swap(vm.cacheIds , i, i - 1)
                    }
                }

                // This animates the move without rebinding. Returning true tells ItemTouchHelper
                // that the positions have changed.
                rvAdapter.notifyItemMoved(fromPos, toPos)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

            }

            // A long press on any row starts a drag, with no handle needed.
            override fun isLongPressDragEnabled(): Boolean {
                return true
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                // While the row is held, it is scaled to 110% and brought to the front so it draws
                // over its neighbours. clearView restores the scale.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder?.itemView?.alpha = 1f
                    viewHolder?.itemView?.scaleX = 1.1f
                    viewHolder?.itemView?.scaleY = 1.1f
                    viewHolder?.itemView?.bringToFront()
                }
                super.onSelectedChanged(viewHolder, actionState)
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                viewHolder?.itemView?.scaleX = 1f
                viewHolder?.itemView?.scaleY = 1f
                // All rows are rebound once the drop is done, and vm.sortWallet runs once per
                // finished drag rather than once per swap.
                rvAdapter.notifyDataSetChanged()
                vm.sortWallet()
            }

            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                // Keep the dragged item inside the list bounds
                val top = viewHolder.itemView.top + dY
                val bottom = viewHolder.itemView.top + viewHolder.itemView.height + dY
                // Clamps the vertical offset so the row stays inside the list. With top 40, height
                // 100 and list height 500, a dY of -60 becomes -40, which stops the row at 0. A dY
                // of 400 becomes 360, which stops its bottom at 500.
                val checkedDy = when {
                    top < 0 -> -viewHolder.itemView.top.toFloat()
                    bottom > recyclerView.height -> (recyclerView.height - viewHolder.itemView.height - viewHolder.itemView.top).toFloat()
                    else -> dY
                }
                super.onChildDraw(c, recyclerView, viewHolder, dX, checkedDy, actionState, isCurrentlyActive)


            }

            override fun canDropOver(
                recyclerView: RecyclerView,
                current: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val position = target.bindingAdapterPosition
                val count = rvAdapter.data.size
                if (position > count) {
                    return false
                }
                return super.canDropOver(recyclerView, current, target)
            }
        })


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySortWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initObserver()
        setUpViewAndEvent()
        vm.fetchAccountList()

    }

    private fun initObserver() {
        // A null or empty result clears the rows and shows DcEmptyView. Otherwise the list is
        // replaced.
        vm.firstList.observe(this) {
            if (it.isNullOrEmpty()) {
                rvAdapter.setList(emptyList())
                rvAdapter.setEmptyView(DcEmptyView(this@SortWalletActivity))
            } else {
                rvAdapter.setList(it)
            }
        }
    }

    private fun setUpViewAndEvent() {
        binding.apply {
            // Only WalletAccountEntity items get a binder, drawn by SortWalletCell.
            rvAdapter.addItemBinder(WalletAccountEntity::class.java, SortWalletCell())
            rv.layoutManager = LinearLayoutManager(rv.context)
            rv.adapter = rvAdapter
            itemTouchHelper.attachToRecyclerView(rv)
            // The title bar back button posts the refresh event before closing, just as
            // onBackPressed does.
            titleBar.setLeftOnClickListener {
                EventBus.getDefault().post(EventRefreshHomeWallet())
                finish()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        EventBus.getDefault().post(EventRefreshHomeWallet())
    }



    private fun updateState() {


    }


}
