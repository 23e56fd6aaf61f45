// Stand-in for the ad service's Admob facade (com.nlbn.ads over play-services-ads, neither served by
// any registry): it serves no ad; every load ends in the caller's failure callback and every show
// or splash load goes straight on to the caller's onNextAction.
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.callback.NativeCallback;

public class Admob {
    private static Admob instance;

    public static synchronized Admob getInstance() {
        if (instance == null) {
            instance = new Admob();
        }
        return instance;
    }

    // No attribution ever arrives, so the user counts as organic: full-ads mode is off.
    public boolean isLoadFullAds() {
        return false;
    }

    public void loadNativeAd(Context context, String id, NativeCallback callback) {
        callback.onAdFailedToLoad();
    }

    public void pushAdsToViewCustom(NativeAd nativeAd, NativeAdView adView) {
    }

    public void loadInterAds(Context context, String id, AdCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError());
    }

    public void showInterAds(Context context, InterstitialAd interstitialAd, AdCallback callback) {
        callback.onNextAction();
    }

    public void loadSplashInterAds2(Context context, String id, long timeDelay, AdCallback callback) {
        callback.onNextAction();
    }

    public void onCheckShowSplashWhenFail(Activity activity, AdCallback callback, int timeDelay) {
    }

    public void dismissLoadingDialog() {
    }

    public void loadBannerPlugin(Activity activity, ViewGroup adContainer, View shimmer,
            BannerPlugin.Config config) {
        adContainer.setVisibility(View.GONE);
    }
}
