/*
 * Runs the app's home screen: a collapsing card header in a MotionLayout sits above a RecyclerView
 * filled by MainPageAdapter, and the code routes adapter clicks to navigation, dialogs and the
 * camera permission. onCreate subscribes to the adapter's clicks, onViewCreated attaches the
 * adapter and the motion listeners, and onActivityCreated creates MainPageViewModel once and binds
 * its LiveData to the adapter sections. onActivityCreated also feeds the Rx counters into the
 * shared count fields that updateBadges pushes to the list, the activity and the launcher icon.
 * onResume refreshes user data and starts the location permission and settings flow. A
 * minimum-version check can open a throttled dialog that links to Google Play.
 */
package ru.norradex.android.kozirnaya.karta.fragment

import app.actions.ui.MainPageAdapter
import app.actions.ui.MainPageAdapter.Click.ActionAddress as ActionAddressClick
import app.actions.ui.MainPageAdapter.Click.AddressActions as AddressActionsClick
import app.actions.ui.MainPageAdapter.Click.Address as AddressClick
import app.actions.ui.MainPageAdapter.Click.ChanceClick
import app.actions.ui.MainPageAdapter.Click.ChangeSort as ChangeSortClick
import app.actions.ui.MainPageAdapter.Click.ChatClick
import app.actions.ui.MainPageAdapter.Click.Coupon as CouponClick
import app.actions.ui.MainPageAdapter.Click.CouponsClick as CouponsListClick
import app.actions.ui.MainPageAdapter.Click.OffersHeaderClick as LocalOffersClick
import app.actions.ui.MainPageAdapter.Click.News as NewsClick
import app.actions.ui.MainPageAdapter.Click.NewsHeaderClick as NewsListClick
import app.actions.ui.MainPageAdapter.Click.WhereSpendClick as PartnersClick
import app.actions.ui.MainPageAdapter.Click.ScannerClick as QrScanClick
import app.actions.ui.MainPageAdapter.Click.GiftsClick as ShopClick
import app.actions.ui.MainPageAdapter.Click.StoryClick
import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import me.leolin.shortcutbadger.ShortcutBadger
import app.map2.BaseMVVMFragment
import app.card.model.CardData
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.tbruyelle.rxpermissions2.RxPermissions
import app.items.CouponItem
import databinding.MainScreenBinding
import app.ui.getDrawableIdFromView as getDrawableId
import app.ui.hideView as hide
import app.ui.setBonusAccount
import app.ui.setDate
import app.ui.setFormattedCardNumber
import app.ui.showView as show
import app.viewmodels.MainPageViewModelFactory
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.location2.LocationTracker
import logging.Logger as RatingImage
import app.news.model.NewsMainPageModel as NewsItem
import app.offer.OfferDataModel
import app.permissions.isRuntimePermissionRequired
import app.permissions.arePermissionsGranted
import app.permissions.arePermissionsGrantedByFragment
import app.permissions.showLocationDialog
import ru.norradex.android.domain.common.game.ChanceGameBanner
import ru.norradex.android.domain.common.story.StoryBundle
import ru.norradex.android.kozirnaya.karta.BuildConfig
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.activity.MainActivity
import utils.ScopeDetachListener as CancelScopeOnDetachListener
import app.prefs.Preferences as PreferencesStore
import app.stories2.StoriesDialogFragment
import app.viewmodel2.MainPageViewModel
import me.RegisterWizardData as WelcomeMessage
import java.util.concurrent.TimeUnit

class MainScreenFragment : BaseMVVMFragment<MainScreenBinding>() {

    /**
     * Both fields live in the companion, so they are shared by every instance of this fragment in
     * the process and survive view and fragment recreation.
     */
    companion object {
        /** Время последнего показа диалога об обновлении приложения */
        private var lastReviewPromptTime: Long = 0
        /**
         * Set from outside through setReloadOnResume and consumed once by the next onResume, which
         * clears it before scheduling the delayed profile reload.
         */
        private var reloadOnResume = false

        fun setReloadOnResume(value: Boolean) {
            reloadOnResume = value
        }
    }

