/*
 * Lets the user pick a clap-detection sensitivity from four fixed labels, save it as a preference,
 * and open a sensitivity test that needs camera and record-audio permissions. Picking a value
 * stops ClapDetectService, and every exit through onBackPressed starts it again if
 * APPLICATION_ENABLE is set. The test button leads to a step dialog (step_1 for camera, step_2 for
 * audio), then to requestPermissions with codes 1111 or 1222, then to onRequestPermissionsResult.
 * That result moves the dialog to the next step, dismisses it, or shows the go-to-settings alert.
 * The native ad in binding.nativeAds is hidden while any dialog is open and shown again when the
 * dialog is dismissed.
 */
package com.ellazo.clap.findphone.ui.activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper
import com.ellazo.clap.R
import com.ellazo.clap.databinding.ActivitySoundSensibilityBinding
import com.ellazo.clap.databinding.DialogAlertBinding
import com.ellazo.clap.findphone.ads_config.AdsNativeConfig
import com.ellazo.clap.findphone.callback.CallBack
import com.ellazo.clap.findphone.dialog_permission.SelectStepActivateDialog
import com.ellazo.clap.findphone.extensions.getPref
import com.ellazo.clap.findphone.extensions.hide
import com.ellazo.clap.findphone.extensions.invisible
import com.ellazo.clap.findphone.extensions.isMyServiceRunning
import com.ellazo.clap.findphone.extensions.onClick
import com.ellazo.clap.findphone.extensions.setPref
import com.ellazo.clap.findphone.extensions.show
import com.ellazo.clap.findphone.extensions.showActivity
import com.ellazo.clap.findphone.ui.Service.ClapDetectService
import com.ellazo.clap.findphone.ui.adapter.SensitivityAdapter
import com.ellazo.clap.findphone.ui.utils.Constant.APPLICATION_ENABLE
import com.ellazo.clap.findphone.ui.utils.Constant.SET_SENSITIVITY
import com.ellazo.clap.findphone.ui.utils.NetUtils
import com.ellazo.clap.findphone.ui.utils.RemoteConfig
import kotlinx.coroutines.launch

class SoundSensibilityActivity : BaseActivity<ActivitySoundSensibilityBinding>() {
    /**
     * Filled in initViews in the order 20x, 30x, 40x, 50x. The index passed to the adapter in
     * initRecyclerview depends on this order.
     */
    private var listSensitivity = ArrayList<String>()
    /**
     * Created in initViews. onResume and the permission callbacks use it inside try blocks, so an
     * error there is swallowed.
     */
    private lateinit var selectStepActivateDialog: SelectStepActivateDialog
    /**
     * Built once in showGoToSetting and only shown from onRequestPermissionsResult when a
     * permission is denied without a rationale.
     */
    private lateinit var alert: AlertDialog
    private lateinit var builder: AlertDialog.Builder
    private val sensitivityAdapter by lazy { SensitivityAdapter() }
    /**
     * The current choice. It is loaded from SET_SENSITIVITY in initViews and replaced by each
     * adapter callback.
     */
    private var strSensitivity = ""

    override fun setViewBinding(): ActivitySoundSensibilityBinding {
        return ActivitySoundSensibilityBinding.inflate(
            LayoutInflater.from(
                this
            )
        )
    }

