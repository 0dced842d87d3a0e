/*
 * Asks the system ConnectivityManager for the active network. When there is none, the null-safe
 * comparison returns false instead of throwing.
 */
package com.easy.online.shopping.fr.utils

import android.content.Context
import android.net.ConnectivityManager

object Network {
    /**
     * True when the device's active network is connected.
     */
    fun checkConnectivity(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
