/*
 * Load callback for an app open ad that hands the loaded ad to its AppOpenManagerImpl, shows it at
 * once when an activity is available, and reports paid events through AdEventLogger.
 */
package com.nlbn.ads.util;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenManagerImpl manager;

    public AppOpenLoadCallback(final AppOpenManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        // The ad is stored before the activity check, so it stays on the manager even when it
        // cannot be shown now.
        this.manager.appOpenAd = ad;
        ad.setOnPaidEventListener(new com.google.android.gms.ads.OnPaidEventListener() {
            @Override
            public void onPaidEvent(@NonNull com.google.android.gms.ads.AdValue adValue) {
                logPaidEvent(ad, adValue);
            }
        });
        this.manager.loadTime = new Date().getTime();
        if (this.manager.appOpenAd != null && this.manager.currentActivity != null) {
            this.manager.appOpenAd.setFullScreenContentCallback(this.manager.fullScreenCallback);
            AppOpenManagerImpl.isAdShowing = true;
            this.manager.isShowingAd = true;
            this.manager.appOpenAd.show(this.manager.currentActivity);
        }
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // The load error goes to the full-screen callback's failure method, so listeners see load
        // and show failures alike, and only then is the manager's ad state reset.
        this.manager.fullScreenCallback.onAdFailedToShowFullScreenContent(loadAdError);
        this.manager.resetAd();
    }

    private void logPaidEvent(AppOpenAd adValue, AdValue value) {
        // The context is the manager's current activity at the moment of payment, not at load
        // time.
        AdEventLogger.logPaidAdImpression(this.manager.currentActivity, value, adValue.getAdUnitId(), 5);

    }
}
