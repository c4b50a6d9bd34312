package com.dalrora.uikit.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalrora.uikit.state.viewstate.SealViewState

/**
 * @description ViewModel 的基类
 */
abstract class BaseViewModel : ViewModel() {

    // 基础状态
    val baseState = MutableLiveData<SealViewState>()

}
