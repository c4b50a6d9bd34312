package com.dalrora.uikit.base.lazy

/**
 * 描述：Fragment 可见性接口
 */
interface IFragmentVisibility {

    /**
     * 非首次可见时调用
     */
    fun onVisibleExceptFirst() {}

    /**
     * 初始化, 可见时调用
     */
    fun onVisibleFirst() {}

    /**
     * 可见
     */
    fun onVisible() {}

    /**
     * 不可见时调用
     */
    fun onInvisible() {}

    /**
     * The only required member; every callback above defaults to doing nothing.
     */
    fun isVisibleToUser(): Boolean

}
