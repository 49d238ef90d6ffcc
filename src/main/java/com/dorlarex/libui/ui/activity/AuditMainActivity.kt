/*
 * Main screen with a runtime-inflated bottom tab bar that switches fragments through
 * FragmentNavigator. init picks a tab layout by AppConfig.appType, adds it to binding.radioLayout,
 * attaches this activity as click listener to every direct child of radioGroup, then shows the
 * starting fragment. Each click first updates tab visuals in handleTabSelector, then maps the
 * button id to a navigator position in onClick. onNewIntent can jump straight to the assistant
 * tab, and back requires a second press within 2 seconds before the task is sent to the
 * background.
 */
package com.dorlarex.libui.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import com.dorlarex.libui.R
import com.dorlarex.libui.databinding.ActivityMainAuditBinding
import com.dorlarex.libui.utils.AppConfig
import com.dorlarex.libui.utils.FragmentNavigator
import com.dorlarex.libui.utils.KeyConstants
import com.gyf.immersionbar.ImmersionBar
import textcodec.StringDecoder

class AuditMainActivity : BaseActivity<ActivityMainAuditBinding>(),
    View.OnClickListener {

    /**
     * Time in ms of the last back press that showed the toast; starting at 0 makes the first press
     * always show it.
     */
    private var firstTime: Long = 0

    private lateinit var homeFragmentManager: FragmentNavigator

    /**
     * Assigned in init after the tab layout is inflated, so handleTabSelector and onNewIntent must
     * not run before init.
     */
    private lateinit var radioGroup: RadioGroup

    /**
     * 处理 Tab 选中态
     * @param checkedId
     */
    private fun handleTabSelector(checkedId: Int) {
        // On the main channel, each indicator is shown only for its own tab; INVISIBLE keeps its
        // space so the bar does not shift. An id outside these four (e.g. rb_clean) hides all of
        // them.
        if (TextUtils.equals(AppConfig.channel, KeyConstants.CHANNEL_MAIN)) {
            findViewById<LinearLayout>(R.id.layout_selector)?.apply {
                findViewById<ImageButton>(R.id.tab_selector)?.apply {
                    visibility = if (checkedId == R.id.rb_connect) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                }
                findViewById<ImageButton>(R.id.tab_selector1)?.apply {
                    visibility = if (checkedId == R.id.rb_assistant) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                }
                findViewById<ImageButton>(R.id.tab_selector3)?.apply {
                    visibility = if (checkedId == R.id.rb_tool) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                }
                findViewById<ImageButton>(R.id.tab_selector4)?.apply {
                    visibility = if (checkedId == R.id.rb_my) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                }
            }
        } else if (TextUtils.equals(AppConfig.channel, KeyConstants.CHANNEL_OTHER)) {
            // On the other channel, the background changes only when the group's tag matches one
            // of these two values; otherwise it is left as it is.
            if (!listOf(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                ).contains(radioGroup.tag)
            ) {
                return
            }
            val backgroundImageRes: List<Pair<Int, Int>> = listOf(
                Pair(R.id.rb_connect, R.mipmap.audit_first_tab_bg),
                Pair(R.id.rb_assistant, R.mipmap.audit_second_tab_bg),
                Pair(R.id.rb_tool, R.mipmap.audit_third_tab_bg),
                Pair(R.id.rb_my, R.mipmap.audit_fourth_tab_bg)
            )
            // Looks up the clicked id, e.g. rb_tool gives audit_third_tab_bg; ids missing from the
            // table leave the background unchanged.
            backgroundImageRes.firstOrNull { it.first == checkedId }?.let {
                radioGroup.setBackgroundResource(it.second)
            }
        }
    }

    /**
     * 给单选按钮的对象添加监听事件
     * @param radioGroup
     */
    private fun setRadioButtonOnClickListener(radioGroup: RadioGroup) {
        // Only direct children get the listener, and tab switching goes through onClick rather
        // than a checked-change listener.
        val count = radioGroup.childCount
        for (i in 0 until count) {
            val radioButton = radioGroup.getChildAt(i)
            radioButton.setOnClickListener(this)
        }
    }

    override fun init() {
        ImmersionBar.with(this).init()
        //初始化Fragment管理器
        homeFragmentManager = FragmentNavigator(supportFragmentManager)
        var layoutId: Int
        val radioIndex: Int
        if (AppConfig.appType == 1) {
            // getIdentifier returns 0 when no resource with that name exists in this package,
            // which triggers the built-in fallback below.
            layoutId =
                resources.getIdentifier(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    packageName
                )
            if (layoutId == 0) {
                layoutId = R.layout.radio_group_wifi
            }
            radioIndex = FragmentNavigator.POSITION_FIRST //wifi
        } else {
            layoutId =
                resources.getIdentifier(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    packageName
                )
            if (layoutId == 0) {
                layoutId = R.layout.radio_group_clean
            }
            radioIndex = FragmentNavigator.POSITION_FOURTH // clean
        }
        println(StringDecoder.decode("", "") + AppConfig.channel)
        // Inflated with a null parent, so the root's XML layout params are dropped and addView
        // applies default ones.
        binding.radioLayout.addView(LayoutInflater.from(this).inflate(layoutId, null))
        // Throws if the inflated layout has no view with id radioGroup.
        radioGroup = findViewById(R.id.radioGroup)!!

        setRadioButtonOnClickListener(radioGroup)
        // A shared fragment takes priority over the default tab and also reveals and checks
        // rb_not_audit.
        if (FragmentNavigator.sharedFragment != null) {
            homeFragmentManager.showFragment(FragmentNavigator.POSITION_SHARED)
            findViewById<RadioButton>(R.id.rb_not_audit)?.apply {
                visibility = View.VISIBLE
                isChecked = true
            }
        } else {
            homeFragmentManager.showFragment(radioIndex)
        }

    }


    override fun onBackPressed() {
        val sencondTime = System.currentTimeMillis()
        // Example: a press at 10000 ms shows the toast and stores 10000; a press at 11500 ms is
        // 1500 ms later, within 2000, so the task moves back while the activity stays alive.
        if (sencondTime - firstTime > 2000) {
            Toast.makeText(
                this,
                StringDecoder.decode("", ""),
                Toast.LENGTH_LONG
            ).show()
            firstTime = sencondTime
        } else {
            Log.d(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
            moveTaskToBack(true)
        }
    }


    override fun onClick(v: View?) {
        v ?: return
        // Runs for every clicked id, including ids with no branch below.
        handleTabSelector(v.id)
        when (v.id) {
            R.id.rb_not_audit -> {
                homeFragmentManager.showFragment(FragmentNavigator.POSITION_SHARED)
            }

            R.id.rb_connect -> {
                homeFragmentManager.showFragment(FragmentNavigator.POSITION_FIRST)
            }

            R.id.rb_assistant -> {
                homeFragmentManager.showFragment(FragmentNavigator.POSITION_SECOND)
            }

            // rb_my and rb_clean_my both lead to POSITION_THIRD, and rb_tool and rb_clean_tool
            // both lead to POSITION_FIFTH.
            R.id.rb_my -> { //我的
                homeFragmentManager.showFragment(FragmentNavigator.POSITION_THIRD)
            }

            R.id.rb_tool -> { //工具
                homeFragmentManager.showFragment(FragmentNavigator.POSITION_FIFTH)
            }

            R.id.rb_clean -> { //首页
                homeFragmentManager.showFragment(FragmentNavigator.POSITION_FOURTH)
            }

            R.id.rb_clean_my -> {  //我的
                homeFragmentManager.showFragment(FragmentNavigator.POSITION_THIRD)
            }

            R.id.rb_clean_tool -> { //清理工具
                homeFragmentManager.showFragment(FragmentNavigator.POSITION_FIFTH)

            }

            R.id.rb_clean_tool_base,
                -> { //基础工具
                homeFragmentManager.showFragment(FragmentNavigator.POSITION_SIXTH)

            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Defaults to 1, so an intent without the extra also opens the assistant tab; a null
        // intent gives a null index and nothing changes.
        val index = intent?.getIntExtra(AppConfig.extraTab, 1)
        if (index == 1) {
            // check() does not fire onClick, so handleTabSelector is not run for this switch.
            radioGroup.check(R.id.rb_assistant)
            homeFragmentManager.showFragment(FragmentNavigator.POSITION_SECOND)
        }
    }


    override fun getVB(): ActivityMainAuditBinding {
        return ActivityMainAuditBinding.inflate(layoutInflater)
    }
}
