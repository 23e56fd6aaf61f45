// Stand-in for the ad service's native-ad callback (com.nlbn.ads, not served by any registry):
// every method is empty so callers override only what they need.
package com.nlbn.ads.callback;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeCallback {

    public void onNativeAdLoaded(NativeAd nativeAd) {
    }

    public void onAdImpression() {
    }

    public void onAdFailedToLoad() {
    }
}
