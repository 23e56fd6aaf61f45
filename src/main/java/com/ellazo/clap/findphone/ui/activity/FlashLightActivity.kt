/*
 * Lets the user set how long the torch stays on and off while blinking, and start or stop a
 * preview of it. initViews starts the flash-light interstitial load when none is held, fills the
 * native ad slot, and binds the two seek bars to their saved values. setupListeners wires back,
 * preview and stop. The interstitial and native ad are kept in the static holders AdsInterConfig
 * and AdsNativeConfig, which other screens also read. Leaving by either back path always stops the
 * preview service before the activity finishes.
 */
package com.ellazo.clap.findphone.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import com.ellazo.clap.R
import com.ellazo.clap.databinding.ActivityFlashLightBinding
import com.ellazo.clap.findphone.ads_config.AdsInterConfig
import com.ellazo.clap.findphone.ads_config.AdsNativeConfig
import com.ellazo.clap.findphone.extensions.getPref
import com.ellazo.clap.findphone.extensions.hide
import com.ellazo.clap.findphone.extensions.onClick
import com.ellazo.clap.findphone.extensions.setPref
import com.ellazo.clap.findphone.ui.Service.DemoFlashlightService
import com.ellazo.clap.findphone.ui.utils.Constant.OFF_DEMO
import com.ellazo.clap.findphone.ui.utils.Constant.ON_DEMO
import com.ellazo.clap.findphone.ui.utils.NetUtils
import com.ellazo.clap.findphone.ui.utils.RemoteConfig
import kotlinx.coroutines.launch

/**
 * Sets how long the torch stays on and off while blinking ("on_demo"/"off_demo", Int ms), and
 * previews the blinking with DemoFlashlightService.
 */
class FlashLightActivity : BaseActivity<ActivityFlashLightBinding>() {

    override fun setViewBinding(): ActivityFlashLightBinding {
        return ActivityFlashLightBinding.inflate(LayoutInflater.from(this))
    }

    override fun initViews() {
        // A load starts only when no interstitial is held, so coming back to this screen does not
        // start a second one; onBackPressed starts the next load after the ad is done.
        if (AdsInterConfig.mInterstitialAdFlashLight == null) {
            AdsInterConfig.loadAdsInterFlashLight(this)
        }
        loadNative()
        bindTime(binding.sbOnTime, binding.tvOnTime, ON_DEMO, R.string.flash_on_time)
        bindTime(binding.sbOffTime, binding.tvOffTime, OFF_DEMO, R.string.flash_off_time)
    }

    // Shows the saved time; each change is saved at once, and a preview started after it blinks
    // with the new times.
    private fun bindTime(seekBar: SeekBar, label: TextView, key: String, @StringRes text: Int) {
        // Falls back to 100 ms when the key has never been saved; the same Int is both the seek
        // bar progress and the number formatted into the label, e.g. 250 is shown through
        // flash_on_time with 250.
        val ms = getPref(this, key, 100)
        seekBar.progress = ms
        label.text = getString(text, ms)
        // The listener is attached only after the saved progress has been set, so loading the
        // value does not write it straight back.
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // fromUser is not checked, so any change, dragged or set from code, is stored at
                // once and nothing has to be saved on leaving.
                setPref(this@FlashLightActivity, key, progress)
                label.text = getString(text, progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    override fun initData() {
    }

    override fun setupListeners() {
        binding.icBack.onClick(1000) {
            // The back icon takes the same path as the system back, so the preview is stopped and
            // the interstitial is offered here too.
            onBackPressed()
        }
        binding.btnPreview.onClick(1000) {
            // The service calls startForeground in onCreate, so from O on it must be started as a
            // foreground service.
            val intent = Intent(this, DemoFlashlightService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startForegroundService(intent) else startService(intent)
        }
        binding.btnStop.onClick(1000) {
            stopPreview()
        }
    }

    private fun stopPreview() {
        // Calling stopService when no preview is running does nothing, so stop and back can always
        // call this.
        stopService(Intent(this, DemoFlashlightService::class.java))
    }

    private fun loadNative() {
        // All three must hold: network, ad consent and the remote flag; otherwise the slot is
        // hidden and emptied.
        if (NetUtils.isNetworkAvailable(this) && ConsentHelper.getInstance(this).canRequestAds()
            && RemoteConfig.is_load_native_flashlight
        ) {
            // Uses the shared native ad when it is already loaded, with the full or the standard
            // layout as isLoadFullAds picks; otherwise it loads one in lifecycleScope, which is
            // cancelled when the activity is destroyed.
            if (AdsNativeConfig.mNativeAdAll != null) {
                val adView = LayoutInflater.from(this).inflate(
                    if (Admob.getInstance().isLoadFullAds()) R.layout.native_ads_home_big_full else R.layout.native_ads_home_big,
                    null
                ) as NativeAdView
                // Emptying the slot first keeps repeated calls from stacking ad views.
                binding.nativeAds.removeAllViews()
                binding.nativeAds.addView(adView)
                Admob.getInstance().pushAdsToViewCustom(AdsNativeConfig.mNativeAdAll, adView)
            } else {
                lifecycleScope.launch {
                    AdsNativeConfig.loadAndShowNativeAll(this@FlashLightActivity, binding.nativeAds)
                }
            }
        } else {
            binding.nativeAds.hide()
            binding.nativeAds.removeAllViews()
        }
    }

    /**
     * Back stops the preview and returns to Home, through the interstitial when it is allowed.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Stopped first so the torch does not keep blinking behind the ad or after the screen has
        // closed; super is not called, and finish closes the activity instead.
        stopPreview()
        if (RemoteConfig.is_load_inter_flashlight && NetUtils.isNetworkAvailable(this) && ConsentHelper.getInstance(this).canRequestAds()) {
            Admob.getInstance().showInterAds(this, AdsInterConfig.mInterstitialAdFlashLight, object : AdCallback() {
                override fun onNextAction() {
                    super.onNextAction()
                    // On this branch the activity finishes only from onNextAction, after a new
                    // interstitial load has started for the next visit.
                    AdsInterConfig.loadAdsInterFlashLight(this@FlashLightActivity)
                    finish()
                }
            })
        } else {
            finish()
        }
    }
}
