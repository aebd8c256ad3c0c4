/*
 * UI tests that launch MainActivity and drive it through taps, typed text and navigation. They
 * check the screen on show, visible texts, and the user fields the backend has stored. The looper
 * is paused, so every action runs inside step, which acts on the activity and then lets
 * LaunchScreen.settle advance time. Steps that wait on the backend or a dialog settle for two
 * seconds. One backend stub serves the whole class, and its URL is put in a system property before
 * any test launches the activity.
 */
package ru.norradex.android.kozirnaya.karta

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import backend.BackendStub
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import ru.norradex.android.kozirnaya.karta.activity.MainActivity

/** The account's jobs from the app's start against the stand-in: registration, settings, status, documents, histories. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class AccountFromStartTest {
    @Test
    fun aNewUserRegistersByPhoneAndSeesTheCard() = launch {
        // Registers a fresh number; newUser makes signIn fill in the profile, whose name and
        // surname are then read back from the backend.
        signIn("9990001122", newUser = true)
        step {
            assertEquals("mainScreenFragment", screen())
            assertEquals(View.VISIBLE, findViewById<View>(R.id.registeredCardLayout).visibility)
            // The failure message is the full list of visible texts, so a failing run shows what
            // the screen held.
            assertTrue(texts().toString(), "Золотой" in texts()) // the new card's status
            // userlevel is compared with the Long 1L, so the stored value must come back as a Long
            // to be equal.
            assertEquals(listOf("Анна", "Смирнова", 1L), listOf("name", "surname", "userlevel").map { stub.userValue("+79990001122", it) })
            click(R.id.navigation_more)
        }
        // Once the click has settled, More shows no register card for a registered user.
        step { assertEquals(View.GONE, view<View>(R.id.cardViewRegister).visibility) }
    }

    @Test
    fun anEmptyOrShortPhoneIsRefused() = launch {
        step { click(R.id.navigation_more) }
        step { click(R.id.cardViewRegister) }
        step { type(R.id.inputMobilePhone, "99900"); click(R.id.checkBoxAcceptAgreement) }
        step {
            // Five digits come out formatted behind the +7 prefix, so 99900 becomes "+7 (999) 00".
            // With fewer than ten digits, the accept button stays disabled even though the
            // agreement is ticked.
            assertEquals("+7 (999) 00", text(R.id.inputMobilePhone))
            assertFalse(view<View>(R.id.buttonAcceptRegister).isEnabled)
            // Clicking the disabled button must leave registerFragment on show, as the next step
            // checks.
            click(R.id.buttonAcceptRegister)
        }
        step { assertEquals("registerFragment", screen()); type(R.id.inputMobilePhone, "") }
        step {
            assertEquals("+7 (", text(R.id.inputMobilePhone)) // the prefix comes back
            assertFalse(view<View>(R.id.buttonAcceptRegister).isEnabled)
        }
    }

    @Test
    fun aWrongCodeIsRefused() = launch {
        step { click(R.id.navigation_more) }
        step { click(R.id.cardViewRegister) }
        step { type(R.id.inputMobilePhone, "9990004455"); click(R.id.checkBoxAcceptAgreement) }
        step(2) { click(R.id.buttonAcceptRegister) }
        // Types whichever of the two fixed codes differs from the one the backend issued for this
        // number, so the code is wrong on every run.
        step(2) { type(R.id.editTextCode, if (stub.smsCode("79990004455") == "1111") "2222" else "1111") }
        step {
            assertEquals("codeVerifyFragmnet", screen())
            assertTrue(texts().toString(), "Ошибка. Неверный код подтверждения" in texts())
            // The refused code must also have cleared the field.
            assertEquals("", text(R.id.editTextCode))
        }
    }

    @Test
    fun theSettingsSwitchPushAndSaveThePersonalDataThenUnbindTheDevice() = launch {
        signIn("9990000001", newUser = false) // the stand-in's seeded user
        step { click(R.id.navigation_more) }
        step { click(R.id.imageMoreSettings) }
        step {
            assertEquals("+7 (999) 000-00-01", text(R.id.settingsPhone))
            assertTrue(view<CompoundButton>(R.id.switchPush).isChecked)
            // Push starts switched on. Each click must flip receive_push_notif on the backend,
            // which the next two steps check as 0L and then 1L.
            click(R.id.switchPush)
        }
        step { assertEquals(0L, stub.userValue("+79990000001", "receive_push_notif")); click(R.id.switchPush) }
        step { assertEquals(1L, stub.userValue("+79990000001", "receive_push_notif")); click(R.id.buttonUserData) }
        step {
            // The seeded profile's name, surname and birth date as the form shows them.
            assertEquals(listOf("Иван", "Петров", "01.01.1990"), listOf(R.id.inputName, R.id.inputSurname, R.id.inputBirthDate).map { text(it) })
            type(R.id.inputName, "Иоанн")
        }
        // Saving gets two seconds; the app must then be back on settingsFragment, with the new
        // name stored.
        step(2) { click(R.id.buttonUpdateData) }
        step {
            assertEquals("settingsFragment", screen())
            assertEquals("Иоанн", stub.userValue("+79990000001", "name"))
            click(R.id.textViewUnbindPhone)
        }
        // confirm taps the positive button of the newest AlertDialog. After unbinding, the app
        // returns to the main screen and the register card shows again in More.
        step(2) { confirm() }
        step {
            assertEquals("mainScreenFragment", screen())
            click(R.id.navigation_more)
        }
        step { assertEquals(View.VISIBLE, view<View>(R.id.cardViewRegister).visibility) }
    }

    @Test
    fun thePhoneChangesThenDeletingTheAccountLeavesTheAppUnregistered() = launch {
        signIn("9990006677", newUser = true)
        step { click(R.id.navigation_more) }
        step { click(R.id.imageMoreSettings) }
        step { click(R.id.settingsPhoneContainer) }
        step { type(R.id.newPhone, "9990007788"); click(R.id.checkBoxUserAccept) }
        // Sending the new phone gets two seconds; afterwards the backend must keep the profile
        // under the new number, as the name lookup shows.
        step(2) { click(R.id.buttonSendNewPhone) }
        step {
            assertEquals("settingsFragment", screen())
            assertEquals("Анна", stub.userValue("+79990007788", "name"))
            assertEquals("+7 (999) 000-77-88", text(R.id.settingsPhone))
            click(R.id.removeAccount)
        }
        // The first dialog is confirmed to remove the account; afterwards no name is stored for
        // the number.
        step(2) { confirm() }
        step(2) { confirm() } // "your account was deleted"
        step {
            assertNull(stub.userValue("+79990007788", "name"))
            assertEquals("mainScreenFragment", screen())
            click(R.id.navigation_more)
        }
        step { assertEquals(View.VISIBLE, view<View>(R.id.cardViewRegister).visibility) }
    }

    @Test
    fun theStatusLevelsShowTheirPercentsAndLeadToACategory() = launch {
        // This test does not sign in; go opens the status screen straight from the nav graph.
        step { go(R.id.statusFragment) }
        step {
            assertEquals("Золотой", text(R.id.textViewStatusName))
            // listed gives every row's texts in order, so a category name and its percent
            // alternate, with three categories per level.
            assertEquals(listOf("Кафе и рестораны", "5%", "Красота", "3%", "Авто", "2%"), listed(R.id.recyclerCategoryPercent))
            click(R.id.statusVip) // the third level
        }
        step {
            assertEquals(listOf("Кафе и рестораны", "10%", "Красота", "6%", "Авто", "4%"), listed(R.id.recyclerCategoryPercent))
            // Tapping the second laid-out child must open certainCategoryFragment with CATEGORY_ID
            // 2 in its arguments.
            view<RecyclerView>(R.id.recyclerCategoryPercent).getChildAt(1).tap()
        }
        step(2) {
            assertEquals("certainCategoryFragment", screen())
            assertEquals(2L, Navigation.findNavController(this, R.id.nav_host).currentBackStackEntry?.arguments?.getLong("CATEGORY_ID"))
        }
    }

    @Test
    fun theDocumentsShowTheTextsTheSettingsGive() = launch {
        // Each document screen is opened by its id, and its WebView's last loaded data must equal
        // the paired text; two of the screens share one text.
        mapOf(R.id.agreementFragment to "Пользовательское соглашение программы лояльности.",
            R.id.privacyPolicyFragment to "Политика конфиденциальности: данные используются только для работы программы лояльности.",
            R.id.expirationRulesFragment to "Бонусы сгорают через год после начисления.",
            R.id.bonusesBurningFragment to "Бонусы сгорают через год после начисления.",
            R.id.coinsRulesFragment to "1 монета за каждые 100 накопленных бонусов.",
            R.id.scanRulesFragment to "Отсканируйте QR-код с чека партнёра.").forEach { (doc, text) ->
            step { go(doc) }
            // onActivity runs after the step's settle, and webView searches the whole window for
            // the first WebView.
            onActivity { assertEquals(text, shadowOf(webView(it.window.decorView)).lastLoadDataWithBaseURL.data) }
        }
    }

    @Test
    fun theBonusAndCoinsHistoriesListTheStandInsTransactions() = launch {
        signIn("9990000001", newUser = false)
        step(2) { go(R.id.transactionsHistoryFragment) }
        step(2) {
            // The two histories order their row texts differently: bonus rows give the title
            // before the amount, and coins rows give it after.
            assertEquals(listOf("1 January 2025", "Приветственные бонусы", "+1000"), listed(R.id.historyRecycler))
            go(R.id.coinsTransactionsHistoryFragment)
        }
        onActivity { assertEquals(listOf("1 January 2025", "+10", "Монеты за накопленные бонусы"), it.listed(R.id.historyRecycler)) }
    }

    /**
     * Each test gets a fresh MainActivity, which is settled once after launch and closed by use
     * when the body ends.
     */
    private fun launch(test: ActivityScenario<MainActivity>.() -> Unit) =
        ActivityScenario.launch(MainActivity::class.java).use { LaunchScreen.settle(); it.test() }

    /**
     * Acts on the activity, then settles for the given number of seconds so that work posted to
     * the paused looper can run before the next step.
     */
    private fun ActivityScenario<MainActivity>.step(seconds: Int = 1, action: MainActivity.() -> Unit) {
        onActivity { it.action() }
        LaunchScreen.settle(seconds)
    }

    /** More → register: the phone (10 digits after +7), the agreement, the SMS code; a new user fills the profile. */
    private fun ActivityScenario<MainActivity>.signIn(digits: String, newUser: Boolean) {
        step { click(R.id.navigation_more) }
        step { click(R.id.cardViewRegister) }
        step { type(R.id.inputMobilePhone, digits); click(R.id.checkBoxAcceptAgreement) }
        step(2) { click(R.id.buttonAcceptRegister) }
        // The code is looked up by the number with a leading 7 and no plus; !! fails the test if
        // none was issued.
        step(2) { type(R.id.editTextCode, stub.smsCode("7$digits")!!) }
        if (newUser) {
            step {
                type(R.id.inputName, "Анна"); type(R.id.inputSurname, "Смирнова"); type(R.id.inputMiddleName, "Олеговна")
                type(R.id.inputBirthDate, "15051990")
                click(R.id.radioButtonFemale); click(R.id.checkBoxAcceptAgreement)
            }
            // Completing registration gets two seconds; with newUser false, signIn ends right
            // after the code step.
            step(2) { click(R.id.buttonCompleteRegister) }
        }
    }

    /** A view of the screen on show (the activity's own views, such as the bottom bar, when no screen has it). */
    private fun <T : View> MainActivity.view(id: Int): T = supportFragmentManager.findFragmentById(R.id.nav_host)!!
        .childFragmentManager.primaryNavigationFragment?.view?.findViewById(id) ?: findViewById(id)
    private fun MainActivity.click(id: Int) = view<View>(id).tap()
    private fun MainActivity.type(id: Int, text: String) = view<EditText>(id).setText(text)
    private fun MainActivity.text(id: Int) = view<TextView>(id).text.toString()
    /**
     * Turns the current destination's id into its resource entry name, such as
     * "mainScreenFragment", or null when there is no destination.
     */
    private fun MainActivity.screen() = Navigation.findNavController(this, R.id.nav_host).currentDestination?.id?.let { resources.getResourceEntryName(it) }
    private fun MainActivity.go(id: Int) = Navigation.findNavController(this, R.id.nav_host).navigate(id)
    private fun MainActivity.texts() = LaunchScreen.visibleTexts(window.decorView)
    /**
     * Reads the newest dialog Robolectric has recorded; the cast fails the test if it is not an
     * AlertDialog.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()

    /** The texts of a list's rows, laid out tall enough to show them all. */
    private fun MainActivity.listed(id: Int): List<String> = view<RecyclerView>(id).let { list ->
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        // Measuring and laying out at once, outside the frame loop, keeps the width and makes all
        // rows exist as children before visibleTexts reads them.
        list.layout(list.left, list.top, list.right, list.top + 2000)
        LaunchScreen.visibleTexts(list)
    }

    /**
     * Depth-first search for the first WebView under view, giving null when there is none.
     */
    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    companion object {
        /**
         * Shared by every test in the class; it is set in startBackend before any test runs.
         */
        private lateinit var stub: BackendStub

        @BeforeClass @JvmStatic
        fun startBackend() {
            // The stub's URL goes into the backend.base.url property before any test launches the
            // activity.
            stub = BackendStub.start(0)
            System.setProperty("backend.base.url", stub.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopBackend() = stub.stop()
    }
}
