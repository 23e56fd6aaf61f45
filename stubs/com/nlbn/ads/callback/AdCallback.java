// Stand-in for the ad service's interstitial callback (com.nlbn.ads, not served by any registry):
// every method is empty so callers override only what they need.
package com.nlbn.ads.callback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdCallback {

    public void onNextAction() {
    }

    public void onInterstitialLoad(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
