/*
 * Pager adapter for the home screen; all behaviour comes from BaseDcPagerAdapter.
 */
package com.dalrora.wallet.ui.home

import androidx.fragment.app.FragmentManager
import com.dalrora.uikit.base.adapter.BaseDcPagerAdapter

class HomeVpAdapter(fm: FragmentManager) : BaseDcPagerAdapter(fm)
