/*
 * Reacts to a banner AdView's lifecycle events. While the ad loads, a shimmer placeholder is
 * shown; on load the placeholder is stopped and hidden and the container revealed, and on failure
 * both are hidden. A click may switch off the app-resume ad through AppOpenManager when the shared
 * SplashAdState flag asks for it, and each click is logged. Once the banner has loaded, its paid
 * events go to AdEventLogger with the unit ID the AdView reports.
 */
package com.nlbn.ads.util;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {
    public final SplashAdState adManager;
    public final ShimmerFrameLayout shimmerLayout;
    public final FrameLayout container;
    public final AdView adView;
    public final String adUnitId;

    public BannerAdListener(SplashAdState adManager, ShimmerFrameLayout shimmerLayout, FrameLayout container, AdView adView, String adUnitId) {
        this.adManager = adManager;
        this.shimmerLayout = shimmerLayout;
        this.container = container;
        this.adView = adView;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        // The flag is read at click time, so changing it on the shared SplashAdState also affects
        // listeners that are already attached.
        if (adManager.disableAdResumeWhenClickAds) {
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        }
        AdEventLogger.logUserClickAd(adManager.context, adUnitId);
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadadError) {
        shimmerLayout.stopShimmer();
        container.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public final void onAdLoaded() {
        Log.d("Admob", "Banner adapter class name: " + this.adView.getResponseInfo().getMediationAdapterClassName());
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        final AdView banner = adView;
        if (banner != null) {
            // The paid-event listener is attached only after a successful load, so no paid event
            // is reported through here before onAdLoaded runs.
            banner.setOnPaidEventListener(adValue -> reportPaidEvent(banner, adValue));
        }
    }

    private void reportPaidEvent(AdView adView, AdValue adValue) {
        Log.d("Admob", "OnPaidEvent banner:" + adValue.getValueMicros());
        AdEventLogger.logPaidAdImpression(adManager.context, adValue, adView.getAdUnitId(), 1);
    }
}
