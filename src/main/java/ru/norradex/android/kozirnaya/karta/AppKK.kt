/*
 * Sets up the application process. attachBaseContext installs MultiDex, and then onCreate brings
 * up Crashlytics, the logging tree, the image cache, the Dagger component and Firebase, in that
 * order. The Dagger component fills the @Inject fields only when appComponent.inject runs. Because
 * of that, firebaseAnalytics and the injector that androidInjector returns cannot be used before
 * that point in onCreate. The class also registers itself for activity lifecycle callbacks, and
 * only the start and stop callbacks do anything.
 */
package ru.norradex.android.kozirnaya.karta

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatDelegate

import app.di.AppComponent
import app.di.AppComponentImpl

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector

import dagger.android.HasAndroidInjector

import javax.inject.Inject

import logging.Logger
import app.logging.CrashlyticsTree
import app.location2.LocationTracker
import imagecache.ImageCacheManager

import androidx.multidex.MultiDex

open class AppKK : Application(), Application.ActivityLifecycleCallbacks, HasAndroidInjector {

    /**
     * Holds whichever of onActivityStarted or onActivityStopped ran last, across all activities.
     */
    private var activityStarted: Boolean = false

    /**
     * Filled by appComponent.inject in onCreate; it is lateinit, so reading it earlier throws.
     */
    @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    lateinit var appComponent: AppComponent
    @Inject lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var crashlytics: FirebaseCrashlytics

    private fun initCaching() {

        // Installs one process-wide image cache under the name "caching" with app version 1.
        ImageCacheManager.setInstance(
            ImageCacheManager.Builder()
                .setContext(this)
                .setUniqueName("caching")
                .enableErrorLogging()
                .setAppVersion(1)
                .build()
        )
    }


    private fun initLibraries() {
        LocationTracker.init(this)
    }

    private fun initErrorHandler() {
        // Routes Logger output into the Crashlytics tree.
        Logger.plant(CrashlyticsTree())
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs before onCreate, so classes from secondary dex files are available when onCreate
        // runs.
        MultiDex.install(this)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        activityStarted = true
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        activityStarted = false
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onCreate() {
        super.onCreate()

        crashlytics = FirebaseCrashlytics.getInstance()

        registerActivityLifecycleCallbacks(this)
        initErrorHandler()
        initCaching()

        // The component is built with this application as its context, and only after that can
        // inject supply the @Inject fields.
        appComponent = AppComponentImpl.builder()
            .setContext(this)
            .build()

        FirebaseApp.initializeApp(this)
        appComponent.inject(this)

        initLibraries()

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // These user properties go into every later analytics event from this install.
        firebaseAnalytics.setUserProperty("app", "KK CLIENT")
        firebaseAnalytics.setUserProperty("debug", "false")
    }

}
