/*
 * Exercises the shop's coupon, gift and game-attempt logic below the UI. View models are made
 * through their factories over repositories that share one ChatApiClient, Room database and
 * AppSettings, all pointed at a BackendStub. signIn registers the seed's phone before each test.
 * RxJava's IO and main schedulers are swapped for trampoline, so chains run inline on the test
 * thread. idle then drains the main looper before LiveData values are read. Balances start from
 * the seed: 1000 bonuses and 10 coins.
 */
package ru.norradex.android.kozirnaya.karta

import android.app.Application
import android.os.Looper
import androidx.room.Room
import app.backend.AppsFlyerTracker
import app.backend.ChatApiClient
import app.badge.CouponBadgeCounter
import app.badge.GiftBadgeCounter
import app.coupon.CouponDetailRepository
import app.coupon.CouponPageRepository
import app.coupon.CouponsRepository
import app.coupon.MyCouponsRepository
import app.coupons.CouponViewModel
import app.coupons.CouponViewModel.CouponViewState
import app.coupons.CouponsViewModel
import app.coupons.CouponsViewModel2
import app.coupons.MyCouponViewModel
import app.items.ListItem
import app.gifts3.GiftOrderViewModel
import app.repository.BuyGameAttemptsRepository
import app.repository.GiftRepository
import app.repository.RegistrationRepository
import app.repository.SettingsDataInteractor
import app.settings.AppSettings
import app.ui.state.ViewState
import app.update.UpdateChecker
import app.viewmodel.factory.GameAttemptsViewModelFactory
import app.viewmodel3.BuyAttemptsViewModel
import backend.BackendStub
import com.google.firebase.analytics.FirebaseAnalytics
import coreapi.CoreApiImpl
import coupons.CouponViewModelFactory
import coupons.CouponsViewModelFactory
import coupons.MyCouponViewModelFactory
import coupons.MyCouponsViewModelFactory
import factory.GiftsViewModelFactory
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

