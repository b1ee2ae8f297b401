/*
 * Reports on each access whether the active network is a connected Wi-Fi network; with no manager
 * or no active network it gives false.
 */
package com.global.core.device.wifi

import android.content.Context
import android.net.ConnectivityManager

class WifiInfoProvider(context: Context) {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    val isWifiConnected: Boolean
        get() = connectivityManager?.activeNetworkInfo?.let {
            it.isConnected && it.type == ConnectivityManager.TYPE_WIFI
        } == true
}
