/*
 * Shows the settings screen of the clap detection app and keeps three on/off preferences in sync
 * with the running detection service. Each switch tap flips a stored boolean, stops
 * ClapDetectService and starts it again only while APPLICATION_ENABLE is set, so the service is
 * recreated after the new value is stored. onResume redraws the switches from the preferences, so
 * a change made elsewhere shows up on return. The rating row picks one of two dialogs from the
 * RATED preference, and every dialog here hides the banner container while it is showing and shows
 * it again once dismissed. Banner and native ads load only when the network is up, consent allows
 * ads and the remote config flags are on; otherwise their containers are hidden.
 */
package com.ellazo.clap.findphone.ui.activity

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.play.core.review.ReviewManagerFactory
import com.nlbn.ads.banner.BannerPlugin
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper
import com.ellazo.clap.R
import com.ellazo.clap.databinding.ActivitySettingBinding
import com.ellazo.clap.databinding.DialogRateSuccessBinding
import com.ellazo.clap.databinding.LayoutDialogRatedBinding
import com.ellazo.clap.findphone.ads_config.AdsNativeConfig
import com.ellazo.clap.findphone.dialog.RatingDialog
import com.ellazo.clap.findphone.extensions.getPref
import com.ellazo.clap.findphone.extensions.hide
import com.ellazo.clap.findphone.extensions.isMyServiceRunning
import com.ellazo.clap.findphone.extensions.onClick
import com.ellazo.clap.findphone.extensions.onClickDelay
import com.ellazo.clap.findphone.extensions.setPref
import com.ellazo.clap.findphone.extensions.showActivity
import com.ellazo.clap.findphone.ui.Service.ClapDetectService
import com.ellazo.clap.findphone.ui.utils.Constant.APPLICATION_ENABLE
import com.ellazo.clap.findphone.ui.utils.Constant.COUNT_EXIT
import com.ellazo.clap.findphone.ui.utils.Constant.LANGUAGE_FIRST_ADS_NATIVE
import com.ellazo.clap.findphone.ui.utils.Constant.RATED
import com.ellazo.clap.findphone.ui.utils.Constant.SETTING_TURN_OFF_CLAP_WHEN_BATTERY_SAVER
import com.ellazo.clap.findphone.ui.utils.Constant.SETTING_TURN_OFF_CLAP_WHEN_SCREEN_ON
import com.ellazo.clap.findphone.ui.utils.Constant.SETTING_TURN_OFF_CLAP_WHEN_VIBRATE
import com.ellazo.clap.findphone.ui.utils.NetUtils
import com.ellazo.clap.findphone.ui.utils.RemoteConfig
import kotlinx.coroutines.launch

/**
 * Screens launched from here go through startActivityForResultLoadNativeAll, so the native ad is
 * reloaded whenever one of them returns.
 */
