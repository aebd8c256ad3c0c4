/*
 * Hosts the app's navigation graph and bottom tab bar, and routes external entries into them.
 * onCreate builds the layout and view model, wires the tab bar and a destination listener,
 * subscribes to update, alert and push streams, and prepares an in-app review. It then resolves a
 * deeplink from the launching intent; onNewIntent repeats the deeplink and chat-flag handling for
 * later intents. Deeplinks and in-app URLs both end in handleUri, which maps the first path
 * segment to one of the open* navigation helpers. Throughout, the first child of the nav host's
 * fragment manager is treated as the current screen, and views are looked up through a
 * per-activity cache.
 */
package ru.norradex.android.kozirnaya.karta.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.chat.ChatPushHandler
import app.location2.LocationTracker
import app.ui.hideView
import app.ui.setVisible
import app.ui.showView
import app.ui2.ScreenFragment
import app.update.UpdateChecker
import app.viewmodel2.MainViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.messaging.FirebaseMessaging
import feedback.RatingActivity
import ru.norradex.android.kozirnaya.karta.R.id as ViewIds
import java.util.Locale
import javax.inject.Inject
import logging.Logger
import news.NewsPushHandler
import org.json.JSONObject
import app.location2.LocationTracker.hasLocationPermission
import push.PushHandler
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.fragment.ActionsFragment
import ru.norradex.android.kozirnaya.karta.fragment.ChatFragment
import ru.norradex.android.kozirnaya.karta.fragment.MainScreenFragment
import ru.norradex.android.kozirnaya.karta.fragment.MoreFragment
import ru.norradex.android.kozirnaya.karta.fragment.NewsFragment
import ru.norradex.android.kozirnaya.karta.fragment.NewsViewFragment
import ru.norradex.android.kozirnaya.karta.fragment.UpdateFragment
import ru.norradex.android.kozirnaya.karta.fragment.base.tools.AutoDisposable
import com.google.android.gms.maps.MapsInitializer

class MainActivity : RatingActivity() {

    /**
     * Collects Rx subscriptions; it is bound to the lifecycle in onCreate so they are disposed
     * with the activity.
     */
    private val disposable = AutoDisposable()

    companion object {
        // Set in onCreate and cleared in onDestroy, so it is non-null only while an activity
        // instance exists.
        private var instance: MainActivity? = null
    }

