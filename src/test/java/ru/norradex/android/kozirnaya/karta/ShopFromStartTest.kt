/*
 * Drives MainActivity end to end under Robolectric against a BackendStub started fresh for every
 * test, covering the shop's coupon, gift and game flows after sign-in. Each test runs its steps
 * inside signedIn, which launches the activity, signs in through the register screen and then
 * hands over the scenario. Steps alternate between onActivity blocks that tap or navigate and
 * LaunchScreen.settle calls. With the looper paused, posted work waits, so a screen is read only
 * in the block after a settle. Screens are checked through texts and dialogTexts, which gather
 * visible strings including every RecyclerView row, and taps go through View.tap, which first
 * asserts that the control is shown and sized.
 */
package ru.norradex.android.kozirnaya.karta

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.graphics.drawable.BitmapDrawable
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import ru.norradex.android.kozirnaya.karta.activity.MainActivity

/** The shop's jobs from the start, signed in as the seed's user (1000 bonuses, 10 coins): coupons, gifts, the game. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the coupon's QR is drawn for real
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ShopFromStartTest {
    /**
     * Assigned in startBackend before each test and read by signedIn for the SMS code, so it is
     * valid only inside a test body.
     */
    private lateinit var stub: BackendStub

    // A stand-in per test: each test starts from the seed's balances.
    @Before
    fun startBackend() {
        stub = BackendStub.start(0)
        // Set before the test body launches MainActivity, so any read of this property during
        // startup sees this test's stub address and not an earlier test's.
        System.setProperty("backend.base.url", stub.baseUrl())
    }

    /**
     * Stopping after each test pairs with the start before each test, so no test sees another
     * test's purchases or reservations.
     */
    @After
    fun stopBackend() = stub.stop()

    @Test
    fun theShopLeadsToItsFourPagesAndTheCouponCatalogueListsByCategoryAndByBrand() = signedIn { scenario ->
        scenario.onActivity { navigate(it, R.id.shopFragment) }
        LaunchScreen.settle(2)
        // Each pair is a shop row and the destination that row must open. The last pair leaves the
        // coupon catalogue on screen for the checks after the loop.
        for ((row, screen) in listOf(R.id.giftsForCoins to R.id.giftsFragment, R.id.myCoupons to R.id.myCouponsFragment,
                R.id.myGifts to R.id.myGiftsFragment, R.id.couponsForBonuses to R.id.couponsFragment)) {
            // The first pass is already on the shop. Later passes pop the one destination the
            // previous row opened, so the shop's texts are checked again before every tap.
            scenario.onActivity { if (current(it) != R.id.shopFragment) Navigation.findNavController(it, R.id.nav_host).popBackStack() }
            LaunchScreen.settle(1)
            scenario.onActivity {
                val texts = texts(it)
                assertTrue("$texts", texts.containsAll(listOf("Магазин", "Купоны за бонусы", "Подарки за монеты", "Мои купоны", "Мои подарки")))
                it.findViewById<View>(row).tap()
            }
            LaunchScreen.settle(1)
            scenario.onActivity { assertEquals(screen, current(it)) }
        }
        LaunchScreen.settle(3) // the catalogue page request
        scenario.onActivity {
            val texts = texts(it)
            // Coupons from different categories and brands must all be listed unfiltered here, so
            // the filtered pages below show that something was removed.
            assertTrue("$texts", texts.containsAll(listOf("1000", "Капучино", "Укладка", "Кафе и рестораны", "Авто")))
            // Opens the category page directly with its argument key. The check that follows wants
            // "Укладка" kept and "Капучино" dropped.
            navigate(it, R.id.couponsOfCategoryFragment, bundleOf("PARAM_COUPON_CATEGORY_ID" to 2L))
        }
        LaunchScreen.settle(2)
        scenario.onActivity {
            val texts = texts(it)
            assertTrue("$texts", "Укладка" in texts && "Капучино" !in texts)
            // The same check for a brand: "Мойка кузова" must be listed and "Укладка" gone.
            navigate(it, R.id.couponsOfBrandFragment, bundleOf("PARAM_COUPON_BRAND_ID" to 3L))
        }
        LaunchScreen.settle(2)
        scenario.onActivity {
            val texts = texts(it)
            assertTrue("$texts", "Мойка кузова" in texts && "Укладка" !in texts)
        }
    }

    @Test
    fun buyingTwoCouponsSpendsBonusesAndMyCouponShowsItsCodesAndQrAndIsMarkedUsed() = signedIn { scenario ->
        scenario.onActivity { navigate(it, R.id.couponViewFragment, bundleOf("PARAM_COUPON_ID" to 1L)) }
        LaunchScreen.settle(2)
        scenario.onActivity {
            // Coupon 1 costs 150 bonuses, as ShopJobsTest's catalogue prices show. One tap on plus
            // makes 2 coupons, so the confirmation asks for 2 × 150 = 300 and the balance falls
            // from 1000 to 700.
            it.findViewById<View>(R.id.imageCouponPlus).tap()
            it.findViewById<View>(R.id.buttonBuy).tap()
        }
        LaunchScreen.settle(1)
        scenario.onActivity {
            assertTrue("${texts(it)}", "Обменять 300 бонусов на 2 купона?" in texts(it))
            it.findViewById<View>(R.id.buyCouponConfirmButton).tap()
        }
        LaunchScreen.settle(2)
        scenario.onActivity {
            val texts = texts(it)
            assertTrue("$texts", "700" in texts) // the balance after the purchase
            it.findViewById<View>(R.id.goToCouponsButton).tap()
        }
        LaunchScreen.settle(2)
        scenario.onActivity {
            assertEquals(R.id.myCouponsFragment, current(it))
            assertTrue("${texts(it)}", "Капучино" in texts(it))
            // Opens the bought coupon's page by id. It must list one entry per code bought, "Купон
            // №1" and "Купон №2".
            navigate(it, R.id.myCouponViewFragment, bundleOf("PARAM_MY_COUPON_ID" to 1L))
        }
        LaunchScreen.settle(2)
        var code = ""
        scenario.onActivity {
            val texts = texts(it)
            assertTrue("$texts", texts.containsAll(listOf("Купон №1", "Купон №2")))
            // The shown code is kept so the QR can be checked against it. It must be exactly eight
            // digits.
            code = it.findViewById<TextView>(R.id.couponNumber).text.toString()
            assertTrue(code, code.matches(Regex("\\d{8}")))
            it.findViewById<View>(R.id.iw_coupon_to_use_qr).tap()
        }
        LaunchScreen.settle(2)
        scenario.onActivity {
            // The big QR is a real QR code of the coupon's code.
            val qr = (it.findViewById<ImageView>(R.id.qrImage).drawable as BitmapDrawable).bitmap
            // getPixels fills ARGB ints row by row with a stride equal to the width, which is the
            // layout RGBLuminanceSource takes.
            val pixels = IntArray(qr.width * qr.height).also { p -> qr.getPixels(p, 0, qr.width, 0, 0, qr.width, qr.height) }
            val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))
            // PURE_BARCODE tells ZXing the image holds only the code, which fits a generated QR
            // with no scene around it. Decoding works only because NATIVE graphics mode drew a
            // real bitmap.
            assertEquals(code, QRCodeReader().decode(image, mapOf(DecodeHintType.PURE_BARCODE to true)).text)
            it.findViewById<View>(R.id.qrClose).tap()
        }
        LaunchScreen.settle(1)
        // After the QR closes, markQrYes must be on screen. Tapping it marks the code used, which
        // the dimmed alpha below confirms.
        scenario.onActivity { it.findViewById<View>(R.id.markQrYes).tap() }
        LaunchScreen.settle(2)
        // Floats are compared exactly, so the page must set the alpha to exactly 0.2f.
        scenario.onActivity { assertEquals(0.2f, it.findViewById<View>(R.id.couponNumber).alpha) } // shown used
    }

    @Test
    fun buyingMoreCouponsThanTheBonusesPayForIsRefused() = signedIn { scenario ->
        scenario.onActivity { navigate(it, R.id.couponViewFragment, bundleOf("PARAM_COUPON_ID" to 2L)) }
        LaunchScreen.settle(2)
        scenario.onActivity {
            // Coupon 2 costs 500. Two taps on plus make 3 coupons, 1500 bonuses, which is more
            // than the 1000 held.
            repeat(2) { _ -> it.findViewById<View>(R.id.imageCouponPlus).tap() }
            it.findViewById<View>(R.id.buttonBuy).tap()
        }
        LaunchScreen.settle(1)
        scenario.onActivity { it.findViewById<View>(R.id.buyCouponConfirmButton).tap() }
        LaunchScreen.settle(2)
        scenario.onActivity {
            val texts = texts(it)
            // The refusal must leave the balance at 1000, which shows nothing was charged.
            assertTrue("$texts", "Недостаточно бонусов" in texts && "1000" in texts)
        }
    }

    @Test
    fun reservingAGiftAtAnAddressSpendsCoinsAndCancellingGivesThemBack() = signedIn { scenario ->
        scenario.onActivity { navigate(it, R.id.giftsFragment) }
        LaunchScreen.settle(2)
        scenario.onActivity {
            val texts = texts(it)
            // "10" is the seed's coin balance. Both gifts must be listed before one is opened.
            assertTrue("$texts", texts.containsAll(listOf("10", "Фирменная кружка", "Ароматизатор")))
            navigate(it, R.id.giftViewFragment, bundleOf("GIFT_ID" to 1L))
        }
        LaunchScreen.settle(2)
        scenario.onActivity { it.findViewById<View>(R.id.buttonReserve).tap() } // at Тверская ул., 1
        LaunchScreen.settle(1)
        // Reserving takes two steps: buttonReserve brings up btnReserve, the settle lets it
        // appear, and btnReserve confirms.
        scenario.onActivity { it.findViewById<View>(R.id.btnReserve).tap() }
        LaunchScreen.settle(2)
        scenario.onActivity {
            val texts = texts(it)
            // Gift 1 costs 5 of the 10 coins, leaving 5. The chosen address's stock drops from 10
            // to 9, while the other address stays 5 of 5.
            assertTrue("$texts", texts.containsAll(listOf("Всего доступно: 5 монет", "9 из 10", "5 из 5")))
            navigate(it, R.id.myGiftsFragment)
        }
        LaunchScreen.settle(2)
        scenario.onActivity {
            assertTrue("${texts(it)}", "Фирменная кружка" in texts(it))
            // firstRow takes the first shown list that has rows, here the single reserved gift.
            firstRow(it).tap()
        }
        LaunchScreen.settle(2)
        scenario.onActivity {
            assertEquals(R.id.giftMyViewFragment, current(it))
            val texts = texts(it)
            assertTrue("$texts", texts.containsAll(listOf("Фирменная кружка", "Москва, Тверская ул., 1")))
            // The reservation's end is matched only by its prefix, so no expiry value is fixed in
            // the test.
            assertTrue("$texts", texts.any { t -> t.startsWith("Забронирован до ") })
            it.findViewById<View>(R.id.myGiftCancelReservation).tap()
        }
        LaunchScreen.settle(1)
        scenario.onActivity {
            assertTrue("${texts(it)}", "5 монет" in texts(it)) // to come back
            it.findViewById<View>(R.id.buttonCancel).tap()
        }
        LaunchScreen.settle(2)
        scenario.onActivity {
            // Confirming the cancel returns to my gifts, where the gift must no longer be listed.
            assertEquals(R.id.myGiftsFragment, current(it))
            assertTrue("${texts(it)}", "Фирменная кружка" !in texts(it))
            navigate(it, R.id.giftsFragment)
        }
        LaunchScreen.settle(2)
        // The coin balance must be back to the full 10.
        scenario.onActivity { assertEquals("10", it.findViewById<TextView>(R.id.allCoins).text.toString()) }
    }

    @Test
    fun cancellingAReservationThatIsNoLongerThereIsRefused() = signedIn { scenario ->
        scenario.onActivity { navigate(it, R.id.giftViewFragment, bundleOf("GIFT_ID" to 1L)) }
        LaunchScreen.settle(2)
        // Reserves first, so there is exactly one reservation to cancel twice.
        scenario.onActivity { it.findViewById<View>(R.id.buttonReserve).tap() }
        LaunchScreen.settle(1)
        scenario.onActivity { it.findViewById<View>(R.id.btnReserve).tap() }
        LaunchScreen.settle(2)
        // The same reservation open twice (as from the game's sheet and from my gifts): cancelled on the upper page first.
        repeat(2) { _ ->
            scenario.onActivity { navigate(it, R.id.giftMyViewFragment, bundleOf("GIFT_ID" to 1L)) }
            LaunchScreen.settle(2)
        }
        // The first pass cancels on the top copy and lands on the lower copy. The second pass
        // cancels there again, after the reservation is already gone.
        repeat(2) { _ ->
            scenario.onActivity { it.findViewById<View>(R.id.myGiftCancelReservation).tap() }
            LaunchScreen.settle(1)
            scenario.onActivity { it.findViewById<View>(R.id.buttonCancel).tap() }
            LaunchScreen.settle(2)
        }
        scenario.onActivity {
            val texts = texts(it)
            // Matched as a substring, since the message may carry more text around it.
            assertTrue("$texts", texts.any { t -> "Бронь не найдена" in t })
            // A refused cancel must not leave the page.
            assertEquals(R.id.giftMyViewFragment, current(it))
        }
    }

    @Test
    fun buyingGameAttemptsWithBonusesAndTheGamePageWithItsBridgeToAppPages() = signedIn { scenario ->
        scenario.onActivity { navigate(it, R.id.buyGameAttemptFragment) }
        LaunchScreen.settle(2)
        scenario.onActivity {
            // Shows the price of one attempt, 300, next to the seed's 1000 bonuses.
            assertTrue("${texts(it)}", texts(it).containsAll(listOf("Цена попытки: 300", "1000")))
            it.findViewById<View>(R.id.iv_info).tap()
        }
        LaunchScreen.settle(1)
        scenario.onActivity {
            assertTrue("${dialogTexts(it)}", dialogTexts(it).any { t -> t.startsWith("Одна попытка стоит 300 бонусов.") && "Кешбэк" in t })
            // Dismissing every shown dialog keeps the info text out of later dialogTexts checks.
            dialogs(it).forEach { d -> d.dismiss() }
            // One tap on plus makes 2 attempts, so the exchange asks for 2 × 300 = 600 bonuses.
            it.findViewById<View>(R.id.iv_plus).tap()
            it.findViewById<View>(R.id.ivBuy).tap()
        }
        LaunchScreen.settle(1)
        scenario.onActivity {
            assertTrue("${dialogTexts(it)}", dialogTexts(it).any { t -> t.startsWith("Обменять 600 бонусов на 2 ") })
            // The confirm button lives in the newest dialog's window, not the activity's, so it is
            // looked up through the last showing dialog.
            dialogs(it).last().dialog!!.findViewById<View>(R.id.buttonConfirm).tap()
        }
        LaunchScreen.settle(2)
        scenario.onActivity {
            assertTrue("${dialogTexts(it)}", "Куплено попыток: 2" in dialogTexts(it))
            // The result dialog is dismissed before navigating, so the game page's sheet is the
            // only dialog checked later.
            dialogs(it).forEach { d -> d.dismiss() }
            navigate(it, R.id.chanceFragment)
        }
        LaunchScreen.settle(2)
        scenario.onActivity {
            // The game's page, as the stand-in serves it to the web view, counts the attempts bought.
            val page = java.net.URL(shadowOf(it.findViewById<WebView>(R.id.web)).lastLoadedUrl).readText()
            assertTrue(page, "Попыток: 2" in page && "Бонусов: 400" in page)
            // The page asks the app for a gift's page through its JavaScript bridge: it opens in the bottom sheet.
            val bridge = shadowOf(it.findViewById<WebView>(R.id.web)).getJavascriptInterface("mobileInterface")
            // gotoPage is called by reflection because the bridge's type is not named here.
            // isAccessible is set so a non-public method can still be invoked.
            bridge.javaClass.getDeclaredMethod("gotoPage", String::class.java).apply { isAccessible = true }
                .invoke(bridge, "{\"page\":\"gift_page\",\"gift_id\":1}")
        }
        LaunchScreen.settle(2)
        scenario.onActivity {
            val texts = dialogTexts(it)
            // The gift's name and description must both appear inside a dialog, which shows the
            // sheet, not the activity, opened it.
            assertTrue("$texts", texts.containsAll(listOf("Фирменная кружка", "Керамическая кружка с логотипом")))
            // A second command while the sheet shows leaves the sheet as it is.
            val bridge = shadowOf(it.findViewById<WebView>(R.id.web)).getJavascriptInterface("mobileInterface")
            bridge.javaClass.getDeclaredMethod("gotoPage", String::class.java).apply { isAccessible = true }
                .invoke(bridge, "{\"page\":\"my_gifts_page\"}")
        }
        LaunchScreen.settle(1)
        scenario.onActivity {
            // After the second command the sheet must still show the gift.
            assertTrue("${dialogTexts(it)}", "Фирменная кружка" in dialogTexts(it))
        }
    }

    private fun firstRow(activity: FragmentActivity): View {
        fun lists(v: View): List<RecyclerView> = when (v) {
            is RecyclerView -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Walks everything under the nav host depth first for RecyclerViews and returns the first
        // child of the first shown, non-empty one. If there is none, first throws
        // NoSuchElementException and the test fails.
        return lists(activity.findViewById(R.id.nav_host)).first { it.isShown && it.childCount > 0 }.getChildAt(0)
    }

    /** Launches the app and signs in with the seed's phone and the SMS code the stand-in sent. */
    private fun signedIn(steps: (ActivityScenario<MainActivity>) -> Unit) =
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            LaunchScreen.settle()
            scenario.onActivity { navigate(it, R.id.registerFragment) }
            LaunchScreen.settle(1)
            scenario.onActivity {
                // The phone is typed as ten digits, while the SMS code is looked up under the full
                // "+7" number. Both forms must name the seed's user.
                it.findViewById<EditText>(R.id.inputMobilePhone).setText("9990000001")
                // The agreement box is checked before tapping accept, since a user must tick it
                // first.
                it.findViewById<CheckBox>(R.id.checkBoxAcceptAgreement).isChecked = true
            }
            LaunchScreen.settle(1)
            scenario.onActivity { it.findViewById<View>(R.id.buttonAcceptRegister).tap() }
            LaunchScreen.settle(2)
            // No button is tapped after the code is typed. The settle that follows must carry
            // sign-in through to its end.
            scenario.onActivity { it.findViewById<EditText>(R.id.editTextCode).setText(stub.smsCode("+79990000001")) }
            LaunchScreen.settle(2)
            // steps runs inside use, so the scenario is closed after it even when an assertion
            // throws.
            steps(scenario)
        }

    private fun navigate(activity: FragmentActivity, id: Int, args: Bundle? = null) =
        Navigation.findNavController(activity, R.id.nav_host).navigate(id, args)

    /**
     * Returns null when there is no destination, which then fails any assertEquals against an id.
     */
    private fun current(activity: FragmentActivity) =
        Navigation.findNavController(activity, R.id.nav_host).currentDestination?.id

    /** The visible texts of the activity's window, each list's rows laid out in turn. */
    private fun texts(activity: FragmentActivity): List<String> = texts(activity.window.decorView)

    /**
     * Starts from the root's visible texts. It then scrolls each shown list through every position
     * and forces a measure and layout at the list's current size, so off-screen rows get bound and
     * read. Only strings not yet seen are appended, so each appears once, in the order first seen.
     * For example, "1000" shown in two views counts once.
     */
    private fun texts(root: View): List<String> {
        val texts = LaunchScreen.visibleTexts(root).toMutableList()
        fun lists(v: View): List<RecyclerView> = when (v) {
            is RecyclerView -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Hidden lists and lists without an adapter are skipped, which also makes the adapter!!
        // below hold.
        for (list in lists(root).filter { it.isShown && it.adapter != null }) {
            for (position in 0 until list.adapter!!.itemCount) {
                list.scrollToPosition(position)
                list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
                list.layout(list.left, list.top, list.right, list.bottom)
                texts += LaunchScreen.visibleTexts(list).filter { it !in texts }
            }
        }
        return texts
    }

    /**
     * Collects fragments recursively, children included, so dialogs started by nested fragments
     * count too. It keeps only DialogFragments whose dialog is showing, in fragment manager order,
     * which is the order the tests' last() relies on.
     */
    private fun dialogs(activity: FragmentActivity): List<DialogFragment> {
        fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments).filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }
    }

    /**
     * The !! on dialog and window throws if a showing DialogFragment has no window.
     */
    private fun dialogTexts(activity: FragmentActivity) = dialogs(activity).flatMap { texts(it.dialog!!.window!!.decorView) }
}
