/*
 * Handles only clicks and failures for a banner load. A click may disable the app-resume ad when
 * SplashAdState asks for it, and it is logged with the given unit ID. A failed load stops the
 * shimmer and hides both it and the container. Success falls through to the AdListener default, so
 * nothing here makes the container visible.
 */
package com.nlbn.ads.util;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdLoadListener extends AdListener {
    public final SplashAdState adManager;
    public final ShimmerFrameLayout shimmerLayout;
    public final FrameLayout container;
    public final Context context;
    public final String adUnitId;

    public BannerAdLoadListener(SplashAdState adManager, ShimmerFrameLayout shimmerLayout, FrameLayout container, Context context, String adUnitId) {
        this.adManager = adManager;
        this.shimmerLayout = shimmerLayout;
        this.container = container;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        if (adManager.disableAdResumeWhenClickAds) {
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        }
        // The click is logged with the Context passed to the constructor, not the one held on
        // SplashAdState.
        AdEventLogger.logUserClickAd(context, adUnitId);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("Admob", "onAdFailedToLoad: " + loadAdError.getMessage());
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
    }
}
