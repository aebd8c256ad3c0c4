/*
 * Builds app-wide objects from the Context and the database: analytics, the Room database, the
 * backend client, settings, the company repository, badge counters, and chat and stories helpers.
 * Apart from the analytics and database methods, which go through getInstance and getDatabase,
 * every method calls a constructor. Each call therefore gives a new object, and whether one is
 * shared depends on how often it is called. provideApiWrapper opens the database itself before
 * building the client.
 */
package app.di2

import android.content.Context
import app.backend.AppsFlyerTracker
import app.backend.ChatApiClient
import app.badge.ActionBadgeCounter
import app.badge.BrandBadgeCounter
import app.badge.CouponBadgeCounter
import app.badge.GiftBadgeCounter
import app.badge.NewsBadgeCounter
import app.companies.CompanyRepository
import app.settings.AppSettings
import app.stories.StoriesHelper
import app.update.UpdateChecker
import chat.CoreChat
import com.google.firebase.analytics.FirebaseAnalytics
import coreapi.CoreApiImpl
import ru.norradex.android.domain.room.db.AppDatabase

/**
 * App-wide objects of the component: analytics, the database, the backend client and the badge
 * counters. The backend address is the system property backend.base.url.
 */
class AppModule {

    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * Room creates the schema (version 29) on its first open; the backend client's importer writes
     * into those tables, so the database is opened before the client is built.
     */
    fun provideApiWrapper(context: Context, postInterrupter: UpdateChecker, database: AppDatabase,
                          firebaseAnalytics: FirebaseAnalytics): ChatApiClient {
        // The returned database is discarded; the call is made only for its side effect.
        database.openHelper.writableDatabase
        // The client's store is named by DB_NAME and versioned 29, and its app key is this
        // package's installed versionName. Without the system property, the base URL falls back to
        // a fixed local default.
        val api = CoreApiImpl.Builder().setContext(context)
            .setBaseUrl(System.getProperty("backend.base.url", "http://127.0.0.1:8080/"))
            .setSecretKey("local-backend-secret").setDbName(DB_NAME).setVersion(29)
            .setAppKey(context.packageManager.getPackageInfo(context.packageName, 0).versionName).build()
        return ChatApiClient(api, postInterrupter, firebaseAnalytics)
    }

    fun provideSettingsModel(database: AppDatabase) = AppSettings(database.scanChequeDao)

    fun provideBonusesHelper(database: AppDatabase, apiWrapper: ChatApiClient) =
        CompanyRepository(apiWrapper, database.giftDao, database.deviceDao, database.bannerSystemDao, database.newsDao)

    fun provideAppsFlyerTracker(context: Context) = AppsFlyerTracker(context)

    /**
     * The !! turns a null from getDatabase into a NullPointerException here rather than later, at
     * first use.
     */
    fun provideAppDatabase(context: Context): AppDatabase = AppDatabase.getDatabase(context)!!

    fun provideCouponsBadges(database: AppDatabase) = CouponBadgeCounter(database)

    fun providePartnersBadges(database: AppDatabase) = BrandBadgeCounter(database)

    fun provideGiftsBadges(database: AppDatabase) = GiftBadgeCounter(database)

    fun provideCompanyActionsBadges(database: AppDatabase) = ActionBadgeCounter(database)

    fun provideNewsBadges(database: AppDatabase) = NewsBadgeCounter(database)

    fun providePostInterrupter() = UpdateChecker()

    fun provideCoreChat(apiWrapper: ChatApiClient) = CoreChat(apiWrapper)

    fun provideStoriesHelper(settingsModel: AppSettings, apiWrapper: ChatApiClient) =
        StoriesHelper(settingsModel, apiWrapper)

    companion object {
        const val DB_NAME = "api_module_db.db"
    }
}
