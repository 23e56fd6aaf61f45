/*
 * Returns control to the caller's AdCallback after a shown interstitial and records state on the
 * shared SplashAdState. On dismissal it re-enables the app-resume ad and sets adDismissed. It then
 * calls either onAdClosed plus onNextAction or onAdClosedByUser, depending on isTimeout. A show
 * failure gives the same close-and-continue pair only when no timeout occurred. When the ad shows,
 * it can log to Firebase Analytics how long the show took since interShowStartTime.
 */
package com.nlbn.ads.util;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nlbn.ads.callback.AdCallback;

public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final SplashAdState adManager;
    public final AdCallback callback;
    public final Context context;
    public final InterstitialAd interstitialAd;

    public InterstitialFullScreenCallback(SplashAdState adManager, AdCallback callback, Context context, InterstitialAd interstitialAd) {
        this.adManager = adManager;
        this.callback = callback;
        this.context = context;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        if (adManager.disableAdResumeWhenClickAds) {
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        }
        AdEventLogger.logUserClickAd(context, interstitialAd.getAdUnitId());
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Resume ads are switched back on only if AppOpenManager reports it is initialized;
        // otherwise it is left untouched.
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().enableAppResume();
        }
        adManager.adDismissed = true;
        if (callback != null) {
            // With isTimeout set, onNextAction is not called here, and only the user close is
            // reported.
            if (!adManager.isTimeout) {
                callback.onAdClosed();
                callback.onNextAction();
            } else {
                callback.onAdClosedByUser();
            }
            // The loading dialog is dismissed only when a callback exists; with a null callback it
            // stays open.
            if (adManager.loadingDialog != null) {
                adManager.loadingDialog.dismiss();
            }
        }
        Log.e("Admob", "onAdDismissedFullScreenContent");
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Log.e("Admob", "onAdFailedToShowFullScreenContent: " + adError.getMessage());

        if (callback != null) {
            // Unlike dismissal, a failure after a timeout reports nothing to the callback.
            if (!adManager.isTimeout) {
                callback.onAdClosed();
                callback.onNextAction();
            }
            if (adManager.loadingDialog != null) {
                adManager.loadingDialog.dismiss();
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        if (adManager.logTimeShowAdsInter) {
            long timeLoadAd = System.currentTimeMillis() - adManager.interShowStartTime;
            Log.e("Admob", "show ads time :" + timeLoadAd);
            // Dividing by 1000.0 keeps the fraction, so 2700 ms becomes 2.7 seconds, sent as the
            // string "2.7".
            double seconds = timeLoadAd / 1000.0;
            Log.d("FirebaseAnalyticsUtil", String.format("Time show ads  %s", seconds));
            Bundle bundle = new Bundle();
            bundle.putString("time_show", String.valueOf(seconds));
            FirebaseAnalytics.getInstance(context).logEvent("event_time_show_ads_inter", bundle);
        }
    }
}
