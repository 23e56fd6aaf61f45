// Stand-in for play-services-ads' InterstitialAd (play-services-ads is not served by any registry):
// only the type the app holds; the ad stand-in never creates one.
package com.google.android.gms.ads.interstitial;

/**
 * No load or show here, unlike the library's class.
 */
public abstract class InterstitialAd {
}
