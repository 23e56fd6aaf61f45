/*
 * Drives the home screen of a clap-detection app: one tap target flips a saved enable flag, and
 * setTurnOnOffClap starts or stops ClapDetectService and repaints the images, texts and two
 * mutually exclusive mode buttons to match. Camera and microphone permissions are asked for in a
 * fixed order through a step dialog, and a settings alert appears when a request can no longer be
 * shown. On first run a four-step guide overlay blocks other clicks until it is finished, after
 * which a preference flag skips it. Native ads load once consent is settled and are hidden while a
 * dialog is open. Back presses and service stops are counted in preferences to decide when to ask
 * for a rating.
 */
package com.ellazo.clap.findphone.ui.activity

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.hardware.camera2.CameraAccessException
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.play.core.review.ReviewManagerFactory
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper
import com.ellazo.clap.R
import com.ellazo.clap.databinding.ActivityHomeBinding
import com.ellazo.clap.databinding.DialogRateSuccessBinding
import com.ellazo.clap.databinding.LayoutDialogSetFlashLightBinding
import com.ellazo.clap.findphone.ads_config.AdsNativeConfig
import com.ellazo.clap.findphone.dialog.RatingDialog
import com.ellazo.clap.findphone.dialog_permission.SelectStepActivateDialog
import com.ellazo.clap.findphone.extensions.getPref
import com.ellazo.clap.findphone.extensions.hide
import com.ellazo.clap.findphone.extensions.isMyServiceRunning
import com.ellazo.clap.findphone.extensions.onClick
import com.ellazo.clap.findphone.extensions.onClickDelay
import com.ellazo.clap.findphone.extensions.setPref
import com.ellazo.clap.findphone.extensions.show
import com.ellazo.clap.findphone.extensions.showActivity
import com.ellazo.clap.findphone.ui.Service.ClapDetectService
import com.ellazo.clap.findphone.ui.utils.Constant.APPLICATION_ENABLE
import com.ellazo.clap.findphone.ui.utils.Constant.CLAP_HOME
import com.ellazo.clap.findphone.ui.utils.Constant.CLAP_VOLUME
import com.ellazo.clap.findphone.ui.utils.Constant.COUNT_EXIT
import com.ellazo.clap.findphone.ui.utils.Constant.COUNT_STOP_SOUND
import com.ellazo.clap.findphone.ui.utils.Constant.LOAD_GUIDE_FIRST_HOME
import com.ellazo.clap.findphone.ui.utils.Constant.RATED
import com.ellazo.clap.findphone.ui.utils.Constant.SET_IMAGE_ANIMAL
import com.ellazo.clap.findphone.ui.utils.Constant.SET_IMAGE_ANIMAL_DISABLE
import com.ellazo.clap.findphone.ui.utils.NetUtils
import com.ellazo.clap.findphone.ui.utils.RemoteConfig
import com.ellazo.clap.findphone.utils.YadavCameraManager
import kotlinx.coroutines.launch

/**
 * Home screen whose state lives mostly in preferences (APPLICATION_ENABLE, CLAP_HOME, CLAP_VOLUME,
 * LOAD_GUIDE_FIRST_HOME, RATED and two counters); the views are repainted from those values rather
 * than kept in fields.
 */
class HomeActivity : BaseActivity<ActivityHomeBinding>() {
    /**
     * Built once in showGoToSetting; only the created alert is used afterwards.
     */
    private lateinit var builder: AlertDialog.Builder
    /**
     * Settings alert, created in showGoToSetting from initViews; setTurnOnOffClap and the
     * permission results read it, so initViews must run showGoToSetting before either of them.
     */
    private lateinit var alert: AlertDialog
    /**
     * Current guide step, 0 to 3, advanced by taps on the guide shadow; step 3 does not increment
     * it, so it never goes past 3.
     */
    private var count = 0
    /**
     * Replaced by a new RatingDialog on every openPopUpRateUs call, so the listeners always refer
     * to the dialog on screen.
     */
    private lateinit var dialogRate: RatingDialog
    /**
     * Single permission-step dialog created in initViews and reused; it is rebound to "step_1" or
     * "step_2" instead of being rebuilt.
     */
    private lateinit var selectStepActivateDialog: SelectStepActivateDialog

