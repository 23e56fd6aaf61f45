/*
 * Top-level helpers behind the Extensions.kt forms. Every preference read and write goes to one
 * private SharedPreferences file, so a setter's value is read back by the getter of the same type
 * and key. Writes use apply, which updates memory at once and saves to disk in the background. The
 * other functions are thin platform wrappers for visibility, starting activities and looking up
 * services.
 */
package com.ellazo.clap.findphone.extensions

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.View

/**
 * Plain-call forms of the helpers; the receiver forms in Extensions.kt share the same preference
 * file and click handling.
 */
private const val PREFERENCE_NAME = "clap_preferences"

/**
 * Reopened on every call; the platform returns the same cached instance for a name within a
 * process.
 */
private fun preferences(context: Context): SharedPreferences =
    context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

/**
 * A key written with another type, for example through the Int setter, makes this getter throw
 * ClassCastException rather than return the default.
 */
fun getPref(context: Context, key: String, defaultValue: Boolean): Boolean =
    preferences(context).getBoolean(key, defaultValue)

fun getPref(context: Context, key: String, defaultValue: Int): Int =
    preferences(context).getInt(key, defaultValue)

fun getPref(context: Context, key: String, defaultValue: String): String? =
    preferences(context).getString(key, defaultValue)

fun setPref(context: Context, key: String, value: Boolean) {
    preferences(context).edit().putBoolean(key, value).apply()
}

fun setPref(context: Context, key: String, value: Int) {
    preferences(context).edit().putInt(key, value).apply()
}

fun setPref(context: Context, key: String, value: String) {
    preferences(context).edit().putString(key, value).apply()
}

fun getPrefLong(context: Context, key: String, defaultValue: Long): Long =
    preferences(context).getLong(key, defaultValue)

fun setPrefLong(context: Context, key: String, value: Long) {
    preferences(context).edit().putLong(key, value).apply()
}

fun show(view: View) {
    view.visibility = View.VISIBLE
}

fun hide(view: View) {
    view.visibility = View.GONE
}

/**
 * Unlike hide, the view keeps its space in the layout.
 */
fun invisible(view: View) {
    view.visibility = View.INVISIBLE
}

/**
 * Taps within clickTimes ms of the last accepted tap are dropped.
 */
fun onClick(view: View, clickTimes: Long, action: () -> Unit) {
    view.onClick(clickTimes, action)
}

/**
 * The bundle, when given, becomes the started intent's extras.
 */
fun showActivity(activity: Activity, context: Context, cls: Class<*>, bundle: Bundle?) {
    val intent = Intent(context, cls)
    if (bundle != null) {
        intent.putExtras(bundle)
    }
    activity.startActivity(intent)
}

@Suppress("DEPRECATION")
fun isMyServiceRunning(serviceClass: Class<*>, context: Context): Boolean {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Matches by fully qualified class name over an unlimited list; on newer Android versions that
    // list holds only this app's own services.
    return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == serviceClass.name }
}

/**
 * True from Android 13 (API 33); the context is not needed.
 */
fun is32Plus(context: Context? = null): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
