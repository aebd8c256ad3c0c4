// Stand-in for Xiaomi's GetApps install-referrer client (com.miui.referrer.api), which no registry serves and
// which AppsFlyer's SDK calls when the class is present. Only the members the SDK calls. It answers as a phone
// without that service does: the connection reports SERVICE_UNAVAILABLE when the GetApps store isn't installed,
// FEATURE_NOT_SUPPORTED when it is (no referrer service to bind to here); there is no referrer to read.
package com.miui.referrer.api

import android.content.Context
import android.content.pm.PackageManager

class GetAppsReferrerClient private constructor(private val context: Context) {

    fun isReady(): Boolean = false

    fun startConnection(listener: GetAppsReferrerStateListener) {
        val installed = try {
            context.packageManager.getPackageInfo(STORE_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        listener.onGetAppsReferrerSetupFinished(if (installed) FEATURE_NOT_SUPPORTED else SERVICE_UNAVAILABLE)
    }

    fun getInstallReferrer(): GetAppsReferrerDetails =
        throw IllegalStateException("Service not connected. Please start a connection before using the service.")

    fun endConnection() {}

    class Builder internal constructor(private val context: Context) {
        fun build() = GetAppsReferrerClient(context.applicationContext ?: context)
    }

    companion object {
        private const val STORE_PACKAGE = "com.xiaomi.mipicks"
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val SERVICE_UNAVAILABLE = 1
        const val FEATURE_NOT_SUPPORTED = 2

        fun newBuilder(context: Context) = Builder(context)
    }
}

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)
    fun onGetAppsServiceDisconnected()
}

class GetAppsReferrerDetails(
    val installReferrer: String,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
    val referrerClickTimestampServerSeconds: Long,
    val installBeginTimestampServerSeconds: Long,
    val installVersion: String,
)
