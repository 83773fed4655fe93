package app.network.connectivity

import android.net.ConnectivityManager

/**
 * Holds [ConnectivityManager]
 */
class ConnectivityHolder(
        val connectivityManager: ConnectivityManager
)
