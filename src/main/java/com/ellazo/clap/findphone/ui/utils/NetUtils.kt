package com.ellazo.clap.findphone.ui.utils

import android.content.Context
import android.net.ConnectivityManager

object NetUtils {
    /**
     * True when the active network is connected; no active network counts as offline.
     */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // isConnected reports only the link state; it doesn't check that the internet is
        // reachable.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
