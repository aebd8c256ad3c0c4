/*
 * Checks brand, status, promotion, category and address jobs by building each factory with its
 * repositories. It then triggers a load and waits for the LiveData or Single result from a local
 * BackendStub. The Room database and the client share "api_module_db.db", so what the client
 * stores is what the repositories read. setUp swaps in trampoline schedulers, creates the schema
 * and calls setupUser before any test runs. awaitValue bridges the asynchronous LiveData by idling
 * the main looper until a value appears or ten seconds pass.
 */
package ru.norradex.android.kozirnaya.karta

import android.app.Application
import android.os.Looper
import androidx.room.Room
import app.backend.ChatApiClient
import app.badge.BrandBadgeCounter
import app.badge.ActionBadgeCounter
import app.category.OfferCategory
import app.companies.CompanyRepository
import app.repository.ActionListRepository
import app.repository.BonusRepository
import app.repository.BrandAddressesRepository
import app.repository.BrandCategoriesRepository
import app.repository.BrandRepository
import app.repository.BrandRepository2
import app.repository.OffersInteractor
import app.settings.AppSettings
import app.update.UpdateChecker
import app.viewmodel.StatusViewModelFactory
import app.viewmodel2.ActionsViewModel
import app.viewmodel2.BrandDetailsViewModel
import app.viewmodel2.BrandOffersViewModel
import app.viewmodel2.BrandViewModel
import app.viewmodel2.CompanyCategoryViewModel
import app.viewmodel2.StatusViewModel
import app.viewmodels.ActionsViewModelFactory
import app.viewmodels.BrandAddressesViewModelFactory
import app.viewmodels.BrandCategoryViewModelFactory
import app.viewmodels.BrandViewModelFactory
import app.viewmodels.CompanyCategoryViewModelFactory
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

