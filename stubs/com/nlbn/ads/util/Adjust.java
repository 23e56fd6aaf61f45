// Stand-in for the ad service's Adjust wrapper (com.nlbn.ads, not served by any registry): no
// revenue is reported anywhere.
package com.nlbn.ads.util;

public class Adjust {
    private static Adjust instance;

    public static synchronized Adjust getInstance() {
        if (instance == null) {
            instance = new Adjust();
        }
        return instance;
    }

    public void logRevenueWithCustomEvent(String eventToken, double revenue, String currency) {
    }
}
