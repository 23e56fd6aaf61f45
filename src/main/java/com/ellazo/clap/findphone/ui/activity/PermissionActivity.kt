/*
 * Walks the user through granting camera, microphone, storage and, when is32Plus() holds,
 * notification permissions, with one switch for each. onCreate inflates the binding, tries to load
 * a native ad, sets the intro text and builds the go-to-settings dialog, then wires the click
 * handlers. Each switch click requests its permission under a fixed request code.
 * onRequestPermissionsResult maps that code back to its switch, shows the settings dialog when the
 * system will no longer prompt, and refreshes the continue label. onResume re-reads the live
 * permission state, so changes made in system settings show up on return.
 */
package com.ellazo.clap.findphone.ui.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper
import com.ellazo.clap.R
import com.ellazo.clap.databinding.ActivityPermissionBinding
import com.ellazo.clap.findphone.extensions.hide
import com.ellazo.clap.findphone.extensions.is32Plus
import com.ellazo.clap.findphone.extensions.onClick
import com.ellazo.clap.findphone.extensions.setPref
import com.ellazo.clap.findphone.extensions.show
import com.ellazo.clap.findphone.extensions.showActivity
import com.ellazo.clap.findphone.ui.utils.Constant.PERMISSION_FIRST
import com.ellazo.clap.findphone.ui.utils.NetUtils
import com.ellazo.clap.findphone.ui.utils.RemoteConfig

class PermissionActivity : BaseActivity<ActivityPermissionBinding>() {
    /**
     * Built by showGoToSetting during onCreate and shown from onRequestPermissionsResult. It must
     * exist before any permission result arrives.
     */
    private lateinit var alert: AlertDialog
    private lateinit var builder: AlertDialog.Builder

    private fun bindComponent() {
        // The startup notification prompt and the intro text are set only when isLoadFullAds is
        // false. Otherwise tvContent keeps its layout text and nothing is requested here.
        if (!Admob.getInstance().isLoadFullAds) {
            if (is32Plus()) {
                binding.tvContent.setText(getString(R.string.permission_content))
                // This startup request uses code 1444, the same code as the notification switch,
                // so its result updates that switch.
                requestPermissions(
                    arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
                    1444
                )
            } else {
                binding.tvContent.setText(getString(R.string.permission_content_no))
            }
        }

        // showGoToSetting has to run in onCreate because results of the requests above come back
        // later and may call alert.show().
        getShowPermissionNotification()
        showGoToSetting()
    }

    private fun bindEvent() {
        binding.viewOnOffSwitchCamera.setOnClickListener {
            requestPermissionCamera()
        }

        binding.viewOnOffSwitchRecord.setOnClickListener {
            requestPermissionRecord()
        }

        binding.viewOnOffSwitchNotification.setOnClickListener {
            requestPermissionNotification()
        }

        binding.viewOnOffSwitchStorage.setOnClickListener {
            requestPermissionStorage()
        }

        // Stores PERMISSION_FIRST as true and opens HomeActivity no matter which switches are on.
        // finish() removes this screen from the back stack.
        binding.tvGo.onClick(1000L) {
            setPref(PERMISSION_FIRST, true)
            showActivity(this@PermissionActivity, HomeActivity::class.java)
            finish()
        }
    }

    /**
     * Below is32Plus there is no runtime notification permission to ask for, so the whole
     * notification card is hidden.
     */
    private fun getShowPermissionNotification() {
        if (is32Plus()) {
            binding.cvNotification.show()
        } else {
            binding.cvNotification.hide()
        }
    }

