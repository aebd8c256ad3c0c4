/*
 * Builds MainPageViewModel by hand from its repositories, over a private Room database and a
 * ChatApiClient aimed at a backend stub. It then checks what loadOffersOnce and a sort change
 * publish. The stub and database are instance fields, so each test gets fresh ones. setUp creates
 * the schema and sets up the user, and tearDown closes both. Rx's io and main-thread schedulers
 * are swapped for trampoline so the chains run on the calling thread. Idling the main looper then
 * delivers the LiveData values.
 */
package ru.norradex.android.kozirnaya.karta

import android.app.Application
import android.os.Looper
import androidx.room.Room
import app.backend.AppsFlyerTracker
import app.backend.ChatApiClient
import app.badge.ActionBadgeCounter
import app.badge.BrandBadgeCounter
import app.badge.CouponBadgeCounter
import app.badge.GiftBadgeCounter
import app.badge.NewsBadgeCounter
import app.companies.CompanyRepository
import app.coupon.BadgedCouponRepository
import app.repository.GiftRepository
import app.repository.NewsLoader
import app.repository.OffersInteractor
import app.repository.RegistrationRepository
import app.repository.StoriesRepository
import app.settings.AppSettings
import app.stories.StoriesHelper
import app.ui.state.ViewState
import app.update.UpdateChecker
import app.viewmodel2.MainPageViewModel
import app.viewmodels.MainPageViewModelFactory
import backend.BackendStub
import com.google.firebase.analytics.FirebaseAnalytics
import coreapi.CoreApiImpl
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.norradex.android.domain.room.db.AppDatabase

/** The main screen's job: the page request, then the nearby partners and the stories. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainScreenJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val stub = BackendStub.start(0)
    /**
     * allowMainThreadQueries is needed because trampolined chains run their queries on the test's
     * main thread.
     */
    private val db = Room.databaseBuilder(context, AppDatabase::class.java, "api_module_db.db")
        .allowMainThreadQueries().build()
    /**
     * The database name and version 29 given to the API layer match the file Room opens here, and
     * its base URL is the stub's.
     */
    private val api = ChatApiClient(
        CoreApiImpl.Builder().setContext(context).setBaseUrl(stub.baseUrl()).setSecretKey(BackendStub.DEFAULT_SECRET)
            .setDbName("api_module_db.db").setVersion(29).setAppKey("1.9.4").build(),
        UpdateChecker(), FirebaseAnalytics.getInstance(context))
    private val settings = AppSettings(db.scanChequeDao)

    @Before
    fun setUp() {
        // Trampoline runs scheduled work inline, so every chain finishes before the call that
        // started it returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Opening the writable database makes Room create its schema before the API layer uses the
        // same file.
        db.openHelper.writableDatabase
        api.setupUser()
    }

    @After
    fun tearDown() {
        // The scheduler hooks are reset so later test classes get the default schedulers.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        db.close()
        stub.stop()
    }

    @Test
    fun theMainPageListsTheNearbyPartnersTheStoriesAndReportsSuccess() {
        val main = MainPageViewModelFactory(
            OffersInteractor(api, db, CompanyRepository(api, db.giftDao, db.deviceDao, db.bannerSystemDao, db.newsDao),
                settings, BrandBadgeCounter(db), ActionBadgeCounter(db)),
            RegistrationRepository(api, db, settings, AppsFlyerTracker(context)),
            BadgedCouponRepository(api, db, settings, CouponBadgeCounter(db)),
            NewsLoader(api, db, settings, NewsBadgeCounter(db)),
            StoriesRepository(api, db, StoriesHelper(settings, api)),
            GiftRepository(api, db, GiftBadgeCounter(db))
        ).create(MainPageViewModel::class.java)
        main.loadOffersOnce()
        // Idling runs the main-thread posts that set the LiveData values.
        shadowOf(Looper.getMainLooper()).idle()
        // Only address 1 lies within nearby_range (1000 m) of the default location; 2 and 3 are farther.
        assertEquals(listOf("Кофейня «Зерно»" to 1L), main.offersLive.value!!.map { it.brandName to it.companyAddress.id })
        // The ACTIONS order must still give the single nearby address.
        main.setSortOrder(MainPageViewModel.SortOrder.ACTIONS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1L), main.offersLive.value!!.map { it.companyAddress.id })
        // The stories from the same load come in the order 2, then 1.
        assertEquals(listOf(2L, 1L), main.storiesLive.value!!.map { it!!.id })
        assertEquals(ViewState.Success("Данные обновлены"), main.events.value)
    }
}
