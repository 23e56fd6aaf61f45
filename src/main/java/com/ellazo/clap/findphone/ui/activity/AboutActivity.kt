package com.ellazo.clap.findphone.ui.activity

import android.view.LayoutInflater
import com.ellazo.clap.databinding.ActivityAboutBinding
import com.ellazo.clap.findphone.extensions.onClick

/**
 * Static screen; all behaviour comes from BaseActivity plus the back button.
 */
class AboutActivity : BaseActivity<ActivityAboutBinding>() {
    override fun initViews() {
    }

    override fun setupListeners() {
        // The 1000L argument to onClick is passed along with the back action, so repeated taps
        // within that window can be throttled.
        onClick(binding.icBack, 1000L) {
            onBackPressed()
        }
    }

    override fun setViewBinding(): ActivityAboutBinding {
        return ActivityAboutBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {
    }
}
