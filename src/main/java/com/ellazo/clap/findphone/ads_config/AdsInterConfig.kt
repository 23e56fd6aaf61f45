/*
 * Preloads three interstitial ads into shared companion fields so that later code can take a ready
 * ad instead of waiting for a load. Each loader starts an asynchronous request for the ad unit id
 * held in a string resource. It writes its field only from the callback, so a field stays null
 * until that callback runs. The intro loader is gated by a remote flag and clears its field on
 * failure. The flashlight and sound loaders are gated by ad consent and have no failure handler.
 * Nothing here displays the ads or clears them after use.
 */
package com.ellazo.clap.findphone.ads_config

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import com.ellazo.clap.R
import com.ellazo.clap.findphone.ui.utils.RemoteConfig

class AdsInterConfig {

    companion object {

        /**
         * Written only from load callbacks; a null here means no ad has arrived yet.
         */
        var mInterstitialAdFlashLight: InterstitialAd? = null
        var mInterstitialAdSound: InterstitialAd? = null
        var mInterstitialAdIntro: InterstitialAd? = null


        fun loadAdsInterIntro(context: Context) {
            // With the flag off no request is made, and the field keeps whatever it held before.
            if (RemoteConfig.is_load_inter_intro) {
                Admob.getInstance().loadInterAds(
                    context,
                    context.getString(R.string.inter_intro),
                    object : AdCallback() {
                        override fun onInterstitialLoad(interstitialAd: InterstitialAd?) {
                            super.onInterstitialLoad(interstitialAd)
                            mInterstitialAdIntro = interstitialAd
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                            super.onAdFailedToLoad(loadAdError)
                            // Clearing on failure stops an ad from an earlier successful load from
                            // outliving a failed reload.
                            mInterstitialAdIntro = null
                        }
                    })
            }
        }


        fun loadAdsInterFlashLight(context: Context) {
            if (ConsentHelper.getInstance(context).canRequestAds()) {
                Admob.getInstance().loadInterAds(
                    context,
                    context.getString(R.string.inter_flashlight),
                    object : AdCallback() {
                        override fun onInterstitialLoad(interstitialAd: InterstitialAd?) {
                            super.onInterstitialLoad(interstitialAd)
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
                    object : AdCallback() {
                        override fun onInterstitialLoad(interstitialAd: InterstitialAd?) {
                            super.onInterstitialLoad(interstitialAd)
                            mInterstitialAdSound = interstitialAd
                        }
                    })
            }
        }
    }
}
