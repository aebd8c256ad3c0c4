/*
 * Drives the whole app from MainActivity under Robolectric's paused looper, against one backend
 * stub shared by the class whose URL is published as a system property. Pushes are fed straight to
 * the Firebase messaging service's onMessageReceived, and the posted notifications are read back
 * by channel from the shadow NotificationManager. Screen tests launch the activity, let
 * LaunchScreen.settle advance the looper, then inspect the views or what the stub recorded. The
 * map test installs FakeMap proxies into the maps factories and the map fragment by hand, then
 * reads the marker positions FakeMap records in the shared markers list.
 */
package ru.norradex.android.kozirnaya.karta

import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.map2.MapFragment
import backend.BackendStub
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import com.google.firebase.messaging.RemoteMessage
import com.willy.ratingbar.BaseRatingBar
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import ru.norradex.android.kozirnaya.karta.activity.MainActivity
import ru.norradex.android.kozirnaya.karta.firebase.KKFirebaseService
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/** Pushes as Firebase hands them to the app's service, the token, and a category's map, from the start. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PushAndMapFromStartTest {
    /**
     * Each call creates and attaches a new service through Robolectric's setupService.
     */
    private fun service() = Robolectric.setupService(KKFirebaseService::class.java)

    /**
     * Builds a data-only RemoteMessage; the keys passed decide which handler and notification
     * channel the service uses.
     */
    private fun push(vararg data: Pair<String, String>) =
        service().onMessageReceived(RemoteMessage.Builder("kk@fcm.googleapis.com").setData(mapOf(*data)).build())

    /**
     * single fails the test when the channel holds no notification or more than one, so a test may
     * post at most one notification per channel.
     */
    private fun notification(channel: String) =
        shadowOf(ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSystemService(NotificationManager::class.java)).allNotifications.single { it.channelId == channel }

    /**
     * Depth-first search that checks root itself first, then its children in order. It returns the
     * first view of the given type that passes test, or null.
     */
    private fun <T : View> find(root: View, type: Class<T>, test: (T) -> Boolean = { true }): T? = when {
        type.isInstance(root) && test(type.cast(root)!!) -> type.cast(root)
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), type, test) }
        else -> null
    }

    @Test
    fun aNewsPushShowsANotificationThatOpensThatNewsItem() {
        // Launches the app once and closes it after it settles, so the push below is handled after
        // a completed start.
        ActivityScenario.launch(MainActivity::class.java).use { LaunchScreen.settle() }
        push("new_id" to "1", "title" to "Новость", "body" to "Новый партнёр")
        val notification = notification("KKNewsChannel")
        assertEquals("Новость", notification.extras.getString("android.title"))
        // The notification's PendingIntent is resolved through its shadow to the Intent it holds,
        // and that Intent then launches MainActivity again.
        val intent = shadowOf(notification.contentIntent).savedIntents.last()
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            LaunchScreen.settle(3)
            // The launch from the notification must end on the news detail destination and show
            // the push body's text.
            scenario.onActivity { activity ->
                assertEquals(R.id.newsViewFragment,
                    Navigation.findNavController(activity, R.id.nav_host).currentDestination?.id)
                val texts = LaunchScreen.visibleTexts(activity.window.decorView)
                assertTrue(texts.toString(), "Новый партнёр" in texts)
            }
        }
    }

    @Test
    fun aChatPushRaisesTheUnreadCountOnTheMainScreen() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            LaunchScreen.settle()
            push("chat_update" to "1", "title" to "Поддержка", "body" to "Ответ")
            LaunchScreen.settle(1)
            assertEquals("Ответ", notification("KKChatChannel").extras.getString("android.text"))
            // The chat badge sits inside a list item, so the list is scrolled to the top and
            // measured and laid out again at its current size to bind that item before its count
            // is read.
            scenario.onActivity { activity ->
                val list = activity.findViewById<RecyclerView>(R.id.recycler)
                list.scrollToPosition(0)
                list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
                list.layout(list.left, list.top, list.right, list.bottom)
                assertEquals("1", activity.findViewById<TextView>(R.id.badge_banner_chat_count).text.toString())
            }
        }
    }

    @Test
    fun aRatingPushOpensTheRatingDialogWhoseRatingReachesTheBackend() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            LaunchScreen.settle()
            // The rating request arrives as a JSON string in one data field, carrying the brand
            // id, title and subtitle.
            push("rating_request" to """{"brand_id":1,"title":"Оцените «Зерно»","subtitle":"Как вам кофе?"}""")
            LaunchScreen.settle(1)
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                val texts = LaunchScreen.visibleTexts(root)
                assertTrue(texts.toString(), "Оцените «Зерно»" in texts && "Как вам кофе?" in texts)
                // Taps the fourth child of the rating bar, then the send button; the backend is
                // then expected to hold a rating of 4 for brand 1.
                find(root, BaseRatingBar::class.java)!!.getChildAt(3).tap()
                activity.findViewById<View>(R.id.sendButton).tap()
            }
            LaunchScreen.settle(2)
            // single fails unless exactly one review reached the stub.
            val review = stub.reviews().single()
            assertEquals(listOf("brands", 1L, 4L), listOf(review["table"], review["id"], review["rating"]))
        }
    }

    @Test
    fun theCodeGiftsAndCommonPushesEachShowOnTheirOwnChannel() {
        // No activity is running, and each kind still posts its notification: sms_push on the code
        // channel, gifts_page on the gifts channel, and a push with only a title and body on the
        // common channel.
        push("sms_push" to "1", "title" to "Код", "body" to "1234")
        push("gifts_page" to "1", "title" to "Подарки", "body" to "Новые подарки")
        push("title" to "Козырная карта", "body" to "Двойные бонусы")
        assertEquals(listOf("1234", "Новые подарки", "Двойные бонусы"),
            listOf("KKCodeChannel", "KKGiftsChannel", "KKChannel").map { notification(it).extras.getString("android.text") })
    }

    @Test
    fun aCommonPushWithOnlyALinkShowsTheLink() {
        // A push with only a deeplink gets a fixed fallback title, and the link itself as its
        // text.
        push("deeplink" to "https://kk.example/promo?id=5&from=push")
        val notification = notification("KKChannel")
        assertEquals(listOf("Перейдите по ссылке", "https://kk.example/promo?id=5&from=push"),
            listOf("android.title", "android.text").map { notification.extras.getString(it) })
    }

    @Test
    fun aNewTokenReachesTheBackend() {
        service().onNewToken("token-from-firebase")
        // The stub is checked right after onNewToken returns, with no looper idling in between.
        assertTrue(stub.deviceTokens().toString(), "token-from-firebase" in stub.deviceTokens())
    }

    @Test
    fun aCategorysMapGetsThePartnersAddressesAsMarkers() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            LaunchScreen.settle()
            scenario.onActivity { activity ->
                Navigation.findNavController(activity, R.id.nav_host)
                    .navigate(R.id.certainCategoryFragment, bundleOf("CATEGORY_ID" to 1L))
            }
            LaunchScreen.settle(2)
            // Before any map exists, the fragment's marker emitter must already hold both of
            // category 1's addresses.
            assertEquals(setOf("Москва, Тверская ул., 1", "Москва, ул. Арбат, 10"),
                MapFragment.markersEmitter.value!!.map { it.companyAddress.addressStr }.toSet())
            // Play services would call onMapReady with its map; here a map over FakeMap does.
            listOf(CameraUpdateFactory::class.java, BitmapDescriptorFactory::class.java).forEach { factory ->
                factory.methods.single { it.name == "zza" }.let { it.invoke(null, fake(it.parameterTypes[0], FakeMap())) }
            }
            // After the factories are seeded, the nav host's primary fragment, cast to
            // MapFragment, gets a GoogleMap whose delegate is a FakeMap proxy.
            scenario.onActivity { activity ->
                val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!
                (host.childFragmentManager.primaryNavigationFragment as MapFragment<*>)
                    .onMapReady(GoogleMap(fake(IGoogleMapDelegate::class.java, FakeMap()) as IGoogleMapDelegate))
            }
            LaunchScreen.settle(2)
            // Positions are compared at four decimal places as rounded longs, so for example a
            // latitude of 55.75773 becomes 557577 and small floating-point differences do not
            // matter.
            val placed = markers.filterNotNull().map { listOf(Math.round(it.latitude * 1e4), Math.round(it.longitude * 1e4)) }
            // containsAll also accepts markers other than these two in the list.
            assertTrue(markers.toString(), placed.containsAll(listOf(listOf(557577L, 376136L), listOf(557513L, 375990L))))
        }
    }

    /**
     * Stands for the map that Google Play services (absent here) would give: answers the map's calls with
     * defaults over Moscow, its markers and overlays keep their position, the markers put on it are noted.
     */
    private class FakeMap(private val position: LatLng? = null) : InvocationHandler {
        /**
         * Picks an answer in this order: Object's own methods first, then marker or overlay
         * options passed as the first argument, then the method's return type.
         */
        override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
            val type = method.returnType
            val arg = args?.firstOrNull()
            return when {
                // equals compares identity and hashCode uses the identity hash, so these proxies
                // behave correctly as map keys and set members.
                method.declaringClass == Any::class.java ->
                    if (method.name == "equals") proxy === arg else if (method.name == "hashCode") System.identityHashCode(proxy) else "FakeMap"
                // Adding a marker returns a proxy of the marker type that remembers the marker's
                // position, and the position is appended to the shared markers list.
                arg is MarkerOptions -> fake(type, FakeMap(arg.position)).also { markers += arg.position }
                arg is GroundOverlayOptions -> fake(type, FakeMap(arg.location))
                // Position getters answer with the LatLng this handler was created with, which is
                // null for the map itself.
                type == LatLng::class.java -> position
                type == CameraPosition::class.java -> CameraPosition.fromLatLngZoom(LatLng(55.7558, 37.6173), 15f)
                // The visible region's corners come from the bounds: near-left is the southwest
                // corner (55.6, 37.5), far-right is the northeast corner (55.9, 37.8), and the
                // other two corners mix their coordinates.
                type == VisibleRegion::class.java -> LatLngBounds(LatLng(55.6, 37.5), LatLng(55.9, 37.8)).let {
                    VisibleRegion(it.southwest, LatLng(55.6, 37.8), LatLng(55.9, 37.5), it.northeast, it)
                }
                // Calls that return an IObjectWrapper get their first argument wrapped, or Unit
                // when there is no argument.
                type == IObjectWrapper::class.java -> ObjectWrapper.wrap(arg ?: Unit)
                // Any other interface return becomes another proxy that shares this handler and
                // its position, so chained calls keep working.
                type.isInterface -> fake(type, this)
                // Primitive returns get that type's zero value, read from a new one-element array,
                // so unboxing never meets null; void and other object types get null.
                type.isPrimitive && type != Void.TYPE -> java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0)
                else -> null
            }
        }
    }

    companion object {
        private lateinit var stub: BackendStub
        /**
         * Kept in the companion so that the nested FakeMap class can append to it.
         */
        private val markers = mutableListOf<LatLng?>()

        /**
         * Creates a dynamic proxy that implements only type, loaded by type's class loader, and
         * sends every call to handler.
         */
        private fun fake(type: Class<*>, handler: InvocationHandler) = Proxy.newProxyInstance(type.classLoader, arrayOf(type), handler)

        /**
         * Starts one stub for the whole class before any activity is launched, and puts its URL in
         * the backend.base.url system property for the app to read.
         */
        @BeforeClass @JvmStatic
        fun startBackend() {
            stub = BackendStub.start(0)
            System.setProperty("backend.base.url", stub.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopBackend() = stub.stop()
    }
}
