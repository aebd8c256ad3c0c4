/*
 * Reports whether the device has a connected active network.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager

fun isNetworkAvailable(context: Context): Boolean {
    // Yields false when the service is absent or not a ConnectivityManager.
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
    val activeNetworkInfo = connectivityManager.activeNetworkInfo
    // No active network info also gives false.
    return activeNetworkInfo != null && activeNetworkInfo.isConnected
}
