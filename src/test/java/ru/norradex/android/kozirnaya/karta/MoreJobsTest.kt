/*
 * Drives the receipt scan, operations history, favourites, chat and FAQ view models end to end
 * against a local backend stub. Each view model is built through its factory over real
 * repositories that share one Room database and one API client. Each test instance gets its own
 * stub and database. signIn makes the Rx schedulers synchronous and registers a phone before every
 * test, and tearDown undoes both. A test calls a view model, runs the main looper with idle, then
 * reads the resulting LiveData values.
 */
package ru.norradex.android.kozirnaya.karta

import android.app.Application
import android.os.Looper
import androidx.room.Room
import app.backend.AppsFlyerTracker
import app.backend.ChatApiClient
import app.chat.ChatMessage
import app.companies.CompanyRepository
import app.repository.ChatRepository
import app.viewmodel2.ChatViewModel
import app.viewmodels.PushViewModelFactory
import chat.CoreChat
import pushcenter.PushCenter
import app.favorites.addFavoriteAddress
import app.favorites.addFavoriteBrand
import app.repository.FavoritesLoader
import app.viewmodel2.FavoritesViewModel
import app.viewmodels.FavoritesViewModelFactory
import app.repository.FaqRepository
import app.repository.QrScanRepository
import app.repository.RegistrationRepository
import app.repository.TransactionListRepository
import app.settings.AppSettings
import app.transactions.ActivityItem
import app.update.UpdateChecker
import app.viewmodel.HistoryViewModelFactory
import app.viewmodel2.FaqViewModel
import app.viewmodel2.ScanPartnersViewModel
import app.viewmodel2.ScanPartnersViewModel.ScanEvent
import app.viewmodel2.TransactionsViewModel
import app.viewmodels.InteractorViewModelFactory
import app.viewmodels.ScanPartnersPresenter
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

