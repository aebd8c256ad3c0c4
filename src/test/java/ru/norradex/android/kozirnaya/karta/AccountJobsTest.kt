/*
 * Tests that drive repositories and view models directly against a backend stub and a Room
 * database, with no UI. The Rx IO and main schedulers are swapped for trampoline, so each call
 * runs inline and blockingGet returns at once. Before every test, signIn registers the seeded
 * phone. tearDown resets the schedulers, closes the database and stops the stub.
 */
package ru.norradex.android.kozirnaya.karta

import android.app.Application
import android.os.Looper
import androidx.room.Room
import app.backend.AppsFlyerTracker
import app.backend.ChatApiClient
import app.badge.GiftBadgeCounter
import app.repository.CoinsTransactionsRepository
import app.repository.GiftRepository
import app.repository.RegistrationRepository
import app.settings.AppSettings
import app.transactions.HistoryItem
import app.update.UpdateChecker
import app.viewmodel.ProfileViewModelFactory
import app.viewmodel.TransactionsViewModelFactory
import app.viewmodel2.TransactionsViewModel2
import app.viewmodel2.UserViewModel2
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

/** The account's jobs through factories, view models and repositories against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so every test gets its own stub, database and
     * clients.
     */
    private val stub = BackendStub.start(0)
    private val db = Room.databaseBuilder(context, AppDatabase::class.java, "api_module_db.db")
        .allowMainThreadQueries().build()
    private val api = ChatApiClient(
        CoreApiImpl.Builder().setContext(context).setBaseUrl(stub.baseUrl()).setSecretKey(BackendStub.DEFAULT_SECRET)
            .setDbName("api_module_db.db").setVersion(29).setAppKey("1.9.4").build(),
        UpdateChecker(), FirebaseAnalytics.getInstance(context))
    private val registration = RegistrationRepository(api, db, AppSettings(db.scanChequeDao),
        AppsFlyerTracker(context))

    @Before
    fun signIn() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Forces Room to open the database now, before any repository uses it.
        db.openHelper.writableDatabase
        val phone = "+79990000001"
        // Sign-in order: read the profile, send the code, check the code the stub issued, then
        // read the profile again; each blockingGet waits for the reply.
        registration.getProfile().blockingGet()
        registration.sendPhoneVerificationCode(phone).blockingGet()
        registration.checkPhoneCode(phone, stub.smsCode(phone)!!).blockingGet()
        registration.getProfile().blockingGet()
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        db.close()
        stub.stop()
    }

    @Test
    fun aWrongSmsCodeIsRefused() {
        val phone = "+79990000002"
        registration.sendPhoneVerificationCode(phone).blockingGet()
        // Appending a digit makes the code wrong, and the repository answers with an error result
        // rather than throwing.
        val answer = registration.checkPhoneCode(phone, stub.smsCode(phone)!! + "1").blockingGet()
        assertTrue(answer.toString(), answer is app.json.JsonLookup.ErrorResult)
    }

    @Test
    fun theCoinsHistoryShowsAReservedGiftUnderItsDay() {
        val gifts = GiftRepository(api, db, GiftBadgeCounter(db))
        // Loads the gifts before reserving; reserving gift 1 must then show up as a single coins
        // entry of -5.
        gifts.requestGiftsPage().blockingGet()
        gifts.requestReserveGift(1, 1).blockingGet()

        val history = TransactionsViewModelFactory(CoinsTransactionsRepository(api, db))
            .create(TransactionsViewModel2::class.java)
        history.refreshTransactions()
        // Idling the main looper lets work posted to the main thread run before transactions is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        val items = history.transactions.value!!
        assertTrue("$items", items.first() is HistoryItem.DateHeader)
        val gift = items.filterIsInstance<HistoryItem.GiftTransaction>().single()
        assertEquals(-5L, gift.transaction.coins)
        // The gift row's text must end with " : " followed by the name of condition 1 stored in
        // the database.
        assertTrue(gift.text, gift.text.endsWith(" : " + db.conditionsDao.getById(1)!!.name))
    }

    @Test
    fun personalDataIsSavedOnceTheFormIsCompleteAndReadBack() {
        val profile = ProfileViewModelFactory(registration).create(UserViewModel2::class.java)
        profile.formData.setName("Анна")
        profile.formData.setSurname("Петрова")
        // Name and surname alone leave permissionGranted false; birth date and gender complete the
        // form.
        profile.refreshPermission()
        assertEquals(false, profile.permissionGranted.value)

        profile.formData.setBirthDate(631152000L)
        // Passing false here reads back later as user.gender true, as the final check shows.
        profile.formData.setGender(false)
        profile.refreshPermission()
        assertEquals(true, profile.permissionGranted.value)

        profile.loadContacts()
        profile.loadUser()
        // After idling, state is still expected to be Loading, while user already holds the form's
        // values with an empty middle name.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(UserViewModel2.UiState.Loading, profile.state.value)
        val user = profile.user.value!!
        assertEquals(listOf("Анна", "Петрова", ""), listOf(user.name, user.surname, user.middleName))
        assertEquals(true, user.gender) // not male
    }
}
