/*
 * Static helpers that send ad clicks and paid ad impressions to Firebase Analytics and the
 * Facebook AppEventsLogger. logPaidAdImpression also feeds the AppFlyer and AdRevenueTracker
 * singletons. It then adds each impression's micros to a running total kept in AdRevenueState and
 * RevenuePrefs, and once that total reaches one cent it is reported as a single event and reset to
 * zero.
 */
package com.nlbn.ads.util;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class AdEventLogger {
    /**
     * The same bundle, holding only the ad unit id, goes to both analytics services under
     * different event names.
     */
    public static void logUserClickAd(Context context, String adUnitId) {
        Log.d("FirebaseAnalyticsUtil", String.format("User click ad for ad unit %s.", adUnitId));

        Bundle bundle = new Bundle();
        bundle.putString("ad_unit_id", adUnitId);
        FirebaseAnalytics.getInstance(context)
                .logEvent("nlbn_admob_event_user_click_ads", bundle);
        AppEventsLogger.newLogger(context).logEvent("event_user_click_ads", bundle);
    }

    /**
     * Called from paid-event listeners such as AppOpenLoadCallback, which passes adFormat 5; value
     * is in micros, one millionth of a currency unit.
     */
    public static void logPaidAdImpression(Context context, AdValue value, String adUnitId, int adFormat) {
        Log.e("logPaidAdImpression", "" + value.getCurrencyCode());


        AppFlyer.getInstance().pushTrackEventAdmob(value, adUnitId, AdFormat.nameOf(adFormat));
        // The tracker is created lazily on the first paid impression and reused afterwards.
        if (AdRevenueTracker.instance == null) {
            AdRevenueTracker.instance = new AdRevenueTracker();
        }
        AdRevenueTracker.instance.trackAdRevenue(value);
        float amountMicros = value.getValueMicros();
        int precisionType = value.getPrecisionType();
        String adFormatString = AdFormat.nameOf(adFormat);
        String currencyCode = value.getCurrencyCode();

        Log.d(
                "FirebaseAnalyticsUtil",
                String.format(
                        "Paid event of value %.0f microcents in currency "
                                + "USD"
                                + " of precision %s%n"
                                + " occurred for ad unit %s from ad network %s.mediation "
                                + "provider: %s%n",
                        amountMicros, precisionType, adUnitId, adFormatString, currencyCode));

        Bundle bundle = new Bundle();
        bundle.putDouble("valuemicros", amountMicros);
        bundle.putString("currency", "USD");
        bundle.putInt("precision", precisionType);
        bundle.putString("adunitid", adUnitId);
        bundle.putString("network", adFormatString);


        // Unlike bundle, this one carries the amount in whole units, so 25000 micros becomes
        // 0.025; each service receives both bundles.
        final Bundle facebookLogParams = new Bundle();
        final double amount = (amountMicros) / 1E06;
        facebookLogParams.putDouble("value", amount);
        facebookLogParams.putString("currency", "USD");
        facebookLogParams.putInt("precision", precisionType);
        facebookLogParams.putString("adunitid", adUnitId);
        facebookLogParams.putString("network", adFormatString);

        FirebaseAnalytics.getInstance(context).logEvent("nlbn_admob_paid_ad_impression_value", facebookLogParams);
        AppEventsLogger.newLogger(context).logEvent("paid_ad_impression_value", facebookLogParams);

        FirebaseAnalytics.getInstance(context)
                .logEvent("nlbn_admob_paid_ad_impression", bundle);
        AppEventsLogger.newLogger(context).logEvent("paid_ad_impression", bundle);

        // Two totals are kept: RevenuePrefs adds the amount in dollars under its own key, while
        // the in-memory AdRevenueState total stays in micros and is the one the threshold below
        // checks.
        RevenuePrefs.addToTotalRevenue(context, amountMicros);
        AdRevenueState.totalRevenue += amountMicros;
        RevenuePrefs.saveTotalRevenue(context, AdRevenueState.totalRevenue);
        float totalInDollars = AdRevenueState.totalRevenue / 1E06F;

        // Example: impressions of 4000 micros give totals of 4000, 8000 and 12000; the third is
        // 0.012 dollars, so 0.012 is reported and both the memory and saved totals go back to
        // zero.
        if (totalInDollars >= 0.01) { // ~$0.01
            AdRevenueState.totalRevenue = 0f;
            RevenuePrefs.saveTotalRevenue(context, 0f);

            Bundle totalBundle = new Bundle();
            totalBundle.putFloat("value", totalInDollars);
            totalBundle.putString("currency", "USD");

            FirebaseAnalytics.getInstance(context).logEvent("nlbn_admob_Daily_Ads_Revenue", totalBundle);
            AppEventsLogger.newLogger(context).logEvent("Daily_Ads_Revenue", totalBundle);
        }

    }
}
