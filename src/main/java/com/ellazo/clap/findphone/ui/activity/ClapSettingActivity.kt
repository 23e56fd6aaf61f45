/*
 * Lists the three clap-count texts through SensitivityAdapter and opens ClapTestingActivity.
 * Picking a row stops ClapDetectService and saves the text at once; onBackPressed, called by both
 * the back and tick buttons, restarts the service when APPLICATION_ENABLE is set. The test needs
 * camera and microphone permission, gathered step by step in SelectStepActivateDialog, which
 * onResume and onRequestPermissionsResult move on or close. The native ad container is hidden
 * while a dialog is up and shown again when it closes.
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
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper
import com.ellazo.clap.R
import com.ellazo.clap.databinding.ActivityClapSettingBinding
import com.ellazo.clap.databinding.DialogAlertBinding
import com.ellazo.clap.findphone.ads_config.AdsNativeConfig
import com.ellazo.clap.findphone.callback.CallBack
import com.ellazo.clap.findphone.dialog_permission.SelectStepActivateDialog
import com.ellazo.clap.findphone.extensions.getPref
import com.ellazo.clap.findphone.extensions.hide
import com.ellazo.clap.findphone.extensions.isMyServiceRunning
import com.ellazo.clap.findphone.extensions.onClick
import com.ellazo.clap.findphone.extensions.setPref
import com.ellazo.clap.findphone.extensions.show
import com.ellazo.clap.findphone.extensions.showActivity
import com.ellazo.clap.findphone.ui.Service.ClapDetectService
import com.ellazo.clap.findphone.ui.adapter.SensitivityAdapter
import com.ellazo.clap.findphone.ui.utils.Constant.APPLICATION_ENABLE
import com.ellazo.clap.findphone.ui.utils.Constant.SET_CLAP
import com.ellazo.clap.findphone.ui.utils.NetUtils
import com.ellazo.clap.findphone.ui.utils.RemoteConfig
import kotlinx.coroutines.launch

/**
 * Picks how many claps (1, 2 or 3) wake the phone. The picked text is saved as "SET_CLAP", which
 * ClapDetectService and ClapTestingActivity compare with R.string._1_clap.._3_clap.
 */
class ClapSettingActivity : BaseActivity<ActivityClapSettingBinding>() {
    /**
     * Filled once in initViews in 1, 2, 3 clap order, which fixes the row positions the adapter
     * reports back, so index 2 is the three-clap row.
     */
    private val listClap = ArrayList<String>()
    private lateinit var selectStepActivateDialog: SelectStepActivateDialog
    /**
     * Built but not shown in initViews; shown only from onRequestPermissionsResult, and its
     * isShowing state decides whether closing the step dialog brings the ad back.
     */
    private lateinit var alert: AlertDialog
    private val clapAdapter by lazy { SensitivityAdapter() }
    /**
     * Holds the chosen row's displayed text, not an index.
     */
    private var strClap = ""

    override fun setViewBinding(): ActivityClapSettingBinding {
        return ActivityClapSettingBinding.inflate(LayoutInflater.from(this))
    }

    override fun initViews() {
        selectStepActivateDialog = SelectStepActivateDialog(this, "CameraRecord")
        showGoToSetting()
        // The String getter returns String?, so toString yields a String; with nothing saved, the
        // two-clap text is used.
        strClap = getPref(this, SET_CLAP, getString(R.string._2_clap)).toString()
        listClap.add(getString(R.string._1_clap))
        listClap.add(getString(R.string._2_clap))
        listClap.add(getString(R.string._3_clap))
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // An unknown saved value counts as three claps for the service, so the third row is marked.
        val pos = listClap.indexOf(strClap)
        clapAdapter.addAll(listClap, if (pos >= 0) pos else 2)
        binding.recyclerView.adapter = clapAdapter
    }

    override fun initData() {
    }

