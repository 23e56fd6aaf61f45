// Stand-in for play-services-ads' NativeAd (play-services-ads is not served by any registry): only
// the type the app holds; the ad stand-in never creates one.
package com.google.android.gms.ads.nativead;

/**
 * No asset getters, unlike the library's NativeAd.
 */
public abstract class NativeAd {
}
