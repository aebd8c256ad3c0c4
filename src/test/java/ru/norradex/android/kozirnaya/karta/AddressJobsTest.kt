/*
 * Signs a user in against a local BackendStub, then drives the address page's view model and
 * checks what it publishes. The Room database and the backend client both use the file
 * "api_module_db.db", so rows the client writes are what the repository reads back. Before each
 * test, the Rx schedulers are swapped for trampoline, the schema is created, and registration runs
 * in a fixed order. That order is profile, send the code, check the code the stub recorded, and
 * profile again. After each test the plugins are reset, the database is closed and the stub is
 * stopped.
 */
package ru.norradex.android.kozirnaya.karta

import android.app.Application
import android.os.Looper
import androidx.room.Room
import app.backend.AppsFlyerTracker
import app.backend.ChatApiClient
import app.companies.CompanyRepository
import app.repository.AddressRepository
import app.repository.RegistrationRepository
import app.settings.AppSettings
import app.update.UpdateChecker
import app.viewmodel2.AddressViewModel
import app.viewmodels.AddressViewModelFactory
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
import java.time.Duration

/** The address (point of sale) page through its factory, view model and repository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The client is built from stub.baseUrl() below, so it follows whatever port the stub took for
     * the argument 0.
     */
    private val stub = BackendStub.start(0)
    /**
     * Same file name as setDbName in the client, so both share one database; main-thread queries
     * are allowed because trampoline schedulers run database work on the test thread.
     */
    private val db = Room.databaseBuilder(context, AppDatabase::class.java, "api_module_db.db")
        .allowMainThreadQueries().build()
    private val api = ChatApiClient(
        CoreApiImpl.Builder().setContext(context).setBaseUrl(stub.baseUrl()).setSecretKey(BackendStub.DEFAULT_SECRET)
            .setDbName("api_module_db.db").setVersion(29).setAppKey("1.9.4").build(),
        UpdateChecker(), FirebaseAnalytics.getInstance(context))
    private val bonusesHelper = CompanyRepository(api, db.giftDao, db.deviceDao, db.bannerSystemDao, db.newsDao)

    @Before
    fun signIn() {
        // Trampoline runs io and main-thread work on the calling thread, so blockingGet and
        // LiveData values are ready when the call returns; this must be set before any repository
        // subscribes.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Opening the writable database makes Room create the schema now, before the client writes
        // rows into the same file.
        db.openHelper.writableDatabase
        val registration = RegistrationRepository(api, db, AppSettings(db.scanChequeDao), AppsFlyerTracker(context))
        val phone = "+79990000001"
        registration.getProfile().blockingGet()
        registration.sendPhoneVerificationCode(phone).blockingGet()
        // The code the stub holds for this phone is used; if it holds none, the !! fails the setup
        // here.
        registration.checkPhoneCode(phone, stub.smsCode(phone)!!).blockingGet()
        registration.getProfile().blockingGet()
    }

    @After
    fun tearDown() {
        // Resetting the plugins keeps the trampoline handlers from leaking into later tests in the
        // same JVM.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        db.close()
        stub.stop()
    }

    // the address streams are debounced by 450 ms on the main looper
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun theAddressPageLoadsItsDetailsAndPromotionsAndTogglesTheFavourite() {
        val viewModel = AddressViewModelFactory(AddressRepository(api, db, bonusesHelper))
            .create(AddressViewModel::class.java)
        // Address 1 is asked for; details, promotions and the favourite flag arrive through the
        // debounced streams, hence the idle right after.
        viewModel.sendSingleRequest(1L)
        // One second of looper time is more than the 450 ms debounce, so every delayed emission
        // has fired.
        idle()
        val address = viewModel.currentAddress.value!!
        assertEquals(1L, address.brand!!.id)
        // Gallery photo ids are expected in this order, 31 then 32, so ordering is part of the
        // check.
        assertEquals(listOf(31L, 32L), address.gallery.map { it.companyAddressGallery.photo })
        assertEquals(listOf(1L), viewModel.addresses.value!!.map { it.companyAction.id })
        assertEquals(false, viewModel.checkResult.value)

        // Each toggle is followed by idle() because the new flag also comes back through the
        // debounced stream.
        viewModel.updateAddressFlag(1L, true)
        idle()
        assertEquals(true, viewModel.checkResult.value)
        viewModel.updateAddressFlag(1L, false)
        idle()
        assertEquals(false, viewModel.checkResult.value)
    }
}
