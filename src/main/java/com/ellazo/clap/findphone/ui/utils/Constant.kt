/*
 * Collects string constants in one object; LocaleHelper reads PREFERENCE_SELECTED_LANGUAGE as the
 * preference key that holds the chosen language name. Because each one is a const val, its value
 * is inlined at compile time into the code that uses it.
 */
package com.ellazo.clap.findphone.ui.utils

object Constant {
    const val COUNT_STOP_SOUND = "COUNT_STOP_SOUND"
    const val SET_CLAP = "SET_CLAP"
    const val SET_ADD_LINK_SOUND_OTHER = "SET_ADD_LINK_SOUND_OTHER"
    const val SET_SOUND_SECOND = "SET_SOUND_SECOND"
    const val SET_IMAGE_ANIMAL = "SET_IMAGE_ANIMAL"
    const val SET_IMAGE_ANIMAL_DISABLE = "SET_IMAGE_ANIMAL_DISABLE"
    const val SET_MUSIC_ANIMAL = "SET_MUSIC_ANIMAL"
    const val SET_SENSITIVITY = "SET_SENSITIVITY"
    const val CLAP_VOLUME = "CLAP_VOLUME"
    const val SETTING_TURN_OFF_CLAP_WHEN_VIBRATE = "SETTING_TURN_OFF_CLAP_WHEN_VIBRATE"
    const val SETTING_TURN_OFF_CLAP_WHEN_SCREEN_ON = "SETTING_TURN_OFF_CLAP_WHEN_SCREEN_ON"
    const val SETTING_TURN_OFF_CLAP_WHEN_BATTERY_SAVER = "SETTING_TURN_OFF_CLAP_WHEN_BATTERY_SAVER"
    const val CLAP_HOME = "CLAP_HOME"
    /**
     * Unlike most keys here, ON_DEMO and OFF_DEMO have lowercase values that differ from their
     * names.
     */
    const val ON_DEMO = "on_demo"
    const val OFF_DEMO = "off_demo"

    const val LOAD_GUIDE_FIRST_HOME = "LOAD_GUIDE_FIRST_HOME"
    const val PERMISSION = "PERMISSION"

    const val SHOW_INTER_AFTER_15S = "SHOW_INTER_AFTER_15S"

    const val PERMISSION_FIRST = "PERMISSION_FIRST"
    const val COUNT_EXIT = "COUNT_EXIT"
    const val LANGUAGE_FIRST = "LANGUAGE_FIRST"
    const val LANGUAGE_FIRST_DEFAULT_LOCALE = "LANGUAGE_FIRST_DEFAULT_LOCALE"
    const val LANGUAGE_FIRST_ADS_NATIVE = "LANGUAGE_FIRST_ADS_NATIVE"

    const val APPLICATION_ENABLE = "application_enable"
    const val RATED = "RATED"

    /**
     * Changing this value makes LocaleHelper read a different preference, so a language saved
     * under the old key falls back to English.
     */
    const val PREFERENCE_SELECTED_LANGUAGE = "preference_selected_language"
}
