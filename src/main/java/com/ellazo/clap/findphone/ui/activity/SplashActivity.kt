/*
 * This entry screen kicks off the remote flag fetch, then chooses a path by network state. Online,
 * it runs the consent flow and then loads a splash interstitial, whose onNextAction callback opens
 * LanguageStartActivity. Offline, it opens that activity straight away. onResume hands the same
 * interCallback to onCheckShowSplashWhenFail, so the ad helper can continue the flow from there.
 * onStop dismisses the helper's loading dialog.
 */
package com.ellazo.clap.findphone.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import com.ellazo.clap.R
import com.ellazo.clap.databinding.ActivitySplashBinding
import com.ellazo.clap.findphone.extensions.showActivity
import com.ellazo.clap.findphone.ui.utils.Constant.LANGUAGE_FIRST_ADS_NATIVE
import com.ellazo.clap.findphone.ui.utils.NetUtils
import com.ellazo.clap.findphone.ui.utils.RemoteConfig
import com.ellazo.clap.findphone.ui.utils.RemoteConfig.getRemoteConfigBoolean

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    /**
     * This stays null on the offline path, because loadInterAdsSplash never runs there. onResume
     * passes it along either way.
     */
    private var interCallback: AdCallback? = null

    override fun setViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(LayoutInflater.from(this))
    }

    override fun initViews() {
        initRemoteConfig()
        if (NetUtils.isNetworkAvailable(this)) {
            val mConsentHelper = ConsentHelper.getInstance(this)
            // Consent state is reset when ads cannot be loaded and shown, so obtainConsentAndShow
            // begins from a fresh state.
            if (!mConsentHelper.canLoadAndShowAds()) {
                mConsentHelper.reset()
            }
            // The callback loads the interstitial whatever the consent outcome, because the lambda
            // does not check it.
            mConsentHelper.obtainConsentAndShow(this@SplashActivity) {
                loadInterAdsSplash()
            }
        } else {
            runFirst()
        }
        // The image animation starts on both the online and offline paths.
        val imageAnimation = AnimationUtils.loadAnimation(this, R.anim.side_slide)
        binding.contentImg.startAnimation(imageAnimation)
    }

    override fun setupListeners() {

    }

    override fun initData() {

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun initRemoteConfig() {
        try {
            // The RemoteConfig fields are overwritten only when the fetch reports success. On
            // failure, they keep whatever values they already held. Each key string matches the
            // field it fills.
            RemoteConfig.initRemoteConfig {
                if (it.isSuccessful) {
                    RemoteConfig.is_load_native_language = getRemoteConfigBoolean("is_load_native_language")
                    RemoteConfig.is_load_native_language_setting = getRemoteConfigBoolean("is_load_native_language_setting")
                    RemoteConfig.is_load_native_language_select = getRemoteConfigBoolean("is_load_native_language_select")
                    RemoteConfig.is_load_inter_intro = getRemoteConfigBoolean("is_load_inter_intro")
                    RemoteConfig.is_load_native_permission = getRemoteConfigBoolean("is_load_native_permission")
                    RemoteConfig.is_load_native_setting = getRemoteConfigBoolean("is_load_native_setting")
                    RemoteConfig.is_load_native_intro_1 = getRemoteConfigBoolean("is_load_native_intro_1")
                    RemoteConfig.is_load_native_intro_2 = getRemoteConfigBoolean("is_load_native_intro_2")
                    RemoteConfig.is_load_native_intro_3 = getRemoteConfigBoolean("is_load_native_intro_3")
                    RemoteConfig.is_load_native_home = getRemoteConfigBoolean("is_load_native_home")
                    RemoteConfig.is_load_native_sound_item_1 = getRemoteConfigBoolean("is_load_native_sound_item_1")
                    RemoteConfig.is_load_native_sound_item_2 = getRemoteConfigBoolean("is_load_native_sound_item_2")
                    RemoteConfig.is_load_native_sound_item_3 = getRemoteConfigBoolean("is_load_native_sound_item_3")
                    RemoteConfig.is_load_native_flashlight = getRemoteConfigBoolean("is_load_native_flashlight")
                    RemoteConfig.is_load_native_sensitivity = getRemoteConfigBoolean("is_load_native_sensitivity")
                    RemoteConfig.is_load_native_setting_sound = getRemoteConfigBoolean("is_load_native_setting_sound")
                    RemoteConfig.is_load_inter_sound = getRemoteConfigBoolean("is_load_inter_sound")
                    RemoteConfig.is_load_inter_flashlight = getRemoteConfigBoolean("is_load_inter_flashlight")
                    RemoteConfig.is_load_banner_all = getRemoteConfigBoolean("is_load_banner_all")
                    RemoteConfig.is_load_native_how_to_use = getRemoteConfigBoolean("is_load_native_how_to_use")
                    RemoteConfig.is_load_native_clap_setting = getRemoteConfigBoolean("is_load_native_clap_setting")
                    RemoteConfig.is_load_native_add_sound = getRemoteConfigBoolean("is_load_native_add_sound")
                    RemoteConfig.is_load_native_permission_inapp = getRemoteConfigBoolean("is_load_native_permission_inapp")

                }
            }
        } catch (e: Exception) {
        }
    }

    private fun loadInterAdsSplash() {
        interCallback = object : AdCallback() {
            // onNextAction is the only continuation set here, so navigation depends on the ad
            // helper calling it.
            override fun onNextAction() {
                super.onNextAction()
                runFirst()
            }
        }
        // The ad unit id comes from string resources.
        Admob.getInstance().loadSplashInterAds2(
            this@SplashActivity,
            getString(R.string.inter_splash),
            1500,
            interCallback
        )
    }

    private fun runFirst() {
        val bundle = Bundle()
        // Tells the next screen, through its extras, that this is the first launch path.
        bundle.putBoolean(LANGUAGE_FIRST_ADS_NATIVE, true)
        showActivity(this@SplashActivity, this@SplashActivity, LanguageStartActivity::class.java, bundle)
        // Finishing removes the splash from the back stack, so pressing back cannot return to it.
        finish()
    }

    override fun onResume() {
        super.onResume()
        Admob.getInstance().onCheckShowSplashWhenFail(this, interCallback, 1 * 1000)
    }

    override fun onStop() {
        super.onStop()
        try {
            // Any exception from dismissing the dialog is ignored, so onStop always completes.
            Admob.getInstance().dismissLoadingDialog()
        } catch (_: Exception) {
        }
    }
}
