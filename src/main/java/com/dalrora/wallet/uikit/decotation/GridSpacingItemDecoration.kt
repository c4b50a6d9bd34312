package com.dalrora.wallet.uikit.decotation

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing between the cells of a GridLayoutManager; with includeEdge the outer edges get the
 * same spacing. Rows that span the whole width (load-more footer, empty view) get none.
 */
class GridSpacingItemDecoration(private val spacing: Int, private val includeEdge: Boolean) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val lm = parent.layoutManager as? GridLayoutManager ?: return
        val lp = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        val position = parent.getChildAdapterPosition(view)
        val spanCount = lm.spanCount
        if (position == RecyclerView.NO_POSITION || lp.spanSize >= spanCount) return
        val column = lp.spanIndex
        val row = lm.spanSizeLookup.getSpanGroupIndex(position, spanCount)
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (row == 0) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (row > 0) outRect.top = spacing
        }
    }
}
