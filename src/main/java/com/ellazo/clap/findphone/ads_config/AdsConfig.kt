/*
 * Keeps interstitial ads in shared companion fields and fills them through the Admob helper, but
 * only when ConsentHelper says ads may be requested. Each loader reads its ad unit id from string
 * resources and stores the loaded ad from the callback, so a field stays null until loading
 * finishes.
 */
package com.ellazo.clap.findphone.ads_config

import android.content.Context
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.nlbn.ads.callback.InterCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import com.ellazo.clap.R

class AdsConfig {
    companion object {
        /**
         * These slots are shared app-wide and are nullable, so callers must check for null before
         * showing an ad.
         */
        var mInterstitialAdIntro: InterstitialAd? = null
        var mInterstitialAdSound: InterstitialAd? = null
        var mInterstitialAdFlashLight: InterstitialAd? = null
        fun loadAdsInterFlashLight(context: Context) {
            // If consent blocks requests, nothing is loaded and the field keeps its earlier value.
            if (ConsentHelper.getInstance(context).canRequestAds()) {
                Admob.getInstance().loadInterAds(
                    context,
                    context.getString(R.string.inter_flashlight),
                    object : InterCallback() {
                        override fun onInterstitialLoad(interstitialAd: InterstitialAd?) {
                            super.onInterstitialLoad(interstitialAd)
                            // This replaces any earlier ad, and a null argument clears the slot.
                            mInterstitialAdFlashLight = interstitialAd
                        }
                    })
            }
        }

        fun loadAdsInterSound(context: Context) {
            if (ConsentHelper.getInstance(context).canRequestAds()) {
                Admob.getInstance().loadInterAds(
                    context,
                    context.getString(R.string.inter_sound),
                    object : InterCallback() {
                        override fun onInterstitialLoad(interstitialAd: InterstitialAd?) {
                            super.onInterstitialLoad(interstitialAd)
                            mInterstitialAdSound = interstitialAd
                        }
                    })
            }
        }
    }
}
