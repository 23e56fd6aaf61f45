/*
 * Feeds a four-page how-to pager, each page an ImageHowToUseFragment built with its own index 0 to
 * 3; only the page in view is resumed.
 */
package com.ellazo.clap.findphone.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.ellazo.clap.findphone.ui.fragment.ImageHowToUseFragment

class HowToUseAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                ImageHowToUseFragment.newInstance(0)
            }

            1 -> {
                ImageHowToUseFragment.newInstance(1)
            }

            2 -> {
                ImageHowToUseFragment.newInstance(2)
            }

            3 -> {
                ImageHowToUseFragment.newInstance(3)
            }

            else -> {
                ImageHowToUseFragment.newInstance(0)
            }
        }
    }

    override fun getCount(): Int {
        return 4
    }
}
