/*
 * Runs a three-button tab bar over a ViewPager: a swipe checks the matching radio button, and a
 * checked button sets the page and shows just one of three indicator images. Pages come from
 * MyPagerAdapter via the child fragment manager. Every route, whether a swipe, a button click or a
 * direct check, ends in the radio group's checked-change listener, which is the only place the
 * indicators are changed.
 */
package com.dorlarex.touping.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorlarex.libui.ui.fragment.AppBaseFragment
import com.dorlarex.touping.R
import com.dorlarex.touping.databinding.FragmentHomeAssistantBinding
import androidx.viewpager.widget.ViewPager

@Route(path = "/liuliang/fragment/assistantfragment")
class AssistantFragment : AppBaseFragment<FragmentHomeAssistantBinding>()  {



    @SuppressLint("")
    override fun init() {
        val pagerAdapter = MyPagerAdapter(childFragmentManager)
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
                    // Positions other than 0 to 2 match no branch and leave the buttons and
                    // indicators unchanged.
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
                        viewPager.setCurrentItem(0)
                        imageLine1.visibility=View.VISIBLE
                        imageLine2.visibility=View.INVISIBLE
                        imageLine3.visibility=View.INVISIBLE
                    }
                    R.id.radioMusic->{
                        viewPager.setCurrentItem(1)
                        imageLine1.visibility=View.INVISIBLE
                        imageLine2.visibility=View.VISIBLE
                        imageLine3.visibility=View.INVISIBLE
                    }
                    R.id.radioImage->{
                        viewPager.setCurrentItem(2)
                        imageLine1.visibility=View.INVISIBLE
                        imageLine2.visibility=View.INVISIBLE
                        imageLine3.visibility=View.VISIBLE
                    }
                }
            }

            // Each click calls check on the group, so a button click reaches the pager and
            // indicators through the same listener as a swipe.
            radioVideo.setOnClickListener {
                radioGroup.check(R.id.radioVideo)
            }

            radioMusic.setOnClickListener{
                radioGroup.check(R.id.radioMusic)
            }

            radioImage.setOnClickListener{
                radioGroup.check(R.id.radioImage)
            }

        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeAssistantBinding {
        return FragmentHomeAssistantBinding.inflate(inflater)
    }


}
