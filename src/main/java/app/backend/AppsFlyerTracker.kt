/*
 * Sends analytics events through the shared AppsFlyer SDK instance and writes its attribution
 * callbacks to the app log. Constructing the tracker initializes and starts the SDK, so the log
 * methods depend on a tracker having been built first. Each log method sends the held context, a
 * fixed event name and a parameter map.
 */
package app.backend

import android.content.Context
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import logging.Logger

/**
 * Wrapper around AppsFlyer SDK.
 * Provides clean interface for tracking events.
 */
class AppsFlyerTracker(private val context: Context) {

    private val appsFlyer: AppsFlyerLib = AppsFlyerLib.getInstance()
    private val devKey = "YOUR_APPSFLYER_DEV_KEY"

    init {
        // The SDK is initialized with the key and listener before start is called, so the listener
        // is in place when attribution data arrives.
        appsFlyer.init(devKey, AttributionListener(), context)
        appsFlyer.start(context)
    }

    /**
     * When the caller passes nothing, the event records "phone" as the registration method.
     */
    fun logRegistration(method: String = "phone") {
        appsFlyer.logEvent(
            context, "af_complete_registration",
            mapOf("method" to method)
        )
    }

    fun logPromoCode(code: String) {
        appsFlyer.logEvent(
            context, "kk_promocode",
            mapOf("promocode" to code)
        )
    }

    fun logDisablePush() {
        appsFlyer.logEvent(context, "disable_push", emptyMap<String, Any>())
    }

    /**
     * Routes SDK callbacks to Logger: conversion data at info, app-open data at debug, failures at
     * error; a null map logs nothing.
     */
    private class AttributionListener : AppsFlyerConversionListener {

        override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
            conversionData?.forEach { (k, v) -> Logger.info("conversion_attribute:  $k = $v") }
        }

        override fun onConversionDataFail(error: String?) {
            Logger.error("error onAttributionFailure :  $error")
        }

        override fun onAppOpenAttribution(attributionData: Map<String, String>?) {
            attributionData?.forEach { (k, v) -> Logger.debug("onAppOpen_attribute: $k = $v") }
        }

        override fun onAttributionFailure(error: String?) {
            Logger.error("error onAttributionFailure :  $error")
        }
    }
}
