package com.ellazo.clap.findphone.ui.activity

import com.ellazo.clap.findphone.ads_config.AdsNativeConfig

// Body of the coroutine that reloads the native ads for HomeActivity.
internal class LoadNativeAllCoroutine(
    private val activity: HomeActivity
) {

    /**
     * Loads all native ads, clears the first cached item, then has the activity show the result.
     */
    suspend operator fun invoke() {
        AdsNativeConfig.loadNativeAll(activity)
        AdsNativeConfig.mNativeAdItem1 = null
        activity.loadNative()
    }
}
