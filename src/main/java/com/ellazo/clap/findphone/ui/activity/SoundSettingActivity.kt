/*
 * Lets the user choose how long the alert sound lasts from six fixed durations, and saves the
 * choice under SET_SOUND_SECOND only when the tick is pressed. initViews reads the saved label
 * (default "30s"), builds the option list, and passes the list to the adapter with the index of
 * the saved label. It then shows a native ad if conditions allow. Each tap on an option stops a
 * running ClapDetectService and records the pending label. Leaving the screen through
 * onBackPressed starts the service again when APPLICATION_ENABLE is true.
 */
package com.ellazo.clap.findphone.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import com.ellazo.clap.R
import com.ellazo.clap.databinding.ActivitySoundSettingBinding
import com.ellazo.clap.findphone.ads_config.AdsNativeConfig
import com.ellazo.clap.findphone.callback.CallBack
import com.ellazo.clap.findphone.extensions.getPref
import com.ellazo.clap.findphone.extensions.hide
import com.ellazo.clap.findphone.extensions.isMyServiceRunning
import com.ellazo.clap.findphone.extensions.onClick
import com.ellazo.clap.findphone.extensions.setPref
import com.ellazo.clap.findphone.ui.Service.ClapDetectService
import com.ellazo.clap.findphone.ui.adapter.SoundSecondAdapter
import com.ellazo.clap.findphone.ui.utils.Constant.APPLICATION_ENABLE
import com.ellazo.clap.findphone.ui.utils.Constant.SET_SOUND_SECOND
import com.ellazo.clap.findphone.ui.utils.NetUtils
import com.ellazo.clap.findphone.ui.utils.RemoteConfig
import kotlinx.coroutines.launch

class SoundSettingActivity : BaseActivity<ActivitySoundSettingBinding>() {

    private val soundSecondAdapter by lazy { SoundSecondAdapter() }
    /**
     * The order of this list fixes the positions that initRecyclerview maps saved labels to, so
     * the two must change together.
     */
    private var listSoundSecond = ArrayList<String>()
    /**
     * Holds the pending label. It starts as the saved value and is written back only by the tick
     * button.
     */
    private var strSoundSeconds = ""
    override fun setViewBinding(): ActivitySoundSettingBinding {
        return ActivitySoundSettingBinding.inflate(LayoutInflater.from(this))
    }

    override fun initViews() {
        // If getPref yields null, the template produces the text "null", which matches no case in
        // initRecyclerview and selects position 0.
        strSoundSeconds = "${getPref(this, SET_SOUND_SECOND,"30s")}"
        listSoundSecond.add("5s")
        listSoundSecond.add("10s")
        listSoundSecond.add("15s")
        listSoundSecond.add("30s")
        listSoundSecond.add("90s")
        // This label is localized, so a value saved under another language no longer matches here
        // and falls back to position 0.
        listSoundSecond.add(getString(R.string.never_turn_off))
        initRecyclerview()
        loadNative()
    }

    override fun initData() {

    }

    override fun setupListeners() {
        binding.icBack.onClick(1000L) {
            onBackPressed()
        }
        // Although the callback names say sensitivity, here the callback carries a duration label
        // and its row index.
        soundSecondAdapter.callBackSensitivity(object : CallBack.CallBackSensitivity {
            override fun callBackSensitivity(sensitivity: String, position: Int) {
                // The service is stopped on every selection, even if the same row is tapped again.
                // It is restarted only when the user leaves through onBackPressed.
                stopServiceClap()
                strSoundSeconds = sensitivity
                soundSecondAdapter.checkSelectView(position)
            }
        })
        // Only this path persists the choice. Leaving with the back icon keeps the previously
        // saved value.
        binding.ivTick.setOnClickListener {
            setPref(this, SET_SOUND_SECOND, strSoundSeconds)
            // Routing through onBackPressed means the service restart in startAgainServiceClap
            // also happens after saving.
            onBackPressed()
        }
    }

    private fun initRecyclerview() {
        try {
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(this@SoundSettingActivity, LinearLayoutManager.VERTICAL, false)
                // Maps the saved label to its index in listSoundSecond, for example "15s" to 2.
                // Any unknown label selects 0, the "5s" row.
                when (strSoundSeconds) {
                    "5s" -> {
                        soundSecondAdapter.addAll(listSoundSecond,0)
                    }
                    "10s" -> {
                        soundSecondAdapter.addAll(listSoundSecond,1)
                    }
                    "15s" -> {
                        soundSecondAdapter.addAll(listSoundSecond,2)
                    }
                    "30s" -> {
                        soundSecondAdapter.addAll(listSoundSecond,3)
                    }
                    "90s" -> {
                        soundSecondAdapter.addAll(listSoundSecond,4)
                    }
                    getString(R.string.never_turn_off) -> {
                        soundSecondAdapter.addAll(listSoundSecond,5)
                    }
                    else -> {
                        soundSecondAdapter.addAll(listSoundSecond,0)
                    }
                }
                // The adapter is attached only after its data and selected index are set.
                adapter = soundSecondAdapter
            }
        } catch (e: Exception) {
        }
    }

    private fun loadNative() {
        // An ad is shown only when the network is up, consent allows requests and the remote flag
        // is on. Otherwise the container is hidden and emptied.
        if (!NetUtils.isNetworkAvailable(this) || !ConsentHelper.getInstance(this).canRequestAds() || !RemoteConfig.is_load_native_setting_sound) {
            binding.nativeAds.hide()
            binding.nativeAds.removeAllViews()
        } else {
            // A cached ad is reused by inflating either the full or the regular layout, chosen by
            // isLoadFullAds, and binding the ad into it.
            if (AdsNativeConfig.mNativeAdAll != null) {
                val mAdView = if (Admob.getInstance()
                        .isLoadFullAds()
                ) LayoutInflater.from(this).inflate(R.layout.native_ads_home_big_full, null) as NativeAdView
                else LayoutInflater.from(this).inflate(R.layout.native_ads_home_big, null) as NativeAdView
                binding.nativeAds.removeAllViews()
                binding.nativeAds.addView(mAdView)
                Admob.getInstance().pushAdsToViewCustom(AdsNativeConfig.mNativeAdAll, mAdView)
            } else {
                // With no cached ad, loading runs in lifecycleScope, so it is cancelled if the
                // activity is destroyed.
                lifecycleScope.launch {
                    AdsNativeConfig.loadAndShowNativeAll(
                        this@SoundSettingActivity,
                        binding.nativeAds
                    )
                }
            }
        }
    }

    /**
     * The back icon, the tick and system back all end here, so every exit runs the service restart
     * check.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startAgainServiceClap()
    }
    private fun startAgainServiceClap() {
        // The explicit == true comparison treats a null preference as disabled.
        if (getPref(this, APPLICATION_ENABLE, false) == true) {
            // The running check prevents a second start request when the service is already
            // active.
            if (!isMyServiceRunning(ClapDetectService::class.java, this)) {
                startService(Intent(this, ClapDetectService::class.java))
            }
        }
    }
    private fun stopServiceClap() {
        if (isMyServiceRunning(ClapDetectService::class.java, this)) {
            stopService(Intent(this, ClapDetectService::class.java))
        }
    }
}
