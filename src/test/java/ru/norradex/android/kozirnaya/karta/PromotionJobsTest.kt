/*
 * Runs the promotion-detail and nearby-offers view models end to end under Robolectric, against a
 * local backend stub and a real Room database. Each test instance builds its own stub, database,
 * API client and company repository as fields. setUp routes the Rx io and main schedulers to
 * trampoline, opens the database and calls setupUser before any test body runs, and tearDown
 * undoes all of it. Each test builds a view model through its factory, starts a load and polls the
 * view model's LiveData with awaitValue until a usable value appears.
 */
package ru.norradex.android.kozirnaya.karta

import android.app.Application
import android.os.Looper
import androidx.room.Room
import app.backend.ChatApiClient
import app.badge.ActionBadgeCounter
import app.badge.BrandBadgeCounter
import app.companies.CompanyRepository
import app.repository.ActionDetailRepository
import app.repository.BrandCategoriesRepository
import app.repository.OffersInteractor
import app.settings.AppSettings
import app.update.UpdateChecker
import app.viewmodel2.OffersViewModel
import app.viewmodel2.ViewActionViewModel
import app.viewmodels.CompanyCategoryOffersViewModelFactory
import app.viewmodels.ViewActionViewModelFactory
import backend.BackendStub
import com.google.firebase.analytics.FirebaseAnalytics
import coreapi.CoreApiImpl
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.norradex.android.domain.room.db.AppDatabase

/** Promotion detail and offers nearby through their factories, view models and repositories. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromotionJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The API client below takes its base URL from this stub, so every request in these tests goes
     * to it.
     */
    private val stub = BackendStub.start(0)
    /**
     * allowMainThreadQueries lets the repositories query Room on the test thread, which
     * Robolectric runs as the main thread.
     */
    private val db = Room.databaseBuilder(context, AppDatabase::class.java, "api_module_db.db")
        .allowMainThreadQueries().build()
    private val api = ChatApiClient(
        CoreApiImpl.Builder().setContext(context).setBaseUrl(stub.baseUrl()).setSecretKey(BackendStub.DEFAULT_SECRET)
            .setDbName("api_module_db.db").setVersion(29).setAppKey("1.9.4").build(),
        UpdateChecker(), FirebaseAnalytics.getInstance(context))
    /**
     * Only the offers test uses this; it is built from the same client and the DAOs of the one
     * database.
     */
    private val bonusesHelper = CompanyRepository(api, db.giftDao, db.deviceDao, db.bannerSystemDao, db.newsDao)

    @Before
    fun setUp() {
        // With trampoline schedulers, io and main-thread Rx work runs on the calling thread, so no
        // background thread is left to wait for.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Reading writableDatabase makes Room open the file and create the schema now, before
        // setupUser or any test body runs.
        db.openHelper.writableDatabase
        api.setupUser()
    }

    @After
    fun tearDown() {
        // Resetting the plugins keeps the trampoline handlers from reaching other test classes;
        // the database and stub are closed because every test instance opens new ones.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        db.close()
        stub.stop()
    }

    /**
     * Polls read for up to 10 seconds, idling the main looper and sleeping 20 ms between tries so
     * that posted LiveData updates are delivered. It returns the first non-null value, or null on
     * timeout, which the callers' !! turns into a test failure.
     */
    private fun <T> awaitValue(read: () -> T?): T? {
        val end = System.currentTimeMillis() + 10_000
        while (read() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return read()
    }

    @Test
    fun promotionDetailLoadsByAliasWithItsBrandAndAddresses() {
        val viewModel = ViewActionViewModelFactory(ActionDetailRepository(api, db, ActionBadgeCounter(db)))
            .create(ViewActionViewModel::class.java)
        // Only the alias is passed, with null as the first argument; the assertions expect brand 1
        // and addresses 1 and 2 from the stub's data.
        viewModel.refreshViewAction(null, "vtoroy-kofe")
        val action = awaitValue { viewModel.viewActions.value }!!
        assertEquals(1L, action.brand?.id)
        assertEquals(listOf(1L, 2L), action.addressesList.mapNotNull { it.companyAddress?.id }.sorted())
        // The expected share text ends with the alias the promotion was loaded by.
        assertEquals("https://loyalty.example/partners/zerno/akciya-vtoroy-kofe", action.shareText)
    }

    @Test
    fun offersNearbyLoadWithTheirCategoryTabsAndNarrowToACategory() {
        val offers = OffersInteractor(api, db, bonusesHelper, AppSettings(db.scanChequeDao),
            BrandBadgeCounter(db), ActionBadgeCounter(db))
        val viewModel = CompanyCategoryOffersViewModelFactory(BrandCategoriesRepository(api, db, BrandBadgeCounter(db)), offers)
            .create(OffersViewModel::class.java)
        viewModel.refresh()
        // Skips any emission whose offer list is still empty, then splits the pair into the
        // category tabs and the full offer list.
        val (categories, all) = awaitValue { viewModel.categoriesAndOffers.value?.takeIf { it.second.isNotEmpty() } }!!
        assertTrue(categories.isNotEmpty())
        // Takes the first tab whose markAll is not true.
        val category = categories.first { it.markAll != true }.id!!
        // The expected subset comes from the unfiltered offers: an offer falls in a category when
        // any of its bonuses has that category's id.
        val inCategory = all.filter { offer -> offer.bonuses.any { it.id == category } }
        viewModel.selectCategory(category)
        // Waits until the shown list has the expected size. Address ids are compared sorted, so
        // order does not matter; on timeout shown is null and the assertion fails.
        val shown = awaitValue { viewModel.offers.value?.takeIf { it.size == inCategory.size } }
        assertEquals(inCategory.mapNotNull { it.companyAddress.id }.sorted(), shown?.mapNotNull { it.companyAddress.id }?.sorted())
    }
}