    /**
     * Launcher for the flashlight and sound-sensitivity screens; whatever result they return,
     * coming back triggers a reload of the shared native ads.
     */
    private val startActivityForResultLoadNativeAll = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        lifecycleScope.launch {
            AdsNativeConfig.loadNativeAll(this@HomeActivity)
        }
    }

    override fun setViewBinding(): ActivityHomeBinding {
        return ActivityHomeBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Setup order matters: the alert and the step dialog must exist before anything reads them,
     * and the ad and guide steps run either right away or inside the consent callback.
     */
    override fun initViews() {
        showGoToSetting()
        selectStepActivateDialog = SelectStepActivateDialog(this, "CameraRecord")
        dialogRate = RatingDialog(this)
        // Detection is switched off each time the screen is set up; the next setTurnOnOffClap call
        // then stops a running ClapDetectService and shows the off state.
        setPref(this, APPLICATION_ENABLE, false)
        // Camera access or argument errors are swallowed so the home screen still opens when the
        // camera manager cannot be initialised.
        try {
            YadavCameraManager.getInstance().init(this)
        } catch (e: CameraAccessException) {
        } catch (e: IllegalArgumentException) {
        }

        // Consent is only gathered when there is a network and ads cannot be requested yet;
        // otherwise the same three steps run at once in the else branch.
        if (NetUtils.isNetworkAvailable(this) && !ConsentHelper.getInstance(
                this
            ).canRequestAds()
        ) {
            val consentHelper = ConsentHelper.getInstance(this)
            // A consent state that still forbids loading and showing ads is reset so that
            // obtainConsentAndShow asks again.
            if (!consentHelper.canLoadAndShowAds()) {
                consentHelper.reset()
            }
            consentHelper.obtainConsentAndShow(
                this,
            ) {
                // Other-screen ads are preloaded here only once the guide has been finished; on
                // first run they are preloaded at the end of the guide instead.
                if (getPref(this@HomeActivity, LOAD_GUIDE_FIRST_HOME, false)) {
                    preloadNativeOther()
                }
                loadNative()
                loadGuide()
            }
        } else {
            if (getPref(this, LOAD_GUIDE_FIRST_HOME, false)) {
                preloadNativeOther()
            }
            loadNative()
            loadGuide()
        }
    }

    override fun initData() {

    }

    override fun setupListeners() {
        // Flashlight and sound-sensitivity screens open through the launcher so ads reload on
        // return; the sound and settings screens open without it.
        binding.rootFlashLight.setOnClickListener {
            startActivityForResultLoadNativeAll.launch(
                Intent(
                    this,
                    FlashLightActivity::class.java
                )
            )
        }

        binding.rootSound.setOnClickListener {
            showActivity(this, SoundActivity::class.java)
        }

        binding.ivSetting.setOnClickListener {
            showActivity(this, SettingActivity::class.java)
        }
        // Shared by both tap targets. With both permissions granted it flips APPLICATION_ENABLE
        // and lets setTurnOnOffClap start or stop the service. Otherwise it points the step dialog
        // at the first missing permission: camera first ("step_1"), then microphone ("step_2").
        val toggleDetection = {
            if (checkPermissionCamera() && checkPermissionRecordAudio()) {
                if (getPref(this@HomeActivity, APPLICATION_ENABLE, false)) {
                    setPref(this@HomeActivity, APPLICATION_ENABLE, false)
                } else {
                    setPref(this@HomeActivity, APPLICATION_ENABLE, true)
                }
                setTurnOnOffClap()
            } else {
                if (!checkPermissionCamera()) {
                    selectStepActivateDialog.bindComponent("step_1")
                } else if (checkPermissionCamera() && !checkPermissionRecordAudio()) {
                    selectStepActivateDialog.bindComponent("step_2")
                }
                showSelectStepActivate()
            }
        }
        // The same handler goes to ivAnimal and ivAddLink because onResume shows only one of them
        // at a time.
        binding.ivAnimal.onClick(1000, toggleDetection)

        // ivAddLink stands in for ivAnimal while an own sound is chosen, and toggles the same way.
        binding.ivAddLink.onClick(1000, toggleDetection)

        binding.tvHowToUse.setOnClickListener {
            showActivity(this, HowToUseActivity::class.java)
        }

        // Selects the clap mode, which excludes the volume mode: CLAP_HOME becomes true and
        // CLAP_VOLUME false. Tapping it when CLAP_HOME is already true (its default) changes
        // nothing. While the service runs, the mode is locked and an information popup is shown
        // instead.
        binding.ivClapHomeEnable.setOnClickListener {
            if (!isMyServiceRunning(ClapDetectService::class.java, this)) {
                if (!getPref(this, CLAP_HOME, true)) {
                    binding.ivClapHomeEnable.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_clap_home_background_enable_tick
                        )
                    )
                    hide(binding.ivClapHomeEnableGift)
                    show(binding.ivClapHomeEnableIcon)

                    hide(binding.ivVolumeHomeEnableGift)
                    show(binding.ivVolumeHomeEnableIcon)
                    setPref(this, CLAP_HOME, true)

                    // The dimmed alpha matches the off look used by the disable helpers, since a
                    // mode can only be changed while detection is off.
                    binding.loClap.alpha = 0.4f
                    binding.loVolume.alpha = 0.4f

                    binding.ivClapVolumeEnable.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_volume_home_background_disable
                        )
                    )
                    setPref(this, CLAP_VOLUME, false)
                }
            } else {
                openPopUpInformation(getString(R.string.please_turn_off_tap_to_inactive))
            }
        }

        // Mirror of the clap-mode handler: selects volume mode, clears CLAP_HOME, and does nothing
        // if CLAP_VOLUME is already true.
        binding.ivClapVolumeEnable.setOnClickListener {
            if (!isMyServiceRunning(ClapDetectService::class.java, this)) {
                if (!getPref(this, CLAP_VOLUME, false)) {
                    binding.ivClapVolumeEnable.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_volume_home_background_enable_tick
                        )
                    )
                    setPref(this, CLAP_VOLUME, true)

                    hide(binding.ivClapHomeEnableGift)
                    show(binding.ivClapHomeEnableIcon)

                    hide(binding.ivVolumeHomeEnableGift)
                    show(binding.ivVolumeHomeEnableIcon)

                    binding.loClap.alpha = 0.4f
                    binding.loVolume.alpha = 0.4f

                    binding.ivClapHomeEnable.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_clap_home_background_disable
                        )
                    )
                    setPref(this, CLAP_HOME, false)
                }
            } else {
                openPopUpInformation(getString(R.string.please_turn_off_tap_to_inactive))
            }
        }

        // Both the sensitivity row and the "click here" text open the same screen through the
        // reloading launcher.
        binding.rootSoundSensibility.onClickDelay {
            startActivityForResultLoadNativeAll.launch(
                Intent(
                    this@HomeActivity,
                    SoundSensibilityActivity::class.java
                )
            )
        }

        binding.tvClickHere.onClickDelay {
            startActivityForResultLoadNativeAll.launch(
                Intent(
                    this@HomeActivity,
                    SoundSensibilityActivity::class.java
                )
            )
        }

        // Guide overlay steps. Step 0 lifts the clap panel above the shadow and shows the second
        // tip. Step 1 raises the cat image, its background and the tap text. Step 2 raises the
        // how-to-use link. Step 3 removes the overlay, saves LOAD_GUIDE_FIRST_HOME, preloads the
        // ads and re-enables the controls that loadGuide disabled.
        binding.shadowBottom.setOnClickListener {
            when (count) {
                0 -> {
                    // Undoes the card elevation that loadGuide raised for the first tip.
                    binding.cvSetting.cardElevation = 0f
                    ViewCompat.setElevation(
                        binding.loClap, resources.getDimensionPixelSize(
                            R.dimen._20sdp
                        ).toFloat()
                    )
                    binding.loClap.alpha = 1f
                    hide(binding.tvGuideHome1)
                    show(binding.tvGuideHome2)
                    hide(binding.tvGuideHome3)
                    hide(binding.tvGuideHome4)
                    count++
                }

                1 -> {
                    // The enabled cat image is shown during the guide whatever the saved image is;
                    // step 3 swaps in the disabled cat image.
                    Glide.with(applicationContext).load("file:///android_asset/animal/animal_cat.png")
                        .into(binding.ivAnimal)
                    ViewCompat.setElevation(binding.loClap, 0f)
                    ViewCompat.setElevation(
                        binding.ivBackgroundClap, resources.getDimensionPixelSize(
                            R.dimen._10sdp
                        ).toFloat()
                    )
                    ViewCompat.setElevation(
                        binding.ivAnimal, resources.getDimensionPixelSize(
                            R.dimen._10sdp
                        ).toFloat()
                    )
                    ViewCompat.setElevation(
                        binding.tvTapToActive, resources.getDimensionPixelSize(
                            R.dimen._10sdp
                        ).toFloat()
                    )
                    hide(binding.tvGuideHome1)
                    hide(binding.tvGuideHome2)
                    show(binding.tvGuideHome3)
                    hide(binding.tvGuideHome4)
                    count++
                }

                2 -> {
                    ViewCompat.setElevation(binding.ivBackgroundClap, 0f)
                    ViewCompat.setElevation(binding.ivAnimal, 0f)
                    ViewCompat.setElevation(
                        binding.tvHowToUse, resources.getDimensionPixelSize(
                            R.dimen._10sdp
                        ).toFloat()
                    )
                    ViewCompat.setElevation(binding.tvTapToActive, 0f)
                    hide(binding.tvGuideHome1)
                    hide(binding.tvGuideHome2)
                    hide(binding.tvGuideHome3)
                    show(binding.tvGuideHome4)
                    count++
                }

                3 -> {
                    ViewCompat.setElevation(binding.tvHowToUse, 0f)
                    hide(binding.shadowTop)
                    hide(binding.shadowBottom)
                    hide(binding.viewSpace)
                    hide(binding.tvGuideHome1)
                    hide(binding.tvGuideHome2)
                    hide(binding.tvGuideHome3)
                    hide(binding.tvGuideHome4)
                    binding.loClap.alpha = 0.4f
                    show(binding.nativeAds)
                    // Same divider choice as in loadGuide's finished branch, so the layout matches
                    // whether or not the ad slot is used.
                    if (RemoteConfig.is_load_native_home) {
                        show(binding.divider)
                        hide(binding.dividerGuide)
                    } else {
                        hide(binding.divider)
                        show(binding.dividerGuide)
                    }
                    Glide.with(applicationContext)
                        .load("file:///android_asset/animal/animal_cat_disable.png")
                        .into(binding.ivAnimal)
                    setPref(this, LOAD_GUIDE_FIRST_HOME, true)
                    preloadNativeOther()
                    preloadNativeHome()
                    setClicksEnabled(true)
                }
            }
        }

        // Taps on the top shadow advance the guide exactly like taps on the bottom one.
        binding.shadowTop.setOnClickListener {
            binding.shadowBottom.performClick()
        }
    }

    /**
     * Until the user has rated, COUNT_EXIT decides whether back shows the rating dialog or exits.
     * Values 1, 3, 5, 7 and 9 show the dialog without changing the count; "later" or a failed
     * review adds one. Any other value is stored plus one and the app exits. Example: 2 is saved
     * as 3 and the app exits, so the next back press shows the dialog. From 10 on, back always
     * exits.
     */
    override fun onBackPressed() {
        val count = getPref(applicationContext, COUNT_EXIT, 1)
        if (!getPref(applicationContext, RATED, false)) {
            when (count) {
                1 -> {
                    openPopUpRateUs(true)
                }

                3 -> {
                    openPopUpRateUs(true)
                }

                5 -> {
                    openPopUpRateUs(true)
                }

                7 -> {
                    openPopUpRateUs(true)
                }

                9 -> {
                    openPopUpRateUs(true)
                }

                else -> {
                    setPref(applicationContext, COUNT_EXIT, count + 1)
                    finishAffinity()
                }
            }
        } else {
            finishAffinity()
        }
    }

    /**
     * Paints the clap-mode button for detection off. The selected mode gets the disabled tick and
     * dims both panels; an unselected mode just gets the plain disabled background.
     */
    private fun disableWhenTurnOnOffServiceClapClap() {
        if (getPref(this, CLAP_HOME, true)) {
            binding.ivClapHomeEnable.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_clap_home_background_disable_tick
                )
            )
            hide(binding.ivClapHomeEnableGift)
            show(binding.ivClapHomeEnableIcon)
            binding.loClap.alpha = 0.4f
            binding.loVolume.alpha = 0.4f
        } else {
            binding.ivClapHomeEnable.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_clap_home_background_disable
                )
            )
        }
    }

    /**
     * Volume counterpart of the clap disable painter; it also hides the extra sound animation.
     */
    private fun disableWhenTurnOnOffServiceClapVolume() {
        if (getPref(this, CLAP_VOLUME, false)) {
            binding.ivClapVolumeEnable.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_volume_home_background_disable_tick
                )
            )
            hide(binding.ivVolumeHomeEnableGift)
            hide(binding.ivVolumeHomeEnableSoundGift)
            show(binding.ivVolumeHomeEnableIcon)
            binding.loClap.alpha = 0.4f
            binding.loVolume.alpha = 0.4f
        } else {
            binding.ivClapVolumeEnable.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_volume_home_background_disable
                )
            )
        }
    }

    /**
     * Paints the clap-mode button for detection on. The selected mode shows its animation, and
     * both panels go to full opacity.
     */
    private fun enableWhenTurnOnOffServiceClapClap() {
        if (getPref(this, CLAP_HOME, true)) {
            binding.ivClapHomeEnable.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_clap_home_background_enable_tick
                )
            )
            show(binding.ivClapHomeEnableGift)
            hide(binding.ivClapHomeEnableIcon)
            binding.loClap.alpha = 1f
            binding.loVolume.alpha = 1f
        } else {
            binding.ivClapHomeEnable.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_clap_home_background_enable
                )
            )
        }
    }

    /**
     * Volume counterpart of the clap enable painter; it shows both volume animations.
     */
    private fun enableWhenTurnOnOffServiceClapVolume() {
        if (getPref(this, CLAP_VOLUME, false)) {
            binding.ivClapVolumeEnable.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_volume_home_background_enable_tick
                )
            )
            show(binding.ivVolumeHomeEnableGift)
            show(binding.ivVolumeHomeEnableSoundGift)
            hide(binding.ivVolumeHomeEnableIcon)
            binding.loClap.alpha = 1f
            binding.loVolume.alpha = 1f
        } else {
            binding.ivClapVolumeEnable.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_volume_home_background_enable
                )
            )
        }
    }

    /**
     * Visibility is set right after starting the alpha animation, so the view counts as visible at
     * once, whatever the animation progress.
     */
    private fun fadeIn(view: View, duration: Int) {
        val animation: Animation = AlphaAnimation(0f, 1f)
        animation.duration = duration.toLong()
        view.startAnimation(animation)
        view.visibility = View.VISIBLE
    }

    /**
     * The view is set to GONE as soon as the animation starts rather than when it ends;
     * setTurnOnOffClap fades it back in after 200 ms.
     */
    private fun fadeOut(view: View, duration: Int) {
        val animation: Animation = AlphaAnimation(1f, 0f)
        animation.duration = duration.toLong()
        view.startAnimation(animation)
        view.visibility = View.GONE
    }

    /**
     * Turns the guide's click lock on and off; ivAddLink and the "click here" text are not in this
     * list.
     */
    private fun setClicksEnabled(isEnable: Boolean) {
        binding.ivSetting.isEnabled = isEnable
        binding.loClap.isEnabled = isEnable
        binding.loVolume.isEnabled = isEnable
        binding.ivAnimal.isEnabled = isEnable
        binding.tvHowToUse.isEnabled = isEnable
        binding.rootFlashLight.isEnabled = isEnable
        binding.rootSound.isEnabled = isEnable
        binding.rootSoundSensibility.isEnabled = isEnable
        binding.loClickHere.isEnabled = isEnable
    }

    /**
     * On first run this shows the overlay and first tip, raises the settings card, disables the
     * controls and hides the ad slot. Otherwise it clears all guide views, picks the divider by
     * remote config and enables the controls.
     */
    private fun loadGuide() {
        if (!getPref(this, LOAD_GUIDE_FIRST_HOME, false)) {
            show(binding.shadowTop)
            show(binding.shadowBottom)
            show(binding.viewSpace)
            show(binding.tvGuideHome1)
            hide(binding.tvGuideHome2)
            hide(binding.tvGuideHome3)
            hide(binding.tvGuideHome4)
            hide(binding.divider)
            show(binding.dividerGuide)
            binding.cvSetting.cardElevation = resources.getDimensionPixelSize(
                R.dimen._20sdp
            ).toFloat()
            setClicksEnabled(false)
            hide(binding.nativeAds)
        } else {
            hide(binding.shadowTop)
            hide(binding.shadowBottom)
            hide(binding.viewSpace)
            hide(binding.tvGuideHome1)
            hide(binding.tvGuideHome2)
            hide(binding.tvGuideHome3)
            hide(binding.tvGuideHome4)
            if (RemoteConfig.is_load_native_home) {
                show(binding.divider)
                hide(binding.dividerGuide)
            } else {
                hide(binding.divider)
                show(binding.dividerGuide)
            }
            setClicksEnabled(true)
        }
    }

    /**
     * Public, and returns early with an emptied, hidden slot when there is no network, no ad
     * consent or the home ad is switched off remotely. A cached home ad is inflated into the full
     * or standard layout, depending on the ads setting. Without a cached ad, loading and showing
     * is handed to AdsNativeConfig.
     */
    fun loadNative() {
        if (!NetUtils.isNetworkAvailable(this) || !ConsentHelper.getInstance(
                this
            ).canRequestAds() || RemoteConfig.is_load_native_home == false
        ) {
            hide(binding.nativeAds)
            binding.nativeAds.removeAllViews()
            return
        }
        AdsNativeConfig.mNativeAdHome?.let {
            val layout = if (Admob.getInstance()
                    .isLoadFullAds()
            ) R.layout.native_ads_home_big_full else R.layout.native_ads_home_big
            val adView = LayoutInflater.from(this).inflate(
                layout, null
            ) as NativeAdView
            binding.nativeAds.removeAllViews()
            binding.nativeAds.addView(adView)
            Admob.getInstance().pushAdsToViewCustom(
                AdsNativeConfig.mNativeAdHome, adView
            )
        } ?: run {
            lifecycleScope.launch {
                AdsNativeConfig.loadAndShowNativeHome(this@HomeActivity, binding.nativeAds)
            }
        }
    }

    /**
     * Shows a non-cancelable message that dismisses itself after two seconds, unless the activity
     * is already destroyed by then. The native ad is hidden 50 ms after showing and shown again on
     * dismiss, so the ad stays hidden while the message is up.
     */
    private fun openPopUpInformation(content: String) {
        val dialog = Dialog(this)
        dialog.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        val dialogBinding = LayoutDialogSetFlashLightBinding.inflate(LayoutInflater.from(this))
        dialogBinding.tvVersion.text = content
        dialog.setContentView(dialogBinding.root)
        val window = dialog.window

        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window?.setBackgroundDrawable(
            android.graphics.Color.TRANSPARENT.toDrawable()
        )
        val windowAttributes = window?.attributes
        windowAttributes?.gravity = Gravity.CENTER
        dialog.setCancelable(false)

        Handler(Looper.getMainLooper()).postDelayed({
            if (!isDestroyed) {
                dialog.dismiss()
            }
        }, 2 * 1000L)

        dialog.setOnDismissListener {
            show(binding.nativeAds)
        }

        dialog.show()
        Handler(Looper.getMainLooper()).postDelayed({
            hide(binding.nativeAds)
        }, 50)
    }

    /**
     * The isExit flag is true from the back button and false after a service stop; it decides
     * whether closing the flow also finishes the activity. "cancel" leaves COUNT_EXIT unchanged,
     * so the same back-press count prompts again next time.
     */
    private fun openPopUpRateUs(isExit: Boolean) {
        dialogRate = RatingDialog(this)
        dialogRate.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        dialogRate.init(object : RatingDialog.OnPress {
            override fun cancel() {
                dialogRate.dismiss()
            }

            // Postponing moves COUNT_EXIT past the current prompt value, for example from 1 to 2,
            // so the next back press exits and the one after prompts.
            override fun later() {
                val count = getPref(applicationContext, COUNT_EXIT, 1)
                setPref(applicationContext, COUNT_EXIT, count + 1)
                dialogRate.dismiss()
                if (isExit) {
                    finish()
                }
            }

            // Uses the Play in-app review flow. RATED is saved only when the launched flow
            // completes. The rating dialog is dismissed as soon as the request succeeds. A failed
            // request counts like "later".
            override fun rating() {
                val manager = ReviewManagerFactory.create(this@HomeActivity)
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // We can get the ReviewInfo object
                        val reviewInfo = task.result
                        val flow = manager.launchReviewFlow(this@HomeActivity, reviewInfo)
                        flow.addOnCompleteListener {
                            // The flow has finished.
                            setPref(applicationContext, RATED, true)
                        }
                        dialogRate.dismiss()
                        if (isExit) {
                            finish()
                        }
                    } else {
                        // There was some problem.
                        val count = getPref(applicationContext, COUNT_EXIT, 1)
                        setPref(applicationContext, COUNT_EXIT, count + 1)
                        dialogRate.dismiss()
                        if (isExit) {
                            finish()
                        }
                    }
                }
            }

            // Marks the app as rated immediately and shows the thank-you dialog, which finishes
            // the activity if this prompt came from the back button.
            override fun send() {
                setPref(applicationContext, RATED, true)
                dialogRate.dismiss()
                showRateSuccess(isExit)
            }
        })

        dialogRate.setOnDismissListener {
            show(binding.nativeAds)
        }

        dialogRate.setOnCancelListener {
            dialogRate.dismiss()
        }

        dialogRate.setCancelable(false)
        dialogRate.show()
        hide(binding.nativeAds)
    }

    /**
     * Only queues the home ad load when the remote flag allows it; loadNative later uses the
     * cached ad.
     */
    private fun preloadNativeHome() {
        if (RemoteConfig.is_load_native_home)
            lifecycleScope.launch {
                AdsNativeConfig.loadNativeHome(this@HomeActivity)
            }
    }

    /**
     * Needs a network and ad consent; both other-screen ads load in order inside one coroutine.
     */
    private fun preloadNativeOther() {
        if (NetUtils.isNetworkAvailable(this) && ConsentHelper.getInstance(this).canRequestAds()) {
            lifecycleScope.launch {
                AdsNativeConfig.loadNativeAll(this@HomeActivity)
                AdsNativeConfig.loadNativeItem1(this@HomeActivity)
            }
        }
    }

    /**
     * The app-open resume ad is disabled for this screen before the base class sets up the views;
     * onResume re-enables it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AppOpenManager.getInstance().disableAppResumeWithActivity(HomeActivity::class.java)
        super.onCreate(savedInstanceState)
    }

    /**
     * Request code 1111 is matched in onRequestPermissionsResult to the camera step.
     */
    private fun requestPermissionCamera() {
        val permission = Manifest.permission.CAMERA
        requestPermissions(arrayOf(permission), 1111)
    }

    /**
     * Request code 1222 is matched in onRequestPermissionsResult to the microphone step.
     */
    private fun requestPermissionRecordAudio() {
        val permission = Manifest.permission.RECORD_AUDIO
        requestPermissions(arrayOf(permission), 1222)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Camera result. On grant, the dialog closes if the microphone is also granted; otherwise
        // it moves to step 2. On a denial where the system will no longer show the request, the
        // settings alert opens and the step dialog closes. An empty result array changes only the
        // ad popup. Any exception is ignored.
        if (requestCode == 1111) {
            try {
                selectStepActivateDialog.hideOrShowNativeAdsPopup(true)
                if (grantResults.isNotEmpty ()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (checkPermissionCamera() && checkPermissionRecordAudio()) {
                            selectStepActivateDialog.dismiss()
                        } else {
                            if (checkPermissionCamera() && !checkPermissionRecordAudio()) {
                                selectStepActivateDialog.bindComponent("step_2")
                            }
                        }
                    } else if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        // The alert is shown before the step dialog is dismissed, so that dialog's
                        // dismiss listener sees alert.isShowing and keeps the home ad hidden.
                        alert.show ()
                        selectStepActivateDialog.dismiss()
                    }
                }
            } catch (_: Exception) {
            }
        } else if (requestCode == 1222) {
            // Microphone result, handled like the camera one; the step-1 rebind covers the case
            // where the camera was revoked meanwhile.
            try {
                selectStepActivateDialog.hideOrShowNativeAdsPopup(true)
                if (grantResults.isNotEmpty ()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (checkPermissionCamera() && checkPermissionRecordAudio()) {
                            selectStepActivateDialog.dismiss()
                        } else {
                            if (!checkPermissionCamera() && checkPermissionRecordAudio()) {
                                selectStepActivateDialog.bindComponent("step_1")
                            }
                        }
                    } else if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        alert.show ()
                        selectStepActivateDialog.dismiss()
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Swaps in ivAddLink when a custom sound image is saved and reapplies the on or off state. It
     * also resyncs the step dialog with permissions granted in system settings: step 2 if only the
     * microphone is missing, dismissed if both are granted. Errors from the dialog are ignored.
     */
    override fun onResume() {
        super.onResume()
        if (checkSoundOther()) {
            show(binding.ivAddLink)
            hide(binding.ivAnimal)
        } else {
            hide(binding.ivAddLink)
            show(binding.ivAnimal)
        }
        setTurnOnOffClap()
        AppOpenManager.getInstance().enableAppResumeWithActivity(HomeActivity::class.java)
        try {
            selectStepActivateDialog.hideOrShowNativeAdsPopup(true)
            if (checkPermissionCamera() && !checkPermissionRecordAudio()) {
                selectStepActivateDialog.bindComponent("step_2")
            } else if (checkPermissionCamera() && checkPermissionRecordAudio()) {
                selectStepActivateDialog.dismiss()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Applies the saved APPLICATION_ENABLE flag to the service and the screen; it is called after
     * every toggle and on every resume. Both branches fade the image and background out for 200
     * ms, then load the saved on or off image, fade back in and swap the background and label. Any
     * exception shows a short toast.
     */
    private fun setTurnOnOffClap() {
        try {
            if (!isDestroyed) {
                if (getPref(this, APPLICATION_ENABLE, false)) {
                    if (!isMyServiceRunning(ClapDetectService::class.java, this)) {
                        // Android 8.0 (API 26) and later needs startForegroundService for a
                        // service started from here; older versions use startService.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startForegroundService(
                            Intent(
                                this,
                                ClapDetectService::class.java
                            )
                        )
                        else startService(
                            Intent(
                                this,
                                ClapDetectService::class.java
                            )
                        )
                    }

                    if (checkSoundOther())
                        fadeOut(binding.ivAddLink, 200)
                    else
                        fadeOut(binding.ivAnimal, 200)

                    fadeOut(binding.ivBackgroundClap, 200)
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (checkSoundOther()) {
                            // The on state uses SET_IMAGE_ANIMAL for both targets, with the
                            // enabled cat as the default.
                            Glide.with(applicationContext).load(
                                getPref(
                                    this,
                                    SET_IMAGE_ANIMAL,
                                    "file:///android_asset/animal/animal_cat.png"
                                )
                            ).into(binding.ivAddLink)
                            fadeIn(binding.ivAddLink, 200)
                        } else {
                            Glide.with(applicationContext).load(
                                getPref(
                                    this,
                                    SET_IMAGE_ANIMAL,
                                    "file:///android_asset/animal/animal_cat.png"
                                )
                            ).into(binding.ivAnimal)
                            fadeIn(binding.ivAnimal, 200)
                        }
                        fadeIn(binding.ivBackgroundClap, 200)
                        binding.ivBackgroundClap.setImageResource(
                            R.drawable.image_background_clap_on
                        )
                        binding.tvTapToActive.text = getString(R.string.tap_to_inactive)
                    }, 200L)

                    enableWhenTurnOnOffServiceClapClap()

                    enableWhenTurnOnOffServiceClapVolume()
                } else {
                    // Only an actual stop counts toward the rating prompt. COUNT_STOP_SOUND starts
                    // at 1 and the prompt appears on even values: the first stop saves 2 without a
                    // prompt, the second prompts and saves 3. Once rated, the counter stops
                    // changing.
                    if (isMyServiceRunning(ClapDetectService::class.java, this)) {
                        stopService(Intent(this, ClapDetectService::class.java))
                        if (!getPref(applicationContext, RATED, false)) {
                            if (getPref(this, COUNT_STOP_SOUND, 1) % 2 == 0) {
                                openPopUpRateUs(false)
                            }
                            setPref(this, COUNT_STOP_SOUND, getPref(this, COUNT_STOP_SOUND, 1) + 1)
                        }
                    }

                    if (checkSoundOther())
                        fadeOut(binding.ivAddLink, 200)
                    else
                        fadeOut(binding.ivAnimal, 200)

                    fadeOut(binding.ivBackgroundClap, 200)
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (checkSoundOther()) {
                            // The off state reads SET_IMAGE_ANIMAL_DISABLE; only the ivAnimal path
                            // defaults to the disabled cat image.
                            Glide.with(applicationContext).load(
                                getPref(
                                    this,
                                    SET_IMAGE_ANIMAL_DISABLE,
                                    "file:///android_asset/animal/animal_cat.png"
                                )
                            ).into(binding.ivAddLink)
                            fadeIn(binding.ivAddLink, 200)
                        } else {
                            Glide.with(applicationContext).load(
                                getPref(
                                    this,
                                    SET_IMAGE_ANIMAL_DISABLE,
                                    "file:///android_asset/animal/animal_cat_disable.png"
                                )
                            ).into(binding.ivAnimal)
                            fadeIn(binding.ivAnimal, 200)
                        }
                        fadeIn(binding.ivBackgroundClap, 200)
                        binding.ivBackgroundClap.setImageResource(R.drawable.image_background_clap_off)
                        binding.tvTapToActive.text = getString(R.string.tap_to_active)
                    }, 200L)

                    disableWhenTurnOnOffServiceClapClap()

                    disableWhenTurnOnOffServiceClapVolume()
                    // After the guide, each time the off state is applied with no permission
                    // dialog or settings alert showing, this popup appears, on resume as well as
                    // after a toggle.
                    if (getPref(this, LOAD_GUIDE_FIRST_HOME, false) && !selectStepActivateDialog.isShowing && !alert.isShowing) {
                        openPopUpInformation(getString(R.string.inactive_transfer_services_please_active))
                    }
                }
            }
        } catch (e: Exception) {
            Toast.makeText(this, "SOMETHING ERROR", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A custom sound is detected from the saved image path: it is true when the path contains
     * "animal_add" or "other_". The default cat path gives false.
     */
    private fun checkSoundOther(): Boolean {
        return getPref(
            this,
            SET_IMAGE_ANIMAL,
            "file:///android_asset/animal/animal_cat.png"
        )?.contains("animal_add") == true || getPref(
            this,
            SET_IMAGE_ANIMAL,
            "file:///android_asset/animal/animal_cat.png"
        )?.contains("other_") == true
    }

    /**
     * Builds the alert only; it is shown from onRequestPermissionsResult. The button opens this
     * app's details page in system settings. The resume ad is disabled before leaving, and
     * onResume enables it again.
     */
    private fun showGoToSetting() {
        builder = AlertDialog.Builder(this)
        builder.apply {
            setTitle(R.string.go_to_setting)
            setMessage(R.string.please_grant_all_permissions)
            setCancelable(false)
            setPositiveButton(R.string.go_to_setting) { _: DialogInterface, _: Int ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", packageName, null)
                }
                startActivity(intent)
                AppOpenManager.getInstance().disableAppResumeWithActivity(HomeActivity::class.java)
                alert.dismiss()
            }
        }
        alert = builder.create()
        // Restores the home ad that the step dialog's dismiss listener left hidden while this
        // alert was up.
        alert.setOnDismissListener {
            show(binding.nativeAds)
        }
    }

    /**
     * Thank-you dialog after "send"; it cannot be cancelled, so only the OK button closes it, and
     * it finishes the activity when the prompt came from back.
     */
    private fun showRateSuccess(isExit: Boolean) {
        val dialog = Dialog(this)
        dialog.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        val dialogBinding = DialogRateSuccessBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(dialogBinding.root)
        val window = dialog.window
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window?.setBackgroundDrawable(
            Color.TRANSPARENT.toDrawable()
        )
        val windowAttributes = window?.attributes
        windowAttributes?.gravity = Gravity.CENTER
        dialogBinding.cvOk.setOnClickListener {
            dialog.dismiss()
            if (isExit)
                finish()
        }
        dialog.setOnDismissListener {
            show(binding.nativeAds)
        }
        dialog.setCancelable(false)
        dialog.show()
        hide(binding.nativeAds)
    }

    /**
     * Binds the step for the first missing permission, loads the dialog's ad and attaches the
     * button handlers before showing. The handlers enforce order: the camera request fires only
     * while the camera is missing, and the microphone request only once the camera is granted. The
     * dialog's own ad is hidden while the system permission prompt is up.
     */
    private fun showSelectStepActivate() {
        if (!checkPermissionCamera()) {
            selectStepActivateDialog.bindComponent("step_1")
        } else {
            selectStepActivateDialog.bindComponent("step_2")
        }
        selectStepActivateDialog.loadNative()
        selectStepActivateDialog.bindEvent(object : SelectStepActivateDialog.OnPress {
            override fun onClose() {
            }

            override fun onProvidePermission1() {
                if (!checkPermissionCamera ()) {
                    requestPermissionCamera()
                    selectStepActivateDialog.hideOrShowNativeAdsPopup(false)
                }
            }

            override fun onProvidePermission2() {
                if (checkPermissionCamera() && !checkPermissionRecordAudio()) {
                    requestPermissionRecordAudio()
                    selectStepActivateDialog.hideOrShowNativeAdsPopup(false)
                }
            }

            override fun onProvidePermissionStorage() {}

            override fun onProvidePermissionCamera() {}
        })
        // Leaves the home ad hidden if the dialog closed because the settings alert took over; the
        // alert's own dismiss listener shows it later.
        selectStepActivateDialog.setOnDismissListener {
            if (!alert.isShowing)
                show(binding.nativeAds)
        }
        selectStepActivateDialog.hideOrShowNativeAdsPopup(true)
        selectStepActivateDialog.show()
        hide(binding.nativeAds)
    }
}
