/*
 * Stores ad revenue totals as floats in the private "ad_pref" SharedPreferences file; the two
 * methods use different keys, so they keep separate totals.
 */
package com.nlbn.ads.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class RevenuePrefs {
    public static void saveTotalRevenue(Context context, float total) {
        SharedPreferences prefs = context.getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
        prefs.edit().putFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", total).apply();
    }

    public static void addToTotalRevenue(Context context, float amountMicros) {
        SharedPreferences prefs = context.getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
        float revenue = prefs.getFloat("KEY_CURRENT_TOTAL_REVENUE_AD", 0f);
        // The running total here is in dollars: adding 2500 micros stores 0.0025 more.
        double totalInDollars = amountMicros / 1E06;
        revenue += totalInDollars;
        prefs.edit().putFloat("KEY_CURRENT_TOTAL_REVENUE_AD", revenue).apply();
    }
}
