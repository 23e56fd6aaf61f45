/*
 * Feeds a three-page introduction pager, each page a OneIntroduceFragment built with its own index
 * 0 to 2; only the page in view is resumed.
 */
package com.ellazo.clap.findphone.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.ellazo.clap.findphone.ui.fragment.OneIntroduceFragment

class IntroduceProfileViewPagerADP(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                OneIntroduceFragment.newInstance(0)
            }

            1 -> {
                OneIntroduceFragment.newInstance(1)
            }

            2 -> {
                OneIntroduceFragment.newInstance(2)
            }

            else -> {
                OneIntroduceFragment.newInstance(0)
            }
        }
    }

    override fun getCount(): Int {
        return 3
    }
}
