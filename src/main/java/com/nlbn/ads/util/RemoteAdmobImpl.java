/*
 * Resolves ad unit ids from Firebase Remote Config by key and routes each load or show request to
 * the Admob or app-open manager singletons. Every load and show method first checks the network.
 * When offline it requests nothing and instead finishes the flow locally, by firing the callbacks
 * that let the caller move on or by hiding or clearing the ad container. The resume toggles and
 * dialog dismissal are plain pass-throughs.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.nlbn.ads.adstype.AdSplashType;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.callback.NativeCallback;
import com.nlbn.ads.config.AdBannerConfig;
import com.nlbn.ads.config.AdInterConfig;
import com.nlbn.ads.config.AdNativeConfig;
import com.nlbn.ads.config.AdRewardConfig;
import com.nlbn.ads.config.AdSplashConfig;

import java.util.ArrayList;
import java.util.List;

public final class RemoteAdmobImpl extends RemoteAdmob {

    public static RemoteAdmobImpl instance;

    //    -------------------INTER_LOAD----------------------------------------------------------------------
    @Override
    public final void loadInterWithKey(Context context, String key, AdCallback callback) {
        // Offline, the caller learns of the failure at once, without an ad request.
        if (!NetworkChecker.isNetworkAvailable(context)) {
            callback.onInterstitialLoadFaild();
            return;
        }
        String id = getIdAdsWithKey(key);
        Admob.getInstance().loadInterAds(context, id, callback);
    }

    //    -------------------SPLASH_LOAD----------------------------------------------------------------------
    @Override
    public final void loadAdSplashWithConfig(Context context, AdSplashConfig config) {
        if (!NetworkChecker.isNetworkAvailable(context)) {
            // Offline, the splash still waits config.timeDelay milliseconds before closing,
            // through a Handler on the calling thread's Looper, so this must run on a thread that
            // has a Looper, such as the main thread.
            new Handler().postDelayed(new ConfigCloseRunnable(config), config.timeDelay);
            return;
        }
        // Single-id types look up one key; the floor types pass the id list built by
        // getListIdAdsWithKey. SPLASH_OPEN_FLOOR receives neither timeDelay nor timeOut.
        switch (config.adSplashType) {
            case SPLASH_INTER:
                Admob.getInstance().loadSplashInterAds2(context, getIdAdsWithKey(config.key), config.timeDelay, config.callback);
                break;
            case SPLASH_OPEN:
                AppOpenManagerImpl.getInstance().loadOpenAppAdSplash(context, getIdAdsWithKey(config.key), config.timeDelay, config.timeOut, config.isShowAdIfReady, config.callback);
                break;
            case SPLASH_INTER_FLOOR:
                Admob.getInstance().loadSplashInterAdsFloor(context, getListIdAdsWithKey(config.key), config.timeDelay, config.callback);
                break;
            case SPLASH_OPEN_FLOOR:
                AppOpenManagerImpl.getInstance().loadOpenAppAdSplashFloor(context, getListIdAdsWithKey(config.key), config.isShowAdIfReady, config.callback);
                break;
            default:
                // An unknown splash type closes immediately, in the same order as
                // ConfigCloseRunnable: onAdClosed, then onNextAction.
                if (config.callback != null) {
                    config.callback.onAdClosed();
                    config.callback.onNextAction();
                }
                break;
        }
    }

    //    -------------------REWARD_LOAD----------------------------------------------------------------------
    @Override
    public final void initRewardWithConfig(Context context, AdRewardConfig config) {
        // Offline, the reward ad is not preloaded and no callback is notified.
        if (NetworkChecker.isNetworkAvailable(context)) {
            String id = getIdAdsWithKey(config.key);
            Admob.getInstance().initRewardAds(context, id);
        }
    }

    //    -------------------NATIVE_LOAD----------------------------------------------------------------------
    @Override
    public final void loadNativeWithConfig(Context context, AdNativeConfig config, boolean isLoadAdIfNull) {
        // Offline handling matches the native callbacks' failure path: INVISIBLE when
        // isLoadAdIfNull is true, emptied otherwise.
        if (!NetworkChecker.isNetworkAvailable(context)) {
            if (config.view != null) {
                if (isLoadAdIfNull) {
                    config.view.setVisibility(View.INVISIBLE);
                } else {
                    config.view.removeAllViews();
                }
            }
            return;
        }
        switch (config.adNativeType) {
            case NATIVE:
                // Only the first key is used, so config.key must hold at least one entry or this
                // throws ArrayIndexOutOfBoundsException.
                String idNative = getIdAdsWithKey(config.key[0]);
                Admob.getInstance().loadNativeAd(context, idNative, new NativeLoadCallback(config, context, isLoadAdIfNull));
                break;
            case NATIVE_FLOOR:
                // Each key becomes one id, in order, and the floor loader receives the whole list.
                Admob.getInstance().loadNativeAdFloor(context, getListIdAdsWithKey(config.key), new NativeFloorLoadCallback(config, context, isLoadAdIfNull));
                break;
        }
    }

    //    -------------------NATIVE_CALLBACK_LOAD---------------------
    @Override
    public final void loadNativeWithConfigCallback(Context context, AdNativeConfig config, boolean isLoadAdIfNull, NativeCallback callback) {
        // Offline, the caller's callback is not invoked; only the view is adjusted.
        if (!NetworkChecker.isNetworkAvailable(context)) {
            if (config.view != null) {
                if (isLoadAdIfNull) {
                    config.view.setVisibility(View.INVISIBLE);
                } else {
                    config.view.removeAllViews();
                }
            }
            return;
        }
        // Same routing as loadNativeWithConfig, but results go straight to the caller's callback
        // instead of a NativeLoadCallback or NativeFloorLoadCallback.
        switch (config.adNativeType) {
            case NATIVE:
                String idNative = getIdAdsWithKey(config.key[0]);
                Admob.getInstance().loadNativeAd(context, idNative, callback);
                break;
            case NATIVE_FLOOR:
                Admob.getInstance().loadNativeAdFloor(context, getListIdAdsWithKey(config.key), callback);
                break;
        }
    }

    //    -------------------BANNER_LOAD----------------------------------------------------------------------
    @Override
    public final void loadBannerWithConfig(Activity activity, AdBannerConfig config) {
        // Banners have no hide option: offline, the container is emptied.
        if (!NetworkChecker.isNetworkAvailable(activity)) {
            if (config.view != null) {
                config.view.removeAllViews();
            }
            return;
        }
        // Types other than BANNER and BANNER_COLLAPSE match no case and load nothing.
        switch (config.bannerType) {
            case BANNER:
                Admob.getInstance().loadBanner(activity, getIdAdsWithKey(config.key), config.view);
                break;
            case BANNER_COLLAPSE:
                Admob.getInstance().loadCollapsibleBanner(activity, getIdAdsWithKey(config.key), config.gravity, config.view);
                break;
        }
    }

    //    -------------------INTER_SHOW----------------------------------------------------------------------
    @Override
    public final void showInterWithConfig(Context context, AdInterConfig config) {
        // Without network or without a preloaded config.mInterstitialAd, onNextAction fires before
        // onAdClosed, the reverse of the splash close order.
        if (!NetworkChecker.isNetworkAvailable(context)) {
            if (config.callback != null) {
                config.callback.onNextAction();
                config.callback.onAdClosed();
            }
            return;
        }
        // With a null callback nothing is shown, even when an ad is loaded.
        if (config.callback != null) {
            if (config.mInterstitialAd != null) {
                Admob.getInstance().showInterAds(context, config.mInterstitialAd, config.callback);
            } else {
                config.callback.onNextAction();
                config.callback.onAdClosed();
            }
        }
    }

    //    -------------------REWARD_SHOW----------------------------------------------------------------------
    @Override
    public final void showRewardWithConfig(Activity activity, AdRewardConfig config) {
        // Only config.rewardCallback is passed on; offline, only its onAdClosed fires.
        if (NetworkChecker.isNetworkAvailable(activity)) {
            Admob.getInstance().showRewardAds(activity, config.rewardCallback);
        } else {
            if (config.rewardCallback != null) {
                config.rewardCallback.onAdClosed();
            }
        }
    }

    //    -------------------CHECK_SHOW_SPLASH----------------------------------------------------------------------
    @Override
    public final void onCheckShowSplashWhenFailWithConfig(Activity activity, AdSplashConfig config, int timeDelay) {
        if (config == null) {
            return;
        }
        // Both interstitial splash types go to Admob; every other type, including the open-ad
        // ones, goes to AppOpenManager.getInstance().
        if (config.adSplashType == AdSplashType.SPLASH_INTER ||
                config.adSplashType == AdSplashType.SPLASH_INTER_FLOOR) {
            Admob.getInstance().onCheckShowSplashWhenFail(activity, config.callback, timeDelay);
        } else {
            AppOpenManager.getInstance().onCheckShowSplashWhenFail(activity, config.callback, timeDelay);
        }
    }

    @Override
    public final void disableAppResumeWithActivity(Class activity) {
        AppOpenManagerImpl.getInstance().disableAppResumeWithActivity(activity);
    }

    @Override
    public final void enableAppResumeWithActivity(Class activity) {
        AppOpenManagerImpl.getInstance().enableAppResumeWithActivity(activity);
    }

    @Override
    public final void disableAppResume() {
        AppOpenManagerImpl.getInstance().disableAppResume();
    }

    @Override
    public final void enableAppResume() {
        AppOpenManagerImpl.getInstance().enableAppResume();
    }

    @Override
    public final void dismissLoadingDialog() {
        Admob.getInstance().dismissLoadingDialog();
    }

    @Override
    public final List<String> getListIdAdsWithKey(String... keys) {
        List<String> ids = new ArrayList<>();
        for (String key : keys) {
            ids.add(getIdAdsWithKey(key));
        }
        return ids;
    }

    @Override
    public final String getIdAdsWithKey(String key) {
        // Reads the value currently active in the default FirebaseRemoteConfig instance, so ids
        // reflect the last fetched and activated config.
        return FirebaseRemoteConfig.getInstance().getString(key);
    }
}
