/*
 * Shows one kind of past casts by hosting one history fragment: start puts the kind into the
 * Intent, and init reads it back and places the matching fragment in the layout's container.
 */
package com.dorlarex.touping.activity

import android.app.Activity
import android.content.Intent
import com.dorlarex.libui.ui.activity.BaseActivity
import com.dorlarex.touping.databinding.ActivityFifeScreenCastingBinding
import com.dorlarex.touping.fragment.HistoryImageFragment
import com.dorlarex.touping.fragment.HistoryMusicFragment
import com.dorlarex.touping.fragment.HistoryVideoFragment

/** The files cast before, of one type (0 video, 1 music, 2 image), to cast again or delete. */
class FifeScreenCastingActivity : BaseActivity<ActivityFifeScreenCastingBinding>() {

    override fun getVB(): ActivityFifeScreenCastingBinding = ActivityFifeScreenCastingBinding.inflate(layoutInflater)

    override fun init() {
        binding.backImg.setOnClickListener { finish() }
        // After a configuration change the fragment manager restores the fragment itself, so a new
        // one is added only when the container is empty; otherwise the restored fragment would be
        // replaced by a fresh one.
        if (supportFragmentManager.findFragmentById(binding.fragment.id) == null) {
            // Any type other than 1 or 2, including a missing extra, falls back to the video list.
            val fragment = when (intent.getIntExtra(EXTRA_TYPE, 0)) {
                1 -> HistoryMusicFragment()
                2 -> HistoryImageFragment()
                else -> HistoryVideoFragment()
            }
            supportFragmentManager.beginTransaction().replace(binding.fragment.id, fragment).commit()
        }
    }

    companion object {
        private const val EXTRA_TYPE = "type"

        fun start(activity: Activity, type: Int) {
            activity.startActivity(Intent(activity, FifeScreenCastingActivity::class.java).putExtra(EXTRA_TYPE, type))
        }
    }
}