    private fun loadNativePermission() {
        // Every path that does not lead to a loaded ad clears and hides nativeAds: no network, no
        // ad consent, the remote flag off, isLoadFullAds false, a thrown exception or a failed
        // load.
        if (NetUtils.isNetworkAvailable(this) && ConsentHelper.getInstance(this).canRequestAds()) {
            if (RemoteConfig.is_load_native_permission && Admob.getInstance().isLoadFullAds) {
                try {
                    Admob.getInstance().loadNativeAd(
                        this,
                        getString(R.string.native_permission),
                        object : NativeCallback() {
                            override fun onAdFailedToLoad() {
                                binding.nativeAds.removeAllViews()
                            }

                            override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                                // The layout is chosen from isLoadFullAds as it stands when the
                                // callback runs, not when the request was made.
                                val adView = if (Admob.getInstance().isLoadFullAds) {
                                    LayoutInflater.from(this@PermissionActivity).inflate(
                                        R.layout.custom_native_ad_full,
                                        null
                                    ) as NativeAdView
                                } else {
                                    LayoutInflater.from(this@PermissionActivity).inflate(
                                        R.layout.custom_native_ad,
                                        null
                                    ) as NativeAdView
                                }
                                // Existing children are cleared first so a second load replaces
                                // the previous ad view instead of stacking under it.
                                binding.nativeAds.removeAllViews()
                                binding.nativeAds.addView(adView)
                                Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)
                            }
                        }
                    )
                } catch (e: Exception) {
                    binding.nativeAds.removeAllViews()
                    binding.nativeAds.hide()
                }
            } else {
                binding.nativeAds.removeAllViews()
                binding.nativeAds.hide()
            }
        } else {
            binding.nativeAds.removeAllViews()
            binding.nativeAds.hide()
        }
    }

    /**
     * The result arrives asynchronously, so the switch is reset to off right after the request.
     * onRequestPermissionsResult turns it on if the user grants. If the permission is already
     * held, a click only re-checks the switch.
     */
    private fun requestPermissionCamera() {
        if (!checkPermissionCamera()) {
            requestPermissions(
                arrayOf(android.Manifest.permission.CAMERA),
                1111
            )
            binding.onOffSwitchCamera.isChecked = false
        } else {
            binding.onOffSwitchCamera.isChecked = true
        }
    }

    /**
     * When is32Plus() is false nothing is requested and the switch is forced on, because no
     * runtime permission applies there.
     */
    private fun requestPermissionNotification() {
        if (is32Plus()) {
            if (!checkPermissionNotification()) {
                requestPermissions(
                    arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
                    1444
                )
                binding.onOffSwitchNotification.isChecked = false
            } else {
                binding.onOffSwitchNotification.isChecked = true
            }
        } else {
            binding.onOffSwitchNotification.isChecked = true
        }
    }

    private fun requestPermissionRecord() {
        if (!checkPermissionRecordAudio()) {
            requestPermissions(
                arrayOf(android.Manifest.permission.RECORD_AUDIO),
                1222
            )
            binding.onOffSwitchRecord.isChecked = false
        } else {
            binding.onOffSwitchRecord.isChecked = true
        }
    }

    /**
     * Both branches share request code 1333. When is32Plus() holds, two media permissions are
     * requested, but the result handler reads only grantResults[0], which is READ_MEDIA_IMAGES.
     */
    private fun requestPermissionStorage() {
        if (!checkPermissionStorage()) {
            if (is32Plus()) {
                requestPermissions(
                    arrayOf(
                        android.Manifest.permission.READ_MEDIA_IMAGES,
                        android.Manifest.permission.READ_MEDIA_AUDIO,
                    ),
                    1333
                )
                binding.onOffSwitchStorage.isChecked = false
            } else {
                requestPermissions(
                    arrayOf(
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    ),
                    1333
                )
                binding.onOffSwitchStorage.isChecked = false
            }
        } else {
            binding.onOffSwitchStorage.isChecked = true
        }
    }

    /**
     * Sets each switch from the real permission state. Called from onResume so the switches match
     * grants or revocations made in system settings.
     */
    private fun setCheckedSwitchPermission() {
        binding.onOffSwitchCamera.isChecked = checkPermissionCamera()
        binding.onOffSwitchRecord.isChecked = checkPermissionRecordAudio()
        binding.onOffSwitchNotification.isChecked = checkPermissionNotification()
        binding.onOffSwitchStorage.isChecked = checkPermissionStorage()
    }

    /**
     * Changes only the button text and never disables tvGo. Notification counts only when
     * is32Plus() holds. For example, on an older device with camera and microphone granted but
     * storage denied, the label is continue_without_permission.
     */
    private fun setEnableGo() {
        if (is32Plus()) {
            if (checkPermissionCamera() && checkPermissionRecordAudio() && checkPermissionNotification() && checkPermissionStorage()) {
                binding.tvGo.text = getString(R.string._continue)
            } else {
                binding.tvGo.text = getString(R.string.continue_without_permission)
            }
        } else {
            if (checkPermissionCamera() && checkPermissionRecordAudio() && checkPermissionStorage()) {
                binding.tvGo.text = getString(R.string._continue)
            } else {
                binding.tvGo.text = getString(R.string.continue_without_permission)
            }
        }
    }

    /**
     * setCancelable(false) stops back presses and outside taps from dismissing the dialog.
     */
    private fun showGoToSetting() {
        builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.grant_permission)
        builder.setMessage(R.string.please_grant_all_permissions)
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.go_to_setting) { _, _ ->
            AppOpenManager.getInstance()
                .disableAppResumeWithActivity(PermissionActivity::class.java)
            val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // A "package" URI for this app's own package name opens its application details page.
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)
        }
        alert = builder.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This local binding shadows the inherited property. setBinding stores it so the helpers
        // below can reach the views through binding.
        val binding = ActivityPermissionBinding.inflate(layoutInflater)
        setBinding(binding)
        setContentView(binding.root)
        // loadNativePermission, bindComponent and bindEvent all need the binding set above.
        // bindComponent also creates alert before any result can arrive.
        loadNativePermission()
        bindComponent()
        bindEvent()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Each code maps to one switch. A code not listed here leaves everything unchanged, not
        // even the label.
        when (requestCode) {
            1111 -> {
                // An empty grantResults, as when the request is interrupted, leaves the switch as
                // it is, but the label is still refreshed.
                if (grantResults.isNotEmpty()) {
                    when (grantResults[0]) {
                        PackageManager.PERMISSION_GRANTED -> binding.onOffSwitchCamera.isChecked =
                            true

                        else -> {
                            // After a denial, a false rationale result means the system will not
                            // show the prompt again. The dialog then sends the user to app
                            // settings.
                            if (!shouldShowRequestPermissionRationale(permissions[0]))
                                alert.show()
                            binding.onOffSwitchCamera.isChecked = false
                        }
                    }
                }
                setEnableGo()
            }

            1222 -> {
                if (grantResults.isNotEmpty()) {
                    when (grantResults[0]) {
                        PackageManager.PERMISSION_GRANTED -> binding.onOffSwitchRecord.isChecked =
                            true

                        else -> {
                            if (!shouldShowRequestPermissionRationale(permissions[0]))
                                alert.show()
                            binding.onOffSwitchRecord.isChecked = false
                        }
                    }
                }
                setEnableGo()
            }

            // Only the first storage result decides the switch, even when two media permissions
            // were requested.
            1333 -> {
                if (grantResults.isNotEmpty()) {
                    when (grantResults[0]) {
                        PackageManager.PERMISSION_GRANTED -> binding.onOffSwitchStorage.isChecked =
                            true

                        else -> {
                            if (!shouldShowRequestPermissionRationale(permissions[0]))
                                alert.show()
                            binding.onOffSwitchStorage.isChecked = false
                        }
                    }
                }
                setEnableGo()
            }

            // Results come here both from the startup request in bindComponent and from the
            // notification switch.
            1444 -> {
                if (grantResults.isNotEmpty()) {
                    when (grantResults[0]) {
                        PackageManager.PERMISSION_GRANTED -> binding.onOffSwitchNotification.isChecked =
                            true

                        else -> {
                            if (!shouldShowRequestPermissionRationale(permissions[0]))
                                alert.show()
                            binding.onOffSwitchNotification.isChecked = false
                        }
                    }
                }
                setEnableGo()
            }
        }
    }

    /**
     * Both calls read live permission state, so grants made in settings while away update the
     * label and switches here.
     */
    override fun onResume() {
        super.onResume()
        setEnableGo()
        setCheckedSwitchPermission()
        AppOpenManager.getInstance()
            .enableAppResumeWithActivity(PermissionActivity::class.java)
    }

    /**
     * Listeners and setup are handled by bindEvent and bindComponent from onCreate, so these
     * overrides are left empty.
     */
    override fun setupListeners() {
    }

    override fun setViewBinding(): ActivityPermissionBinding {
        return ActivityPermissionBinding.inflate(LayoutInflater.from(this))
    }

    override fun initViews() {
    }

    override fun initData() {
    }
}