    var enabled = true

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity reaches STARTED. A grant opens the QR scanner; a denial does nothing.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            navController?.navigate(R.id.qrScanFragment)
        }
    }

    /**
     * Its postActions stream is filtered for NeedUpdate in onCreate, and its state is reset in
     * onDestroy.
     */
    @Inject
    lateinit var interrupter: UpdateChecker
    /**
     * Each event from its events stream triggers refreshMainScreen.
     */
    @Inject
    lateinit var commonPush: PushHandler
    @Inject
    lateinit var pushSettings: NewsPushHandler
    @Inject
    lateinit var appSettings: ChatPushHandler

    /**
     * Both are filled asynchronously in onCreate; reviewInfo stays null until requestReviewFlow
     * succeeds, and requestReview does nothing while it is null.
     */
    private var reviewManager: ReviewManager? = null
    private var reviewInfo: ReviewInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        disposable.bind(lifecycle)
        // The title feature has to be requested before setContentView installs the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Forces the light theme regardless of the system night setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        setContentView(R.layout.activity_main)

        // Skips creation when the view model is already set, so an existing instance is kept.
        if (!isViewModelInitialized) {
            viewModel = activityVMFactory.create(MainViewModel::class.java)
        }

        // A maps initialization failure is only logged, so the activity still starts.
        try {
            MapsInitializer.initialize(this)
        } catch (e: Exception) {
            Logger.warn(e)
        }

        try {
            if ("production" == "develop") {
                (findViewCached(ViewIds.tvVersion) as TextView?)?.text =
                    "production-release[1.9.4:314]"
                (findViewCached(ViewIds.tvVersion) as TextView?)?.showView()
            }
        } catch (e: Exception) {
            (findViewCached(ViewIds.tvVersion) as TextView?)?.hideView()
        }

        if (hasLocationPermission(this)) {
            LocationTracker.checkPermissionsOrLog()
        }

        // Assigns navController, which the update, chat and deeplink handling below all navigate
        // with.
        initNavigation()

        // Only NeedUpdate actions reach the subscriber. They are delivered on the main thread
        // because openUpdate touches fragments and navigation, and the subscription is disposed
        // with the activity through addDisposable.
        interrupter
            .postActions
            .filter { it is UpdateChecker.UpdateAction.NeedUpdate }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // require repeats the filter's check and would throw IllegalArgumentException
                    // for any other action type.
                    require(it is UpdateChecker.UpdateAction.NeedUpdate)
                    openUpdate()
                },
                { throwable -> }
            ).also(::addDisposable)

        // Observed with this activity as lifecycle owner; each alert is shown through
        // showSendResult.
        viewModel.state.observe(this) { alert ->
            showSendResult(alert)
        }

        commonPush
            .events
            .observe(this) { push ->
                refreshMainScreen()
            }

        // The review request runs once per onCreate. Whatever its outcome, maybeRequestReview is
        // called afterwards, with reviewInfo null when the request failed.
        reviewManager = ReviewManagerFactory.create(this).also {
            it.requestReviewFlow().addOnCompleteListener { request ->
                if (request.isSuccessful) {
                    reviewInfo = request.result
                } else {
                    reviewInfo = null
                }
                maybeRequestReview()
            }
        }

        // Opens chat when the launching intent carries the CHAT_UPDATE flag.
        handleChatUpdateIntent()

        LocationTracker.requestLocationUpdates()

        // A recreated activity keeps its restored screens; its intent's deeplink was handled before.
        if (savedInstanceState != null) return

        // isDeeplink makes three sources exclusive, in this order: the "deeplink" string extra,
        // then a deeplink key inside the intent data read as a map string, then the intent data
        // itself as a URI.
        var isDeeplink = false
        this.intent
            ?.getStringExtra("deeplink")?.let { dl ->
                handleUri(Uri.parse(dl))
                isDeeplink = true
            }
        // For data {deeplink=news/abc} the replacements give {deeplink="news/abc"}, and for
        // {a=1,deeplink=x} they give {a="1",deeplink="x"}, both of which JSONObject parses. Empty
        // data, data that is not shaped like a map, or data without the key makes JSONObject or
        // getString throw, and the catch leaves isDeeplink false.
        try {
            if (!isDeeplink) {
                // Quotes the values of a key=value map string so that it parses as JSON
                (this.intent?.data?.toString() ?: "")
                    .replace(",", "\",")
                    .replace("=", "=\"")
                    .replace("}", "\"}")
                    .let(::JSONObject)
                    .let {
                        val dl = it.getString("deeplink")
                        // An empty deeplink value counts as none, so the raw data URI is tried
                        // next.
                        if (dl.length > 0) {
                            isDeeplink = true
                            handleUri(Uri.parse(it.getString("deeplink")))
                        }
                    }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (!isDeeplink) {
            // Last resort: the data URI itself is routed by its path.
            intent?.data?.let(::handleUri)
        }
    }

    override fun onDestroy() {
        instance = null
        // Clears the update checker's state together with the activity.
        interrupter.resetState()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // handleChatUpdateIntent reads the activity's intent, so the new one takes its place.
        setIntent(intent)
        // Same three-step precedence as in onCreate, applied to the new intent.
        var isDeeplink = false
        intent?.getStringExtra("deeplink")?.let { dl ->
            handleUri(Uri.parse(dl))
            isDeeplink = true
        }
        try {
            if (!isDeeplink) {
                (intent?.data?.toString() ?: "")
                    .replace(",", "\",")
                    .replace("=", "=\"")
                    .replace("}", "\"}")
                    .let(::JSONObject)
                    .let {
                        val deeplink = it.getString("deeplink")
                        if (deeplink.length > 0) {
                            isDeeplink = true
                            handleUri(Uri.parse(deeplink))
                        }
                    }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (!isDeeplink) {
            intent?.data?.let(::handleUri)
        }

        // Runs after setIntent, so it reads the chat flag of the new intent.
        handleChatUpdateIntent()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Location updates are requested again because a permission result may have just granted
        // access. The result is then forwarded to the current screen when that screen is a
        // ScreenFragment.
        LocationTracker.requestLocationUpdates()

        (supportFragmentManager.findFragmentById(R.id.nav_host) as? NavHostFragment)
            ?.childFragmentManager
            ?.fragments
            ?.get(0)
            ?.let { it as? ScreenFragment<*> }
            ?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the view model receives the current push token each time the
        // activity becomes visible.
        registerPushToken()
        // Paired with removeLocationUpdates in onStop, so updates run only while the activity is
        // started.
        LocationTracker.requestLocationUpdates()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After any result, location updates are requested again, and the main page is reloaded
        // when the main screen is the current one.
        LocationTracker.requestLocationUpdates()
        (supportFragmentManager.findFragmentById(R.id.nav_host))
            ?.childFragmentManager
            ?.fragments
            ?.get(0)
            ?.let { it as? MainScreenFragment }
            ?.run {
                viewModel?.loadMainPage()
            }
    }

    override fun onStop() {
        super.onStop()
        LocationTracker.removeLocationUpdates()
    }

    override fun onBackPressed() {
        // Used only by the NewsViewFragment branch to tell whether the current destination is an
        // article.
        val itemId = navController
            ?.currentDestination
            ?.id
        // The !! asserts that the nav host fragment exists. Its first child fragment, if it is a
        // ScreenFragment, is the current screen.
        val currentFragment = (supportFragmentManager.findFragmentById(R.id.nav_host) as? NavHostFragment)!!
            .childFragmentManager
            .fragments
            .get(0)
            .let { it as? ScreenFragment<*> }
        // Navigation continues only when the screen returns true. When it returns false, or the
        // current fragment is not a ScreenFragment, the press ends here.
        if (currentFragment?.handleBackPressed() == true) {
            when {
                // A screen that retains layers closes one layer instead of leaving.
                currentFragment.shouldRetainLayers() -> currentFragment.onLayerDismissed()
                // From news, back goes to More. If a MoreFragment is already a child, the stack is
                // popped to it so its state is kept; otherwise More is opened and news is removed
                // from the stack. also returns the found fragment, so the elvis branch runs only
                // when none is found.
                currentFragment is NewsFragment -> {
                    (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
                        .childFragmentManager
                        .fragments
                        .find { it is MoreFragment }
                        ?.also {
                            navController?.popBackStack(R.id.moreFragment, false)
                        }
                        ?: navController?.navigate(R.id.moreFragment, null, buildNavOptions {
                            setPopUpTo(R.id.newsFragment, true)
                        })
                }
                // A More screen that is the only child goes to the main screen instead of falling
                // through to the default back.
                currentFragment is MoreFragment && ((supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).childFragmentManager.fragments.size == 1) ->
                    navController?.navigate(R.id.mainScreenFragment, null, buildNavOptions())
                currentFragment is NewsViewFragment ->
                    when {
                        // When backToMain is set, it navigates to the main screen if a
                        // MainScreenFragment is among the children, and otherwise pops back to the
                        // main screen destination.
                        currentFragment.backToMain ->
                            (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
                                .childFragmentManager
                                .fragments
                                .find { it is MainScreenFragment }
                                ?.also { navController?.navigate(R.id.mainScreenFragment, null, buildNavOptions()) }
                                ?: navController?.popBackStack(R.id.mainScreenFragment, false)
                        // An article with no NewsFragment below it opens the news list and removes
                        // the article from the stack; with a list present, default back applies.
                        itemId == R.id.newsViewFragment ->
                            (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
                                .childFragmentManager
                                .fragments
                                .find { it is NewsFragment }
                                ?.also { super.onBackPressed() }
                                ?: kotlin.run {
                                    navController?.navigate(
                                        R.id.action_global_newsFragment,
                                        null,
                                        buildNavOptions {
                                            setPopUpTo(R.id.newsViewFragment, true)
                                        })
                                }
                        else -> super.onBackPressed()
                    }
                else -> super.onBackPressed()
            }
        }
    }

    private fun initNavigation() {
        navController = Navigation.findNavController(this, R.id.nav_host)
        findViewCached(ViewIds.bottomNav)?.let {
            (it as BottomNavigationView).setOnNavigationItemSelectedListener { item ->
                when (item.itemId) {
                    // The main tab first pops back to an existing main screen so its state
                    // survives. When popBackStack returns false, the thrown exception is logged
                    // and a fresh main screen is opened instead.
                    R.id.navigation_main -> {
                        if (supportFragmentManager.findFragmentById(ViewIds.nav_host)!!
                                .childFragmentManager
                                .fragments[0]
                            !is MainScreenFragment
                        ) {
                            try {
                                if (navController?.popBackStack(R.id.mainScreenFragment, false) != true) {
                                    throw Exception("Can't find mainOnSub page in stack")
                                }
                            } catch (e: Exception) {
                                Logger.error(e)
                                navController?.navigate(R.id.mainScreenFragment, null, buildNavOptions())
                            }
                        }
                    }
                    // Each remaining tab navigates only when its fragment is not already the
                    // current screen, so reselecting a tab does nothing; the favorites tab
                    // compares against ChatFragment.
                    R.id.navigation_action -> {
                        if (supportFragmentManager.findFragmentById(ViewIds.nav_host)!!
                                .childFragmentManager
                                .fragments[0]
                            !is ActionsFragment
                        ) {
                            navController?.navigate(R.id.actionsFragment, null, buildNavOptions())
                        }
                    }
                    R.id.navigation_favorites -> {
                        if (supportFragmentManager.findFragmentById(ViewIds.nav_host)!!
                                .childFragmentManager
                                .fragments[0]
                            !is ChatFragment
                        ) {
                            navController?.navigate(R.id.favoritesFragment, null, buildNavOptions())
                        }
                    }
                    R.id.navigation_more -> {
                        if (supportFragmentManager.findFragmentById(ViewIds.nav_host)!!
                                .childFragmentManager
                                .fragments[0]
                            !is MoreFragment
                        ) {
                            navController?.navigate(R.id.moreFragment, null, buildNavOptions())
                        }
                    }
                }
                // Returning true lets the tapped item show as selected.
                true
            }
        }

        // Keeps the bar in sync with destinations reached by any route, including deeplinks and
        // back. The four tab destinations show it and check the menu item at index 0 to 3 in the
        // same order; every other destination hides it.
        navController?.addOnDestinationChangedListener { _, dest, _ ->
            when (dest.id) {
                R.id.mainScreenFragment,
                R.id.actionsFragment,
                R.id.favoritesFragment,
                R.id.moreFragment -> {
                    findViewCached(ViewIds.bottomNav).also {
                        // The cast smart-casts it for the visibility and menu calls below.
                        it as BottomNavigationView
                        it.visibility = View.VISIBLE
                        when (dest.id) {
                            R.id.mainScreenFragment ->
                                it.menu.getItem(0).also { it.isChecked = true }
                            R.id.actionsFragment ->
                                it.menu.getItem(1).also { it.isChecked = true }
                            R.id.favoritesFragment ->
                                it.menu.getItem(2).also { it.isChecked = true }
                            R.id.moreFragment ->
                                it.menu.getItem(3).also { it.isChecked = true }
                        }
                    }
                }
                else -> hideBottomNav()
            }
        }
    }

    /**
     * Called for each push event. It reloads only when the main screen is on top, and an exception
     * from the lookup or the reload is swallowed so it does not propagate to the observer.
     */
    private fun refreshMainScreen() = try {
        (supportFragmentManager.findFragmentById(R.id.nav_host)
            ?.childFragmentManager
            ?.fragments
            ?.get(0) as? MainScreenFragment)
            ?.reloadScreen()
    } catch (e: Exception) {
    }

    /**
     * The flag is cleared on the intent before navigating, so handling the same intent again does
     * not open chat a second time.
     */
    private fun handleChatUpdateIntent() {
        with(intent.getBooleanExtra("CHAT_UPDATE", false)) {
            intent.putExtra("CHAT_UPDATE", false)
            if (this) {
                navController?.run { navigate(R.id.chatFragment) }
            }
        }
    }

    private fun registerPushToken() {
        FirebaseMessaging.getInstance().token.addOnSuccessListener { instanceIdResult ->
            if (instanceIdResult == null) {
                Logger.info("Can't get token")
                return@addOnSuccessListener
            }
            // A non-null token is handed to the view model for registration; a null token is only
            // logged.
            viewModel.registerToken(instanceIdResult)
        }.addOnFailureListener { e ->
            Logger.info("API: getInstanceId failed %s", e)
        }
    }

    private fun hasCameraPermission(): Boolean = ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * Closes open dialogs first, then opens the update screen unless it is already current, so
     * repeated NeedUpdate actions do not stack update screens.
     */
    private fun openUpdate() {
        dismissDialogs()
        if (supportFragmentManager.findFragmentById(ViewIds.nav_host)!!
                .childFragmentManager
                .fragments
                .get(0)
            !is UpdateFragment
        ) {
            navController?.navigate(R.id.updateFragment, null)
        }
    }

    private fun openChance() {
        navController?.navigate(R.id.chanceFragment)
    }

    private fun openFaq() {
        navController?.navigate(R.id.faqFragment)
    }

    private fun openGifts() {
        navController?.navigate(R.id.giftsFragment)
    }

    private fun openChat() {
        navController?.navigate(R.id.chatFragment)
    }

    private fun openMyGifts() {
        navController?.navigate(R.id.myGiftsFragment)
    }

    private fun openPromoCode() {
        navController?.navigate(R.id.promoCodeFragment)
    }

    private fun openQrScan() {
        // With the camera permission already granted it navigates directly; otherwise the result
        // arrives in permissionLauncher.
        if (hasCameraPermission())
            navController?.navigate(R.id.qrScanFragment)
        else
            permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun openMyCoupons() {
        navController?.navigate(R.id.myCouponsFragment)
    }

    private fun openSettings() {
        navController?.navigate(R.id.settingsFragment)
    }

    /**
     * Each count above zero shows a styled badge, actions on the action tab and messages on the
     * more tab; zero or a negative count removes that badge.
     */
    fun updateBadges(actionsCount: Int, messagesCount: Int) {
        if (actionsCount > 0) {
            (findViewCached(ViewIds.bottomNav) as BottomNavigationView)
                .getOrCreateBadge(R.id.navigation_action)
                .also {
                    it.backgroundColor = getColor(R.color.coral)
                    it.badgeTextColor = -0x1
                    it.number = actionsCount
                    it.maxCharacterCount = 20
                    it.horizontalOffset = -10
                }
        } else {
            (findViewCached(ViewIds.bottomNav) as BottomNavigationView)
                .removeBadge(R.id.navigation_action)
        }
        if (messagesCount > 0) {
            (findViewCached(ViewIds.bottomNav) as BottomNavigationView)
                .getOrCreateBadge(R.id.navigation_more)
                .also {
                    it.backgroundColor = getColor(R.color.coral)
                    it.badgeTextColor = -0x1
                    it.number = messagesCount
                    it.maxCharacterCount = 20
                    it.horizontalOffset = -10
                }
        } else {
            (findViewCached(ViewIds.bottomNav) as BottomNavigationView)
                .removeBadge(R.id.navigation_more)
        }
    }

    /**
     * The cast assumes the layout contains the progress bar.
     */
    fun setProgressVisible(value: Boolean) {
        (findViewCached(ViewIds.progressBar) as ProgressBar).setVisible(value)
    }

    /**
     * Only the action alias is passed on, under ACTION_ALIAS.
     */
    private fun openActionView(brand: String?, action: String) {
        navController?.navigate(
            R.id.ActionViewFragment,
            bundleOf(
                "ACTION_ALIAS" to action
            )
        )
    }

    /**
     * Only the coupon alias is passed on, under PARAM_COUPON_ALIAS.
     */
    private fun openCouponView(brand: String?, coupon: String) {
        navController?.navigate(
            R.id.couponViewFragment,
            bundleOf(
                "PARAM_COUPON_ALIAS" to coupon
            )
        )
    }

    private fun openNews(alias: String) {
        navController?.navigate(
            R.id.newsViewFragment,
            bundleOf(
                "NEWS_ALIAS" to alias
            )
        )
    }

    private fun openBrand(alias: String) {
        navController?.navigate(
            R.id.brandFragment,
            bundleOf(
                "BRAND_ALIAS" to alias
            )
        )
    }

    /**
     * Accepts only URLs under one fixed site prefix whose remaining path starts with a routed
     * section name. For example, a URL ending in news/abc is passed to handleUri, which opens
     * article abc, and true is returned. Any other URL returns false, so the caller can handle it.
     */
    fun handleUrl(path: String): Boolean {
        if (path.startsWith("https://shop.example/")) {
            val allowed = listOf(
                "news", "game-chance", "partners",
                "scan-cheque", "promocodes", "online-chat",
                "faq", "app-settings", "user-gifts",
                "gifts", "user-coupons"
            )
            // startsWith means the section name only has to begin the remaining path.
            if (allowed.any { path.removePrefix("https://shop.example/").startsWith(it) }) {
                handleUri(Uri.parse(path))
                return true
            }
        }
        return false
    }

    fun hideBottomNav() {
        (findViewCached(ViewIds.bottomNav) as BottomNavigationView)
            .visibility = View.GONE
    }

    /**
     * Filled by findViewCached; only views that were found are stored.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * A cache miss falls back to findViewById. Null results are not cached, so a missing view is
     * looked up again on every call.
     */
    fun findViewCached(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = this.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    fun addDisposable(it: io.reactivex.disposables.Disposable) {
        disposable.addDisposable(it)
    }

    /**
     * Routes by the path segments after the leading slash. For /partners/shop/akciya-sale the
     * segments are partners, shop and akciya-sale, so openActionView receives alias sale. Only the
     * first segment is lowercased, and unknown sections are ignored.
     */
    fun handleUri(data: Uri) {
        data.path
            ?.substringAfter('/')
            ?.split("/")
            ?.let {
                if (it.isEmpty()) {
                    return@let
                }
                when (it[0].lowercase(Locale.getDefault())) {
                    "faq" -> openFaq()
                    "gifts" -> openGifts()
                    "game-chance" -> openChance()
                    "online-chat" -> openChat()
                    "user-gifts" -> openMyGifts()
                    "promocodes" -> openPromoCode()
                    "scan-cheque" -> openQrScan()
                    "user-coupons" -> openMyCoupons()
                    "app-settings" -> openSettings()
                    "news" -> {
                        // A news link needs a second segment as the article alias; without one
                        // nothing opens.
                        if (it.size < 2) {
                            return@let
                        }
                        openNews(it[1])
                    }
                    "partners" -> {
                        // With exactly two segments the brand opens. With more, the third segment
                        // is checked for akciya and then kupon, that prefix is stripped, and any
                        // other third segment does nothing.
                        when {
                            it.size == 2 -> {
                                openBrand(it[1])
                            }
                            it.size > 2 -> {
                                val brand = it[1]
                                val action = it[2]
                                when {
                                    action.contains("akciya") -> {
                                        openActionView(brand, action.replace("akciya-", ""))
                                    }
                                    action.contains("kupon") -> {
                                        openCouponView(brand, action.replace("kupon-", ""))
                                    }
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * Runs only once requestReviewFlow has produced reviewInfo. It records the time in seconds
     * under "review" in the store before launching the review flow.
     */
    override fun requestReview() {
        reviewInfo?.let {
            store.putLong("review", System.currentTimeMillis() / 1000)
            reviewManager?.launchReviewFlow(this@MainActivity, it)?.addOnCompleteListener { }
        }
    }
}
