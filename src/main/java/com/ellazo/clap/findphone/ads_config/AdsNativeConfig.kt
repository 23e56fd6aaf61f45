/*
 * Loads native ads in two ways: into cached companion fields that other code can show later, or
 * straight into a FrameLayout that is filled as soon as the ad arrives. Every load needs network
 * access and ad consent, and the home loaders also need a remote flag. When any check fails, the
 * cache is cleared or the container is emptied and hidden. The cache loaders return at once while
 * their field holds an ad, and they clear it on impression or failure so the next call requests a
 * new one. Only the home cache reloads by itself after an impression.
 */
package com.ellazo.clap.findphone.ads_config

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import com.ellazo.clap.R
import com.ellazo.clap.findphone.extensions.hide
import com.ellazo.clap.findphone.ui.utils.NetUtils
import com.ellazo.clap.findphone.ui.utils.RemoteConfig

class AdsNativeConfig {

    companion object {


        /**
         * Each cached ad is set by its loader's callback, and set back to null once shown, when
         * loading fails, or when loading is not allowed.
         */
        var mNativeAdItem1: NativeAd? = null
        var mNativeAdHome: NativeAd? = null
        var mNativeAdAll: NativeAd? = null

        fun loadNativeHome(context: Context) {
            // This guard only covers a finished load. While a request is in flight the field is
            // still null, so a second call starts another request and the later callback
            // overwrites the earlier ad.
            if (mNativeAdHome != null) return
            if (NetUtils.isNetworkAvailable(context) && ConsentHelper.getInstance(context)
                    .canRequestAds() && RemoteConfig.is_load_native_home
            ) {
                Admob.getInstance().loadNativeAd(
                    context,
                    context.getString(R.string.native_home),
                    object : NativeCallback() {
                        override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                            mNativeAdHome = nativeAd
                        }

                        // An impression means the cached ad has been shown, so it is dropped and a
                        // replacement is requested right away. The recursive call passes through
                        // the same checks, so it stops once network, consent or the flag is lost.
                        override fun onAdImpression() {
                            super.onAdImpression()
                            mNativeAdHome = null
                            loadNativeHome(context)
                        }

                        override fun onAdFailedToLoad() {
                            super.onAdFailedToLoad()
                            mNativeAdHome = null
                        }
                    })
            } else {
                // The checks failed, so any earlier cached ad is discarded as well rather than
                // kept for display.
                mNativeAdHome = null
            }
        }

