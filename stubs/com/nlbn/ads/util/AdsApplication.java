// Stand-in for the ad service's application base (com.nlbn.ads, not served by any registry): it
// only declares the members the app overrides; no ad SDK is started.
package com.nlbn.ads.util;

import android.app.Application;

import java.util.List;

public abstract class AdsApplication extends Application {

    public abstract boolean enableAdsResume();

    public abstract String getResumeAdId();

    public abstract List<String> getListTestDeviceId();

    public abstract String getKeyRemoteIntervalShowInterstitial();

    public abstract Boolean buildDebug();

    public abstract String getAdjustToken();

    public abstract boolean enableAdjustTracking();

    public void logRevenueAdjustWithCustomEvent(double revenue, String currency) {
    }
}
