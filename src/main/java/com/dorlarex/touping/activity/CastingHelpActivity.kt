/*
 * A plain help screen: start opens it from any Activity, getVB inflates its layout for the base
 * class, and init makes the back arrow finish it, returning to the caller.
 */
package com.dorlarex.touping.activity

import android.app.Activity
import android.content.Intent
import com.dorlarex.libui.ui.activity.BaseActivity
import com.dorlarex.touping.databinding.ActivityCastingHelpBinding

/** How to cast: the help page of the Connect tab. */
class CastingHelpActivity : BaseActivity<ActivityCastingHelpBinding>() {

    override fun getVB(): ActivityCastingHelpBinding = ActivityCastingHelpBinding.inflate(layoutInflater)

    override fun init() {
        binding.backImg.setOnClickListener { finish() }
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, CastingHelpActivity::class.java))
        }
    }
}
