package ru.norradex.android.kozirnaya.karta

import android.app.Application
import android.os.Looper
import androidx.room.Room
import app.account.AccountViewModel
import app.backend.AppsFlyerTracker
import app.backend.ChatApiClient
import app.chat.ChatMessage
import app.json.JsonLookup
import app.repository.ChatRepository
import app.repository.PromoCodeRepository
import app.repository.RegistrationRepository
import app.repository.ReviewRepository
import app.settings.AppSettings
import app.update.UpdateChecker
import app.viewmodel2.MainViewModel
import app.viewmodels.MainActivityViewModelFactory
import app.viewmodels.OffersPresenter
import app.viewmodel2.PromoCodeViewModel
import backend.BackendStub
import chat.CoreChat
import com.google.firebase.analytics.FirebaseAnalytics
import coreapi.CoreApiImpl
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import me.NewUserModel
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
import presenters.DefaultViewModel
import presenters.UserPresenter
import ru.norradex.android.domain.room.db.AppDatabase
import viewmodel.CheckUserViewModel
import viewmodel.LoginCheckViewModel
import viewmodel.PhoneValidationViewModel

/** Registration, rating, promo code and chat through their factories, view models and repositories. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val stub = BackendStub.start(0)
    private val db = Room.databaseBuilder(context, AppDatabase::class.java, "api_module_db.db")
        .allowMainThreadQueries().build()
    private val api = ChatApiClient(
        CoreApiImpl.Builder().setContext(context).setBaseUrl(stub.baseUrl()).setSecretKey(BackendStub.DEFAULT_SECRET)
            .setDbName("api_module_db.db").setVersion(29).setAppKey("1.9.4").build(),
        UpdateChecker(), FirebaseAnalytics.getInstance(context))
    private val tracker = AppsFlyerTracker(context)
    private val registration = RegistrationRepository(api, db, AppSettings(db.scanChequeDao), tracker)
    private val phone = "79001234567"

    @Before
    fun setUp() {
        // The view models publish with setValue: run the requests on this (main) thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        db.openHelper.writableDatabase
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        db.close()
        stub.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun signIn() {
        registration.getProfile().blockingGet()
        registration.sendPhoneVerificationCode(phone).blockingGet()
        registration.checkPhoneCode(phone, stub.smsCode(phone)).blockingGet()
        registration.registerUser(NewUserModel("Иван", "Петров", "Сергеевич", 631152000L, true)).blockingGet()
    }

    @Test
    fun registrationSendsACodeRefusesAWrongOneAndRegistersTheNewUser() {
        registration.getProfile().blockingGet()
        val phoneVm = DefaultViewModel().create(PhoneValidationViewModel::class.java)
        phoneVm.user.setPhone(phone)
        phoneVm.checkPhone()
        assertEquals(false, phoneVm.phoneValid.value) // the agreement isn't ticked yet
        phoneVm.user.setAgreed(true)
        phoneVm.checkPhone()
        assertEquals(true, phoneVm.phoneValid.value)

        val check = AccountViewModel(registration).create(CheckUserViewModel::class.java)
        check.user = phoneVm.user
        idle()
        val code = stub.smsCode(phone)!!
        assertEquals(false, check.user!!.userExists)
        check.user!!.code = if (code == "0000") "1111" else "0000"
        check.onSubmit()
        idle()
        assertTrue(check.state.value is CheckUserViewModel.CheckState.Error)
        check.user!!.code = code
        check.onSubmit()
        idle()
        assertEquals(CheckUserViewModel.CheckState.Unregistered, check.state.value)

        val login = UserPresenter(registration).create(LoginCheckViewModel::class.java)
        login.session.name = "Иван"
        login.session.surname = "Петров"
        login.session.middleName = "Сергеевич"
        login.session.birthDate = 631152000L
        login.checkSession()
        assertEquals(false, login.loggedIn.value) // no agreement yet
        login.session.agreementAccepted = true
        login.refreshSession()
        idle()
        assertEquals(LoginCheckViewModel.LoginState.Authorized, login.result.value)
        assertEquals("Петров", registration.getUserData().blockingGet().surname)
    }

    @Test
    fun ratingIsSentAndAWrongOneRefused() {
        signIn()
        val vm = MainActivityViewModelFactory(ReviewRepository(api, db)).create(MainViewModel::class.java)
        var accepted = 0
        vm.submitRating({ accepted++ }, 7, "Хорошо", 5, 1L, null)
        idle()
        assertTrue(vm.state.value is MainViewModel.ResultState.Success)
        assertEquals(1, accepted)
        vm.submitRating({ accepted++ }, 8, "", 0, 1L, null)
        idle()
        val error = vm.state.value as MainViewModel.ResultState.Error
        assertEquals(8, error.hash)
        assertEquals("Оценка должна быть от 1 до 5", error.text)
        assertEquals(1, accepted)
    }

    @Test
    fun promoCodeAddsBonusesAndAnInvalidOneIsRefused() {
        signIn()
        val before = registration.getUserData().blockingGet().bonusAccount ?: 0L
        val vm = OffersPresenter(PromoCodeRepository(api, db, tracker)).create(PromoCodeViewModel::class.java)
        vm.submit("welcome")
        idle()
        assertEquals("Промокод применён", vm.promoDataLive.value?.message)
        registration.getProfile().blockingGet()
        assertEquals(before + 500, registration.getUserData().blockingGet().bonusAccount)
        assertTrue(PromoCodeRepository(api, db, tracker).applyPromoCode("NOSUCH").blockingGet() is JsonLookup.ErrorResult)
    }

    @Test
    fun aSentChatMessageAppearsInTheChat() {
        signIn()
        val chat = ChatRepository(api, db, CoreChat(api))
        assertTrue(chat.sendText("Здравствуйте").blockingGet() is JsonLookup.JsonHolder)
        chat.observeChatHistory().blockingGet()
        val rows = chat.loadChatList().blockingGet()
        assertTrue(rows.first() is ChatMessage.Service.Date)
        assertEquals("Здравствуйте", (rows.last() as ChatMessage.Message.Sent.Text).text)
    }
}
