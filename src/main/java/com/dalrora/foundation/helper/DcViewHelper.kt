/*
 * Provides static view utilities: one DcViewOffsetHelper cached per view in a view tag, lookup of
 * the first child under an activity's content frame, and enlarging a view's touch target through
 * its parent's TouchDelegate.
 */
package com.dalrora.foundation.helper

import android.app.Activity
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import com.dalrora.dc_core.R

class DcViewHelper {
    companion object {

        /**
         * Reuses the helper stored under this tag id, so repeated calls on one view return the
         * same instance; a tag holding any other type is replaced.
         */
        fun getOrCreateOffsetHelper(view: View): DcViewOffsetHelper {
            val obj = view.getTag(R.id.qmui_view_offset_helper)
            val helper: DcViewOffsetHelper
            if (obj is DcViewOffsetHelper) {
                helper = obj
            } else {
                helper = DcViewOffsetHelper(view)
                view.setTag(R.id.qmui_view_offset_helper, helper)
            }
            return helper
        }

        fun getActivityRoot(activity: Activity): View? {
            // The content frame is cast to ViewGroup; getChildAt yields null when it has no child.
            return (activity.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        }

        fun expendTouchArea(view: View?, expendSize: Int) {
            if (null == view) {
                return
            }
            // The view must already have a parent, and the cast requires that parent to be a View;
            // posting runs the block later on the parent's message queue.
            val parentView = view.parent as View
            parentView.post {
                val rect = Rect()
                // 获取原本的点击范围
                view.getHitRect(rect)
                // 扩大点击范围（上下左右都扩大expendSize个像素）
                rect.left = rect.left - expendSize
                rect.top = rect.top - expendSize
                rect.right = rect.right + expendSize
                rect.bottom = rect.bottom + expendSize
                // 设置新的点击范围
                parentView.touchDelegate = TouchDelegate(rect, view)
            }
        }
    }
}