        /**
         * Neither reads nor writes the cache. When the checks pass, it requests a fresh ad from
         * the home unit and places it directly in the given container.
         */
        fun loadAndShowNativeHome(context: Context, nativeAds: FrameLayout) {
            Log.d("ADS_LOG", "loadAndShowNativeHome call")
            if (NetUtils.isNetworkAvailable(context) && ConsentHelper.getInstance(context)
                    .canRequestAds() && RemoteConfig.is_load_native_home
            ) {
                Admob.getInstance().loadNativeAd(
                    context,
                    context.getString(R.string.native_home),
                    object : NativeCallback() {
                        override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                            // The full layout variant is picked from the library's isLoadFullAds
                            // setting at the moment the ad arrives. Both layouts must have a
                            // NativeAdView root, or the cast throws.
                            val adView: NativeAdView = if (Admob.getInstance().isLoadFullAds()) {
                                // Inflating with a null parent ignores the root's layout
                                // attributes, so the view gets the container's default layout
                                // parameters when it is added below.
                                LayoutInflater.from(context).inflate(
                                    R.layout.native_ads_home_big_full, null
                                ) as NativeAdView
                            } else {
                                LayoutInflater.from(context).inflate(
                                    R.layout.native_ads_home_big,
                                    null
                                ) as NativeAdView
                            }
                            // Emptying first keeps only one ad view in the container when this is
                            // called again for the same container; visibility is not changed here.
                            nativeAds.removeAllViews()
                            nativeAds.addView(adView)
                            Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)
                        }

                        override fun onAdFailedToLoad() {
                            super.onAdFailedToLoad()
                            nativeAds.removeAllViews()
                            nativeAds.hide()
                        }
                    })
            } else {
                nativeAds.removeAllViews()
                nativeAds.hide()
            }
        }


        fun loadNativeItem1(context: Context) {
            Log.d("ADS_LOG", "loadNativeItem1 call")
            if (mNativeAdItem1 != null) return
            if (NetUtils.isNetworkAvailable(context) && ConsentHelper.getInstance(context)
                    .canRequestAds()
            ) {
                Admob.getInstance().loadNativeAd(
                    context,
                    context.getString(R.string.native_sound_item_1),
                    object : NativeCallback() {
                        override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                            Log.d("ADS_LOG", "loadNativeItem1 onNativeAdLoaded")
                            mNativeAdItem1 = nativeAd
                        }

                        // After an impression the field is only cleared; a new ad comes only when
                        // loadNativeItem1 is called again.
                        override fun onAdImpression() {
                            super.onAdImpression()
                            Log.d("ADS_LOG", "loadNativeItem1 onAdImpression")
                            mNativeAdItem1 = null
                        }

                        override fun onAdFailedToLoad() {
                            super.onAdFailedToLoad()
                            mNativeAdItem1 = null
                            Log.d("ADS_LOG", "loadNativeItem1 onAdFailedToLoad")
                        }
                    })
            } else {
                mNativeAdItem1 = null
            }
        }

        fun loadNativeAll(context: Context) {
            Log.d("ADS_LOG", "loadNativeAll call")
            if (mNativeAdAll != null) return
            if (NetUtils.isNetworkAvailable(context) && ConsentHelper.getInstance(context)
                    .canRequestAds()
            ) {
                Admob.getInstance().loadNativeAd(
                    context,
                    context.getString(R.string.native_all),
                    object : NativeCallback() {
                        override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                            mNativeAdAll = nativeAd
                        }

                        // As with item1, nothing is reloaded here; the next loadNativeAll call
                        // fetches a replacement.
                        override fun onAdImpression() {
                            super.onAdImpression()
                            mNativeAdAll = null
                        }

                        override fun onAdFailedToLoad() {
                            super.onAdFailedToLoad()
                            mNativeAdAll = null
                        }
                    })
            } else {
                mNativeAdAll = null
            }
        }

        /**
         * Same flow as loadAndShowNativeHome, but for the native_all unit and without the remote
         * flag; it never touches mNativeAdAll.
         */
        fun loadAndShowNativeAll(context: Context, nativeAds: FrameLayout) {
            if (NetUtils.isNetworkAvailable(context) && ConsentHelper.getInstance(context)
                    .canRequestAds()
            ) {
                Admob.getInstance().loadNativeAd(
                    context,
                    context.getString(R.string.native_all),
                    object : NativeCallback() {
                        override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                            Log.d("ADS_LOG", "loadAndShowNativeAll onNativeAdLoaded")
                            val adView: NativeAdView = if (Admob.getInstance().isLoadFullAds()) {
                                LayoutInflater.from(context).inflate(
                                    R.layout.native_ads_home_big_full, null
                                ) as NativeAdView
                            } else {
                                LayoutInflater.from(context).inflate(
                                    R.layout.native_ads_home_big,
                                    null
                                ) as NativeAdView
                            }
                            nativeAds.removeAllViews()
                            nativeAds.addView(adView)
                            Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)
                        }

                        override fun onAdFailedToLoad() {
                            super.onAdFailedToLoad()
                            // Hides with View.GONE, so the container takes no space in the layout.
                            nativeAds.visibility = View.GONE
                            nativeAds.removeAllViews()
                            Log.d("ADS_LOG", "loadAndShowNativeAll onAdFailedToLoad")
                        }
                    })
            } else {
                nativeAds.visibility = View.GONE
                nativeAds.removeAllViews()
            }
        }
    }
}
