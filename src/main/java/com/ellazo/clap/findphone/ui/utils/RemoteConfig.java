/*
 * Static helpers around the Firebase Remote Config singleton, plus public ad-loading flags.
 * initRemoteConfig resets the instance, applies fetch settings and XML defaults, then fetches and
 * activates. The typed getters read whatever values are active when called, so before activation
 * they return defaults.
 */
package com.ellazo.clap.findphone.ui.utils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.ellazo.clap.R;

public class RemoteConfig {
    /**
     * Boxes the primitive getLong result, so the value is never null.
     */
    public static Long getRemoteConfigLong(String key) {
        return FirebaseRemoteConfig.getInstance().getLong(key);
    }

    public static boolean getRemoteConfigBoolean(String key) {
        return FirebaseRemoteConfig.getInstance().getBoolean(key);
    }

    public static String getRemoteConfigString(String key) {
        return FirebaseRemoteConfig.getInstance().getString(key);
    }

    /**
     * Each flag starts true and is public and mutable; no method in this class assigns them.
     */
    public static boolean is_load_inter_intro = true;
    public static boolean is_load_native_intro_1 = true;
    public static boolean is_load_native_intro_2 = true;
    public static boolean is_load_native_intro_3 = true;
    public static boolean is_load_native_home = true;
    public static boolean is_load_native_how_to_use = true;
    public static boolean is_load_native_permission = true;
    public static boolean is_load_inter_flashlight = true;
    public static boolean is_load_native_flashlight = true;
    public static boolean is_load_banner_all = true;
    public static boolean is_load_inter_sound = true;
    public static boolean is_load_native_setting_sound = true;
    public static boolean is_load_native_add_sound = true;
    public static boolean is_load_native_sound_item_1 = true;
    public static boolean is_load_native_sound_item_2 = true;
    public static boolean is_load_native_sound_item_3 = true;
    public static boolean is_load_native_clap_setting = true;
    public static boolean is_load_native_setting = true;
    public static boolean is_load_native_language_select = true;

    public static boolean is_load_native_sensitivity = true;
    public static boolean is_load_native_language_setting = true;

    public static boolean is_load_native_language = true;
    public static boolean is_load_native_permission_inapp = true;


    public static void initRemoteConfig(OnCompleteListener<Boolean> onCompleteListener) {
        FirebaseRemoteConfig mCfg = FirebaseRemoteConfig.getInstance();
        // reset clears activated, fetched and default values, so each call starts from an empty
        // config.
        mCfg.reset();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build();
        mCfg.setConfigSettingsAsync(configSettings);
        mCfg.setDefaultsAsync(R.xml.remote_config_defaults);
        // The listener's Boolean result is true only when newly fetched values were activated;
        // failures arrive through the task.
        mCfg.fetchAndActivate().addOnCompleteListener(onCompleteListener);
    }
}
