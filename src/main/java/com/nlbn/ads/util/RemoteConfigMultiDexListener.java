/*
 * Applies a finished Firebase Remote Config task for an AdsMultiDexApplication. On success, the
 * interstitial interval is set from the named key, defaulting to 20 when the key is null or empty.
 * The resume ad ID is set from remote config or from the application, only if enableAdsResume is
 * true. A failed task falls back to the application's resume ID and an interval of 20.
 */
package com.nlbn.ads.util;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigMultiDexListener implements OnCompleteListener<Boolean> {
    public final AdsMultiDexApplication application;
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigMultiDexListener(AdsMultiDexApplication application, FirebaseRemoteConfig remoteConfig) {
        this.application = application;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final void onComplete(@NonNull Task<Boolean> task) {
        if (task.isSuccessful()) {
            if (application.getKeyRemoteIntervalShowInterstitial() == null || application.getKeyRemoteIntervalShowInterstitial().isEmpty()) {
                Admob.getInstance().setIntervalShowInterstitial(20);
            } else {
                Admob.getInstance().setIntervalShowInterstitial((int) remoteConfig.getLong(application.getKeyRemoteIntervalShowInterstitial()));
            }
            if (application.enableRemoteAdsResume()) {
                // The remote ID is read from the default FirebaseRemoteConfig instance, not from
                // the one held in remoteConfig.
                if (application.enableAdsResume()) {
                    AppOpenManager.getInstance().setAppResumeAdId(
                            FirebaseRemoteConfig.getInstance().getString(application.getKeyRemoteAdsResume()));
                }
            } else {
                if (application.enableAdsResume()) {
                    AppOpenManager.getInstance().setAppResumeAdId(application.getResumeAdId());
                }
            }
        } else {
            // A failed task sets the application's resume ID without checking enableAdsResume.
            AppOpenManager.getInstance().setAppResumeAdId(application.getResumeAdId());
            Admob.getInstance().setIntervalShowInterstitial(20);
        }
    }
}