    /**
     * Sets the immersive and hide-navigation flags on the dialog's decor view. It is called before
     * the dialog is shown and again when OK is tapped.
     */
    private fun hideNavigationBar(dialog: Dialog) {
        dialog.window?.decorView?.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                )
    }


    private fun initRecyclerview() {
        // Any exception during setup is caught and ignored, which leaves the list without an
        // adapter.
        try {
            val recyclerSensitivity = binding.recyclerView
            recyclerSensitivity.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            // Maps the saved label to the index of the selected row, for example "40x" gives 2.
            // Any other stored string falls to 0, which is 20x, although the preference default is
            // "30x".
            when (strSensitivity) {
                "20x" -> {
                    sensitivityAdapter.addAll(listSensitivity, 0)
                }
                "30x" -> {
                    sensitivityAdapter.addAll(listSensitivity, 1)
                }
                "40x" -> {
                    sensitivityAdapter.addAll(listSensitivity, 2)
                }
                "50x" -> {
                    sensitivityAdapter.addAll(listSensitivity, 3)
                }
                else -> {
                    sensitivityAdapter.addAll(listSensitivity, 0)
                }
            }
            recyclerSensitivity.adapter = sensitivityAdapter
        } catch (e: Exception) {
        }
    }

    override fun initData() {

    }

    /**
     * strSensitivity and the four labels must be set before initRecyclerview, because it uses both
     * to pick the selected row. showGoToSetting runs here so that alert exists before any
     * permission result arrives.
     */
    override fun initViews() {
        selectStepActivateDialog = SelectStepActivateDialog(this, "CameraRecord")
        showGoToSetting()
        strSensitivity = getPref(this, SET_SENSITIVITY, "30x").toString()
        listSensitivity.add("20x")
        listSensitivity.add("30x")
        listSensitivity.add("40x")
        listSensitivity.add("50x")
        initRecyclerview()
    }

    /**
     * ivTick and icBack are made invisible at the start and shown again in every branch. An ad is
     * placed only when the network is available, consent allows ads, and the remote flag is on.
     */
    private fun loadNative() {
        invisible(binding.ivTick)
        invisible(binding.icBack)
        if (
            NetUtils.isNetworkAvailable(this) && ConsentHelper.getInstance(this).canRequestAds() &&
            RemoteConfig.is_load_native_sensitivity
        ) {
            // Reuses a cached native ad if one exists. Otherwise the ad is loaded in a coroutine
            // tied to this activity's lifecycle.
            if (AdsNativeConfig.mNativeAdAll != null) {
                val layout: Int = if (Admob.getInstance().isLoadFullAds()) {
                    R.layout.native_ads_home_big_full
                } else {
                    R.layout.native_ads_home_big
                }
                val adView = LayoutInflater.from(this)
                    .inflate(layout, null) as NativeAdView
                // Old views are cleared before the ad view is added, so the repeated calls from
                // onResume do not stack ad views.
                binding.nativeAds.removeAllViews()
                binding.nativeAds.addView(adView)
                Admob.getInstance().pushAdsToViewCustom(AdsNativeConfig.mNativeAdAll, adView)
                show(binding.ivTick)
                show(binding.icBack)
            } else {
                lifecycleScope.launch {
                    AdsNativeConfig.loadAndShowNativeAll(this@SoundSensibilityActivity,
                        binding.nativeAds)
                }
                show(binding.ivTick)
                show(binding.icBack)
            }
        } else {
            // When ads are not allowed, the container is hidden and emptied.
            hide(binding.nativeAds)
            binding.nativeAds.removeAllViews()
            show(binding.ivTick)
            show(binding.icBack)
        }
    }

    override fun setupListeners() {
        binding.cvBack.onClick(1000L) {
            onBackPressed()
        }
        sensitivityAdapter.callBackSensitivity(object : CallBack.CallBackSensitivity {
            override fun callBackSensitivity(sensitivity: String, position: Int) {
                // The service is stopped on every change and stays stopped until
                // startAgainServiceClap runs on a back press.
                stopServiceClap()
                this@SoundSensibilityActivity.strSensitivity = sensitivity
                sensitivityAdapter.checkSelectView(position)
                // The preference is written on each tap, so the write in the ivTick handler saves
                // the same value again.
                setPref(this@SoundSensibilityActivity, SET_SENSITIVITY, strSensitivity)
            }
        })
        binding.ivTick.setOnClickListener {
            setPref(this@SoundSensibilityActivity, SET_SENSITIVITY, strSensitivity)
            onBackPressed()
        }
        binding.cvSensitivityTesting.setOnClickListener {
            // The test is offered only while ClapDetectService is not running. Otherwise the user
            // gets the OK popup.
            if (!isMyServiceRunning(ClapDetectService::class.java, this)) {
                if (checkPermissionCamera() && checkPermissionRecordAudio()) {
                    showActivity(this, SensitivityTestingActivity::class.java)
                } else {
                    // If the camera permission is missing, the dialog shows step_1. If the camera
                    // is granted but audio is not, it shows step_2. showSelectStepActivate works
                    // out the step again before showing the dialog.
                    if (!checkPermissionCamera()) {
                        selectStepActivateDialog.bindComponent("step_1")
                    } else if (checkPermissionCamera() && !checkPermissionRecordAudio()) {
                        selectStepActivateDialog.bindComponent("step_2")
                    }
                    showSelectStepActivate()
                }
            } else {
                showPopUpAlert()
            }
        }
    }

    /**
     * The cvBack button, the ivTick button and the system back gesture all come through here, so
     * each of these exits tries to restart the service.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startAgainServiceClap()
    }

    private fun requestPermissionCamera() {
        // The request code 1111 is matched in onRequestPermissionsResult to handle the camera
        // result.
        requestPermissions(
            arrayOf(Manifest.permission.CAMERA), 1111
        )
    }

    private fun requestPermissionRecordAudio() {
        // The request code 1222 is matched in onRequestPermissionsResult to handle the
        // record-audio result.
        requestPermissions(
            arrayOf(Manifest.permission.RECORD_AUDIO), 1222
        )
    }

    /**
     * Builds the alert but does not show it. The dialog is not cancelable, so only the button
     * closes it.
     */
    private fun showGoToSetting() {
        builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.go_to_setting)
        builder.setMessage(R.string.please_grant_all_permissions)
        builder.setCancelable(false)

        // Opens the app-details settings screen for this package. Before leaving, it calls
        // disableAppResumeWithActivity for this activity, then dismisses the alert.
        builder.setPositiveButton(R.string.go_to_setting) { _, _ ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)
            AppOpenManager.getInstance()
                .disableAppResumeWithActivity(SoundSensibilityActivity::class.java)
            alert.dismiss()
        }
        alert = builder.create()
        // Dismissing the alert brings the native ad back, because it was hidden while the step
        // dialog was open.
        alert.setOnDismissListener {
            show(binding.nativeAds)
        }
    }

    /**
     * Creates a new full-width, centered dialog with a transparent background on every call. It is
     * not cancelable, so only cvOk closes it. The native ad is hidden while it is open and
     * restored on dismiss.
     */
    private fun showPopUpAlert() {
        val alertDialog = Dialog(this)
        alertDialog.window?.decorView?.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                )
        val dialogBinding = DialogAlertBinding.inflate(LayoutInflater.from(this))
        alertDialog.setContentView(dialogBinding.root)
        val window: Window? = alertDialog.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.attributes?.gravity = Gravity.CENTER
        dialogBinding.cvOk.setOnClickListener {
            hideNavigationBar(alertDialog)
            alertDialog.dismiss()
        }
        alertDialog.setOnDismissListener {
            show(binding.nativeAds)
        }
        hideNavigationBar(alertDialog)
        alertDialog.setCancelable(false)
        alertDialog.show()
        hide(binding.nativeAds)
    }

    private fun showSelectStepActivate() {
        if (!checkPermissionCamera()) {
            selectStepActivateDialog.bindComponent("step_1")
        } else {
            selectStepActivateDialog.bindComponent("step_2")
        }
        // Only the two numbered handlers do anything. Each one requests a single permission and
        // hides the dialog's ad while the system prompt is up. onResume and
        // onRequestPermissionsResult turn the ad back on.
        selectStepActivateDialog.bindEvent(object : SelectStepActivateDialog.OnPress {
            override fun onClose() {}
            override fun onProvidePermissionStorage() {}
            override fun onProvidePermissionCamera() {}
            override fun onProvidePermission1() {
                if (!checkPermissionCamera()) {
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
        })
        selectStepActivateDialog.setOnDismissListener {
            // When the settings alert is what replaced this dialog, the native ad stays hidden.
            // The alert's own dismiss listener restores it later.
            if (alert.isShowing) {

            } else {
                show(binding.nativeAds)
            }
        }
        selectStepActivateDialog.hideOrShowNativeAdsPopup(true)
        selectStepActivateDialog.show()
        hide(binding.nativeAds)
    }

    /**
     * Runs again after returning from settings or from a permission prompt. It reloads the ad,
     * moves the dialog to step_2 or dismisses it once both permissions are held, and updates the
     * button label.
     */
    override fun onResume() {
        super.onResume()
        loadNative()
        try {
            selectStepActivateDialog.hideOrShowNativeAdsPopup(true)
            if (checkPermissionCamera() && !checkPermissionRecordAudio()) {
                selectStepActivateDialog.bindComponent("step_2")
            } else if (checkPermissionCamera() && checkPermissionRecordAudio()) {
                selectStepActivateDialog.dismiss()
            }
        } catch (e: Exception) {
        }
        if (checkPermissionCamera() && checkPermissionRecordAudio()) {
            binding.tvSensitivityTesting.text = getString(R.string.sensitivity_testing)
        } else {
            binding.tvSensitivityTesting.text = getString(R.string.active)
        }
    }

    /**
     * Starts the service only when APPLICATION_ENABLE is true (the default is false) and the
     * service is not already running.
     */
    private fun startAgainServiceClap() {
        if (
            getPref(this, APPLICATION_ENABLE, false) &&
            !isMyServiceRunning(ClapDetectService::class.java, this)
        ) {
            val intent = Intent(this, ClapDetectService::class.java)
            startService(intent)
        }
    }

    /**
     * Stops the service only if isMyServiceRunning reports it as running.
     */
    private fun stopServiceClap() {
        if (isMyServiceRunning(ClapDetectService::class.java, this)) {
            val intent = Intent(this, ClapDetectService::class.java)
            stopService(intent)
        }
    }

    /**
     * An empty grantResults changes nothing. Each request asks for one permission, so index 0
     * holds the only result.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1222 -> {
                try {
                    selectStepActivateDialog.hideOrShowNativeAdsPopup(true)
                    if (grantResults.isNotEmpty()) {
                        val recordAudioPermission =
                            grantResults[0] == PackageManager.PERMISSION_GRANTED
                        when {
                            // On a grant, the dialog is dismissed if both permissions are now
                            // held, or moved to the step that is still missing.
                            recordAudioPermission -> {
                                if (checkPermissionCamera() && checkPermissionRecordAudio()) {
                                    selectStepActivateDialog.dismiss()
                                } else if (!checkPermissionCamera() && checkPermissionRecordAudio()) {
                                    selectStepActivateDialog.bindComponent("step_1")
                                }
                            }
                            else -> {
                                // No rationale after a denial sends the user to the settings alert
                                // and closes the step dialog.
                                if (!shouldShowRequestPermissionRationale(permissions[0])) {
                                    alert.show()
                                    selectStepActivateDialog.dismiss()
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
            1111 -> {
                try {
                    selectStepActivateDialog.hideOrShowNativeAdsPopup(true)
                    if (grantResults.isNotEmpty()) {
                        when {
                            grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                                if (checkPermissionCamera() && checkPermissionRecordAudio()) {
                                    selectStepActivateDialog.dismiss()
                                } else if (checkPermissionCamera() && !checkPermissionRecordAudio()) {
                                    selectStepActivateDialog.bindComponent("step_2")
                                }
                            }
                            // A denial where a rationale should still be shown does nothing, so
                            // the dialog stays on its current step.
                            !shouldShowRequestPermissionRationale(permissions[0]) -> {
                                alert.show()
                                selectStepActivateDialog.dismiss()
                            }
                            else -> {
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }
}
