/*
 * Handles the splash interstitial's full-screen events through the shared SplashAdState. Dismissal
 * re-enables resume ads, sets adDismissed and closes a showing loading dialog. It then calls
 * onAdClosed and onNextAction, or onAdClosedByUser after a timeout, and finally clears the ad and
 * marks it shown. A show failure clears the ad and marks it not shown, and without a timeout it
 * passes the error on and continues. Showing sets splashAdShown and can log the load time to
 * Firebase.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nlbn.ads.callback.AdCallback;

public final class SplashFullScreenCallback extends FullScreenContentCallback {
    public final SplashAdState adManager;
    public final Activity activity;
    public final AdCallback callback;

    public SplashFullScreenCallback(SplashAdState adManager, Activity activity, AdCallback callback) {
        this.adManager = adManager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        if (adManager.disableAdResumeWhenClickAds) {
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        }
        // splashInterstitialAd must be non-null at click time; it is cleared on dismissal or show
        // failure.
        AdEventLogger.logUserClickAd(adManager.context, adManager.splashInterstitialAd.getAdUnitId());
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.e("Admob", "DismissedFullScreenContent Splash");

        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().enableAppResume();
        }
        adManager.adDismissed = true;
        // The dialog is closed before the callback runs, whether or not a callback exists, and
        // only if it is still showing.
        if (adManager.loadingDialog != null && adManager.loadingDialog.isShowing())
            adManager.loadingDialog.dismiss();


        if (callback != null) {
            if (!adManager.isTimeout) {
                callback.onAdClosed();
                callback.onNextAction();
            } else {
                callback.onAdClosedByUser();
            }
        }
        adManager.splashInterstitialAd = null;
        adManager.splashAdShown = true;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // The ad is cleared on every show failure, unlike SplashActivityCallback, which clears it
        // only for error code 1.
        adManager.splashInterstitialAd = null;
        adManager.splashAdShown = false;
        Log.e("Admob", "onAdFailedToShowFullScreenContent Splash");
        if (adManager.loadingDialog != null && adManager.loadingDialog.isShowing())
            adManager.loadingDialog.dismiss();
        if (callback != null) {
            // After a timeout the failure goes no further: neither the error nor onNextAction
            // reaches the callback.
            if (!adManager.isTimeout) {
                callback.onAdFailedToShow(adError);
                callback.onNextAction();
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        adManager.splashAdShown = true;
        Log.e("Admob", "onAdShowedFullScreenContent ");
        if (adManager.logTimeLoadAdsSplash) {
            long timeLoadAd = System.currentTimeMillis() - adManager.splashLoadStartTime;
            Log.e("Admob", "load ads time :" + timeLoadAd);
            // Integer division truncates before rounding, so 1999 ms gives 1 and is logged as "1".
            int round = Math.round(timeLoadAd / 1000L);
            Log.d("FirebaseAnalyticsUtil", String.format("Time load ads splash %s.", round));
            Bundle bundle = new Bundle();
            bundle.putString("time_load", String.valueOf(round));
            FirebaseAnalytics.getInstance(activity).logEvent("event_time_load_ads_splash", bundle);
        }
    }
}
