/*
 * Runs a three-page intro in a ViewPager whose fragments come from IntroduceProfileViewPagerADP.
 * showPage keeps the description text and the native ad slot in step with the current page; it is
 * called directly for page 0 and then from the page-change listener. Next moves one page forward,
 * and on the last page it shows the intro interstitial if allowed. goOn then opens
 * PermissionActivity or Home depending on the PERMISSION_FIRST preference and finishes the intro.
 * The interstitial and native ad live in the shared static holders AdsInterConfig and
 * AdsNativeConfig.
 */
package com.ellazo.clap.findphone.ui.activity

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import com.ellazo.clap.R
import com.ellazo.clap.databinding.ActivityIntroProfileBinding
import com.ellazo.clap.findphone.ads_config.AdsInterConfig
import com.ellazo.clap.findphone.ads_config.AdsNativeConfig
import com.ellazo.clap.findphone.extensions.getPref
import com.ellazo.clap.findphone.extensions.hide
import com.ellazo.clap.findphone.extensions.onClick
import com.ellazo.clap.findphone.extensions.show
import com.ellazo.clap.findphone.extensions.showActivity
import com.ellazo.clap.findphone.ui.adapter.IntroduceProfileViewPagerADP
import com.ellazo.clap.findphone.ui.utils.Constant.PERMISSION_FIRST
import com.ellazo.clap.findphone.ui.utils.NetUtils
import com.ellazo.clap.findphone.ui.utils.RemoteConfig
import kotlinx.coroutines.launch

/**
 * First-run intro: three pages, then PermissionActivity until it has been passed once, else Home.
 */
class IntroProfileActivity : BaseActivity<ActivityIntroProfileBinding>() {

    /**
     * Created lazily on first use with the activity's fragment manager; its count decides where
     * Next stops paging.
     */
    private val mViewPagerAdapter: IntroduceProfileViewPagerADP by lazy {
        IntroduceProfileViewPagerADP(supportFragmentManager)
    }

    // The text under the pager for each page, in page order.
    private val descriptions = intArrayOf(
        R.string.intro_description_1,
        R.string.intro_description_2,
        R.string.intro_description_3
    )

    override fun setViewBinding(): ActivityIntroProfileBinding {
        return ActivityIntroProfileBinding.inflate(LayoutInflater.from(this))
    }

    override fun initViews() {
        // The intro interstitial is loaded only if none is held yet, so it can be ready for the
        // last page.
        if (AdsInterConfig.mInterstitialAdIntro == null) {
            AdsInterConfig.loadAdsInterIntro(this)
        }
        binding.profileViewpager.adapter = mViewPagerAdapter
        binding.profileViewpager.currentItem = 0
        binding.indicator.setViewPager(binding.profileViewpager)
        // Called directly because the page-change listener reports only later selections, not the
        // first page.
        showPage(0)
    }

    override fun initData() {
    }

    override fun setupListeners() {
        binding.profileViewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showPage(position)
            }
        })

        binding.btnNext.onClick(200) {
            // With a count of 3, pages 0 and 1 move forward; on page 2, which is count - 1, Next
            // leads on instead.
            if (binding.profileViewpager.currentItem < mViewPagerAdapter.count - 1) {
                binding.profileViewpager.currentItem = binding.profileViewpager.currentItem + 1
            } else {
                showInterAndGoOn()
            }
        }
    }

    private fun showPage(position: Int) {
        binding.tvDescription.text = getString(descriptions[position])
        loadNative(
            when (position) {
                0 -> RemoteConfig.is_load_native_intro_1
                1 -> RemoteConfig.is_load_native_intro_2
                else -> RemoteConfig.is_load_native_intro_3
            }
        )
    }

    private fun loadNative(isLoad: Boolean) {
        if (isLoad && NetUtils.isNetworkAvailable(this) && ConsentHelper.getInstance(this).canRequestAds()) {
            // The slot is shown again here because an earlier page whose flag was off may have
            // hidden it.
            binding.nativeAds.show()
            if (AdsNativeConfig.mNativeAdAll != null) {
                val adView = LayoutInflater.from(this).inflate(
                    if (Admob.getInstance().isLoadFullAds()) R.layout.native_ads_home_big_full else R.layout.native_ads_home_big,
                    null
                ) as NativeAdView
                // Clears the previous page's ad before the new view is added.
                binding.nativeAds.removeAllViews()
                binding.nativeAds.addView(adView)
                Admob.getInstance().pushAdsToViewCustom(AdsNativeConfig.mNativeAdAll, adView)
            } else {
                // No shared ad is held, so one is loaded into the slot inside lifecycleScope.
                lifecycleScope.launch {
                    AdsNativeConfig.loadAndShowNativeAll(this@IntroProfileActivity, binding.nativeAds)
                }
            }
        } else {
            binding.nativeAds.hide()
            binding.nativeAds.removeAllViews()
        }
    }

    private fun showInterAndGoOn() {
        if (RemoteConfig.is_load_inter_intro && NetUtils.isNetworkAvailable(this) && ConsentHelper.getInstance(this).canRequestAds()) {
            // On this branch goOn runs only from onNextAction, once the ad library calls back.
            Admob.getInstance().showInterAds(this, AdsInterConfig.mInterstitialAdIntro, object : AdCallback() {
                override fun onNextAction() {
                    super.onNextAction()
                    goOn()
                }
            })
        } else {
            goOn()
        }
    }

    // PermissionActivity saves "PERMISSION_FIRST" when it is left, so it is shown only once.
    private fun goOn() {
        // With no saved value the default is false, so a first run goes to PermissionActivity.
        if (!getPref(this, PERMISSION_FIRST, false)) {
            showActivity(this, PermissionActivity::class.java)
        } else {
            showActivity(this, HomeActivity::class.java)
        }
        // Finishing keeps back from returning to the intro.
        finish()
    }
}