    /**
     * Shows an ad only when network, ad consent and the remote flag are all true; otherwise the
     * container is hidden and emptied. An ad already held in AdsNativeConfig.mNativeAdAll goes
     * into a freshly inflated view, using the full layout when Admob reports full ads; without
     * one, loading and display are handed to loadAndShowNativeAll.
     */
    private fun loadNative() {
        if (NetUtils.isNetworkAvailable(this) && ConsentHelper.getInstance(this).canRequestAds()
            && RemoteConfig.is_load_native_clap_setting
        ) {
            if (AdsNativeConfig.mNativeAdAll != null) {
                val adView = LayoutInflater.from(this).inflate(
                    if (Admob.getInstance().isLoadFullAds()) R.layout.native_ads_home_big_full else R.layout.native_ads_home_big,
                    null
                ) as NativeAdView
                // Emptied first because onResume calls this on every return, which would otherwise
                // stack ad views.
                binding.nativeAds.removeAllViews()
                binding.nativeAds.addView(adView)
                Admob.getInstance().pushAdsToViewCustom(AdsNativeConfig.mNativeAdAll, adView)
            } else {
                lifecycleScope.launch {
                    AdsNativeConfig.loadAndShowNativeAll(this@ClapSettingActivity, binding.nativeAds)
                }
            }
        } else {
            hide(binding.nativeAds)
            binding.nativeAds.removeAllViews()
        }
    }

    override fun setupListeners() {
        binding.cvBack.onClick(1000L) {
            onBackPressed()
        }
        clapAdapter.callBackSensitivity(object : CallBack.CallBackSensitivity {
            override fun callBackSensitivity(sensitivity: String, pos: Int) {
                // A running detection keeps the old count, so it is stopped here and restarted on back.
                stopServiceClap()
                strClap = sensitivity
                // Saved on every pick, not only on tick, so leaving by the back button still keeps
                // the choice.
                clapAdapter.checkSelectView(pos)
                setPref(this@ClapSettingActivity, SET_CLAP, strClap)
            }
        })
        binding.ivTick.setOnClickListener {
            // Writes the same strClap the pick handler stored, then leaves through onBackPressed
            // so detection restarts.
            setPref(this@ClapSettingActivity, SET_CLAP, strClap)
            onBackPressed()
        }
        binding.cvClapTesting.setOnClickListener {
            // The test needs the microphone that a running ClapDetectService holds.
            if (isMyServiceRunning(ClapDetectService::class.java, this)) {
                showPopUpAlert()
            } else if (checkPermissionCamera() && checkPermissionRecordAudio()) {
                showActivity(this, ClapTestingActivity::class.java)
            } else {
                // A permission is missing, so the step dialog opens at the first missing one.
                showSelectStepActivate()
            }
        }
    }

    override fun onBackPressed() {
        // super only schedules finishing, so the restart below still runs.
        super.onBackPressed()
        startAgainServiceClap()
    }

