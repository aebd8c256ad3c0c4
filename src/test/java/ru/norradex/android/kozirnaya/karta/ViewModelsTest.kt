/*
 * Builds, for each test, a Room database and a ChatApiClient that share the file name
 * api_module_db.db and point the client at a BackendStub, then drives real view models through
 * their factories. JUnit makes a new instance for each test method, so each test gets its own
 * stub, database and repositories, and tearDown undoes them. The Rx scheduler handlers are global,
 * so a test that swaps them must do so before it creates or starts a view model, and tearDown must
 * reset them. The splash and rating tests then read the LiveData states the view models publish.
 */
package ru.norradex.android.kozirnaya.karta

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import app.backend.AppsFlyerTracker
import app.backend.ChatApiClient
import app.repository.RegistrationRepository
import app.settings.AppSettings
import app.update.UpdateChecker
import app.viewmodel.AccountViewModelFactory
import app.viewmodel.UserViewModelFactory
import app.viewmodel2.PhoneViewModel
import app.viewmodel2.UserViewModel
import app.viewmodels.SplashViewModelFactory
import app.viewmodels.MainActivityViewModelFactory
import app.viewmodel2.MainViewModel
import app.repository.ReviewRepository
import backend.BackendStub
import com.google.firebase.analytics.FirebaseAnalytics
import coreapi.CoreApiImpl
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.norradex.android.domain.room.db.AppDatabase
import viewmodel.SplashViewModel
import java.util.concurrent.TimeUnit

/** View models through their factories over the real repositories and the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewModelsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val stub = BackendStub.start(0)
    /**
     * The file name matches setDbName below, so Room and CoreApiImpl name the same file.
     * Main-thread queries are allowed because the trampoline schedulers run all the work on the
     * test thread.
     */
    private val db = Room.databaseBuilder(context, AppDatabase::class.java, "api_module_db.db")
        .allowMainThreadQueries().build()
    /**
     * The client uses the stub's base URL and its default secret, so requests reach this test's
     * stub.
     */
    private val api = ChatApiClient(
        CoreApiImpl.Builder().setContext(context).setBaseUrl(stub.baseUrl()).setSecretKey(BackendStub.DEFAULT_SECRET)
            .setDbName("api_module_db.db").setVersion(29).setAppKey("1.9.4").build(),
        UpdateChecker(), FirebaseAnalytics.getInstance(context))
    /**
     * One repository serves every factory in the first test and the splash factory in the second.
     */
    private val registration = RegistrationRepository(api, db, AppSettings(db.scanChequeDao), tracker())

    // The AppsFlyer SDK's first init in a JVM fails on its optional Xiaomi referrer classes; a second one starts.
    private fun tracker() = AppsFlyerTracker(context)

    /**
     * RxJavaPlugins and RxAndroidPlugins are static, so without the resets the trampoline handlers
     * would stay in place for the next test in the same JVM.
     */
    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        db.close()
        stub.stop()
    }

    @Test
    fun eachFactoryCreatesTheViewModelItsScreenAsksFor() {
        // The factory names and view model names do not match by design: AccountViewModelFactory
        // is paired with UserViewModel and UserViewModelFactory with PhoneViewModel. The test
        // checks exactly these pairs.
        val factories = listOf<Pair<ViewModelProvider.Factory, Class<out ViewModel>>>(
            SplashViewModelFactory(registration) to SplashViewModel::class.java,
            AccountViewModelFactory(registration) to UserViewModel::class.java,
            UserViewModelFactory(registration) to PhoneViewModel::class.java)
        for ((factory, vm) in factories) {
            // isInstance passes for the class itself or any subclass the factory returns.
            assertTrue(vm.isInstance(factory.create(vm)))
        }
    }

    @Test
    fun splashSetsUpTheSessionAndAnswersSuccess() {
        // The view model subscribes on io and publishes with setValue: run it all on this (main) thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        // Opening the writable database makes Room create and open its file on this thread before
        // the view model runs.
        db.openHelper.writableDatabase
        val viewModel = SplashViewModelFactory(registration).create(SplashViewModel::class.java)
        val states = mutableListOf<SplashViewModel.SplashState>()
        // observeForever records every value in order, so the next assertion fails on any extra
        // state, such as a loading state before Success.
        viewModel.result.observeForever { states.add(it) }
        viewModel.startAuth()
        // Runs the main looper's tasks and moves its clock two seconds forward, so work posted
        // with a delay of up to two seconds also runs.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertEquals(listOf<SplashViewModel.SplashState>(SplashViewModel.SplashState.Success(skipIntro = false)), states)
        // The shared api client must report a positive server time once the splash flow has
        // finished.
        assertTrue(api.getServerTime() > 0)
    }

    @Test
    fun aRatingIsSentAndAWrongOneComesBackAsItsDialogsError() {
        // Only io and main are replaced here. This flow is not routed through computation.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        db.openHelper.writableDatabase
        val viewModel = MainActivityViewModelFactory(ReviewRepository(api, db)).create(MainViewModel::class.java)
        var sent = 0
        // The callback counts sends. The hash (7 here, 8 below) tags the request.
        viewModel.submitRating({ sent++ }, hash = 7, comment = "Вкусно", rating = 5, brandId = 1, addressId = null)
        // idle runs only the tasks already due on the main looper and does not advance its clock.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.state.value is MainViewModel.ResultState.Success)
        assertEquals(1, sent)

        // A rating of 0 with no comment must fail. The error keeps hash 8, so the dialog that sent
        // it can recognise it. sent stays at 1, which shows the callback runs only on success.
        viewModel.submitRating({ sent++ }, hash = 8, comment = null, rating = 0, brandId = 1, addressId = null)
        shadowOf(Looper.getMainLooper()).idle()
        val error = viewModel.state.value as MainViewModel.ResultState.Error
        assertEquals(8, error.hash)
        assertEquals(1, sent)
    }
}
