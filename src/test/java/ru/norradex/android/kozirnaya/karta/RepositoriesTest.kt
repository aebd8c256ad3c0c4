/*
 * Tests data-layer pieces directly under Robolectric: the API client's favourite calls against a
 * backend stub, the news badge counter over the Room database, and the push center's routing to
 * its handlers. This database is built without main-thread queries, so tests that touch it run
 * their whole body on a single worker thread through off and wait for the result. Each instance
 * starts its own stub and database. tearDown stops the worker, closes the database and stops the
 * stub.
 */
package ru.norradex.android.kozirnaya.karta

import android.app.Application
import androidx.room.Room
import app.backend.ChatApiClient
import app.badge.NewsBadgeCounter
import android.app.NotificationManager
import android.os.Looper
import app.chat.ChatNotificationChannel
import app.chat.ChatPushHandler
import app.gifts.GiftsNotificationChannel
import app.gifts.GiftsPushHandler
import welsaria.CodeNotificationChannel
import welsaria.WelsaRiaHandler
import app.favorites.addFavoriteBrand
import app.notify.BasePushNotifier
import com.google.firebase.messaging.RemoteMessage
import news.NewsChannel
import news.NewsPushHandler
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.robolectric.Shadows.shadowOf
import pushcenter.PushCenter
import app.favorites.removeFavoriteBrand
import app.json.JsonLookup
import app.update.UpdateChecker
import backend.BackendStub
import com.google.firebase.analytics.FirebaseAnalytics
import coreapi.CoreApiImpl
import app.database.DatabaseHelper
import app.database.JsonRecordImporter
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.norradex.android.domain.room.db.AppDatabase
import java.util.concurrent.Executors

/** Repositories, interactors and badge counters over the real database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoriesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val worker = Executors.newSingleThreadExecutor()

    // Room refuses queries on the main thread, which is the test's thread under Robolectric.
    private fun <T> off(block: () -> T): T = worker.submit<T> { block() }.get()

    private val stub = BackendStub.start(0)
    private val db = Room.databaseBuilder(context, AppDatabase::class.java, "api_module_db.db").build()
    private val api = ChatApiClient(
        CoreApiImpl.Builder().setContext(context).setBaseUrl(stub.baseUrl()).setSecretKey(BackendStub.DEFAULT_SECRET)
            .setDbName("api_module_db.db").setVersion(29).setAppKey("1.9.4").build(),
        UpdateChecker(), FirebaseAnalytics.getInstance(context))

    @After
    fun tearDown() {
        worker.shutdown()
        db.close()
        stub.stop()
    }

    @Test
    fun togglingAFavouriteBrandReachesTheLocalFavourites() = off {
        // Opens the database on the worker thread so the schema exists before the API calls below.
        db.openHelper.writableDatabase
        // Calls return JsonLookup results: a JsonHolder on success, or an ErrorResult that carries
        // a message.
        assertTrue(api.setupUser() is JsonLookup.JsonHolder)
        // The value getServerTime returns is the user id used in the favourites lookups below.
        val user = api.getServerTime()
        assertTrue(api.addFavoriteBrand("1") is JsonLookup.JsonHolder)
        // Adding brand 1 must leave a local row for that brand and user, and removing the brand
        // must delete that row.
        assertEquals(1L, db.galleryDao.getByBrandAndUser(1, user)?.brand)
        assertTrue(api.removeFavoriteBrand("1") is JsonLookup.JsonHolder)
        assertEquals(null, db.galleryDao.getByBrandAndUser(1, user))
        // An unknown brand id comes back as an ErrorResult with a message, not as an exception.
        val unknown = api.addFavoriteBrand("999")
        assertEquals("Партнёр не найден", (unknown as JsonLookup.ErrorResult).error)
    }

    @Test
    fun newsBadgeCountsUnseenNewNewsAndClears() = off {
        db.openHelper.writableDatabase
        val now = System.currentTimeMillis() / 1000
        // Writes the rows straight into the database file. With a lifetime of 86400 seconds, news
        // 1 (200000 s old) is too old to count, while news 2 (100 s old) and news 3 (now) are new,
        // which gives the expected count of 2.
        JsonRecordImporter.importJson(DatabaseHelper(context, "api_module_db.db", 29), JsonParser.parseString("""{
            "mobile_settings": [["id","param","value","removed"], [1,"new_entity_notify_lifetime","86400",0]],
            "news": [["id","title","date","removed"], [1,"old",${now - 200000},0], [2,"a",${now - 100},0], [3,"b",$now,0]]
        }""").asJsonObject)
        val badge = NewsBadgeCounter(db)
        // load recomputes the count into countSubject, so it is called again after each change
        // below.
        badge.load()
        assertEquals(2, badge.countSubject.value)
        db.cityDao.insertIfAbsent(app.model.Visited("news", 2, true)) // the news page was opened
        badge.load()
        assertEquals(1, badge.countSubject.value)
        // After clear, the count is read through observe, whose first value must be 0.
        badge.clear()
        badge.load()
        assertEquals(0, badge.observe().blockingFirst())
    }

    @Test
    fun pushCenterHandsNewsAndChatPushesToTheirOwnHandlers() {
        BasePushNotifier.defaultIconRes = R.drawable.ic_push_black // as KKFirebaseService sets it
        val manager = context.getSystemService(NotificationManager::class.java)!!
        val news = NewsPushHandler(NewsChannel(context, manager))
        val chat = ChatPushHandler(context, ChatNotificationChannel(context, manager))
        val gifts = GiftsPushHandler(GiftsNotificationChannel(context, manager))
        val code = WelsaRiaHandler(CodeNotificationChannel(context, manager))
        // handleMessage returns the registered handler that took the message, or null when no
        // handler took it.
        val center = PushCenter(context).apply { register(news); register(chat); register(gifts); register(code) }

        assertSame(news, center.handleMessage(RemoteMessage.Builder("app").addData("new_id", "5").addData("title", "Новость").build()))
        assertSame(chat, center.handleMessage(RemoteMessage.Builder("app").addData("chat_update", "1").addData("body", "Ответ").build()))
        assertSame(gifts, center.handleMessage(RemoteMessage.Builder("app").addData("gifts_page", "").addData("title", "Подарок").build()))
        assertSame(code, center.handleMessage(RemoteMessage.Builder("app").addData("sms_push", "1").addData("body", "1234").build()))
        // sms_push set to 0 is taken by no handler, just like the unknown key below.
        assertNull(center.handleMessage(RemoteMessage.Builder("app").addData("sms_push", "0").build()))
        assertNull(center.handleMessage(RemoteMessage.Builder("app").addData("other", "1").build()))
        // Idles the main looper so that anything the handlers posted to it is delivered before the
        // events are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5L, news.events.value?.newsId)
        assertEquals("Ответ", chat.events.value?.body)
        // The chat push also raises the center's unread count to 1.
        assertEquals(1, center.unreadChats.value)
        assertEquals("Подарок", gifts.events.value?.title)
        // The four handled messages each post a notification, and the two unhandled ones post
        // none.
        assertEquals(4, shadowOf(manager).allNotifications.size)
    }
}
