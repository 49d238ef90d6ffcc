/*
 * Shows three pages in a ViewPager and keeps them in step with a radio group of three buttons for
 * video, music and image. The pager gets its pages from AssistantMyPagerAdapter through the child
 * fragment manager, so they are nested inside this fragment. A swipe checks the matching button,
 * and a checked button moves the pager, so either control drives the other.
 */
package com.dorlarex.touping.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dorlarex.libui.ui.fragment.AppBaseFragment
import com.dorlarex.touping.R
import com.dorlarex.touping.databinding.FragmentHomeAssistantFileBinding
import androidx.viewpager.widget.ViewPager

class AssistantFileFragment:AppBaseFragment<FragmentHomeAssistantFileBinding>() {
    @SuppressLint("")
    override fun init() {
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        val pagerAdapter = AssistantMyPagerAdapter(childFragmentManager)
        binding?.run {
            viewPager.adapter = pagerAdapter
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Swiping to page 1 checks radioMusic; its listener then sets currentItem to
                    // 1, which is already current, so the exchange stops there.
                    when(position){
                        0->{
                            radioGroup.check(R.id.radioVideo)
                        }
                        1->{
                            radioGroup.check(R.id.radioMusic)
                        }
                        2->{
                            radioGroup.check(R.id.radioImage)
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
            radioGroup.setOnCheckedChangeListener { group, checkedId ->
                when(checkedId){
                    R.id.radioVideo->{
                        viewPager.currentItem = 0

                    }
                    R.id.radioMusic->{
                        viewPager.currentItem = 1

                    }
                    R.id.radioImage->{
                        viewPager.currentItem = 2

                    }
                }
            }
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeAssistantFileBinding {
        return FragmentHomeAssistantFileBinding.inflate(inflater)
    }
}
