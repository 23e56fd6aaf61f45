/*
 * Process-wide statics; totalRevenue holds unreported micros that AdEventLogger accumulates.
 */
package com.nlbn.ads.util;

public final class AdRevenueState {
    public static float totalRevenue = 0.0f;
    public static Boolean enabled = true;

    public AdRevenueState() {
    }
}
