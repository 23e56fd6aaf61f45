/*
 * Extension forms for Context, View, Activity and TextView. The preference and visibility calls
 * pass the receiver on to this package's top-level helpers, which own the preference file; the
 * debounced click keeps its own timestamp for each listener.
 */
package com.ellazo.clap.findphone.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/**
 * Receiver forms of the helpers in Functions.kt.
 */
fun Context.getPref(key: String, defaultValue: Boolean): Boolean = getPref(this, key, defaultValue)

fun Context.getPref(key: String, defaultValue: Int): Int = getPref(this, key, defaultValue)

fun Context.getPref(key: String, defaultValue: String): String? = getPref(this, key, defaultValue)

fun Context.setPref(key: String, value: Boolean) = setPref(this, key, value)

fun Context.setPref(key: String, value: Int) = setPref(this, key, value)

fun Context.setPref(key: String, value: String) = setPref(this, key, value)

fun View.show() = show(this)

fun View.hide() = hide(this)

/**
 * Taps within duration ms of the last accepted tap are dropped; the first tap always passes.
 */
fun View.onClick(duration: Long, action: () -> Unit) {
    // Captured by the listener, so each onClick call has its own counter; a later onClick on the
    // same view replaces the listener and starts from zero.
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // With duration 1000 and taps at 5000, 5600 and 6000 ms, the second is dropped (600 <
        // 1000) and the third passes (1000 >= 1000); the zero test lets the first tap through even
        // within duration ms of boot.
        if (lastClickTime == 0L || now - lastClickTime >= duration) {
            lastClickTime = now
            action()
        }
    }
}

/**
 * onClick with a fixed one-second debounce.
 */
fun View.onClickDelay(action: () -> Unit) = onClick(1000L, action)

/**
 * Started from the receiver; the bundle, when given, becomes the intent's extras.
 */
fun Context.showActivity(context: Context, cls: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(context, cls)
    if (bundle != null) {
        intent.putExtras(bundle)
    }
    startActivity(intent)
}

fun Activity.hideKeyboard() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
}

fun View.setBackGroundDrawable(@DrawableRes drawableRes: Int) {
    setBackgroundResource(drawableRes)
}

fun TextView.setStyleText(@FontRes fontRes: Int) {
    typeface = ResourcesCompat.getFont(context, fontRes)
}
