/*
 * Runs a paged how-to screen with a native ad slot above it. initViews first fills or hides the ad
 * container, then attaches the adapter, indicator and depth transformer to the pager.
 * setupListeners wires the back button, changes the next button's label when the page changes, and
 * lets the next button step through the pages before closing the screen on the last one.
 */
package com.ellazo.clap.findphone.ui.activity

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import com.ellazo.clap.R
import com.ellazo.clap.databinding.ActivityHowToUseBinding
import com.ellazo.clap.findphone.ads_config.AdsNativeConfig
import com.ellazo.clap.findphone.extensions.hide
import com.ellazo.clap.findphone.extensions.onClick
import com.ellazo.clap.findphone.ui.adapter.HowToUseAdapter
import com.ellazo.clap.findphone.ui.utils.DepthPageTransformer
import com.ellazo.clap.findphone.ui.utils.NetUtils
import com.ellazo.clap.findphone.ui.utils.RemoteConfig
import kotlinx.coroutines.launch

class HowToUseActivity : BaseActivity<ActivityHowToUseBinding>() {


    /**
     * Built lazily on first use, which is in initAdp; every later count check reads this same
     * instance.
     */
    private val mViewPagerAdapter: HowToUseAdapter by lazy {
        HowToUseAdapter(supportFragmentManager)
    }

    private fun loadNative() {
        // An ad is shown only when the network is available, consent allows ad requests and the
        // remote flag is on; otherwise the container is hidden and emptied.
        if (NetUtils.isNetworkAvailable(this) && ConsentHelper.getInstance(this).canRequestAds()
            && RemoteConfig.is_load_native_how_to_use
        ) {
            if (AdsNativeConfig.mNativeAdAll != null) {
                // A native ad already held in AdsNativeConfig is reused; the layout inflated for
                // it depends on whether full ads are enabled.
                val adView = LayoutInflater.from(this).inflate(
                    if (Admob.getInstance()
                            .isLoadFullAds()
                    ) R.layout.native_ads_home_big_full else R.layout.native_ads_home_big,
                    null
                ) as NativeAdView
                // Clearing first keeps the container to a single ad view.
                binding.nativeAds.removeAllViews()
                binding.nativeAds.addView(adView)
                Admob.getInstance().pushAdsToViewCustom(AdsNativeConfig.mNativeAdAll, adView)
            } else {
                // The coroutine runs in the activity's lifecycle scope, so it is cancelled if the
                // activity is destroyed.
                lifecycleScope.launch {
                    AdsNativeConfig.loadAndShowNativeAll(this@HowToUseActivity, binding.nativeAds)
                }
            }
        } else {
            binding.nativeAds.hide()
            binding.nativeAds.removeAllViews()
        }
    }

    override fun setViewBinding(): ActivityHowToUseBinding {
        return ActivityHowToUseBinding.inflate(LayoutInflater.from(this))
    }

    override fun initViews() {
        loadNative()
        initAdp()
    }

    override fun initData() {

    }

    private fun initAdp() {
        // Setting the limit to the page count keeps every page attached, so swiping never
        // recreates a page.
        binding.profileViewpager.offscreenPageLimit = mViewPagerAdapter.count
        binding.profileViewpager.adapter = mViewPagerAdapter
        binding.profileViewpager.currentItem = 0
        binding.indicator.setViewPager(binding.profileViewpager)
        binding.profileViewpager.setPageTransformer(true, DepthPageTransformer())

    }

    override fun setupListeners() {
        // onClick ignores repeat taps within the given ms: 1000 here, 200 for the next button.
        binding.icBack.onClick(1000) {
            onBackPressed()
        }

        binding.profileViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Pages 0 to 2 show the next label and page 3 shows the start label; any other
                // position leaves the text unchanged.
                when (position) {
                    0 -> {

                        binding.btnNext.text = getString(R.string.next)
                    }
                    1 -> {

                        binding.btnNext.text = getString(R.string.next)
                    }
                    2 -> {

                        binding.btnNext.text = getString(R.string.next)
                    }
                    3 -> {

                        binding.btnNext.text = getString(R.string.start)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })


        binding.btnNext.onClick(200) {
            // For example, with 4 pages, positions 0 to 2 move forward one page and position 3
            // leaves the screen.
            if (binding.profileViewpager.currentItem < mViewPagerAdapter.count - 1) {
                binding.profileViewpager.currentItem = binding.profileViewpager.currentItem + 1
            } else {
                onBackPressed()
            }
        }
    }
}
