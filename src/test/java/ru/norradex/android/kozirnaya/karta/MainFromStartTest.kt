/*
 * Drives the real MainActivity under Robolectric from its launch, with the main looper paused,
 * through the main screen's card, its blocks and shortcuts, the stories row, the bottom bar, a
 * forced-update answer and deep links. Each test launches the activity, waits with settleOnMain or
 * LaunchScreen.settle, and then reads or taps views inside scenario.onActivity. The companion
 * object starts one shared backend stub for the whole class. Two tests swap in a private stub
 * through withBackend, which points the backend.base.url system property at it for the test's
 * length. Navigation is checked by comparing the nav host's current destination id with the
 * expected fragment id.
 */
package ru.norradex.android.kozirnaya.karta

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.stories2.StoriesDialogFragment
import backend.BackendStub
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import ru.norradex.android.kozirnaya.karta.activity.MainActivity
import ru.norradex.android.kozirnaya.karta.fragment.MainScreenFragment

/** The main screen's card, stories, bottom bar, forced update and deep links, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class MainFromStartTest {
    /**
     * Reads the destination from the NavController bound to the nav_host container. It is null
     * while the graph has no current destination, so a comparison with an id then fails instead of
     * throwing.
     */
    private fun destination(activity: MainActivity) =
        Navigation.findNavController(activity, R.id.nav_host).currentDestination?.id

    /** Lets the start run until the splash has led to the main screen (a loaded machine may take longer than 8 s). */
    private fun settleOnMain(scenario: ActivityScenario<MainActivity>) {
        // The first settle, with no argument, covers the splash. The loop then checks up to eleven
        // more times (0..10), settling one step after each miss, and returns as soon as the main
        // screen is current. If that never happens the method just returns, and the caller's next
        // assertion is what fails.
        LaunchScreen.settle()
        for (second in 0..10) {
            var onMain = false
            // The answer is written to a local var from inside onActivity, because only that block
            // touches the activity. The var carries the answer out of the lambda.
            scenario.onActivity { onMain = destination(it) == R.id.mainScreenFragment }
            if (onMain) return
            LaunchScreen.settle(1)
        }
    }

    /** Scrolls the list to the position, lays it out and gives the row's view. */
    private fun row(list: RecyclerView, position: Int): View {
        // With the looper paused, scrolling only requests a layout and nothing would be bound yet.
        // Measuring with the list's own width and height as EXACTLY specs and laying it out at its
        // current bounds binds the holder now, so findViewHolderForAdapterPosition can find it.
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.bottom)
        // The !! throws if the position is still not bound after the layout, for example an index
        // past the adapter's end.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun theCardOfANewUserOpensTheFullScreenQrThatCopiesTheCardNumberAndBackClosesIt() {
        // use closes the scenario when the block ends, so the activity is finished even when an
        // assertion fails.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            settleOnMain(scenario)
            scenario.onActivity { activity ->
                // The start signs the device in as a user with an id, so the card shows, not the register prompt.
                assertEquals(View.GONE, activity.findViewById<View>(R.id.notRegistered).visibility)
                // The button is looked up inside registeredCardLayout, so the tap reaches that
                // layout's button and not another view with the same id.
                activity.findViewById<View>(R.id.registeredCardLayout).findViewById<View>(R.id.showCardButton).tap()
            }
            LaunchScreen.settle(1)
            scenario.onActivity { activity ->
                // The stand-in's card number: "2" and the user's id in 12 digits.
                val copy = activity.findViewById<TextView>(R.id.qrForCopy)
                assertTrue(copy.isShown)
                // Only the digits are kept, so any spacing in the shown text does not matter. The
                // regex then asks for a 2 followed by exactly twelve digits, thirteen in all.
                val number = copy.text.toString().filter { it.isDigit() }
                assertTrue(number, number.matches(Regex("2\\d{12}")))
                copy.tap()
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The tap on the copy view must have put exactly those digits on the clipboard,
                // and the latest toast must be the copied string.
                assertEquals(number, clipboard.primaryClip!!.getItemAt(0).text.toString())
                assertEquals(activity.getString(R.string.copied), ShadowToast.getTextOfLatestToast())
                assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.floatingBackground).visibility)
                // Back goes through the activity's own back handling. The next block checks that
                // it closed the layer and did not leave the main screen.
                activity.onBackPressed()
            }
            LaunchScreen.settle(1)
            scenario.onActivity { activity ->
                // Back slides the layer away (below the screen, its shade gone) and stays on the main screen.
                assertEquals(View.GONE, activity.findViewById<View>(R.id.floatingBackground).visibility)
                assertEquals(R.id.mainScreenFragment, destination(activity))
            }
        }
    }

    @Test
    fun theCardsBlocksAndTheShortcutsOpenTheirScreens() {
        // The camera permission is granted before launch, so the scanner shortcut can land on its
        // screen.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.CAMERA)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            settleOnMain(scenario)
            // Each pair maps a control id to the destination it must open. The card's controls are
            // found in registeredCardLayout, and the shortcuts in row 0 of the main list.
            val card = listOf(R.id.wrapperStatus to R.id.statusFragment, R.id.dateEndWrapper to R.id.expirationRulesFragment,
                R.id.coinsWrapper to R.id.giftsFragment)
            val shortcuts = listOf(R.id.chance to R.id.chanceFragment, R.id.chat to R.id.chatFragment,
                R.id.giftsAndCoupons to R.id.shopFragment, R.id.scanner to R.id.qrScanFragment, R.id.whereSpend to R.id.partnersFragment)
            // Every pair is tapped from the main screen, checked, and undone with back before the
            // next one. That way each tap starts from the same screen.
            for ((control, screen) in card + shortcuts) {
                // A control found in the card's list is looked up in registeredCardLayout. Any
                // other control comes from row 0 of the recycler, which row binds first so that
                // its views exist.
                scenario.onActivity { activity ->
                    val root = if (control in card.map { it.first }) activity.findViewById(R.id.registeredCardLayout)
                        else row(activity.findViewById(R.id.recycler), 0)
                    root.findViewById<View>(control).tap()
                }
                LaunchScreen.settle(2)
                // The control's resource entry name is the assertion message, so a failure tells
                // which control led elsewhere.
                scenario.onActivity { activity ->
                    assertEquals(activity.resources.getResourceEntryName(control), screen, destination(activity))
                    activity.onBackPressed()
                }
                LaunchScreen.settle(2)
            }
        }
    }

    /**
     * Walks from the nav host fragment to its MainScreenFragment child, then to the
     * StoriesDialogFragment held in that fragment's own child manager. firstNotNullOf throws if
     * either one is absent.
     */
    private fun openStory(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!
        .childFragmentManager.fragments.firstNotNullOf { it as? MainScreenFragment }
        .childFragmentManager.fragments.firstNotNullOf { it as? StoriesDialogFragment }

    @Test
    fun aStoryOpensFromTheRowStepsOnByTheTimerAndIsMarkedShownAndItsButtonLeadsOn() {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.CAMERA)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            settleOnMain(scenario)
            scenario.onActivity { activity ->
                // The rows: the game banner, then the stories, the highest sort first.
                val first = row(row(activity.findViewById(R.id.recycler), 1) as RecyclerView, 0)
                assertEquals(listOf("Подарки за монеты"), LaunchScreen.visibleTexts(first))
                first.tap()
            }
            LaunchScreen.settle(2)
            // The dependency object from AppKK's component is queried with isStoryShown to see
            // which story ids were marked.
            val helper = ApplicationProvider.getApplicationContext<AppKK>().appComponent.getDependencies()
            scenario.onActivity { activity ->
                assertEquals(listOf("В магазин"), LaunchScreen.visibleTexts(openStory(activity).binding.root))
                // Opening the first bundle marks story 5 at once. Story 3 stays unmarked until the
                // timer reaches it.
                assertTrue(helper.isStoryShown(5))
                assertTrue(!helper.isStoryShown(3))
            }
            // The page shows for story_display_seconds (5), then the next bundle's first page.
            repeat(800) {
                // The loop runs 800 rounds of a 10 ms sleep plus a main-looper idle. That lets
                // roughly 8 s of real time pass while posted timer callbacks run, which is longer
                // than one page's display time, so the pager must have stepped on once by itself.
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
            scenario.onActivity { activity ->
                val story = openStory(activity)
                // Pager item 1 is the next bundle, and reaching it must have marked story 3.
                assertEquals(1, story.binding.storyPager.currentItem)
                assertTrue(helper.isStoryShown(3))
                // A tap on the right half steps to the bundle's next page, whose button opens the receipt scanner.
                val area = story.binding.clickArea
                // Three quarters of the area's width lies in its right half, so the tap counts as
                // a step forward.
                val x = area.width * 0.75f
                // A down and an up at the same point, 50 ms apart, sent through
                // dispatchTouchEvent, make one short tap as a finger would.
                area.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10f, 0))
                area.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, 10f, 0))
            }
            LaunchScreen.settle(1)
            scenario.onActivity { activity ->
                val story = openStory(activity)
                assertTrue(helper.isStoryShown(4))
                val texts = LaunchScreen.visibleTexts(story.binding.root)
                // The shown texts are the assertion message. ViewPager2's first child is its inner
                // RecyclerView, where holder position 1 is the page now shown, and that page's
                // buttonRef is tapped.
                assertTrue(texts.toString(), "Сканировать" in texts)
                (story.binding.storyPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!
                    .itemView.findViewById<View>(R.id.buttonRef).tap()
            }
            // After the button is tapped, the receipt scanner must be the current destination.
            LaunchScreen.settle(2)
            scenario.onActivity { activity ->
                assertEquals(R.id.qrScanFragment, destination(activity))
            }
        }
    }

    @Test
    fun theBottomBarOpensItsTabsShowsTheCountsHidesOffTheTabsAndBackReturns() = withBackend { stub ->
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            settleOnMain(scenario)
            // While the app runs, the company publishes a promotion; the user opens an older one from the main screen.
            val now = System.currentTimeMillis() / 1000
            // Publishing on this test's own stub adds a company_actions row. It begins now, ends
            // 86400 s later and shows from now. This row is what the promotions badge later
            // counts.
            stub.publish("company_actions", mapOf("company" to 1, "brand" to 1, "title" to "Скидка недели", "begin_date" to now,
                "end_date" to now + 86400, "show_begin_date" to now, "wdays" to "1234567", "end_time" to 86399, "alias" to "skidka-nedeli"))
            // Navigating with an ACTION_ALIAS argument opens the promotion view straight from the
            // main screen.
            scenario.onActivity { activity ->
                Navigation.findNavController(activity, R.id.nav_host).navigate(R.id.action_mainScreenFragment_to_discountViewFragment,
                    android.os.Bundle().apply { putString("ACTION_ALIAS", "vtoroy-kofe") })
            }
            LaunchScreen.settle(2)
            scenario.onActivity { activity ->
                assertEquals(R.id.ActionViewFragment, destination(activity))
                // Off the tabs the bar hides; the promotions tab's badge counts the new promotion not seen yet.
                val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNav)
                assertEquals(View.GONE, bar.visibility)
                // The bar is hidden, but its badges are still set. The promotions badge holds 1
                // for the published row, and navigation_more has no badge at all.
                assertEquals(1, bar.getBadge(R.id.navigation_action)!!.number)
                assertNull(bar.getBadge(R.id.navigation_more))
                activity.onBackPressed()
            }
            LaunchScreen.settle(2)
            scenario.onActivity { activity ->
                // The main screen, shown again, marks what is new as seen: a count of 0 takes the badge away.
                assertEquals(R.id.mainScreenFragment, destination(activity))
                // With the count back at 0, getBadge returns null, so the badge was removed and
                // not just set to zero.
                assertNull(activity.findViewById<BottomNavigationView>(R.id.bottomNav).getBadge(R.id.navigation_action))
            }
            val tabs = listOf(R.id.navigation_action to R.id.actionsFragment, R.id.navigation_favorites to R.id.favoritesFragment,
                R.id.navigation_more to R.id.moreFragment)
            // Each tab is tapped on the bar. Its screen must open, and the bar must stay visible
            // on it.
            for ((tab, screen) in tabs) {
                scenario.onActivity { activity -> activity.findViewById<View>(tab).tap() }
                LaunchScreen.settle(2)
                scenario.onActivity { activity ->
                    assertEquals(screen, destination(activity))
                    assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottomNav).visibility)
                }
            }
            // News opens through More's action, so back has two steps: first to More, then to the
            // main screen.
            scenario.onActivity { activity ->
                Navigation.findNavController(activity, R.id.nav_host).navigate(R.id.action_moreFragment_to_newsFragment)
            }
            LaunchScreen.settle(2)
            scenario.onActivity { activity ->
                assertEquals(R.id.newsFragment, destination(activity))
                activity.onBackPressed()
            }
            LaunchScreen.settle(2)
            scenario.onActivity { activity ->
                assertEquals(R.id.moreFragment, destination(activity))
                activity.onBackPressed()
            }
            LaunchScreen.settle(2)
            scenario.onActivity { activity -> assertEquals(R.id.mainScreenFragment, destination(activity)) }
        }
    }

    /** Runs the test against a stand-in of its own. */
    private fun withBackend(test: (BackendStub) -> Unit) {
        // The previous property value is kept so the finally block can put it back.
        val old = System.getProperty("backend.base.url")
        val stub = BackendStub.start(0)
        // Points backend.base.url at this stub for the length of the test body. The finally block
        // restores the old value and stops the stub even when the test fails.
        System.setProperty("backend.base.url", stub.baseUrl())
        try {
            test(stub)
        } finally {
            System.setProperty("backend.base.url", old)
            stub.stop()
        }
    }

    /**
     * The app first starts normally. Only then is the stub's minimum version raised above this
     * build's, so only the next request is answered as outdated.
     */
    @Test
    fun aVersionOutdatedAnswerOpensTheUpdateScreen() = withBackend { strict ->
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            settleOnMain(scenario)
            // A release ends this version's support: the next request (the promotions tab's) is refused.
            strict.setMinVersion("99.0")
            // Tapping the promotions tab makes that next request.
            scenario.onActivity { activity -> activity.findViewById<View>(R.id.navigation_action).tap() }
            LaunchScreen.settle(2)
            scenario.onActivity { activity ->
                assertEquals(R.id.updateFragment, destination(activity))
                // The update screen shows without the bottom bar and with the outdated-version
                // text.
                assertEquals(View.GONE, activity.findViewById<View>(R.id.bottomNav).visibility)
                assertEquals("Установлена устаревшая версия приложения. Обновите его, чтобы продолжить.",
                    activity.findViewById<TextView>(R.id.textViewUpdateText).text.toString())
            }
        }
    }

    /** The launcher intent with a deep link as its data, as a browser or a push opens the app. */
    private fun linkIntent(path: String) = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        .setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://shop.example/$path"))

    @Test
    fun deepLinksOpenTheirScreens() {
        // The camera permission is granted up front, so the scan-cheque link reaches the scanner
        // screen.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.CAMERA)
        // link path -> the screen it opens and a text the screen shows from the stand-in's data
        val links = listOf(
            Triple("faq", R.id.faqFragment, "Что такое монеты?"),
            Triple("gifts", R.id.giftsFragment, "Фирменная кружка"),
            Triple("game-chance", R.id.chanceFragment, null),
            Triple("online-chat", R.id.chatFragment, null),
            Triple("user-gifts", R.id.myGiftsFragment, null),
            Triple("promocodes", R.id.promoCodeFragment, null),
            Triple("scan-cheque", R.id.qrScanFragment, null),
            Triple("user-coupons", R.id.myCouponsFragment, null),
            Triple("app-settings", R.id.settingsFragment, null),
            Triple("news/igra-shans", R.id.newsViewFragment, null),
            Triple("partners/zerno", R.id.brandFragment, "Капучино"),
            Triple("partners/zerno/akciya-vtoroy-kofe", R.id.ActionViewFragment, "Второй кофе в подарок"),
            Triple("partners/zerno/kupon-kapuchino", R.id.couponViewFragment, "Получить 1 купон"),
        )
        for ((path, screen, text) in links) {
            // Each link gets its own launched scenario, closed after its checks, so no link starts
            // from the screen left by the previous one.
            ActivityScenario.launch<MainActivity>(linkIntent(path)).use { scenario ->
                LaunchScreen.settle(2)
                // A link with a text is checked up to seven times, one settle step apart, and the
                // loop stops as soon as the text shows. A null text means only the destination is
                // checked.
                var texts = emptyList<String>()
                // The screen's data comes from the stand-in once the start's requests are through.
                for (second in 0..6) {
                    scenario.onActivity { texts = LaunchScreen.visibleTexts(it.window.decorView) }
                    if (text == null || text in texts) break
                    LaunchScreen.settle(1)
                }
                // Resource entry names are compared instead of ids, so a failure prints readable
                // names, with the path as the message.
                scenario.onActivity { activity ->
                    assertEquals(path, activity.resources.getResourceEntryName(screen),
                        activity.resources.getResourceEntryName(destination(activity)!!))
                }
                if (text != null) assertTrue("$path: $texts", text in texts)
            }
        }
    }

    /** A recreated activity doesn't open its link again, and a chat push's intent to the running app opens the chat. */
    @Test
    fun aLinkOpensOnceAcrossRecreationAndANewChatIntentOpensTheChat() {
        // buildActivity(...).setup() creates, starts and resumes the activity with the faq link.
        // The controller also lets the test recreate it and hand it a new intent.
        val controller = Robolectric.buildActivity(MainActivity::class.java, linkIntent("faq")).setup()
        LaunchScreen.settle(2)
        // recreate rebuilds the activity from its saved state while the same link intent stays
        // attached.
        controller.recreate()
        LaunchScreen.settle(2)
        // After recreate, get returns the new instance.
        val activity = controller.get()
        assertEquals(R.id.faqFragment, destination(activity))
        // Had the recreation opened the link again, faq would sit on the stack twice and still be
        // current after one pop.
        Navigation.findNavController(activity, R.id.nav_host).popBackStack()
        assertNotEquals(R.id.faqFragment, destination(activity))
        // newIntent delivers the intent to the running activity. The test expects the CHAT_UPDATE
        // extra alone to switch it to the chat.
        controller.newIntent(Intent().putExtra("CHAT_UPDATE", true))
        LaunchScreen.settle(1)
        assertEquals(R.id.chatFragment, destination(activity))
        // A controller is not closed like a scenario, so the lifecycle is ended by hand.
        controller.pause().stop().destroy()
    }

    @Test
    fun anUnknownLinkIsIgnoredAndTheSplashLeadsToTheMainScreen() {
        // The unknown path must not keep the app off its normal start, so settleOnMain reaches the
        // main screen as usual.
        ActivityScenario.launch<MainActivity>(linkIntent("unknown-page")).use { scenario ->
            settleOnMain(scenario)
            scenario.onActivity { activity -> assertEquals(R.id.mainScreenFragment, destination(activity)) }
        }
    }

    /**
     * One backend stub serves every test in the class. It starts before the first test and stops
     * after the last.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = LaunchScreen.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = LaunchScreen.stopBackend()
    }
}
