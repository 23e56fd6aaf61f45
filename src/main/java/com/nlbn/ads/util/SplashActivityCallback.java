/*
 * Full-screen callback for the splash interstitial stored on SplashAdState. Showing it pauses the
 * app-resume ad and sets splashAdShown. Dismissal restores resume ads, reports the close to the
 * AdCallback according to isTimeout, and clears the stored ad. A show failure sets splashAdShown
 * to false, forwards the error and closes the loading dialog. Optionally, the seconds between
 * splashLoadStartTime and the show are logged to Firebase Analytics.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nlbn.ads.callback.AdCallback;

public final class SplashActivityCallback extends FullScreenContentCallback {
    public final SplashAdState adManager;
    public final Activity activity;
    public final AdCallback callback;

    public SplashActivityCallback(SplashAdState adManager, AppCompatActivity activity, AdCallback callback) {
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
        // splashInterstitialAd is read on click, so it must still be set while the ad is on
        // screen; it is cleared only after dismissal or a show failure with code 1.
        AdEventLogger.logUserClickAd(adManager.context, adManager.splashInterstitialAd.getAdUnitId());
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.e("Admob", "DismissedFullScreenContent Splash");

        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().enableAppResume();
        }
        if (callback != null) {
            if (!adManager.isTimeout) {
                callback.onAdClosed();
                callback.onNextAction();
            } else {
                callback.onAdClosedByUser();
            }
            if (adManager.loadingDialog != null) {
                adManager.loadingDialog.dismiss();
            }
        }
        adManager.splashInterstitialAd = null;
        adManager.splashAdShown = true;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        Log.e("Admob", "onAdFailedToShowFullScreenContent : " + adError);
        // Only error code 1 drops the stored ad and sends onAdClosed before onAdFailedToShow; any
        // other code keeps the ad.
        if (adError.getCode() == 1) {
            adManager.splashInterstitialAd = null;
            if (callback != null) {
                callback.onAdClosed();
            }
        }
        // splashAdShown ends up false after any show failure, whatever the error code.
        adManager.splashAdShown = false;
        if (callback != null) {
            callback.onAdFailedToShow(adError);
            if (adManager.loadingDialog != null) {
                adManager.loadingDialog.dismiss();
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().disableAppResume();
        }
        adManager.splashAdShown = true;
        if (adManager.logTimeLoadAdsSplash) {
            long timeLoadAd = System.currentTimeMillis() - adManager.splashLoadStartTime;
            Log.e("Admob", "load ads time :" + timeLoadAd);
            // timeLoadAd / 1000L is integer division, so 2700 ms gives 2 before Math.round runs,
            // and there is no fraction left to round.
            int round = Math.round(timeLoadAd / 1000L);
            Log.d("FirebaseAnalyticsUtil", String.format("Time load ads splash %s.", round));
            Bundle bundle = new Bundle();
            bundle.putString("time_load", String.valueOf(round));
            FirebaseAnalytics.getInstance(activity).logEvent("event_time_load_ads_splash", bundle);
        }
    }
}
