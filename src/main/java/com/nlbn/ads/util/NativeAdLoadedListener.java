/*
 * Renders a loaded native ad into a container. The shimmer placeholder is stopped and hidden, and
 * the given layout is inflated as a NativeAdView. The ad and that view are passed to
 * pushAdsToViewCustom on SplashAdState, and the view is then made the container's only child. Paid
 * events of the ad are logged through AdEventLogger with the unit ID passed in.
 */
package com.nlbn.ads.util;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final SplashAdState adManager;
    public final ShimmerFrameLayout shimmerLayout;
    public final FrameLayout container;
    public final Context context;
    public final int layoutId;
    public final String adUnitId;

    public NativeAdLoadedListener(SplashAdState adManager, ShimmerFrameLayout shimmerLayout, FrameLayout container, Context context, int layoutId, String adUnitId) {
        this.adManager = adManager;
        this.shimmerLayout = shimmerLayout;
        this.container = container;
        this.context = context;
        this.layoutId = layoutId;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        // Inflating with a null parent means layout parameters from the root of layoutId are not
        // applied. That root must be a NativeAdView, or the cast throws ClassCastException.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(layoutId, null);
        adManager.pushAdsToViewCustom(nativeAd, adView);
        // Clearing first means a second load replaces the earlier ad instead of stacking beside
        // it.
        container.removeAllViews();
        container.addView(adView);
        final Context localContext = context;
        final String localAdUnitId = adUnitId;
        nativeAd.setOnPaidEventListener(adValue -> {
            Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
            AdEventLogger.logPaidAdImpression(localContext, adValue, localAdUnitId, 3);
        });
    }
}