    /**
     * Has to be assigned before onActivityCreated runs, because that is where it creates the view
     * model on first use.
     */
    lateinit var factory: MainPageViewModelFactory

    lateinit var viewModel: MainPageViewModel
    /**
     * Held by the fragment rather than the view, so it outlives each view; onDestroyView detaches
     * it from the RecyclerView.
     */
    private val adapter = MainPageAdapter()
    lateinit var store: PreferencesStore
    /**
     * These counters hold the latest values from the view model and push streams; updateBadges
     * reads them all together, so each stream only has to update its own field.
     */
    private var partnersCount = 0
    private var giftsCount = 0
    private var couponsCount = 0
    private var actionsCount = 0
    private var newsCount = 0
    private var chatCount = 0
    /**
     * Set when posting the badge update throws; the next onPause then clears the view model caches
     * and resets it.
     */
    private var reloadPending = false
    /**
     * Lets the system location-settings resolution dialog open at most once per fragment instance.
     */
    private var canPromptLocationSettings = true
    /**
     * Lets checkLocationPermission ask for location permission at most once per fragment instance,
     * even though it runs on every resume.
     */
    private var geoPermissionAsked = false
    private var updateDialog: AlertDialog? = null
    /**
     * Registered as a field initializer because activity-result launchers have to be registered
     * before the fragment is created; a granted result goes straight to the scanner, and a denial
     * does nothing.
     */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            navigateSafe(R.id.qrScanFragment, null, slideNavOptions())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The click subscription is tied to the fragment's lifetime rather than its view, so it is
        // made once and survives view recreation while the adapter is reused.
        adapter.clicks.subscribe { click ->
            when (click) {
                is AddressClick -> openAddress(click.id, false)
                is AddressActionsClick -> openAddress(click.id, true)
                is ActionAddressClick -> openDiscount(click.id, true)
                is CouponsListClick -> openCouponsList()
                is CouponClick -> openCoupon(click.id)
                is ChangeSortClick -> {
                    viewModel.setSortOrder(click.newSort)
                }
                is ChanceClick -> openChance()
                is NewsListClick -> openNewsList()
                is NewsClick -> openNews(click.id)
                is StoryClick -> openStory(click.story)
                is PartnersClick -> openPartners()
                is ShopClick -> navigateSafe(R.id.shopFragment, null, slideNavOptions())
                is ChatClick -> navigateSafe(R.id.chatFragment, null, slideNavOptions())
                is QrScanClick -> {
                    // The scanner opens directly when the camera permission is already held;
                    // otherwise the launcher asks for it and its callback opens the scanner only
                    // on a grant.
                    if (hasCameraPermission()) {
                        navigateSafe(R.id.qrScanFragment, null, slideNavOptions())
                    } else {
                        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                }
                is LocalOffersClick -> openLocalOffers()
            }
        }.disposeOnDestroy()
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = MainScreenBinding.inflate(inflater, container, false)

    override fun onDestroyView() {
        // Detaching the fragment-owned adapter lets the destroyed view hierarchy be released while
        // the adapter stays alive for the next view.
        binding.recycler.adapter = null
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.adapter = adapter
        binding.recycler.setHasFixedSize(false)
        // When a scroll settles or goes idle, the header re-reads the motion layout's progress, so
        // the card state follows the final position.
        binding.recycler.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    onCardProgressChanged(binding.motionLayout.progress)
                }
            }
        })
        // All four transition callbacks forward progress to onCardProgressChanged, so the card
        // layout mirrors the outer MotionLayout at every step; when the layout is null the start
        // and completion callbacks fall back to 0.
        binding.motionLayout.setTransitionListener(object: MotionLayout.TransitionListener {
            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
                onCardProgressChanged(progress)
            }

            override fun onTransitionStarted(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int
            ) {
                onCardProgressChanged(motionLayout?.progress ?: 0f)
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
                onCardProgressChanged(progress)
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                onCardProgressChanged(motionLayout?.progress ?: 0f)
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The update dialog is built whenever the view is created but only shown by
        // showRatePromptThrottled; the positive button opens the store listing before dismissing.
        updateDialog = context?.let {
            AlertDialog.Builder(it)
                .setMessage("Вышла новая версия приложения.\nОткрыть Google Play?")
                .setTitle("Доступно обновление")
                .setPositiveButton("Да") { di, _ ->
                    openMarket()
                    di.dismiss()
                }
                .setNegativeButton("Отмена") { di, _ ->
                    di.dismiss()
                }
                .create()
        }
        // The view model survives view recreation, for example when returning from another screen,
        // so the initial page and offers load only once per fragment instance.
        if (!::viewModel.isInitialized) {
            viewModel = factory.create(MainPageViewModel::class.java)
            viewModel.loadMainPage()
            // The stored page shows at once; the backend's main page then refreshes it.
            viewModel.loadOffersOnce()
        }
        // setupBadges reads viewModel, so it has to run after the initialization above.
        setupBadges()
        viewModel.offersLive.observe(viewLifecycleOwner) {
            onOffersLoaded(it)
        }
        viewModel.userCardLive.observe(viewLifecycleOwner) {
            it?.let { onUserLoaded(it) }
        }
        viewModel.appVersionPartsLive.observe(viewLifecycleOwner) { min ->
            checkMinVersion(min)
        }
        viewModel.offersStateLive.observe(viewLifecycleOwner) {
            onPrimaryCardsUpdated(it)
        }
        viewModel.couponsStateLive.observe(viewLifecycleOwner) {
            onSecondaryCardsUpdated(it)
        }
        viewModel.storiesLive.observe(viewLifecycleOwner) {
            // A null stories list becomes empty and null entries are dropped before reaching the
            // adapter.
            onStoriesUpdated(it.orEmpty().filterNotNull())
        }
        viewModel.loadingLive.observe(viewLifecycleOwner) {
            onRefreshSignal()
        }
        viewModel.events.observe(viewLifecycleOwner) {
            handleSnack(it)
        }
        viewModel.chanceGameBannerLive.observe(viewLifecycleOwner) {
            it?.let { onBannerChanged(it) }
        }
    }

    /**
     * A user id of 0 or null means no registered user: that branch shows the registration card and
     * its clicks, and any other id shows the registered card bound to this data.
     */
    private fun onUserLoaded(state: CardData) {
        RatingImage.logger.info(state.toString())
        if (state.user.id == 0L || state.user.id == null) {
            // isSelected marks which of the two card layouts is active, and onCardProgressChanged
            // relies on that mark to decide which layout follows the scroll progress.
            binding.notRegistered.root.isSelected = true
            binding.motionLayout.setTransition(R.id.transitionNotAuthed)
            binding.notRegistered.root.show()
            binding.registeredCardLayout.root.hide()
            binding.registeredCardLayout.root.isSelected = false
            setupNotRegisteredClicks()
        } else {
            binding.registeredCardLayout.root.isSelected = true
            binding.motionLayout.setTransition(R.id.transitionAuthed)
            binding.registeredCardLayout.root.show()
            binding.notRegistered.root.hide()
            binding.notRegistered.root.isSelected = false
            bindRegisteredCard(state)
        }
    }

    /**
     * The MotionLayout progress is mirrored into whichever card is marked selected; if neither is
     * selected, nothing happens.
     */
    private fun onCardProgressChanged(progress: Float) {
        val lay = binding.registeredCardLayout.root
        if (lay.isSelected) {
            lay.progress = progress
            RatingImage.logger.info("progress $progress")
            // Above 0.4 the registered card uses the one-line caps label, while at 0.4 or below it
            // uses the two-line label; for example, 0.5 gives one line and 0.4 gives two.
            if (progress > 0.4f) {
                binding.registeredCardLayout.bonusesAvailableTitle.setText(R.string.bonusesCapsLabel)
                binding.registeredCardLayout.bonusesAvailableTitle.maxLines = 1
            } else {
                binding.registeredCardLayout.bonusesAvailableTitle.setText(R.string.accumulatedBonusTwoLinesLabel)
                binding.registeredCardLayout.bonusesAvailableTitle.maxLines = 2
            }
        } else if (binding.notRegistered.root.isSelected) {
            binding.notRegistered.root.progress = progress
            // The unregistered card is also sent to its end state once progress reaches exactly 1.
            if (progress == 1f) {
                binding.notRegistered.root.transitionToEnd()
            }
            RatingImage.logger.info("progress $progress")
        }
    }

    private fun bindRegisteredCard(state: CardData) {
        binding.registeredCardLayout.apply {
            // A missing card number becomes an empty string before it reaches the QR loader and
            // the enlarged QR dialog.
            statusBlock.qrImage.loadQr(state.user.cardNumber ?: "")
            statusBlock.statusText.text = state.status?.name
            bonusesAvailableCount.setBonusAccount(state.user.bonusAccount)
            coinsAvailableCount.setBonusAccount(state.user.coinsAccount ?: 0L)
            bonusesAwaitingCount.setBonusAccount(state.bonusesShadowed)
            statusBlock.dateEnd.setDate(state.user.expDate ?: 0L)
            // The background drawable is looked up by name from the status alias, e.g. alias
            // "gold" looks for bg_card_gold; a null alias becomes the text "null" in the name
            // through Kotlin string concatenation.
            binding.registeredCardLayout.cardImage.setBackgroundResource(
                root.getDrawableId("bg_card_" + state.status?.alias)
            )
            // Several views lead to the same screens: the transaction-history icon, the
            // available-bonus background and shapeableImageView2 all open transactions, while the
            // date row and the info icon both open the bonus rules.
            imageTransactionHistory.setOnClickListener {
                openTransactionsCard()
            }
            statusBlock.dateEndWrapper.setOnClickListener {
                openBonusRules()
            }
            statusBlock.infoIcon.setOnClickListener {
                openBonusRules()
            }
            statusBlock.statusWrapper.setOnClickListener {
                openStatus()
            }
            coinsWrapper.setOnClickListener {
                openGifts()
            }
            availableBonusesBackground.setOnClickListener {
                openTransactionsCard()
            }
            statusBlock.qrImage.setOnClickListener {
                showQrDialog(state.user.cardNumber ?: "")
            }
            showCardButton.setOnClickListener {
                showQrDialog(state.user.cardNumber ?: "")
            }
            shapeableImageView2.setOnClickListener {
                openTransactionsCard()
            }
        }
    }

    private fun setupNotRegisteredClicks() {
        binding.notRegistered.apply {
            kopilkaCard.setOnClickListener {
                openRegisterButton()
            }
            registrationButton.setOnClickListener {
                openRegisterButton()
            }
        }
    }

    /**
     * Every resume re-checks location access and reloads both the user data and the card, so
     * returning from registration or settings shows the current state.
     */
    override fun onResume() {
        super.onResume()
        checkLocationPermission()
        loadUserData()
        viewModel.loadUserCard()
        // The code argument is removed after it is shown, so the floating code message does not
        // appear again on the next resume.
        arguments?.getString("show_code")?.let {
            if (it.isNotEmpty()) {
                showCodeMessage(it)
                arguments?.remove("show_code")
            }
        }
        if (reloadOnResume) {
            reloadOnResume = false
            // The profile reload runs 3 seconds after this resume; its disposable is tied to the
            // view, so leaving the screen before then cancels it, and errors are ignored.
            Single.timer(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        observeLiveData()
                    },
                    {
                    }
                )
                .disposeOnDestroyView()
        }
    }

    /**
     * Publicly callable; reloads offers and user data without repeating the full main-page load.
     */
    fun reloadScreen() {
        viewModel.loadOffersOnce()
        viewModel.loadUserData()
    }

    private fun openLocalOffers() {
        navigateSafe(R.id.action_mainScreenFragment_to_localOffersFragment)
    }

    private fun openNews(id: Long) {
        navigateSafe(R.id.action_mainScreenFragment_to_newsViewFragment, bundleOf(
            "NEWS_ID" to id,
            "BACK_TO_MAIN" to true
        ))
    }

    override fun onPause() {
        super.onPause()
        // Calls the news pager's reach-end callback, if one is set, every time the screen pauses.
        val func = adapter.newsPagerAdapter.onReachEnd
        func?.invoke()
        if (reloadPending) {
            viewModel.clearCaches()
            reloadPending = false
        }
    }

    private fun setupBadges() {
        // The unread chat count starts from the "chat" long in the firebase_messaging preferences,
        // 0 when absent, so the badge has a value before the push stream emits.
        store = PreferencesStore(requireContext(), "firebase_messaging")
        chatCount = store.getLong("chat")?.toInt() ?: 0
        // Every counter stream is moved to the main thread because updateBadges touches views and
        // the activity.
        viewModel.getOffersTotalObservable().observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                partnersCount = it
                updateBadges()
            }
            .disposeOnDestroy()
        viewModel.getOffersCountObservable().observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                actionsCount = it
                updateBadges()
            }
            .disposeOnDestroy()
        viewModel.getCouponsCountObservable().observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                couponsCount = it
                updateBadges()
            }
            .disposeOnDestroy()
        viewModel.getNewsCountObservable().observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                newsCount = it
                updateBadges()
            }
            .disposeOnDestroy()
        viewModel.getGiftsCountObservable().observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                giftsCount = it
                updateBadges()
            }
            .disposeOnDestroy()
        (requireActivity() as MainActivity).pushCenter.unreadChats.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                this.chatCount = it
                updateBadges()
            }
            .disposeOnDestroy()
        // Publishes the counts gathered so far, then pushes the stored chat count into the
        // activity's unread stream, which feeds chatCount again through the subscription above.
        updateBadges()
        viewModel.clearCaches()
        val chatStore = PreferencesStore(requireContext(), "firebase_messaging")
        (requireActivity() as MainActivity).pushCenter.unreadChats.onNext(chatStore.getLong("chat")?.toInt() ?: 0)
    }

    /**
     * The list counts are applied 100 ms later through the RecyclerView's message queue, but the
     * activity and the launcher icon are updated at once with the current fields.
     */
    private fun updateBadges() {
        try {
            binding.recycler.postDelayed(
                {
                    adapter.setCounts(
                        partnersCount,
                        giftsCount,
                        couponsCount,
                        chatCount
                    )
                },
                100
            )
        } catch (th: Exception) {
            RatingImage.logger.error(th)
            reloadPending = true
        }
        (requireActivity() as MainActivity).updateBadges(actionsCount, partnersCount + newsCount + giftsCount + couponsCount)
        // The launcher badge adds chat to every other counter; with the numbers above and chat 5,
        // the badge shows 15.
        ShortcutBadger.applyCount(
            requireContext(),
            actionsCount + partnersCount + newsCount + giftsCount + couponsCount + chatCount
        )

    }

    override fun getContentType(): String = "Главный экран"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 32 is the one requestLocationSettings passes to the settings resolution; -1
        // is the platform's RESULT_OK, so only an accepted change starts location updates and
        // reloads the main page.
        if (requestCode == 32) {
            if (resultCode == -1) {
                LocationTracker.instance.requestLocationUpdates()
                viewModel.loadMainPage()
            }
        }
    }

    private fun openTransactionsCard() {
        navigateSafe(R.id.action_mainScreenFragment_to_transactionsHistoryFragment)
    }

    private fun openRegisterButton() {
        navigateSafe(R.id.action_mainScreenFragment_to_registerFragment)
    }

    private fun openStatus() {
        navigateSafe(R.id.action_mainScreenFragment_to_statusFragment)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any single granted entry, for example coarse but not fine location, is enough to go on
        // to the location-settings check; the caches are cleared whatever the result.
        if (grantResults.any { permission ->
                permission == PackageManager.PERMISSION_GRANTED
            }) {
            requestLocationSettings()
        }
        viewModel.clearCaches()
    }

    private fun openPartners() {
        navigateSafe(R.id.partnersFragment, null, slideNavOptions())
    }

    private fun openBonusRules() {
        navigateSafe(R.id.action_mainScreenFragment_to_expirationRulesFragment)
    }

    private fun openGifts() {
        navigateSafe(R.id.action_mainScreenFragment_to_giftsFragment)
    }

    /**
     * The floating code message hides itself after 10 seconds or when its holder is tapped.
     */
    private fun showCodeMessage(code: String) {
        showLayoutMessage(R.layout.floating_code_message) { layout ->
            layout.codeText.text = code
            layout.show()
            // A fresh scope on the default dispatcher is handed to the attach-state listener added
            // to the layout, so the timer is tied to the layout.
            val coroutineScope = CoroutineScope(Dispatchers.Default)
            val detachListener = CancelScopeOnDetachListener(coroutineScope)
            layout.addOnAttachStateChangeListener(detachListener)
            coroutineScope.launch {
                try {
                    // If the scope is cancelled during the delay, the cancellation exception is
                    // caught here and isActive turns false, so the hide below is skipped.
                    delay(10000)
                } catch (th: Exception) {
                    th.printStackTrace()
                }
                if (isActive) {
                    try {
                        // Views may only be touched on the main thread, so the hide switches
                        // dispatchers.
                        withContext(Dispatchers.Main) {
                            layout.hide()
                        }
                    } catch (th: Exception) {
                        th.printStackTrace()
                    }

                }
                // The listener is removed whether the timer finished or was cancelled.
                layout.removeOnAttachStateChangeListener(detachListener)
            }
            layout.holder.setOnClickListener {
                layout.hide()
            }
        }
    }

    /**
     * Both the address and the address-actions clicks open the same screen; the flag tells it
     * whether to scroll to the actions section.
     */
    private fun openAddress(id: Long, scrollToActions: Boolean) {
        val bundle = Bundle().apply {
            putLong("ADDRESS_ID", id)
            putBoolean("ADDRESS_PAGE_ACTIONS_FLAG", scrollToActions)
        }
        navigateSafe(R.id.action_mainScreenFragment_to_addressViewFragment, bundle)
    }

    private fun openDiscount(id: Long, scrollToActions: Boolean) {
        val bundle = Bundle().apply {
            putLong("ACTION_ID", id)
            putBoolean("ACTION_SCROLL_FLAG", scrollToActions)
        }
        navigateSafe(R.id.action_mainScreenFragment_to_discountViewFragment, bundle)
    }

    private fun requestLocationSettings() {
        // The activity's enabled flag lets only one settings check start while it stays false;
        // this method sets it to false and never resets it.
        val activity = requireActivity() as MainActivity
        if (activity.enabled) {
            activity.enabled = false
            val googleApiClient = GoogleApiClient.Builder(this.requireContext())
                .addApi(LocationServices.API)
                .build()
            googleApiClient.connect()
            val locationRequest = LocationRequest.create()
            // The check asks for balanced-power accuracy with a 30-second interval and a fastest
            // interval of 5 seconds; setAlwaysShow asks for the settings dialog to be offered
            // whenever a resolution exists.
            locationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            locationRequest.interval = 30000L
            locationRequest.fastestInterval = 5000L
            val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
            builder.setAlwaysShow(true)
            val result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build())
            result.setResultCallback { locationSettingsResult ->
                googleApiClient.disconnect()
                val status = locationSettingsResult.status
                // Only the RESOLUTION_REQUIRED status opens the system dialog, and only once per
                // fragment; other statuses, including success, do nothing beyond disconnecting the
                // client.
                if (status.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                    try {
                        if (canPromptLocationSettings) {
                            canPromptLocationSettings = false
                            status.startResolutionForResult(requireActivity(), 32)
                        }
                    } catch (ignored: IntentSender.SendIntentException) {
                        ignored.printStackTrace()
                    }
                }
            }
        }

    }

    private fun openMarket() {
        // The ".dev" text is removed from the package id so the store page opened is the one
        // without that suffix; if no app handles market links, the web store URL is opened
        // instead.
        val packageName = BuildConfig.APPLICATION_ID.replace(".dev", "")
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }

    /**
     * Where runtime permissions apply and location is not granted, permission is asked once per
     * fragment instance; when it is already granted, or runtime permissions are not required, the
     * flow goes straight to the settings check.
     */
    private fun checkLocationPermission() {
        if (isRuntimePermissionRequired()) {
            if (!arePermissionsGranted(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )) {
                if (geoPermissionAsked) return
                geoPermissionAsked = true
                // When this check returns true, an explanatory location dialog is shown first and
                // its callback asks for permission; otherwise permission is asked directly.
                if (arePermissionsGrantedByFragment(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )) {
                    context?.let {
                        it.showLocationDialog {
                            requestGeoPermission()
                        }
                    }
                } else {
                    requestGeoPermission()
                }
            } else {
                requestLocationSettings()
            }
        } else {
            requestLocationSettings()
        }
    }

    private fun checkMinVersion(min: List<Int>?) {
        val current = "1.9.4"
        // The hard-coded current version becomes a list of ints: after non-digit, non-dot
        // characters are stripped, "1.9.4" gives [1, 9, 4].
        val curValues = current.replace("[^0-9.]".toRegex(), "").split(".").map { it.toInt() }
        if (min.isNullOrEmpty())
            return
        // Parts are compared left to right: min [1, 10] gives 1 = 1, then 9 < 10, which prompts;
        // min [2, 0] prompts at 1 < 2 and then stops at 9 > 0; min [1, 9, 4, 1] prompts because
        // the current version has no fourth part.
        min.forEachIndexed { index, minVal ->
            when {
                curValues.size - 1 < index -> {
                    showRatePromptThrottled()
                }
                curValues[index] < minVal -> {
                    showRatePromptThrottled()
                }
                curValues[index] == minVal -> {
                }
                // A higher current part ends the check at once, so later parts of the minimum are
                // ignored, e.g. min [1, 8, 9] returns at 9 > 8.
                curValues[index] > minVal -> return
            }
        }
    }

    private fun showRatePromptThrottled() {
        // The prompt is throttled to once per hour (60 × 60 × 1000 = 3,600,000 ms); the timestamp
        // is static, so the limit holds across fragment instances and stops repeated calls within
        // the same version check.
        if (System.currentTimeMillis() - lastReviewPromptTime < 60 * 60 * 1000L)
            return
        lastReviewPromptTime = System.currentTimeMillis()
        updateDialog?.let {
            showMessageLayer(it)
        }
    }

    /**
     * On a grant, location updates start and the tracker's permission check runs; the user card is
     * reloaded whether or not permission was granted.
     */
    private fun requestGeoPermission() {
        try {
            RxPermissions(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe {
                    if (it) {
                        LocationTracker.instance.requestLocationUpdates()
                        checkLocationTracker()
                    }
                    reloadData()
                }
                .disposeOnDestroyView()
        } catch (th: Exception) {
            // Exceptions thrown while the request is being set up are logged as a warning and
            // swallowed, so the screen goes on without location.
            RatingImage.logger.logWarning("Strange update+geo error")
        }
    }

    private fun checkLocationTracker() {
        LocationTracker.instance.checkPermissionsOrLog()
    }

    private fun loadUserData() {
        viewModel.loadUserData()
    }

    private fun openCoupon(id: Long) {
        navigateSafe(R.id.action_mainScreenFragment_to_couponViewFragment, buildArgsBundle("PARAM_COUPON_ID", id))
    }

    private fun openChance() {
        navigateSafe(R.id.action_mainScreenFragment_to_chanceFragment)
    }

    /**
     * The story is passed to the dialog under "story_key" and shown through the child fragment
     * manager, so the dialog is tied to this fragment.
     */
    private fun openStory(bundle: StoryBundle) {
        StoriesDialogFragment().apply {
            arguments = bundleOf("story_key" to bundle)
        }.show(childFragmentManager, null)
    }

    private fun openCouponsList() {
        navigateSafe(R.id.action_mainScreenFragment_to_couponsFragment)
    }

    private fun openNewsList() {
        navigateSafe(R.id.action_mainScreenFragment_to_newsFragment)
    }

    private fun showQrDialog(qr: String) {
        // Tapping the number copies the raw code to the clipboard with a label and shows a
        // confirmation toast; the listener casts the context to Activity for that toast.
        val listener = View.OnClickListener {
            val clipboard = requireContext().getSystemService(
                Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Бонус-клуб", qr)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context as Activity, R.string.copied, Toast.LENGTH_SHORT).show()
        }
        // Tapping the area around the enlarged QR hides the floating layer, and the number below
        // it is shown formatted as a card number.
        showLayoutMessage(R.layout.floating_qr_mainscreen) { bigQR ->
            bigQR.show()
            bigQR.bigQrImage.loadQr(qr)
            (bigQR.bigQrImage.parent as View).setOnClickListener {
                bigQR.hide()
            }
            bigQR.qrForCopy.setFormattedCardNumber(qr)
            bigQR.qrForCopy.setOnClickListener(listener)
        }
    }

    private fun onStoriesUpdated(data: List<StoryBundle>) {
        adapter.setStories(data)
    }

    private fun onOffersLoaded(data: List<OfferDataModel>) {
        adapter.setOffers(data)

    }

    /**
     * The Boolean in the pair is passed to the adapter's coupons section together with the items.
     */
    private fun onPrimaryCardsUpdated(data: Pair<Boolean, List<CouponItem>>) {
        adapter.setCoupons(data)

    }

    private fun onSecondaryCardsUpdated(data: Pair<Boolean, List<NewsItem>>) {
        adapter.setNews(data)

    }

    private fun onBannerChanged(data: ChanceGameBanner) {
        adapter.setChanceGameBanner(data)
    }

    private fun reloadData() {
        viewModel.loadUserCard()

    }

    /**
     * The loading signal is observed, but nothing is done with it here.
     */
    private fun onRefreshSignal() {

    }

    /**
     * Every call replaces this view's observer on viewLifecycleOwner, then triggers a profile load.
     */
    private fun observeLiveData() {
        viewModel.profileLive.removeObservers(viewLifecycleOwner)
        viewModel.profileLive.observe(viewLifecycleOwner) { message ->
            message?.let { showWelcomeDialog(it) }
        }
        viewModel.loadProfile()
    }

    private fun showWelcomeDialog(p: WelcomeMessage) {
        // A profile message with an empty title shows nothing; otherwise the welcome layer
        // appears, and its button is labelled from the reference, or left without text when the
        // reference is null.
        if (p.title.isEmpty())
            return
        showLayoutMessage(R.layout.floating_register_welcome) { layout ->
            layout.welcomeTitle.text = p.title
            layout.welcomeText.text = p.desc
            layout.welcomeButton.text = p.ref?.title
            layout.welcomeClose.setOnClickListener {
                layout.hide()
            }
            // The button navigates by the message's reference and then hides the layer; the close
            // control only hides it.
            layout.welcomeButton.setOnClickListener {
                navigateByRef(p.ref)
                layout.hide()
            }
        }
    }
}
