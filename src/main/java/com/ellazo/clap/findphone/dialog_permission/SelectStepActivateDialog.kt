/*
 * Presents a full-screen bottom sheet that walks the user through granting camera, recording or
 * storage permission, with a native ad below the steps. The category string passed at construction
 * picks which step layout is visible, and bindComponent later highlights step 1 or step 2 for the
 * camera-and-record flow. Step taps go to an OnPress receiver attached through bindEvent, and each
 * tap re-applies immersive mode. Ad state lives in mNativeAdPermission: a cached ad is shown
 * directly, otherwise one is requested when the network and the remote flag allow, and the cache
 * is cleared once the ad is shown or fails.
 */
package com.ellazo.clap.findphone.dialog_permission

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nlbn.ads.util.Admob
import com.ellazo.clap.R
import com.ellazo.clap.databinding.DialogSelectStepActivateBinding
import com.ellazo.clap.findphone.extensions.hide
import com.ellazo.clap.findphone.extensions.invisible
import com.ellazo.clap.findphone.extensions.show
import com.ellazo.clap.findphone.ui.utils.NetUtils
import com.ellazo.clap.findphone.ui.utils.RemoteConfig

@SuppressLint("SetTextI18n")
class SelectStepActivateDialog(private val context: Activity, var category: String) :
    BottomSheetDialog(context, R.style.SheetDialog) {
    /**
     * Cached native ad, set from outside or by a successful load. It is cleared on impression or
     * failure, so the next loadNative fetches a new one.
     */
    var mNativeAdPermission: NativeAd? = null
    private var onPress: OnPress? = null
    private var binding: DialogSelectStepActivateBinding

    init {
        binding = DialogSelectStepActivateBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        val win = window
        // The window is stretched to the full screen and drawn behind the system bars, with a
        // transparent status bar.
        win?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        win?.setGravity(Gravity.CENTER)
        win?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        win?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        win?.statusBarColor = ContextCompat.getColor(getContext(), android.R.color.transparent)
        win?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        win?.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        // Only these three category values show a step layout; any other string leaves all three
        // with the visibility the layout file gives them.
        when (category) {
            "CameraRecord" -> {
                show(binding.loStepCameraRecord)
                hide(binding.loStepCameraPermission)
                hide(binding.loStepStoragePermission)
            }
            "Camera" -> {
                hide(binding.loStepCameraRecord)
                show(binding.loStepCameraPermission)
                hide(binding.loStepStoragePermission)
            }
            "Storage" -> {
                hide(binding.loStepCameraRecord)
                hide(binding.loStepCameraPermission)
                show(binding.loStepStoragePermission)
            }
        }

        setCancelable(true)
        hideNavigation(this)
        // mNativeAdPermission has not been assigned yet at this point, so this first call always
        // takes the request-or-hide path.
        loadNative()
        // The listeners read onPress when tapped, so a receiver supplied later through bindEvent
        // still gets the taps.
        onClick()
    }

    private fun hideNavigation(dialog: Dialog) {
        // The assignment replaces the whole flag set, so the light status bar flag set in the
        // constructor no longer applies after this runs.
        dialog.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    private fun onClick() {
        // loStepCamera and loStepRecord belong to the camera-and-record flow, and the other two
        // belong to the single-permission flows.
        binding.loStepCamera.setOnClickListener {
            onPress?.onProvidePermission1()
            hideNavigation(this)
        }

        binding.loStepRecord.setOnClickListener {
            onPress?.onProvidePermission2()
            hideNavigation(this)
        }

        binding.loStepCameraPermission.setOnClickListener {
            onPress?.onProvidePermissionCamera()
            hideNavigation(this)
        }

        binding.loStepStoragePermission.setOnClickListener {
            onPress?.onProvidePermissionStorage()
            hideNavigation(this)
        }
    }

    interface OnPress {
        fun onProvidePermission1()
        fun onProvidePermission2()
        fun onProvidePermissionCamera()
        fun onProvidePermissionStorage()
        fun onClose()
    }

    /**
     * Only affects the CameraRecord category. step_1 gives the camera step the selected background
     * and step_2 gives it to the record step; any other value leaves both backgrounds as they are.
     */
    fun bindComponent(isStep: String) {
        if (category == "CameraRecord") {
            if (isStep == "step_1") {
                binding.loStepCamera.setBackgroundDrawable(
                    ContextCompat.getDrawable(context, R.drawable.background_step_select))
                binding.loStepRecord.setBackgroundDrawable(
                    ContextCompat.getDrawable(context, R.drawable.background_step_no_select))
            } else if (isStep == "step_2") {
                binding.loStepCamera.setBackgroundDrawable(
                    ContextCompat.getDrawable(context, R.drawable.background_step_no_select))
                binding.loStepRecord.setBackgroundDrawable(
                    ContextCompat.getDrawable(context, R.drawable.background_step_select))
            }
        }
    }

    fun bindEvent(onPress: OnPress) {
        this.onPress = onPress
    }

    /**
     * Hiding uses the invisible helper rather than hide, unlike the failure paths in loadNative.
     */
    fun hideOrShowNativeAdsPopup(isShow: Boolean) {
        if (isShow) {
            binding.nativeAds.visibility = View.VISIBLE
        } else {
            invisible(binding.nativeAds)
        }
    }

    fun loadNative() {
        if (mNativeAdPermission != null) {
            // isLoadFullAds chooses the larger full ad layout over the standard one, and the same
            // choice is made again when a fresh ad arrives.
            val layoutAds = if (Admob.getInstance().isLoadFullAds) {
                R.layout.native_ads_home_big_full
            } else {
                R.layout.native_ads_home_big
            }
            val contentView: NativeAdView =
                LayoutInflater.from(context).inflate(layoutAds, null) as NativeAdView
            binding.nativeAds.removeAllViews()
            binding.nativeAds.addView(contentView)
            Admob.getInstance().pushAdsToViewCustom(mNativeAdPermission, contentView)
        } else {
            // A request is made only when there is a network connection and the
            // is_load_native_permission_inapp remote flag is on; otherwise the ad area is hidden
            // and emptied.
            if (NetUtils.isNetworkAvailable(context) && RemoteConfig.is_load_native_permission_inapp) {
                try {
                    Admob.getInstance().loadNativeAd(
                        context, context.getString(R.string.native_permission_inapp),
                        object : com.nlbn.ads.callback.NativeCallback() {
                            override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                                // The loaded ad is cached before it is shown, so a later
                                // loadNative call can reuse it until an impression clears it.
                                mNativeAdPermission = nativeAd

                                val layoutAds =
                                    if (Admob.getInstance().isLoadFullAds) {
                                        R.layout.native_ads_home_big_full
                                    } else {
                                        R.layout.native_ads_home_big
                                    }
                                val contentView: NativeAdView =
                                    LayoutInflater.from(context).inflate(
                                        layoutAds,
                                        null
                                    ) as NativeAdView
                                binding.nativeAds.removeAllViews()
                                binding.nativeAds.addView(contentView)

                                Admob.getInstance().pushAdsToViewCustom(nativeAd, contentView)
                            }

                            override fun onAdImpression() {
                                super.onAdImpression()
                                mNativeAdPermission = null
                            }

                            override fun onAdFailedToLoad() {
                                binding.nativeAds.removeAllViews()
                                mNativeAdPermission = null
                            }
                        }
                    )
                } catch (e: Exception) {
                    // If starting the request throws, the dialog drops any cached ad and hides the
                    // empty ad area instead of failing.
                    mNativeAdPermission = null
                    binding.nativeAds.removeAllViews()
                    hide(binding.nativeAds)
                }
            } else {
                mNativeAdPermission = null
                hide(binding.nativeAds)
                binding.nativeAds.removeAllViews()
                setCancelable(true)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val win = window
        // The full-screen size is set again on every start, after the base class start runs.
        win?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }


}
