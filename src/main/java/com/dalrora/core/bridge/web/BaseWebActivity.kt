/*
 * Base activity for web screens: it returns null from initStateView, so BaseActivity gets no state
 * view from it.
 */
package com.dalrora.core.bridge.web

import android.os.Bundle
import com.dalrora.uikit.base.BaseActivity
import com.dalrora.uikit.state.viewstate.IDcViewState

abstract class BaseWebActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initStateView(): IDcViewState? {
        return null
    }


}