/** Receipt scan, operations history and FAQ through their factories, view models and repositories. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoreJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The client below is built with this stub's base URL, and signIn reads its SMS code from it;
     * tearDown stops it.
     */
    private val stub = BackendStub.start(0)
    /**
     * Main-thread queries are allowed because the tests call repositories and DAOs straight from
     * the test thread; the file name matches the one given to the API client's builder.
     */
    private val db = Room.databaseBuilder(context, AppDatabase::class.java, "api_module_db.db")
        .allowMainThreadQueries().build()
    /**
     * One client serves every repository here, so they all share the session that signIn sets up.
     */
    private val api = ChatApiClient(
        CoreApiImpl.Builder().setContext(context).setBaseUrl(stub.baseUrl()).setSecretKey(BackendStub.DEFAULT_SECRET)
            .setDbName("api_module_db.db").setVersion(29).setAppKey("1.9.4").build(),
        UpdateChecker(), FirebaseAnalytics.getInstance(context))
    private val settings = AppSettings(db.scanChequeDao)
    /**
     * Used by both signIn and bonuses, so both go through the same client and database.
     */
    private val registration = RegistrationRepository(api, db, settings,
        AppsFlyerTracker(context))

    @Before
    fun signIn() {
        // Trampoline runs io and main-thread work on the calling thread, so blockingGet returns
        // and view-model results are in place before the test reads them.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Opens the database at once, so it is created before any repository touches it.
        db.openHelper.writableDatabase
        val phone = "+79990000001"
        registration.getProfile().blockingGet()
        registration.sendPhoneVerificationCode(phone).blockingGet()
        // The code is read from the stub for this phone; the double bang throws if the stub holds
        // none, which stops the test here.
        registration.checkPhoneCode(phone, stub.smsCode(phone)!!).blockingGet()
        registration.getProfile().blockingGet()
    }

    @After
    fun tearDown() {
        // Clears the scheduler hooks so the trampoline handlers from signIn do not outlast this
        // test.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        // Each test gets fresh fields, so the database and stub made for it are released here.
        db.close()
        stub.stop()
    }

    /**
     * Runs the tasks queued on Robolectric's main looper, so work posted there during a call has
     * finished before its LiveData value is read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reads the stored bonus balance after a blocking profile fetch; a null balance counts as 0,
     * and the double bang throws if no row comes back.
     */
    private fun bonuses(): Long {
        registration.getProfile().blockingGet()
        return db.pushTokenDao.getByUserId(api.getServerTime())!!.bonusAccount ?: 0L
    }

    @Test
    fun aScannedReceiptAddsBonusesOnceAndShowsInTheHistory() {
        val scan = ScanPartnersPresenter(QrScanRepository(api, db,
            CompanyRepository(api, db.giftDao, db.deviceDao, db.bannerSystemDao, db.newsDao)))
            .create(ScanPartnersViewModel::class.java)
        val before = bonuses()
        // The fourth argument, 17, is the receipt number that the history row's description "Чек №
        // 17" is later matched against.
        scan.submitCheckDetails("20240101T1200", "1000.00", "9999078900004792", "17", "123456789", "1")
        idle()
        assertTrue("${scan.getScanEvents().value}", scan.getScanEvents().value is ScanEvent.Success)
        assertTrue(bonuses() > before)

        // The same six values again: this submission must end in the duplicate-receipt error
        // rather than a second Success, which is the "once" in the test's name.
        scan.submitCheckDetails("20240101T1200", "1000.00", "9999078900004792", "17", "123456789", "1")
        idle()
        assertEquals(ScanEvent.Error("Этот чек уже зарегистрирован"), scan.getScanEvents().value)

        val history = HistoryViewModelFactory(TransactionListRepository(api, db)).create(TransactionsViewModel::class.java)
        history.refresh()
        idle()
        val rows = history.transactions.value!!
        // Matches by row type and description rather than by position, so other history rows do
        // not affect the result.
        assertTrue("$rows", rows.any { it is ActivityItem.CompanyItem && it.transaction.descr == "Чек № 17" })
    }

    @Test
    fun favouriteBrandsAndAddressesShowInFavourites() {
        // Both favourites are added on the backend before the view model exists, so its first
        // refresh must return them.
        api.addFavoriteBrand("2")
        api.addFavoriteAddress(1)
        val favorites = FavoritesViewModelFactory(FavoritesLoader(api, db,
            CompanyRepository(api, db.giftDao, db.deviceDao, db.bannerSystemDao, db.newsDao)))
            .create(FavoritesViewModel::class.java)
        favorites.refresh()
        idle()
        // Brand "2" is sent as a string and expected back as the Long id 2.
        assertEquals(listOf(2L), favorites.favorites.value!!.map { it.brand.id })
        assertEquals(listOf(1L), favorites.suggestions.value!!.map { it.address.id })
    }

    @Test
    fun aChatMessageIsSentAndShowsAsTheUsers() {
        val chat = PushViewModelFactory(ChatRepository(api, db, CoreChat(api)), PushCenter(context))
            .create(ChatViewModel::class.java)
        chat.sendText("Здравствуйте")
        idle()
        val rows = chat.messages.value!!
        assertTrue("$rows", rows.last() is ChatMessage.Message.Sent.Text && (rows.last() as ChatMessage.Message.Sent.Text).text == "Здравствуйте")
        assertTrue("$rows", rows.first() is ChatMessage.Service.Date)
    }

    @Test
    fun theFaqLoads() {
        val faq = InteractorViewModelFactory(FaqRepository(api, db)).create(FaqViewModel::class.java)
        faq.refreshFaq()
        // The list comes from Room's observed query, on Room's own thread.
        val end = System.currentTimeMillis() + 10_000
        // Polls every 20 ms until the list is non-empty or ten seconds pass; after a timeout, the
        // assertion below fails, or throws if the value is still null.
        while (faq.faqs.value.isNullOrEmpty() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertTrue(faq.faqs.value!!.isNotEmpty())
    }
}
