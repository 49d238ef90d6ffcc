/*
 * Creates VideoFragment, MusicFragment and ImageFragment for pager positions 0, 1 and 2.
 */
package com.dorlarex.touping.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.dorlarex.wz.ui.fragment.DefaultFragment

class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> VideoFragment()
            1 -> MusicFragment()
            2 -> ImageFragment()
            else -> DefaultFragment()
        }

    }

    /**
     * Fixed at 3, so the pager never requests the DefaultFragment branch.
     */
    override fun getCount(): Int = 3
}
