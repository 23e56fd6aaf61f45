/*
 * Native ad callback for the NATIVE_FLOOR path of RemoteAdmobImpl, where the ad comes from a list
 * of ad unit ids. It fills the config's container with the loaded ad, or hides or empties the
 * container otherwise.
 */
package com.nlbn.ads.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nlbn.ads.callback.NativeCallback;
import com.nlbn.ads.config.AdNativeConfig;

public final class NativeFloorLoadCallback extends NativeCallback {

    public final AdNativeConfig config;
    public final Context context;
    /**
     * True keeps the container's space by making it INVISIBLE; false clears its children and
     * leaves its visibility as it was.
     */
    public final boolean isLoadAdIfNull;

    public NativeFloorLoadCallback(AdNativeConfig config, Context context, boolean isLoadAdIfNull) {
        this.config = config;
        this.context = context;
        this.isLoadAdIfNull = isLoadAdIfNull;
    }

    @Override
    public void onAdFailedToLoad() {
        if (config.view != null) {
            if (isLoadAdIfNull) {
                config.view.setVisibility(View.INVISIBLE);
            } else {
                config.view.removeAllViews();
            }
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        if (nativeAd != null) {
            if (config.view != null) {
                // config.layout must have a NativeAdView as its root or the cast fails; old
                // children are removed first so the container holds one ad.
                NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(config.layout, null);
                config.view.removeAllViews();
                config.view.addView(adView);
                Admob.getInstance().pushAdsToViewCustom(nativeAd, adView);
            }
        } else {
            // A null ad is handled the same way as a load failure.
            if (config.view != null) {
                if (isLoadAdIfNull) {
                    config.view.setVisibility(View.INVISIBLE);
                } else {
                    config.view.removeAllViews();
                }
            }
        }
    }
}
