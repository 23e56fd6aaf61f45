/*
 * Screen with only a back button. BaseActivity inflates ActivityAboutBinding through
 * setViewBinding, a tap on icBack calls onBackPressed, and initViews and initData do nothing.
 */
package com.ellazo.clap.findphone.ui.activity

import android.view.LayoutInflater
import com.ellazo.clap.databinding.ActivityAboutBinding
import com.ellazo.clap.findphone.extensions.onClick

class AboutActivity : BaseActivity<ActivityAboutBinding>() {
    override fun initViews() {
    }

    override fun setupListeners() {
        // onClick ignores repeat taps within 1000 ms.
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