/** Brand, status and promotion jobs through their factories, view models and repositories. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrandJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val stub = BackendStub.start(0)
    private val db = Room.databaseBuilder(context, AppDatabase::class.java, "api_module_db.db")
        .allowMainThreadQueries().build()
    private val api = ChatApiClient(
        CoreApiImpl.Builder().setContext(context).setBaseUrl(stub.baseUrl()).setSecretKey(BackendStub.DEFAULT_SECRET)
            .setDbName("api_module_db.db").setVersion(29).setAppKey("1.9.4").build(),
        UpdateChecker(), FirebaseAnalytics.getInstance(context))
    /**
     * Shared by the repositories built in the tests below; it reads and writes the same database
     * as they do.
     */
    private val bonusesHelper = CompanyRepository(api, db.giftDao, db.deviceDao, db.bannerSystemDao, db.newsDao)

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        db.openHelper.writableDatabase
        // Only setupUser runs here, with no phone sign-in, so every test works with whatever
        // account that call sets up.
        api.setupUser()
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        db.close()
        stub.stop()
    }

    /**
     * Polls read() about every 20 ms, idling the main looper each time so posted LiveData updates
     * are delivered. A null after ten seconds is returned as is, and the caller's !! then fails
     * the test. For example, a value that arrives on the third poll ends the wait after roughly 40
     * ms.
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
    fun statusLevelsLoadWithTheUsersLevelMarked() {
        val viewModel = StatusViewModelFactory(BonusRepository(api, db, bonusesHelper))
            .create(StatusViewModel::class.java)
        viewModel.refreshStatus()
        val status = awaitValue { viewModel.status.value }!!
        // Level order is part of the check: gold, then platinum, then vip.
        assertEquals(listOf("gold", "platinum", "vip"), status.statusList.map { it.alias })
        // Exactly one level is marked isYou, and it is the user's own status.
        assertEquals(listOf(status.user.status), status.statusList.filter { it.isYou }.map { it.id })
        // The second level's bonusParam is what the user still lacks to reach 1000; with 250
        // bonuses the expected value is 750.
        assertEquals(1000L - status.bonuses, status.statusList[1].bonusParam)
    }

    @Test
    fun promotionsListLoadsFromTheActionsPage() {
        val viewModel = ActionsViewModelFactory(ActionListRepository(api, db, bonusesHelper))
            .create(ActionsViewModel::class.java)
        viewModel.refresh()
        // takeIf treats an empty list as not loaded yet, so the wait goes on past an initial empty
        // emission.
        val actions = awaitValue { viewModel.getActions().value?.takeIf { it.isNotEmpty() } }!!
        assertEquals(listOf(1L, 2L, 3L), actions.map { it.companyAction.id }.sorted())
        // Each action's brand field must match the id of the brand joined to it.
        assertEquals(actions.map { it.companyAction.brand }, actions.map { it.brand?.id })
    }

    @Test
    fun brandAddressesLoadWithTheirBonusesFromTheBrandPage() {
        val repository = BrandAddressesRepository(api, db, bonusesHelper)
        // requestBrandAddressesAsync stores the brand page in the database;
        // loadBrandAddressesAsync then reads it back, so the two must run in this order.
        repository.requestBrandAddressesAsync(1L).blockingGet()
        val page = repository.loadBrandAddressesAsync(1L).blockingGet()
        assertEquals(1L, page.brand.id)
        assertEquals(listOf(1L, 2L), page.items.mapNotNull { it.address.id }.sorted())
        page.items.forEach {
            assertTrue(it.flagBonuses && it.flagCoupon && it.flagReceipts)
            assertEquals("30%", it.bonusesWithdraw)
            // Every address carries a bonus object with three bonus entries.
            assertEquals(3, it.bonus!!.getBonuses().size)
        }
    }

    @Test
    fun partnerCategoriesLoadFromTheCategoriesPageWithTheirPartners() {
        val viewModel = CompanyCategoryViewModelFactory(BrandCategoriesRepository(api, db, BrandBadgeCounter(db)))
            .create(CompanyCategoryViewModel::class.java)
        // An observer is attached so the filtered LiveData is active and recomputes when filter or
        // data change; an inactive LiveData built from other sources would not update.
        val categories = viewModel.getFilteredCategories().also { it.observeForever {} }
        // The filter is set before refresh, so the first non-empty list is already the SPEND
        // selection.
        viewModel.setFilter(OfferCategory.SPEND)
        viewModel.refresh()
        val spend = awaitValue { categories.value?.takeIf { it.isNotEmpty() } }!!
        assertEquals(listOf("Кафе и рестораны", "Красота", "Авто"), spend.map { it.info.name })
        // one partner in each, and each takes bonuses (bonuses_max_percent > 0)
        assertEquals(listOf(listOf(true), listOf(true), listOf(true)), spend.map { it.flags })
        assertTrue(spend.all { it.isAvailable })
    }

    /**
     * The brand badge counter is passed in so the caller can share one instance with its other
     * repositories.
     */
    private fun offers(badges: BrandBadgeCounter) =
        OffersInteractor(api, db, bonusesHelper, AppSettings(db.scanChequeDao), badges, ActionBadgeCounter(db))

    @Test
    fun theBrandsOfACategoryLoadWithTheirCategoryAndWithdrawal() {
        val badges = BrandBadgeCounter(db)
        val viewModel = BrandCategoryViewModelFactory(BrandRepository2(api, db, bonusesHelper, badges),
            BrandCategoriesRepository(api, db, badges), offers(badges)).create(BrandOffersViewModel::class.java)
        val brands = viewModel.getBrands().also { it.observeForever {} }
        // The company is selected and refreshed with the same id, 2, so the brands list and the
        // category title both refer to it.
        viewModel.selectCompany(2L)
        viewModel.refresh(2L)
        val list = awaitValue { brands.value?.takeIf { it.isNotEmpty() } }!!
        assertEquals(listOf(2L), list.map { it.brand.id })
        assertEquals("Красота", list.single().categories)
        // The withdrawal percentage is a preformatted string, "20%", not a number.
        assertEquals("20%", list.single().bonusWithdraw)
        assertEquals("Красота", awaitValue { viewModel.getCategoryTitle().value })
    }

    @Test
    fun aBrandsAddressesLoadWithTheBrandForTheListAndMap() {
        // the partners screen came first: its page brings the categories, without which no address is shown
        BrandCategoriesRepository(api, db, BrandBadgeCounter(db)).loadBrandsPage().blockingGet()
        // Both repositories get separate BrandBadgeCounter instances over the same database.
        val viewModel = BrandAddressesViewModelFactory(BrandAddressesRepository(api, db, bonusesHelper),
            offers(BrandBadgeCounter(db))).create(BrandDetailsViewModel::class.java)
        viewModel.refreshBrandDetails(1L)
        assertEquals("Кофейня «Зерно»", awaitValue { viewModel.brandDetails.value }!!.brand.name)
        // The addresses arrive after the brand details, so they get their own wait.
        val addresses = awaitValue { viewModel.addresses.value?.takeIf { it.isNotEmpty() } }!!
        assertEquals(listOf(1L, 2L), addresses.mapNotNull { it.companyAddress.id }.sorted())
    }

    @Test
    fun aBrandPageLoadsWithItsInfoAndFavouriteFlag() {
        val viewModel = BrandViewModelFactory(BrandRepository(api, db, bonusesHelper, BrandBadgeCounter(db)))
            .create(BrandViewModel::class.java)
        // Brand 1 is requested with a null second argument.
        viewModel.sendSingleRequest(1L, null)
        val info = awaitValue { viewModel.brandInfo.value }!!
        assertEquals(1L, info.brandId)
        assertEquals("Кофейня «Зерно»", info.brandName)
        // Two addresses, the same pair that the address tests above load for brand 1.
        assertEquals(2, info.addressCount)
        assertEquals(false, awaitValue { viewModel.isFavorite.value })
    }
}
