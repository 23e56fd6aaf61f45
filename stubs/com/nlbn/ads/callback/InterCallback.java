// Stand-in for the ad service's interstitial-load callback (com.nlbn.ads, not served by any registry):
// AdsConfig overrides onInterstitialLoad; the loads of the stand-in Admob end in onAdFailedToLoad.
package com.nlbn.ads.callback;

public class InterCallback extends AdCallback {
}
