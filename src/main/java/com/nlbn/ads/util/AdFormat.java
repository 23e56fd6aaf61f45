/*
 * Turns a numeric format code into its name, checking codes 1 through 4 in turn, with 5 as the
 * last accepted case.
 */
package com.nlbn.ads.util;

/**
 * Maps numeric ad format codes (1..5) to their names.
 */
public final class AdFormat {
    public static String nameOf(int format) {
        if (format == 1) {
            return "BANNER";
        }
        if (format == 2) {
            return "INTERSTITIAL";
        }
        if (format == 3) {
            return "NATIVE";
        }
        if (format == 4) {
            return "REWARDED";
        }
        // Codes outside 1 through 5 end here and raise an exception instead of returning a name.
        if (format != 5) {
            throw null;
        }
        return "APP_OPEN";
    }
}
