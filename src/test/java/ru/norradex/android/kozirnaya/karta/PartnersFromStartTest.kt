/*
 * Launches MainActivity under Robolectric with a paused main looper and checks what the partner,
 * brand, address, promotion and nearby-offer screens show and where their taps lead. All checks
 * run against one backend stub, which LaunchScreen starts before the class and stops after it.
 * Each test runs inside launch, calls LaunchScreen.settle after every navigation or tap, and only
 * then reads views. List rows are read by laying out a RecyclerView one position at a time, and
 * map markers are read through MapFragment.markersEmitter. In the marker-tap test, FakeMap proxies
 * answer the map's calls and record the placed markers and the tap listener in companion state,
 * which the test then reads.
 */
package ru.norradex.android.kozirnaya.karta

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.location2.LocationTracker
import app.map2.MapFragment
import backend.BackendStub
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import ru.norradex.android.kozirnaya.karta.activity.MainActivity
import java.time.LocalTime
import android.graphics.Point
import android.view.ViewGroup
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzx
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.zzat
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import ru.norradex.android.kozirnaya.karta.common.widget.map.MapAddress
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/** Partners, brands, addresses, promotions and offers nearby, reached from the app's start. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PartnersFromStartTest {
    /**
     * Controller of the nav_host container, used both to navigate and to check the current
     * destination.
     */
    private fun nav(activity: Activity) = Navigation.findNavController(activity, R.id.nav_host)

    /**
     * Visible texts of the whole window, in the order LaunchScreen.visibleTexts returns them.
     */
    private fun texts(activity: Activity) = LaunchScreen.visibleTexts(activity.window.decorView)

    /** The texts of every row of a list, each row laid out in turn. */
    private fun rows(list: RecyclerView): List<List<String>> = (0 until list.adapter!!.itemCount).map { position ->
        list.scrollToPosition(position)
        // Measuring at the list's current size exactly and laying it out again gives the row just
        // scrolled to a view holder before it is read; an empty adapter gives an empty list.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.bottom)
        // The double bang throws if the position still has no view holder after layout.
        LaunchScreen.visibleTexts(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** Lays a list's rows out and taps the one at this position. */
    private fun click(list: RecyclerView, position: Int) {
        // Every row is laid out once first; then the list scrolls back to the target and is laid
        // out again, so the tapped view holder exists.
        rows(list)
        list.scrollToPosition(position)
        list.layout(list.left, list.top, list.right, list.bottom)
        list.findViewHolderForAdapterPosition(position)!!.itemView.tap()
    }

    /** The addresses the map screens hand to their map. */
    private fun markers() = MapFragment.markersEmitter.value!!.mapNotNull { it.companyAddress.id }.sorted()

    /**
     * use closes the scenario when the steps finish, also when an assertion inside them throws;
     * settle runs once before the first step.
     */
    private fun launch(steps: (ActivityScenario<MainActivity>) -> Unit) =
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            LaunchScreen.settle()
            steps(scenario)
        }

    @Test
    fun partnerCategoriesShowInEachTabAndACategoryListsItsBrandsWithSearch() = launch { scenario ->
        scenario.onActivity { nav(it).navigate(R.id.partnersFragment) }
        LaunchScreen.settle(2)
        scenario.onActivity { activity ->
            val tabs = activity.findViewById<TabLayout>(R.id.tabLayoutWhereSpend)
            // The tabs are visited out of order and the loop ends on tab 0; each tab must list the
            // same three categories, and the click below acts on tab 0's list.
            for (tab in listOf(1, 2, 0)) {
                tabs.getTabAt(tab)!!.select()
                LaunchScreen.settle(1)
                assertEquals(listOf("Кафе и рестораны", "Красота", "Авто"),
                    rows(activity.findViewById(R.id.recyclerCategoties)).map { it.first() })
            }
            click(activity.findViewById(R.id.recyclerCategoties), 0)
        }
        LaunchScreen.settle(2)
        scenario.onActivity { activity ->
            assertEquals(R.id.certainCategoryFragment, nav(activity).currentDestination?.id)
            assertEquals("Кафе и рестораны", texts(activity).first())
            val list = activity.findViewById<RecyclerView>(R.id.recyclerBrands)
            // The category must have exactly one brand; single throws on more or fewer rows.
            assertEquals(listOf("Кафе и рестораны", "бонусов", " 5%", "30%", "4.6", "Кофейня «Зерно»"), rows(list).single())
            assertEquals(listOf(1L, 2L), markers())
            activity.findViewById<View>(R.id.textViewSearch).tap()
            // The query is lower case while the brand name is capitalised, and the test expects it
            // to match.
            activity.findViewById<EditText>(R.id.editTextSearch).setText("зерно")
            LaunchScreen.settle(1)
            assertEquals("Кофейня «Зерно»", rows(list).single().last())
            activity.findViewById<EditText>(R.id.editTextSearch).setText("пицца")
            LaunchScreen.settle(1)
            // A query with no match must leave the adapter empty.
            assertEquals(0, list.adapter!!.itemCount)
        }
    }

    @Test
    fun aBrandPageShowsItsOffersTogglesTheFavouriteAndLeadsToItsAddresses() = launch { scenario ->
        scenario.onActivity { nav(it).navigate(R.id.partnersFragment) }
        LaunchScreen.settle(2)
        scenario.onActivity { activity -> click(activity.findViewById(R.id.recyclerCategoties), 0) }
        LaunchScreen.settle(2)
        scenario.onActivity { activity -> click(activity.findViewById(R.id.recyclerBrands), 0) }
        LaunchScreen.settle(2)
        scenario.onActivity { activity ->
            assertEquals(R.id.brandFragment, nav(activity).currentDestination?.id)
            val shown = texts(activity)
            assertTrue(shown.toString(), shown.containsAll(listOf("Кофейня «Зерно»", "Кафе и рестораны", "Капучино", "Второй кофе в подарок")))
            // without a connection the favourite stays as it was and the page says why
            val manager = activity.getSystemService(ConnectivityManager::class.java)
            // Robolectric's shadow lets the test remove the active network and later put the same
            // one back.
            val connectivity = shadowOf(manager)
            val network = manager.activeNetworkInfo
            // With no active network, the first favourite tap must show the offline message and
            // send nothing to the stub.
            connectivity.setActiveNetworkInfo(null)
            activity.findViewById<View>(R.id.buttonFavorite).tap()
            LaunchScreen.settle(1)
            assertTrue(texts(activity).any { "Отсутствует подключение к Интернету" in it })
            assertEquals(listOf<String>(), stub().favorites())
            connectivity.setActiveNetworkInfo(network)
            // This second tap, made with the network restored, is the one that must reach the
            // stub.
            activity.findViewById<View>(R.id.buttonFavorite).tap()
        }
        LaunchScreen.settle(2)
        assertEquals(listOf("1/0"), stub().favorites()) // brand 1
        scenario.onActivity { activity -> activity.findViewById<View>(R.id.containerAddressCount).tap() }
        LaunchScreen.settle(2)
        scenario.onActivity { activity ->
            assertEquals(R.id.brandAddressesFragment, nav(activity).currentDestination?.id)
            val list = activity.findViewById<RecyclerView>(R.id.recyclerAddresses)
            // Each row's address is its first text starting with "Москва". Sorting makes the check
            // below independent of row order, while indexOf further down uses the unsorted order.
            val addresses = rows(list).map { row -> row.first { it.startsWith("Москва") } }
            assertEquals(listOf("Москва, Тверская ул., 1", "Москва, ул. Арбат, 10"), addresses.sorted())
            assertEquals(listOf(1L, 2L), markers())
            click(list, addresses.indexOf("Москва, Тверская ул., 1"))
        }
        LaunchScreen.settle(2)
        scenario.onActivity { activity ->
            assertEquals(R.id.addressViewFragment, nav(activity).currentDestination?.id)
            val shown = texts(activity)
            // today's hours: open 08:00 to 22:00 every day
            val today = if (LocalTime.now().hour in 8 until 22) "Открыто до 22:00" else "Закрыто до 08:00"
            assertTrue(shown.toString(), shown.containsAll(listOf("Москва, Тверская ул., 1", "У метро", today, "Второй кофе в подарок")))
            activity.findViewById<View>(R.id.buttonFavorite).tap()
        }
        LaunchScreen.settle(2)
        // favorites() now holds both entries, in the order they were sent.
        assertEquals(listOf("1/0", "0/1"), stub().favorites()) // the brand, then the address
    }

    @Test
    fun offersNearbyArePagedByCategoryWithTheirDistanceFromTheAppsLocation() = launch { scenario ->
        // where the fused location provider would put the phone: at the car wash
        val placeholder = LocationTracker.lastLocation
        // The location is set before navigating, so the screen measures distances from it; the
        // saved value is put back at the end of the test.
        LocationTracker.lastLocation = Location("fused").apply { latitude = 55.651; longitude = 37.619 }
        scenario.onActivity { nav(it).navigate(R.id.action_mainScreenFragment_to_localOffersFragment) }
        LaunchScreen.settle(2)
        scenario.onActivity { activity ->
            assertEquals(listOf(1L, 2L, 3L, 4L), markers())
            activity.findViewById<TabLayout>(R.id.tabToggle).getTabAt(1)!!.view.tap() // "Список": the list slides over the map
            LaunchScreen.settle(1)
            val shown = texts(activity)
            assertTrue(shown.toString(), shown.containsAll(listOf("Кафе и рестораны", "Красота", "Авто")))
            // Each distance is the text that directly follows its address among the window's
            // visible texts.
            assertEquals("11.8 км", shown[shown.indexOf("Москва, Тверская ул., 1") + 1])
            assertEquals("11.2 км", shown[shown.indexOf("Москва, ул. Арбат, 10") + 1])
            // a new user's percents at «Зерно» and «Локон», which promotions double to the companies' caps on weekday mornings and at weekends
            val day = java.time.LocalDate.now().dayOfWeek.value
            // dayOfWeek.value runs from 1 (Monday) to 7 (Sunday). On a Tuesday at 09:00 the
            // expected texts are "10%" and "3%", at 13:00 "5%" and "3%", and on a Saturday "5%"
            // and "6%".
            assertTrue(shown.toString(), shown.containsAll(listOf(if (day <= 5 && LocalTime.now().hour in 8 until 12) "10%" else "5%", if (day >= 6) "6%" else "3%")))
            activity.findViewById<TabLayout>(R.id.tabLayoutCategory).getTabAt(1)!!.select()
            LaunchScreen.settle(1)
            // Choosing the second category tab must leave only address 3 on the map.
            assertEquals(listOf(3L), markers())
        }
        LocationTracker.lastLocation = placeholder
    }

    @Test
    fun thePromotionsTabListsThemAndAPromotionShowsItsAddressesAndBrand() = launch { scenario ->
        scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.navigation_action }
        LaunchScreen.settle(2)
        scenario.onActivity { activity ->
            val list = activity.findViewById<RecyclerView>(R.id.recyclerActionByOne)
            assertEquals(listOf("Второй кофе в подарок", "Двойные бонусы по выходным", "+100 бонусов за химчистку"),
                rows(list).map { it[1] })
            click(list, 0)
        }
        LaunchScreen.settle(2)
        scenario.onActivity { activity ->
            assertEquals(R.id.ActionViewFragment, nav(activity).currentDestination?.id)
            val shown = texts(activity)
            assertTrue(shown.toString(), shown.containsAll(listOf("Второй кофе в подарок", "Кофейня «Зерно»",
                "Москва, Тверская ул., 1", "Москва, ул. Арбат, 10", "Круглосуточно")))
            click(activity.findViewById(R.id.recyclerViewAddresses), 0)
        }
        LaunchScreen.settle(2)
        scenario.onActivity { activity ->
            assertEquals(R.id.addressViewFragment, nav(activity).currentDestination?.id)
            assertTrue(texts(activity).toString(), texts(activity).any { it.startsWith("Москва") })
        }
    }

    @Test
    fun theAddressPagesAddressAndDistanceOpenTheMapAtItAndItsPhoneOpensTheDialer() = launch { scenario ->
        scenario.onActivity { nav(it).navigate(R.id.addressViewFragment, bundleOf("ADDRESS_ID" to 1L)) }
        LaunchScreen.settle(2)
        scenario.onActivity { activity ->
            val started = shadowOf(activity)
            for (link in listOf(R.id.trueAddress, R.id.textViewAddressDistance)) {
                activity.findViewById<View>(link).tap()
                val route = started.nextStartedActivity
                // The geo URI's part after the scheme is "latitude,longitude". Each value is
                // scaled by 1e4 and rounded to a whole number, so 55.75770 becomes 557577.
                val (lat, lon) = route.data!!.schemeSpecificPart.split(",").map { Math.round(it.toDouble() * 1e4) }
                assertEquals(listOf(Intent.ACTION_VIEW, "geo", 557577L, 376136L), listOf(route.action, route.scheme, lat, lon))
            }
            activity.findViewById<View>(R.id.includeAddresPhoneNumber).tap()
            val call = started.nextStartedActivity
            // The phone row must open the dialer with the number, not place a call.
            assertEquals(listOf(Intent.ACTION_DIAL, "tel:+74950000011"), listOf(call.action, call.dataString))
        }
    }

    @Test
    fun tappingAMarkerShowsItsCardAndItsDetailsOpenTheAddressOverTheMap() = launch { scenario ->
        scenario.onActivity { nav(it).navigate(R.id.certainCategoryFragment, bundleOf("CATEGORY_ID" to 3L)) }
        LaunchScreen.settle(2)
        // Play services would call onMapReady with its map; here a map over FakeMap does.
        listOf(CameraUpdateFactory::class.java, BitmapDescriptorFactory::class.java).forEach { factory ->
            factory.methods.single { it.name == "zza" }.let { it.invoke(null, fake(it.parameterTypes[0], FakeMap())) }
        }
        // The map fragment is the nav host's primary navigation fragment. Its onMapReady gets a
        // GoogleMap over a FakeMap proxy, which records every marker the app places.
        scenario.onActivity { activity ->
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!
            (host.childFragmentManager.primaryNavigationFragment as MapFragment<*>)
                .onMapReady(GoogleMap(fake(IGoogleMapDelegate::class.java, FakeMap()) as IGoogleMapDelegate))
        }
        LaunchScreen.settle(2)
        // the map hands a tap on the car wash's marker to the listener the app set on it
        val tapped = placed.entries.single { Math.round(it.key.latitude * 1e3) == 55651L }.value
        (clickListener as zzat).zzb(tapped as zzx)
        LaunchScreen.settle(2)
        scenario.onActivity { activity ->
            val card = find(activity.window.decorView, MapAddress::class.java)!!
            val shown = LaunchScreen.visibleTexts(card)
            assertTrue(shown.toString(), shown.containsAll(listOf("Автомойка «Блеск»", "Москва, Варшавское ш., 100")))
            // The card's details button opens the address over the map, so its texts are then read
            // from addressContainer only.
            card.binding.detailsButton.tap()
        }
        LaunchScreen.settle(2)
        scenario.onActivity { activity ->
            val shown = LaunchScreen.visibleTexts(activity.findViewById(R.id.addressContainer))
            // today's hours: open 09:00 to 21:00 every day
            val today = if (LocalTime.now().hour in 9 until 21) "Открыто до 21:00" else "Закрыто до 09:00"
            // At 20:59 the hour 20 lies in 9 until 21, so "Открыто до 21:00" is expected; at 21:00
            // "Закрыто до 09:00" is expected.
            assertTrue(shown.toString(), shown.containsAll(listOf("Автомойка «Блеск»", "Москва, Варшавское ш., 100",
                "+74950000014", today, "+100 бонусов за химчистку")))
        }
    }

    /**
     * Searches depth first, the parent before its children and the children in index order;
     * returns the first view of the type, or null when none matches.
     */
    private fun <T : View> find(root: View, type: Class<T>): T? = when {
        type.isInstance(root) -> type.cast(root)
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), type) }
        else -> null
    }

    /**
     * Stands for the map Google Play services (absent here) would give: answers with defaults over Moscow,
     * notes the markers put on it by position and the marker-tap listener set on it; a marker equals only itself.
     */
    private class FakeMap(private val position: LatLng? = null) : InvocationHandler {
        /**
         * Branch order matters. The Object methods come first, then calls matched by name, then
         * calls matched by argument type, and last the answers chosen by return type.
         */
        override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
            val type = method.returnType
            val arg = args?.firstOrNull()
            return when {
                method.declaringClass == Any::class.java ->
                    if (method.name == "equals") proxy === arg else if (method.name == "hashCode") System.identityHashCode(proxy) else "FakeMap"
                // Keeps the listener in the companion, so the test can call it after onMapReady.
                method.name == "setOnMarkerClickListener" -> { clickListener = arg; null }
                method.name == "zzC" -> proxy === arg
                method.name == "toScreenLocation" -> ObjectWrapper.wrap(Point(180, 370))
                method.name == "fromScreenLocation" -> LatLng(55.7558, 37.6173)
                // Each marker becomes its own proxy that answers its position. It is stored in
                // placed under that position, so a second marker at the same LatLng replaces the
                // first.
                arg is MarkerOptions -> fake(type, FakeMap(arg.position)).also { placed[arg.position] = it }
                arg is GroundOverlayOptions -> fake(type, FakeMap(arg.location))
                // The root map is built without a position, so it answers null here.
                type == LatLng::class.java -> position
                // The camera always reports the same centre at zoom 15, whatever moves were
                // requested.
                type == CameraPosition::class.java -> CameraPosition.fromLatLngZoom(LatLng(55.7558, 37.6173), 15f)
                type == VisibleRegion::class.java -> LatLngBounds(LatLng(55.6, 37.5), LatLng(55.9, 37.8)).let {
                    VisibleRegion(it.southwest, LatLng(55.6, 37.8), LatLng(55.9, 37.5), it.northeast, it)
                }
                type == IObjectWrapper::class.java -> ObjectWrapper.wrap(arg ?: Unit)
                // Any other interface result is a new proxy over this same handler, so it answers
                // with this object's position.
                type.isInterface -> fake(type, this)
                // A one-element array of a primitive type holds that type's zero, so an int method
                // answers 0 and a boolean one false; void methods fall through to null.
                type.isPrimitive && type != Void.TYPE -> java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0)
                else -> null
            }
        }
    }

    companion object {
        /**
         * Written by FakeMap and read by the marker-tap test. Being in the companion, they outlive
         * a single test, and this class does not clear them.
         */
        private val placed = mutableMapOf<LatLng, Any>()
        private var clickListener: Any? = null

        /**
         * Creates a proxy that implements only the given interface, loaded by that interface's
         * class loader, and routes every call to the handler.
         */
        private fun fake(type: Class<*>, handler: InvocationHandler) = Proxy.newProxyInstance(type.classLoader, arrayOf(type), handler)

        /** The stand-in LaunchScreen started, to see what reached it. */
        private fun stub() = LaunchScreen::class.java.getDeclaredField("stub").apply { isAccessible = true }.get(null) as BackendStub

        /**
         * The backend starts once for the whole class, before the first test's activity launches.
         */
        @BeforeClass @JvmStatic
        fun startBackend() = LaunchScreen.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = LaunchScreen.stopBackend()
    }
}
