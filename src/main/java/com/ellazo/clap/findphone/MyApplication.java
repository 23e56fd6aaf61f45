/*
 * Application subclass that configures its ads base class and seeds preferences at startup.
 * onCreate stores the application context in a static field and writes default preference flags on
 * first launch. On API 24 and later it also installs a StrictMode VM policy, then excludes
 * SplashActivity through AppOpenManager. The overrides supply the ad and tracking settings that
 * the AdsApplication base reads.
 */
package com.ellazo.clap.findphone;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.StrictMode;
import android.preference.PreferenceManager;

import com.nlbn.ads.util.Adjust;
import com.nlbn.ads.util.AdsApplication;
import com.nlbn.ads.util.AppOpenManager;
import com.ellazo.clap.R;
import com.ellazo.clap.findphone.ui.activity.SplashActivity;

import java.util.List;

public class MyApplication extends AdsApplication {
    public static int FLASH_TIME_COUNTER_NOTI = 3;

    public static int FLASH_TIME_COUNTER_SMS = 4;
    public static int FLASH_TIME_COUNTER_CALL = 10;
    private SharedPreferences.Editor editor;
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = sharedPreferences.edit();
        // The missing key defaults to true, so the block runs on first launch or after app data is
        // cleared; the same commit stores false, so it does not repeat.
        boolean firstInit = sharedPreferences.getBoolean("is_first_init_app", true);
        if (firstInit) {
            editor.putBoolean("ring", true);
            editor.putBoolean("vib", true);
            editor.putBoolean("silent", true);
            editor.putBoolean("b", true);
            editor.putBoolean("noti", false);
            editor.putBoolean("when_screen_on", true);
            editor.putBoolean("is_first_init_app", false);
            // commit writes synchronously, so the defaults are on disk before onCreate continues.
            editor.commit();
        }

        // setVmPolicy replaces the whole VM policy, leaving only file URI exposure detection
        // active on API 24 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            builder.detectFileUriExposure();
            StrictMode.setVmPolicy(builder.build());
        }
        AppOpenManager.getInstance().disableAppResumeWithActivity(SplashActivity.class);
    }


    public static Context getAppContext() {
        return MyApplication.context;
    }

    @Override
    public boolean enableAdsResume() {
        return true;
    }

    @Override
    public String getResumeAdId() {
        return getString(R.string.app_open_on_resume);
    }

    @Override
    public List<String> getListTestDeviceId() {
        return null;
    }

    @Override
    public String getKeyRemoteIntervalShowInterstitial() {
        return null;
    }

    @Override
    public Boolean buildDebug() {
        return false;
    }


    @Override
    public String getAdjustToken() {
        return getString(R.string.adjustToken);
    }

    @Override
    public boolean enableAdjustTracking() {
        return true;
    }

    @Override
    public void logRevenueAdjustWithCustomEvent(double revenue, String currency) {
        super.logRevenueAdjustWithCustomEvent(revenue, currency);
        // Revenue is logged twice: once by the base class, then again as a custom event.
        Adjust.getInstance().logRevenueWithCustomEvent("YOUR_ADJUST_EVENT_TOKEN", revenue, currency);
    }
}
