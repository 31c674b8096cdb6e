package com.allalio.ist

import android.content.Context
import android.net.ConnectivityManager

class Network {
    companion object {
        /**
         * True when the device has an active network that is connected.
         */
        fun isInternetConnected(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return connectivityManager.activeNetworkInfo?.isConnected == true
        }
    }
}
