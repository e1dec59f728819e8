/*
 * Pages a ViewPager2 through a list of EmergenceStepPage, using each page's tag as that position's
 * fragment and the list size as the page count.
 */
package com.health.pioneer.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import codec.bytes.text.EmergenceStepPage

class EmergenceStepPageAdapter(fragment: Fragment,private var stepPages: MutableList<EmergenceStepPage>)
    :FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        // Positions come from getItemCount, so they stay within stepPages.
        return stepPages[position].tag
    }

    override fun getItemCount(): Int {
        return stepPages.size
    }
}
