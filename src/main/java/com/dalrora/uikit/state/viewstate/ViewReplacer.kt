/*
 * Swaps a view in its parent for another view or an inflated layout, keeping the original slot.
 * The parent and the source view's index are looked up on the first replace and cached. Each swap
 * removes whichever view is current, gives the new view the source view's id and layout params,
 * and inserts it at that index. Passing the source view back restores it.
 */
package com.dalrora.uikit.state.viewstate

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

class ViewReplacer(sourceView: View) {

    companion object {
        const val TAG = "Loader"
    }

    var sourceParentView: ViewGroup? = null

    var mSourceViewLayoutParams: ViewGroup.LayoutParams

    //源view在父布局中的位置
    var mSourceViewIndexInPArent = 0

    //targetView
    private var mTargetView: View? = null

    var mSourceView: View

    var currentView: View

    var sourceViewId = -1

    private var mTargetViewResID = -1

    init {
        mSourceView = sourceView
        // Views built in code may have no layout params yet, so it falls back to match-parent
        // frame params that every replacement can reuse.
        if (mSourceView.layoutParams == null) {
            mSourceViewLayoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mSourceView.layoutParams = mSourceViewLayoutParams
        } else {
            mSourceViewLayoutParams = mSourceView.layoutParams
        }
        sourceViewId = mSourceView.id
        currentView = sourceView
    }


    fun setupLoading(loadingView: View) {

    }

    fun setupErrorView(errView: View) {

    }

    fun setupEmptyView(emptyView: View) {

    }

    fun bindView(errView: View) {

    }


    fun replace(@LayoutRes targetViewResID: Int) {
        // Repeating the layout currently shown does nothing; replace(View) resets the id to -1, so
        // the next layout call inflates again.
        if (mTargetViewResID == targetViewResID) {
            return
        }
        if (initViewReplacer()) {
            // Passing the parent with attachToRoot false gives matching param types without adding
            // the view; replace(View) does the insert.
            val newView = LayoutInflater.from(mSourceView.context)
                .inflate(targetViewResID, sourceParentView, false)

            replace(newView)
            mTargetViewResID = targetViewResID
        }
    }

    fun replace(targetView: View) {

        if(currentView == targetView) return

        if (targetView.parent != null) {
            (targetView.parent as ViewGroup).removeView(targetView)
        }
        if (initViewReplacer()) {
            mTargetView = targetView
            mTargetViewResID = -1
            //先移除已经显示的view
            sourceParentView?.removeView(currentView)

            // The new view takes the source id, so lookups by that id find whatever view is shown.
            mTargetView?.id = sourceViewId
            //然后再添加需要替换成的目标view
            sourceParentView?.addView(mTargetView, mSourceViewIndexInPArent, mSourceViewLayoutParams)
            currentView = mTargetView!!
        }
    }

    fun initViewReplacer(): Boolean {
        if (sourceParentView == null) {
            sourceParentView = mSourceView.parent as ViewGroup?
            if (sourceParentView == null) {
                Log.e(TAG, "the source view have not attach to any view")
                return false
            }
            // Runs only while the source is still attached, and later inserts reuse this first
            // index.
            val childCount = sourceParentView!!.childCount
            for (i in 0 until childCount) {
                if (mSourceView === sourceParentView!!.getChildAt(i)) {
                    mSourceViewIndexInPArent = i
                    break
                }
            }
            return true
        }

        return true
    }
}
