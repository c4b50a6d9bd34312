/*
 * Backs a view pager with a list of titles and a list of fragments. refreshFragments replaces both
 * lists and clear empties both, and each then calls notifyDataSetChanged. Item ids come from title
 * hashes. getItemPosition returns POSITION_NONE for a fragment no longer in the list, so the pager
 * drops it. Only the current page is resumed.
 */
package com.dalrora.uikit.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

open class BaseDcPagerAdapter (fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * getPageTitle and getItemId index this list by fragment position, so it needs at least as
     * many entries as fragments.
     */
    private val titles: MutableList<String> = mutableListOf()
    private var fragments: MutableList<Fragment> = mutableListOf()

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * The id decides which cached fragment is reused, so two pages with equal titles share one.
     */
    override fun getItemId(position: Int): Long {
        //标签名不能重复
        return titles[position].hashCode().toLong()
    }


    override fun getItemPosition(obj: Any): Int {
        //因为adapter已经改变，所以notifyDataSetChanged会调用这个判断具体的位置
        return if ((fragments.indexOf(obj as Fragment) == -1)) {
            POSITION_NONE
        } else fragments.indexOf(obj)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    fun refreshFragments(titles: List<String>, fragmentList: MutableList<Fragment>) {
        this.titles.clear()
        this.titles.addAll(titles)
        // Stores the caller's list itself, while titles are copied, so later edits to fragmentList
        // change pages without a notify.
        fragments = fragmentList
        notifyDataSetChanged()
    }

    fun clear() {
        titles.clear()
        fragments.clear()
        notifyDataSetChanged()
    }
}