class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    /**
     * Assigned in initViews, so openPopUpRateUs can only run after initViews has been called.
     */
    private lateinit var dialogRate : RatingDialog
    /**
     * The three checked... methods share one rule: an unset preference reads as false, which
     * leaves the switch off.
     */
    private fun checkedSwitchSettingBattery() {
        binding.onOffSwitchBattery.setChecked(this.getPref(SETTING_TURN_OFF_CLAP_WHEN_BATTERY_SAVER,false))
    }
    private fun checkedSwitchSettingScreenOn() {
        binding.onOffSwitchDontDetech.setChecked(this.getPref(SETTING_TURN_OFF_CLAP_WHEN_SCREEN_ON,false))
    }

    private fun checkedSwitchSettingVibrate() {
        binding.onOffSwitchAutomation.setChecked(this.getPref(SETTING_TURN_OFF_CLAP_WHEN_VIBRATE,false))
    }

    /**
     * Sends the text through a chooser, so the user always gets an app picker even when a default
     * share app exists.
     */
    private fun onShareLink(url:String) {
        val sendIntent: Intent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, url)
        sendIntent.type = "text/plain"
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share)))
    }
    /**
     * Sets the callbacks on the rating dialog, shows it and hides the banner while it is visible.
     * Every callback calls dismiss before it reads isShowing, so the banner comes back as VISIBLE
     * after each way out.
     */
    private fun openPopUpRateUs() {
        dialogRate.init(object : RatingDialog.OnPress {
            override fun cancel() {
                dialogRate.dismiss()
                binding.rlBanner.visibility = if (dialogRate.isShowing) View.GONE else View.VISIBLE
            }

            override fun later() {
                dialogRate.dismiss()
                binding.rlBanner.visibility = if (dialogRate.isShowing) View.GONE else View.VISIBLE
            }

            // Asks the in-app review API for a review flow. On success RATED is set only after the
            // launched flow completes. On failure RATED is left as it is and COUNT_EXIT is raised
            // by one instead.
            override fun rating() {
                val manager = ReviewManagerFactory.create(this@SettingActivity)
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { request ->
                    if (request.isSuccessful) {
                        val reviewInfo = request.result
                        val flow =
                            manager.launchReviewFlow(this@SettingActivity, reviewInfo)
                        flow.addOnCompleteListener { _ ->
                            applicationContext.setPref(RATED, true)
                            dialogRate.dismiss()
                            binding.rlBanner.visibility = if (dialogRate.isShowing) View.GONE else View.VISIBLE
                        }
                    } else {
                        // When COUNT_EXIT has never been stored, the default of 1 becomes a stored
                        // 2. A stored 3 becomes 4.
                        val countExits = applicationContext.getPref(COUNT_EXIT, 1)
                        applicationContext.setPref(COUNT_EXIT, countExits + 1)
                        dialogRate.dismiss()
                        binding.rlBanner.visibility = if (dialogRate.isShowing) View.GONE else View.VISIBLE
                    }
                }
            }

            // Sending marks the app as rated and follows up with the success dialog, which handles
            // the banner itself.
            override fun send() {
                applicationContext.setPref(RATED, true)
                dialogRate.dismiss()
                showRateSuccess()
                Log.d("iiiiii", "true")
            }
        })
        // These are the same immersive flags the other two dialogs set, so the navigation bar
        // stays hidden while a dialog is over the screen.
        dialogRate.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        dialogRate.setOnCancelListener {
            dialogRate.dismiss()
        }
        // Because the dialog is not cancelable, back presses and outside touches do not close it.
        // It closes only through the callbacks above, or through the cancel listener if cancel()
        // is called in code.
        dialogRate.setCancelable(false)
        dialogRate.show()
        binding.rlBanner.visibility = if (dialogRate.isShowing) View.GONE else View.VISIBLE
    }
    /**
     * Shown instead of the rating dialog once RATED is true. It has only an OK button, and closing
     * it brings the banner back.
     */
    private fun openPopUpRated() {
        val dialog =
            Dialog(this)
        dialog.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        val bindingDialog: LayoutDialogRatedBinding =
            LayoutDialogRatedBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(bindingDialog.root)
        dialog.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes?.gravity = Gravity.CENTER
        }
        dialog.setCancelable(false)
        bindingDialog.cvOk.setOnClickListener { v: View? ->
            dialog.dismiss()
            binding.rlBanner.visibility = if (dialog.isShowing) View.GONE else View.VISIBLE
        }
        dialog.show()
        binding.rlBanner.visibility = if (dialog.isShowing) View.GONE else View.VISIBLE
    }

    /**
     * Restricts the intent to activities that accept browsable links. If none can handle it, the
     * error is only logged and nothing else happens.
     */
    private fun openUrl(url: String?) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.d("", e.toString())
        }
    }
    /**
     * Built the same way as openPopUpRated but with the rate-success layout. It is reached only
     * from the rating dialog's send callback.
     */
    private fun showRateSuccess() {
        val dialog =
            Dialog(this)
        dialog.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        val bindingLayout: DialogRateSuccessBinding =
            DialogRateSuccessBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(bindingLayout.root)
        dialog.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes?.gravity = Gravity.CENTER
        }
        dialog.setCancelable(false)
        bindingLayout.cvOk.setOnClickListener {
            dialog.dismiss()
            binding.rlBanner.visibility = if (dialog.isShowing) View.GONE else View.VISIBLE
        }
        dialog.show()
        binding.rlBanner.visibility = if (dialog.isShowing) View.GONE else View.VISIBLE
    }
    /**
     * The service is started only when the app-wide enable flag is set and it is not already
     * running, so a restart never starts a second instance.
     */
    private fun startAgainServiceClap() {
        if(this.getPref(APPLICATION_ENABLE,false))
        {
            if (!isMyServiceRunning(ClapDetectService::class.java, this)) {
                startService(Intent(this, ClapDetectService::class.java))
            }
        }
    }

    /**
     * Skips stopService when the service is not running, so toggling a switch while detection is
     * off just updates the preference.
     */
    private fun stopServiceClap() {
        if (isMyServiceRunning(ClapDetectService::class.java, this)) {
            stopService(Intent(this, ClapDetectService::class.java))
        }
    }

    override fun setViewBinding(): ActivitySettingBinding = ActivitySettingBinding.inflate(LayoutInflater.from(this))

    /**
     * Creates the rating dialog before anything else, then starts the banner and native ad loads.
     */
    override fun initViews() {

        dialogRate =RatingDialog(this)
        loadBanner()
        loadNative()
    }

    /**
     * Needs all three conditions: network, consent to request ads and the remote banner flag. If
     * any one fails, the banner container is hidden instead of being left empty.
     */
    private fun loadBanner() {
        if (NetUtils.isNetworkAvailable(this) && ConsentHelper.getInstance(this)
                .canRequestAds() && RemoteConfig.is_load_banner_all
        ) {
            val config =  BannerPlugin.Config()
            config.defaultAdUnitId = getString(R.string.banner_all)
            config.defaultBannerType = BannerPlugin.BannerType.Adaptive
            // The views are looked up by id here, rather than through the binding, and passed to
            // the ad library with the adaptive banner config.
            Admob.getInstance().loadBannerPlugin(
                this,
                findViewById(R.id.rl_banner),
                findViewById(R.id.include),
                config
            )
        } else {
            binding.rlBanner.hide()
        }
    }
    override fun initData() {
    }

    /**
     * Most rows use onClick(1000L), while the sound, sensibility and clap rows use a plain click
     * listener and the switches use onClickDelay.
     */
    override fun setupListeners() {
        binding.icBack.onClick(1000L) {
            onBackPressed()
        }
        binding.rootAbout.onClick(1000L) {
            this@SettingActivity.showActivity(this@SettingActivity, AboutActivity::class.java)
        }
        binding.rootPolicy.onClick(1000L) {
            openUrl("https://studio.example/policy")
            // Paired with the enable call in onResume, so the app-open behaviour for this activity
            // is switched back on when the user comes back from the browser.
            AppOpenManager.getInstance().disableAppResumeWithActivity(this.javaClass);
        }
        binding.rootRating.onClick(1000L) {

            // Reads RATED from the application context, the same place the rating callbacks write
            // it.
            if (applicationContext.getPref(RATED, false)) {
                openPopUpRated()
            } else {
                openPopUpRateUs()
            }
        }
        binding.rootLanguage.onClick(1000L) {
            val bundle = Bundle()
            // Passes false for this key so the language screen knows it was opened from settings.
            bundle.putBoolean(LANGUAGE_FIRST_ADS_NATIVE, false)
            this@SettingActivity.startActivityForResultLoadNativeAll.launch(
                Intent(this@SettingActivity, LanguageStartActivity::class.java).putExtras(
                    bundle
                )
            )
        }
        binding.rootShare.onClick(1000L) {
            onShareLink("https://play.google.com/store/apps/details?id=com.by.clap.phone.finder.lostphone")
            AppOpenManager.getInstance().disableAppResumeWithActivity(SettingActivity::class.java);
        }
        binding.rootSettingSound.setOnClickListener {
            this@SettingActivity.startActivityForResultLoadNativeAll.launch(
                Intent(this, SoundSettingActivity::class.java)
            )
        }
        binding.rootSoundSensibility.setOnClickListener {
            this@SettingActivity.startActivityForResultLoadNativeAll.launch(
                Intent(this, SoundSensibilityActivity::class.java)
            )
        }
        // Each switch handler follows the same order: flip the stored value, restart the service
        // if enabled, then redraw the switch from the stored value, so the switch always shows
        // what was saved.
        binding.viewOnOffSwitchBattery.onClickDelay {
            if (this@SettingActivity.getPref(SETTING_TURN_OFF_CLAP_WHEN_BATTERY_SAVER,false)) {
                this@SettingActivity.setPref(SETTING_TURN_OFF_CLAP_WHEN_BATTERY_SAVER,false)
            } else {
                this@SettingActivity.setPref(SETTING_TURN_OFF_CLAP_WHEN_BATTERY_SAVER,true)
            }
            stopServiceClap()
            startAgainServiceClap()
            checkedSwitchSettingBattery()
        }
        binding.viewOnOffSwitchDontDetech.onClickDelay {
            if (this@SettingActivity.getPref(SETTING_TURN_OFF_CLAP_WHEN_SCREEN_ON,false)) {
                this@SettingActivity.setPref(SETTING_TURN_OFF_CLAP_WHEN_SCREEN_ON,false)
            } else {
                this@SettingActivity.setPref(SETTING_TURN_OFF_CLAP_WHEN_SCREEN_ON,true)
            }
            stopServiceClap()
            startAgainServiceClap()
            checkedSwitchSettingScreenOn()
        }
        binding.viewOnOffSwitchAutomation.onClickDelay {
            if (this@SettingActivity.getPref(SETTING_TURN_OFF_CLAP_WHEN_VIBRATE,false)) {
                this@SettingActivity.setPref(SETTING_TURN_OFF_CLAP_WHEN_VIBRATE,false)
            } else {
                this@SettingActivity.setPref(SETTING_TURN_OFF_CLAP_WHEN_VIBRATE,true)
            }
            stopServiceClap()
            startAgainServiceClap()
            checkedSwitchSettingVibrate()
        }
        binding.rootClapSetting.setOnClickListener {
            this@SettingActivity.startActivityForResultLoadNativeAll.launch(
                Intent(this, ClapSettingActivity::class.java)
            )
        }
    }

    /**
     * Re-enables the app-open behaviour turned off by the policy and share taps, then redraws all
     * three switches from preferences.
     */
    override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance().enableAppResumeWithActivity( SettingActivity::class.java);
        checkedSwitchSettingBattery()
        checkedSwitchSettingScreenOn()
        checkedSwitchSettingVibrate()
    }

    /**
     * Shows the shared native ad in nativeAds or hides the container. The ad shows only when all
     * of these hold: full ads are on, the remote setting flag is on, the network is up and consent
     * allows ads.
     */
    private fun loadNative() {

        if (Admob.getInstance().isLoadFullAds && RemoteConfig.is_load_native_setting && NetUtils.isNetworkAvailable(this) && ConsentHelper.getInstance(this).canRequestAds()) {
            // An ad already held in AdsNativeConfig is reused at once. The container is cleared
            // before the new view is added, so repeated calls from onRestart never stack ad views.
            if (AdsNativeConfig.mNativeAdAll != null) {
                val frAdmobNative = if(Admob.getInstance().isLoadFullAds) R.layout.native_ads_home_big_full else R.layout.native_ads_home_big
                val view = LayoutInflater.from(this).inflate(
                    frAdmobNative,
                    null
                ) as NativeAdView
                binding.nativeAds.removeAllViews()
                binding.nativeAds.addView(view)
                Admob.getInstance()
                    .pushAdsToViewCustom(AdsNativeConfig.mNativeAdAll, view)
            } else {
                // With nothing cached, the load-and-show call runs in lifecycleScope, so it is
                // cancelled if this activity is destroyed first.
                this@SettingActivity.lifecycleScope.launch {
                    AdsNativeConfig.loadAndShowNativeAll(
                        this@SettingActivity,
                        binding.nativeAds,

                    )
                }
            }
        } else {
            // Clearing the views after hiding removes any ad shown by an earlier call whose
            // conditions no longer hold.
            binding.nativeAds.hide()
            binding.nativeAds.removeAllViews()
        }
    }

    // Reloads the shared native ad whenever a screen opened from here returns.
    private val startActivityForResultLoadNativeAll =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // No container is passed here. The ad is only loaded, and it reaches the screen
            // through loadNative.
            this@SettingActivity.lifecycleScope.launch {
                AdsNativeConfig.loadNativeAll(
                    this@SettingActivity,

                    )
            }
        }

    /**
     * Runs each time the activity comes back from being stopped, so the native ad area is rebuilt
     * with whatever ad is cached by then.
     */
    override fun onRestart() {
        super.onRestart()
        loadNative()
    }
}
