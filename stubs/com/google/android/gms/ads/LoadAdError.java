// Stand-in for play-services-ads' LoadAdError (play-services-ads is not served by any registry):
// the error the ad stand-in hands to a failed interstitial load.
package com.google.android.gms.ads;

/**
 * Empty, unlike the library's error with code and message.
 */
public final class LoadAdError {
}