    private fun showGoToSetting() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.go_to_setting)
        builder.setMessage(R.string.please_grant_all_permissions)
        builder.setCancelable(false)
        // The alert is not cancelable, so this button is the only way out; it opens this app's
        // details page in system settings.
        builder.setPositiveButton(R.string.go_to_setting) { _, _ ->
            startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", packageName, null))
            )
            AppOpenManager.getInstance().disableAppResumeWithActivity(ClapSettingActivity::class.java)
            alert.dismiss()
        }
        alert = builder.create()
        // Dismissing restores the ad container that was hidden while a dialog covered it.
        alert.setOnDismissListener { show(binding.nativeAds) }
    }

    /**
     * Tells the user detection is running; OK only closes the dialog and the service keeps
     * running.
     */
    private fun showPopUpAlert() {
        val alertDialog = Dialog(this)
        val dialogBinding = DialogAlertBinding.inflate(LayoutInflater.from(this))
        alertDialog.setContentView(dialogBinding.root)
        alertDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.window?.attributes?.gravity = Gravity.CENTER
        alertDialog.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        dialogBinding.cvOk.setOnClickListener { alertDialog.dismiss() }
        alertDialog.setOnDismissListener { show(binding.nativeAds) }
        alertDialog.setCancelable(false)
        alertDialog.show()
        hide(binding.nativeAds)
    }

    /**
     * Step 1 asks for the camera, step 2 for the microphone once the camera is granted.
     */
    private fun showSelectStepActivate() {
        // For example, with the camera granted but not the microphone, the dialog opens on step_2.
        selectStepActivateDialog.bindComponent(if (!checkPermissionCamera()) "step_1" else "step_2")
        // A new listener is bound on each open; only the two permission callbacks act, each
        // requesting just its own permission, with codes that onRequestPermissionsResult alone
        // handles.
        selectStepActivateDialog.bindEvent(object : SelectStepActivateDialog.OnPress {
            override fun onClose() {}
            override fun onProvidePermissionStorage() {}
            override fun onProvidePermissionCamera() {}
            override fun onProvidePermission1() {
                if (!checkPermissionCamera()) {
                    requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
                    // Passed false while the system prompt is up; onResume and
                    // onRequestPermissionsResult pass true again.
                    selectStepActivateDialog.hideOrShowNativeAdsPopup(false)
                }
            }

            override fun onProvidePermission2() {
                if (checkPermissionCamera() && !checkPermissionRecordAudio()) {
                    requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 1222)
                    selectStepActivateDialog.hideOrShowNativeAdsPopup(false)
                }
            }
        })
        // Closing the dialog brings the ad back unless the settings alert has taken over the
        // screen.
        selectStepActivateDialog.setOnDismissListener {
            if (!alert.isShowing) show(binding.nativeAds)
        }
        selectStepActivateDialog.hideOrShowNativeAdsPopup(true)
        selectStepActivateDialog.show()
        hide(binding.nativeAds)
    }

    override fun onResume() {
        super.onResume()
        loadNative()
        // Permissions granted in the system settings meanwhile move the step dialog on.
        try {
            selectStepActivateDialog.hideOrShowNativeAdsPopup(true)
            // Camera alone moves the dialog to step_2 and both permissions close it; with no
            // camera it is left as is.
            if (checkPermissionCamera() && !checkPermissionRecordAudio()) {
                selectStepActivateDialog.bindComponent("step_2")
            } else if (checkPermissionCamera() && checkPermissionRecordAudio()) {
                selectStepActivateDialog.dismiss()
            }
        } catch (e: Exception) {
        }
    }

    private fun startAgainServiceClap() {
        // Starts detection only if the user enabled it and no instance is running yet.
        if (getPref(this, APPLICATION_ENABLE, false) &&
            !isMyServiceRunning(ClapDetectService::class.java, this)
        ) {
            startService(Intent(this, ClapDetectService::class.java))
        }
    }

    private fun stopServiceClap() {
        if (isMyServiceRunning(ClapDetectService::class.java, this)) {
            stopService(Intent(this, ClapDetectService::class.java))
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result means the request was interrupted; other codes do not belong to this
        // screen.
        if ((requestCode != 1111 && requestCode != 1222) || grantResults.isEmpty()) return
        try {
            selectStepActivateDialog.hideOrShowNativeAdsPopup(true)
            // Each request asks for one permission, so only the first result is read.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Rechecks both permissions rather than trusting the request code: both granted
                // closes the dialog, camera alone goes to step_2, otherwise step_1.
                when {
                    checkPermissionCamera() && checkPermissionRecordAudio() -> selectStepActivateDialog.dismiss()
                    checkPermissionCamera() -> selectStepActivateDialog.bindComponent("step_2")
                    else -> selectStepActivateDialog.bindComponent("step_1")
                }
            } else if (!shouldShowRequestPermissionRationale(permissions[0])) {
                // Denied for good: only the app's settings page can grant it now.
                alert.show()
                // Dismissed after alert.show so the dialog's dismiss listener sees the alert up
                // and keeps the ad hidden.
                selectStepActivateDialog.dismiss()
            }
        } catch (e: Exception) {
        }
    }
}