/** The shop's jobs (coupons for bonuses, gifts for coins) through factories, view models and repositories. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopJobsTest {
    /**
     * JUnit creates a new instance per test, so these fields, the stub and the database included,
     * are built anew for each test and released in tearDown.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val stub = BackendStub.start(0)
    /**
     * The same file name is passed to CoreApiImpl's setDbName below. allowMainThreadQueries is
     * needed because trampoline keeps every query on the main thread.
     */
    private val db = Room.databaseBuilder(context, AppDatabase::class.java, "api_module_db.db")
        .allowMainThreadQueries().build()
    private val api = ChatApiClient(
        CoreApiImpl.Builder().setContext(context).setBaseUrl(stub.baseUrl()).setSecretKey(BackendStub.DEFAULT_SECRET)
            .setDbName("api_module_db.db").setVersion(29).setAppKey("1.9.4").build(),
        UpdateChecker(), FirebaseAnalytics.getInstance(context))
    private val settings = AppSettings(db.scanChequeDao)
    private val registration = RegistrationRepository(api, db, settings,
        AppsFlyerTracker(context))

    @Before
    fun signIn() {
        // Everything runs on this (main) thread: the view models publish with setValue.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Opening the writable database up front makes Room create it before any repository query.
        db.openHelper.writableDatabase
        val phone = "+79990000001"
        // The order is: fetch the profile, request a code, check it with the code the stub
        // recorded for this phone, then fetch the profile again. Each blockingGet raises any
        // failure here.
        registration.getProfile().blockingGet()
        registration.sendPhoneVerificationCode(phone).blockingGet()
        // The !! fails at once if no code was recorded for the phone.
        registration.checkPhoneCode(phone, stub.smsCode(phone)!!).blockingGet()
        registration.getProfile().blockingGet()
    }

    @After
    fun tearDown() {
        // Resetting the handlers keeps trampoline from carrying over into other tests in the same
        // JVM.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        db.close()
        stub.stop()
    }

    /**
     * Runs every task queued on the main looper, so posted LiveData updates land before the
     * assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theCatalogueListsTheCouponsOnSaleWithTheirCategoriesAndTheBalance() {
        val catalogue = CouponsViewModelFactory(CouponsRepository(api, db)).create(CouponsViewModel::class.java)
        catalogue.reloadAll()
        idle()
        // Coupons come in id order, priced 150, 500 and 300 bonuses. Each of the three categories
        // holds one coupon.
        assertEquals(listOf(1L to 150L, 2L to 500L, 3L to 300L), catalogue.coupons.value!!.map { it.id to it.priceBonuses })
        assertEquals(listOf("Кафе и рестораны", "Красота", "Авто"), catalogue.categories.value!!.map { it.name })
        assertEquals(listOf(1, 1, 1), catalogue.categories.value!!.map { it.couponCount })
        assertEquals(1000L, catalogue.balance.value)
    }

    @Test
    fun buyingACouponSpendsBonusesAndItShowsInMyCouponsButNotBeyondTheBalance() {
        val coupon = CouponViewModelFactory(CouponDetailRepository(api, db, CouponBadgeCounter(db)))
            .create(CouponViewModel::class.java)
        // Here redeemCoupon only loads coupon 2: the state becomes Loaded and the price reads 500.
        coupon.redeemCoupon(2, null)
        idle()
        assertEquals(CouponViewState.Loaded, coupon.state.value)
        assertEquals(500L, coupon.couponDetails.value!!.price)

        // One coupon at 500 takes the balance from 1000 to 500. Success carries the count bought.
        coupon.spendCoupon(2, 1)
        idle()
        assertEquals(CouponViewState.Success(1), coupon.state.value)
        assertEquals(500L, coupon.userId.value) // the balance after the purchase

        val mine = MyCouponsViewModelFactory(MyCouponsRepository(api, db, settings)).create(CouponsViewModel2::class.java)
        mine.refresh()
        idle()
        // After one purchase, only coupon 2 is owned.
        assertEquals(listOf(2L), mine.coupons.value!!.map { it.couponId })

        // Two more at 500 each cost 1000, above the 500 left, so the purchase is refused with that
        // title.
        coupon.spendCoupon(2, 2)
        idle()
        val refused = coupon.state.value
        assertTrue("$refused", refused is CouponViewState.ErrorCustom && refused.title == "Недостаточно бонусов")
    }

    @Test
    fun myCouponShowsItsCodeAndMarkingItUsedShowsItUsed() {
        val buy = CouponViewModelFactory(CouponDetailRepository(api, db, CouponBadgeCounter(db))).create(CouponViewModel::class.java)
        buy.redeemCoupon(2, null)
        idle()
        buy.spendCoupon(2, 1)
        idle()

        val page = MyCouponViewModelFactory(CouponPageRepository(api, db)).create(MyCouponViewModel::class.java)
        // The page for coupon 2 lists a header, an info item, then one Coupon item per code. With
        // one code bought, that code sits at index 2.
        page.refreshCoupons(2)
        idle()
        val items = page.myCoupons.value!!
        assertEquals(listOf(ListItem.Header::class, ListItem.Info::class, ListItem.Coupon::class), items.map { it::class })
        val code = items[2] as ListItem.Coupon
        assertEquals("Купон №1" to false, code.name to code.used)
        assertTrue(code.qr.isNotEmpty())

        // Passing true marks the code used, and the refreshed list must show it as used.
        page.spendCoupon(2, code.id, true)
        idle()
        assertEquals(true, (page.myCoupons.value!![2] as ListItem.Coupon).used)
    }

    @Test
    fun reservingAGiftSpendsCoinsAndCancellingGivesThemBack() {
        val gifts = GiftRepository(api, db, GiftBadgeCounter(db))
        // Reads the coin balance by chaining a profile fetch into user data, blocking for the
        // result.
        fun coins() = gifts.getProfile().flatMap { gifts.getUserData() }.blockingGet().coinsAccount
        gifts.requestGiftsPage().blockingGet()
        // Reserving gift 1 at address 1 costs 5 coins, so the balance goes from 10 to 5.
        gifts.requestReserveGift(1, 1).blockingGet()
        gifts.requestMyGiftsPage().blockingGet()
        val reserved = gifts.loadMyGifts().blockingGet()
        assertEquals(listOf(1L), reserved.map { it.gift.id })
        assertEquals(5L, coins())

        // The cancel takes the reservation's giftRelease id, forced non-null, not the gift id.
        // After it, the list reloads empty and the coins are back to 10.
        gifts.requestCancelReserve(reserved.single().giftRelease.id!!).blockingGet()
        gifts.requestMyGiftsPage().blockingGet()
        assertEquals(emptyList<Any>(), gifts.loadMyGifts().blockingGet())
        assertEquals(10L, coins())
    }

    @Test
    fun aGiftShowsWhereItIsLeftAndReservingItAtAnAddressTakesOneThere() {
        val order = GiftsViewModelFactory(GiftRepository(api, db, GiftBadgeCounter(db))).create(GiftOrderViewModel::class.java)
        // Maps each address id to the quantity left there. A null address gives a null key.
        fun left() = order.giftOrder.value!!.listAddressesFor.associate { it.address?.id to it.giftsAddress.qttyAvailable }
        order.reserveGift(1) // the gift's page, then the gift with its addresses
        idle()
        assertEquals(mapOf(1L to 10L, 2L to 5L), left())

        // Reserving gift 1 at address 1 sets completed to true and lowers that address from 10 to
        // 9, while address 2 stays at 5.
        order.reserveGiftForUser(1, 1)
        idle()
        assertEquals(true, order.completed.value)
        assertEquals(mapOf(1L to 9L, 2L to 5L), left())
    }

    @Test
    fun gameAttemptsCostTheirPriceInBonusesAndMoreThanTheBalanceAreRefused() {
        val buy = GameAttemptsViewModelFactory(SettingsDataInteractor(api, db, settings), BuyGameAttemptsRepository(api, db),
            CouponsRepository(api, db)).create(BuyAttemptsViewModel::class.java)
        buy.loadMessage()
        buy.loadAttempts()
        idle()
        // events carries the price of one attempt as a string, and the message is HTML.
        assertEquals(ViewState.Success("300"), buy.events.value) // the price of one attempt
        assertTrue(buy.getMessage().value!!.startsWith("<p>Одна попытка стоит 300 бонусов.</p>"))

        // Two attempts cost 600, so after loadBalance the balance is 1000 − 600 = 400.
        buy.buy(2)
        idle()
        assertEquals("Куплено попыток: 2", buy.getPurchaseResult().value!!.getStringValue("message"))
        buy.loadBalance()
        idle()
        assertEquals(400L, buy.getBalance().value)

        // Another two would cost 600, more than the 400 left, so the error's title is read from
        // its JSON response.
        buy.buy(2)
        idle()
        assertEquals("Недостаточно бонусов", buy.getPurchaseError().value!!.jsonResponse!!.get("title").asString)
    }
}
