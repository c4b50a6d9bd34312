package com.dalrora.uikit.toast.style

import android.content.Context
import android.view.Gravity
import android.view.View

/**
 * 自定义Toast接口
 */
interface IToastStyle<V : View?> {
    /**
     * 创建 toast View
     *
     * @param context 上下文
     * @return View
     */
    fun createView(context: Context): V
    /**
     * Defaults describe a centered toast with zero offsets and margins; a style overrides only
     * what it needs, as DcToastStyle does for gravity.
     */
    val gravity: Int
        /**
         * 获取吐司的重心
         *
         * @return 重心
         */
        get() = Gravity.CENTER
    val xOffset: Int
        /**
         * 获取吐司的 X 轴偏移
         *
         * @return 偏移值
         */
        get() = 0
    val yOffset: Int
        get() = 0
    val horizontalMargin: Float
        /**
         * 获取吐司的水平间距
         *
         * @return 间距符点值
         */
        get() = 0f
    val verticalMargin: Float
        get() = 0f
}
