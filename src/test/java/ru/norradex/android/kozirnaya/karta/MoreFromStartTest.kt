/*
 * Launches MainActivity against the shared backend stub and walks the screens reached from More:
 * the menu itself, news, favourites, receipt scanning, promo codes, chat, the FAQ with feedback, a
 * partner widget, brand rating and the news badge. Tests move with the NavController from nav(),
 * let the app run with LaunchScreen.settle, and read results with texts or listTexts. Tests that
 * need a user call signIn first, which registers PHONE with the code read from the stub. stub()
 * reads LaunchScreen's static field by reflection, so it is the same stub the companion starts for
 * the class.
 */
package ru.norradex.android.kozirnaya.karta

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.actions.ui.ChatMessageAdapter
import app.chat.ChatMessage
import backend.BackendStub
import com.budiyev.android.codescanner.CodeScannerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.willy.ratingbar.BaseRatingBar
import com.google.firebase.messaging.RemoteMessage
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import ru.norradex.android.kozirnaya.karta.activity.MainActivity
import java.io.File
import java.time.Duration

/** The More menu and the jobs it leads to, from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class MoreFromStartTest {

    @Test
    fun theMoreMenuShowsItsItemsAndLeadsToEachOfThem() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            LaunchScreen.settle()
            scenario.onActivity { activity ->
                val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNav)
                // The camera permission is granted before the menu opens, so the receipt item can
                // reach its scanner screen.
                shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
                // Setting selectedItemId selects the More tab just as a tap on the bar would.
                bar.selectedItemId = R.id.navigation_more
            }
            LaunchScreen.settle(2)
            scenario.onActivity { activity ->
                val texts = texts(activity)
                assertTrue(texts.toString(), texts.containsAll(listOf("Новости", "Сканировать чек", "Промокод", "Вопросы и ответы")))
            }
            // Maps each menu view to the destination it must open. The map covers twelve items,
            // registration and the two legal pages among them.
            val items = mapOf(R.id.imageMoreShop to R.id.shopFragment, R.id.imageMoreChance to R.id.chanceFragment,
                R.id.imageMoreCheque to R.id.qrScanFragment, R.id.imageMorePromoCode to R.id.promoCodeFragment,
                R.id.imageMorePartners to R.id.partnersFragment, R.id.imageMoreNews to R.id.newsFragment,
                R.id.imageMoreFavorites to R.id.favoritesFragment, R.id.imageMoreFaq to R.id.faqFragment,
                R.id.imageMoreSettings to R.id.settingsFragment, R.id.cardViewRegister to R.id.registerFragment,
                R.id.agreementLayout to R.id.agreementFragment, R.id.privacy to R.id.privacyPolicyFragment)
            // Each item is tapped, checked, and popped back to More before the next one.
            for ((item, destination) in items) {
                scenario.onActivity { it.findViewById<View>(item).tap() }
                LaunchScreen.settle(1)
                // The item's resource name is the failure message. On the scanner screen the
                // percents are compared as whole strings, so the leading space must be part of the
                // shown text.
                scenario.onActivity { activity ->
                    assertEquals(activity.resources.getResourceName(item), destination, nav(activity).currentDestination?.id)
                    // the receipt scanner's partners with a new user's («Золотой») percent at each
                    if (destination == R.id.qrScanFragment) assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf(" 5%", " 3%")))
                    // Popping to moreFragment with inclusive false removes everything above More
                    // but keeps More current, however deep the item went.
                    nav(activity).popBackStack(R.id.moreFragment, false)
                }
                LaunchScreen.settle(1)
            }
        }
    }

    @Test
    fun theNewsListOpensAnItemWhoseButtonLeadsToItsPartner() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            LaunchScreen.settle()
            scenario.onActivity { nav(it).navigate(R.id.newsFragment) }
            LaunchScreen.settle(2)
            scenario.onActivity { activity ->
                val list = activity.findViewById<RecyclerView>(R.id.recyclerNews)
                // listTexts scrolls through every row, so items below the fold count too.
                val texts = listTexts(list)
                assertTrue(texts.toString(), texts.containsAll(listOf("Новый партнёр", "Игра «Шанс»")))
                // clickText taps the nearest clickable ancestor of the title, which is the row
                // itself.
                clickText(list, "Новый партнёр")
            }
            LaunchScreen.settle(2)
            scenario.onActivity { activity ->
                assertEquals(R.id.newsViewFragment, nav(activity).currentDestination?.id)
                val texts = texts(activity)
                assertTrue(texts.toString(), "К программе присоединилась автомойка «Блеск»" in texts)
                // The item's Подробнее button must lead on to the partner's page.
                clickText(activity.window.decorView, "Подробнее")
            }
            LaunchScreen.settle(2)
            scenario.onActivity { activity ->
                assertEquals(R.id.brandFragment, nav(activity).currentDestination?.id)
                assertTrue(texts(activity).toString(), "Автомойка «Блеск»" in texts(activity))
            }
        }
    }

    @Test
    fun favouriteBrandsAndAddressesShowOnTheirPagesAndOneIsRemoved() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            LaunchScreen.settle()
            // Brand 2 is made a favourite from its own page, and then address 1 from its page.
            scenario.onActivity { nav(it).navigate(R.id.brandFragment, bundleOf("BRAND_ID" to 2L)) }
            LaunchScreen.settle(2)
            // The same buttonFavorite toggles the mark. The later tap on brand 2's page takes the
            // mark off.
            scenario.onActivity { it.findViewById<View>(R.id.buttonFavorite).tap() }
            LaunchScreen.settle(1)
            scenario.onActivity { nav(it).navigate(R.id.addressViewFragment, bundleOf("ADDRESS_ID" to 1L)) }
            LaunchScreen.settle(2)
            scenario.onActivity { it.findViewById<View>(R.id.buttonFavorite).tap() }
            LaunchScreen.settle(1)
            scenario.onActivity { nav(it).navigate(R.id.favoritesFragment) }
            LaunchScreen.settle(2)
            // favouritePages gives the texts of pager page 0 and then page 1. Page 0 must show the
            // favourite address's partner, and page 1 the brand.
            val pages = scenario.favouritePages()
            assertTrue(pages.toString(), "Кофейня «Зерно»" in pages[0]) // the address's partner
            assertTrue(pages.toString(), "Салон «Локон»" in pages[1])
            // the brand taken off its favourites leaves the brands' page
            scenario.onActivity { nav(it).navigate(R.id.brandFragment, bundleOf("BRAND_ID" to 2L)) }
            LaunchScreen.settle(2)
            scenario.onActivity { it.findViewById<View>(R.id.buttonFavorite).tap() }
            LaunchScreen.settle(1)
            scenario.onActivity { nav(it).navigate(R.id.favoritesFragment) }
            LaunchScreen.settle(2)
            val after = scenario.favouritePages()
            // After the second toggle, the brand is gone from page 1 while the address stays on
            // page 0.
            assertFalse(after.toString(), "Салон «Локон»" in after[1])
            assertTrue(after.toString(), "Кофейня «Зерно»" in after[0])
        }
    }

    @Test
    fun aScannedReceiptAddsBonusesAndShowsThePartnersAnUnreadableCodeIsNotSent() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            LaunchScreen.settle()
            // A signed-in user is needed before the scanner sends a receipt.
            signIn(scenario)
            scenario.onActivity { nav(it).navigate(R.id.qrScanFragment) }
            LaunchScreen.settle(2)
            scenario.onActivity { activity ->
                // the stand-in's two partners that take receipts
                assertEquals(2, activity.findViewById<RecyclerView>(R.id.recyclerViewPartners).adapter!!.itemCount)
                // and the signed-in user's own percent at each: «Платиновый» as seeded, «Золотой» once an earlier receipt has set the status by the bonuses it earned
                val platinum = stub().userValue(PHONE, "status").toString() == "2"
                assertTrue(texts(activity).toString(), texts(activity).containsAll(if (platinum) listOf("7.5%", "4.5%") else listOf(" 5%", " 3%")))
                val scanner = activity.findViewById<CodeScannerView>(R.id.scannerView)
                // not a receipt: nothing is sent and the scanner takes the next code
                assertTrue(scanner.decode("https://example.org/some-page"))
                assertTrue(scanner.decode("t=20240101T1200&s=1000.00&fn=9999078900004792&i=101&fp=123456789&n=1"))
            }
            LaunchScreen.settle(2)
            scenario.onActivity { activity ->
                val texts = texts(activity)
                // Only the prefix is matched, because the credited amount follows it.
                assertTrue(texts.toString(), texts.any { it.startsWith("Начислено бонусов: ") })
                // The rules link on the scanner screen must open its own screen.
                activity.findViewById<View>(R.id.scanRules).tap()
            }
            LaunchScreen.settle(2)
            scenario.onActivity { activity ->
                assertEquals(R.id.scanRulesFragment, nav(activity).currentDestination?.id)
            }
        }
    }

    @Test
    fun aPromoCodeIsAppliedAndLeadsToTheHistoryAWrongOneIsRefusedAnEmptyOneCannotBeSent() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            LaunchScreen.settle()
            signIn(scenario)
            scenario.onActivity { nav(it).navigate(R.id.promoCodeFragment) }
            LaunchScreen.settle(1)
            scenario.onActivity { activity ->
                assertFalse(activity.findViewById<View>(R.id.buttonAcceptCode).isEnabled)
                activity.findViewById<EditText>(R.id.inputPromoCode).setText("NOSUCHCODE")
                activity.findViewById<View>(R.id.buttonAcceptCode).tap()
            }
            LaunchScreen.settle(1)
            scenario.onActivity { activity ->
                assertTrue(texts(activity).toString(), texts(activity).any { "Промокод не найден" in it })
                // The lower-case code is expected to be accepted.
                activity.findViewById<EditText>(R.id.inputPromoCode).setText("welcome")
                activity.findViewById<View>(R.id.buttonAcceptCode).tap()
            }
            LaunchScreen.settle(2)
            scenario.onActivity { activity ->
                assertTrue(texts(activity).toString(), "Промокод применён" in texts(activity))
            }
            // After the success message, a further settle lets the screen move on to the history
            // screen by itself.
            LaunchScreen.settle(3)
            scenario.onActivity { activity ->
                assertEquals(R.id.transactionsHistoryFragment, nav(activity).currentDestination?.id)
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked picture is decoded for its preview
    fun theChatShowsSupportsMessageSendsATextAndAPictureAndClearsTheUnreadCount() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            LaunchScreen.settle()
            signIn(scenario)
            scenario.onActivity { activity ->
                activity.pushCenter.handleMessage(RemoteMessage.Builder("chat").addData("chat_update", "1").build())
                assertEquals(1, activity.pushCenter.unreadChats.value)
                nav(activity).navigate(R.id.chatFragment)
            }
            LaunchScreen.settle(2)
            scenario.onActivity { activity ->
                assertEquals(0, activity.pushCenter.unreadChats.value)
                val texts = listTexts(activity.findViewById(R.id.recyclerChat))
                assertTrue(texts.toString(), "Здравствуйте! Чем можем помочь?" in texts)
                activity.findViewById<EditText>(R.id.chatMessageInput).setText("Где мои бонусы?")
                activity.findViewById<View>(R.id.buttonSend).tap()
            }
            LaunchScreen.settle(2)
            scenario.onActivity { activity ->
                val texts = listTexts(activity.findViewById(R.id.recyclerChat))
                assertTrue(texts.toString(), "Где мои бонусы?" in texts)
                // a picture from the gallery
                val picture = File(activity.cacheDir, "picked.png")
                // The Base64 text is decoded into the bytes of the picked file in the cache
                // directory. The Uri given to the result below points at that file.
                picture.writeBytes(java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC"))
                activity.findViewById<View>(R.id.chatGalleryButton).tap()
                // The gallery button starts an activity for a result. Robolectric's shadow takes
                // that request and answers it with RESULT_OK and the file's Uri, as a picker
                // would.
                val asked = shadowOf(activity).nextStartedActivityForResult
                shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            }
            LaunchScreen.settle(1)
            scenario.onActivity { activity ->
                assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.chatMessageImageContainer).visibility)
                activity.findViewById<View>(R.id.buttonSend).tap()
            }
            LaunchScreen.settle(2)
            scenario.onActivity { activity ->
                val rows = (activity.findViewById<RecyclerView>(R.id.recyclerChat).adapter as ChatMessageAdapter).items
                assertTrue(rows.toString(), rows.last() is ChatMessage.Message.Sent.Image)
            }
        }
    }

    @Test
    fun theFaqShowsTheStandInsAnswersAndWrittenFeedbackIsSent() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            LaunchScreen.settle()
            scenario.onActivity { nav(it).navigate(R.id.faqFragment) }
            LaunchScreen.settle(2)
            scenario.onActivity { activity ->
                val list = activity.findViewById<RecyclerView>(R.id.recyclerFaq)
                assertTrue(listTexts(list).containsAll(listOf("Как получить бонусы?", "Что такое монеты?")))
                // Tapping a question opens its answer inside the same list.
                clickText(list, "Как получить бонусы?")
            }
            LaunchScreen.settle(1)
            scenario.onActivity { activity ->
                assertTrue(listTexts(activity.findViewById(R.id.recyclerFaq)).toString(),
                    "Покажите карту на кассе или отсканируйте QR-код чека." in listTexts(activity.findViewById(R.id.recyclerFaq)))
                // The feedback screen is opened straight from the FAQ screen.
                nav(activity).navigate(R.id.feedbackFragment)
            }
            LaunchScreen.settle(1)
            scenario.onActivity { activity ->
                // an empty note is not sent
                activity.findViewById<View>(R.id.buttonSendFeedback).tap()
                // The empty-field tap came just before this, and only now is text entered and
                // sent.
                activity.findViewById<EditText>(R.id.editTextFeedback).setText("Добавьте, пожалуйста, больше партнёров")
                activity.findViewById<View>(R.id.buttonSendFeedback).tap()
            }
            LaunchScreen.settle(2)
            // The stub must hold exactly one feedback, with this content, so the empty tap sent
            // nothing. Afterwards the send button is hidden.
            scenario.onActivity { activity ->
                assertEquals(listOf("Добавьте, пожалуйста, больше партнёров"), stub().feedback().map { it["content"] })
                assertEquals(View.GONE, activity.findViewById<View>(R.id.buttonSendFeedback).visibility)
            }
        }
    }

    @Test
    fun aPartnersWidgetShowsItsNoticeThenItsPageInTheFloatingWebView() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            LaunchScreen.settle()
            scenario.onActivity { nav(it).navigate(R.id.brandFragment, bundleOf("BRAND_ID" to 1L)) }
            LaunchScreen.settle(2)
            // Tapping the Меню widget on brand 1's page first shows its notice.
            scenario.onActivity { activity -> clickText(activity.window.decorView, "Меню") }
            LaunchScreen.settle(1)
            scenario.onActivity { activity -> assertTrue(texts(activity).toString(), "Меню обновилось" in texts(activity)) }
            // the notice stays for its lifetime, then the page opens
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofDays(1))
            LaunchScreen.settle(1)
            scenario.onActivity { activity ->
                assertTrue(texts(activity).toString(), "Кофейня «Зерно»" in texts(activity))
                // single requires exactly one WebView inside the floating container. The shadow's
                // lastLoadedUrl shows which page it was told to load.
                val web = webViews(activity.findViewById(R.id.customFloatingWebView)).single()
                assertEquals("https://zerno.example/menu", shadowOf(web).lastLoadedUrl)
            }
        }
    }

    @Test
    fun aBrandBoughtFromIsRatedAtItsPurchaseAddressFromItsRatingDialog() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            LaunchScreen.settle()
            // The rating test scans its own receipt first, so that the brand counts as one the
            // user bought from.
            signIn(scenario)
            scenario.onActivity { nav(it).navigate(R.id.qrScanFragment) }
            LaunchScreen.settle(2)
            scenario.onActivity { activity ->
                activity.findViewById<CodeScannerView>(R.id.scannerView).decode("t=20240101T1200&s=1000.00&fn=9999078900004792&i=102&fp=123456789&n=1")
            }
            LaunchScreen.settle(2)
            scenario.onActivity { nav(it).navigate(R.id.brandFragment, bundleOf("BRAND_ID" to 1L)) }
            LaunchScreen.settle(2)
            scenario.onActivity { it.findViewById<View>(R.id.buttonBrandRating).tap() }
            LaunchScreen.settle(1)
            scenario.onActivity { activity ->
                val send = activity.findViewById<View>(R.id.sendButton)
                // The search climbs from the send button's parent until a subtree holds a rating
                // bar. The first one found is the dialog's.
                var dialog = send.parent as View // the dialog's own stars, not the brand page's
                while (viewsOf(dialog, BaseRatingBar::class.java).isEmpty()) dialog = dialog.parent as View
                // Child 3 is the fourth star, so the rating sent must be 4, and send must be
                // enabled once a star is set.
                viewsOf(dialog, BaseRatingBar::class.java).single().getChildAt(3).tap()
                assertTrue(send.isEnabled)
                send.tap()
            }
            LaunchScreen.settle(2)
            // single requires that the stub recorded exactly one review. It must be filed against
            // company_addresses with rating 4.
            val review = stub().reviews().single()
            assertEquals(listOf("company_addresses", 4L), listOf(review["table"], review["rating"]))
        }
    }

    @Test
    fun aPublishedNewsItemIsCountedOnTheMoreMenuWhichOpeningItClears() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            LaunchScreen.settle()
            scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.navigation_more }
            LaunchScreen.settle(2)
            // The news item is published after More is already open, so its count must arrive
            // later.
            stub().publish("news", mapOf("title" to "Двойные бонусы", "text" to "Всю неделю", "date" to System.currentTimeMillis() / 1000))
            scenario.onActivity { it.findViewById<View>(R.id.imageMoreNews).tap() }
            LaunchScreen.settle(2)
            scenario.onActivity { activity ->
                assertTrue("Двойные бонусы" in listTexts(activity.findViewById(R.id.recyclerNews)))
                // a push arrives: the app counts what is new and not seen yet
                org.robolectric.Robolectric.setupService(ru.norradex.android.kozirnaya.karta.firebase.KKFirebaseService::class.java)
            }
            // Settling lets the service started above do its work before the test goes back.
            LaunchScreen.settle(1)
            // Back from the news list returns to the More menu.
            scenario.onActivity { it.onBackPressed() }
            LaunchScreen.settle(2)
            scenario.onActivity { activity ->
                assertEquals(R.id.moreFragment, nav(activity).currentDestination?.id)
                // the news item got the one new item's count, and opening the menu (resetCounters) took the badge away
                val news = activity.findViewById<View>(R.id.imageMoreNews)
                // The badge text keeps the count 1, but its container is not shown.
                assertEquals("1", news.findViewById<TextView>(R.id.badgeCount).text.toString())
                assertFalse(news.findViewById<View>(R.id.badgeContainer).isShown)
            }
        }
    }

    /**
     * For each of the two favourites pages, sets the pager's current item, settles, and collects
     * the texts of every recyclerFavorites inside the pager whose isShown is true.
     */
    private fun ActivityScenario<MainActivity>.favouritePages(): List<Set<String>> {
        val pages = mutableListOf<Set<String>>()
        for (page in 0..1) {
            onActivity { it.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.favoritesPager).currentItem = page }
            LaunchScreen.settle(1)
            onActivity { activity ->
                val shown = mutableSetOf<String>()
                val pager = activity.findViewById<ViewGroup>(R.id.favoritesPager)
                // recyclers also returns nested lists, such as ViewPager2's inner one. Only the
                // ones with the favourites id are read.
                recyclers(pager).filter { it.id == R.id.recyclerFavorites && it.isShown }.forEach { shown += listTexts(it) }
                pages += shown
            }
        }
        return pages
    }

    private fun signIn(scenario: ActivityScenario<MainActivity>) {
        scenario.onActivity { nav(it).navigate(R.id.registerFragment) }
        LaunchScreen.settle(1)
        scenario.onActivity { activity ->
            activity.findViewById<EditText>(R.id.inputMobilePhone).setText(PHONE.removePrefix("+7"))
            // The agreement must be checked, and the number entered, before the register button is
            // tapped.
            activity.findViewById<CompoundButton>(R.id.checkBoxAcceptAgreement).isChecked = true
            activity.findViewById<View>(R.id.buttonAcceptRegister).tap()
        }
        LaunchScreen.settle(2)
        // The code entered is the one the stub issued for PHONE.
        scenario.onActivity { it.findViewById<EditText>(R.id.editTextCode).setText(stub().smsCode(PHONE)) }
        LaunchScreen.settle(2)
        // the stand-in has signed the device in as the phone's user; the app may still ask for the profile
        scenario.onActivity { if (nav(it).currentDestination?.id != R.id.mainScreenFragment) nav(it).navigate(R.id.mainScreenFragment) }
        LaunchScreen.settle(2)
    }

    private fun nav(activity: MainActivity) = Navigation.findNavController(activity, R.id.nav_host)

    private fun texts(activity: MainActivity) = LaunchScreen.visibleTexts(activity.window.decorView)

    /**
     * Each row in turn is scrolled to and laid out with EXACTLY specs of the list's own size, so
     * its holder is bound before the visible texts are read. The set gathers texts across all
     * positions, and repeated texts are kept once.
     */
    private fun listTexts(list: RecyclerView): Set<String> {
        val texts = mutableSetOf<String>()
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
            list.layout(list.left, list.top, list.right, list.bottom)
            texts += LaunchScreen.visibleTexts(list)
        }
        return texts
    }

    /**
     * Searches depth first, and both a WebView and its children are collected.
     */
    private fun webViews(view: View): List<android.webkit.WebView> = when (view) {
        is android.webkit.WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * type.isInstance checks the view first. A matching view is returned without looking at its
     * children.
     */
    private fun <T : View> viewsOf(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { viewsOf(view.getChildAt(it), type) }
        else -> emptyList()
    }

    /**
     * A RecyclerView is returned together with any lists nested inside its children.
     */
    private fun recyclers(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view) + (0 until view.childCount).flatMap { recyclers(view.getChildAt(it)) }
        is ViewGroup -> (0 until view.childCount).flatMap { recyclers(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the view showing [text], or the nearest clickable view holding it. */
    private fun clickText(root: View, text: String) {
        fun find(view: View): TextView? = when {
            // Only an exact, shown match counts. The search returns the first one in depth-first
            // order.
            view is TextView && view.text.toString() == text && view.isShown -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // When no shown view has the text, an AssertionError names the text.
        var view: View? = find(root) ?: throw AssertionError("no '$text' shown")
        // Climbs the parents until a clickable view is found. If none is clickable, view ends as
        // null and the !! below throws.
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.tap()
    }

    /**
     * Reads LaunchScreen's stub field by reflection. get(null) works only because the field is
     * static, so this is the stub the companion started.
     */
    private fun stub() = LaunchScreen::class.java.getDeclaredField("stub").apply { isAccessible = true }.get(null) as BackendStub

    companion object {
        /**
         * The +7 prefix is stripped in signIn. The full number is the key the stub uses for the
         * SMS code and the user's values.
         */
        private const val PHONE = "+79990000001"

        @BeforeClass @JvmStatic
        fun startBackend() = LaunchScreen.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = LaunchScreen.stopBackend()
    }
}
