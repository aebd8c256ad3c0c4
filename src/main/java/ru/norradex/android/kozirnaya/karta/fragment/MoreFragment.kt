/*
 * Shows the "More" menu screen: it binds click listeners that navigate to other screens or open
 * external links, and it keeps menu badges and visibility in step with a counters view model. The
 * view model is built once from the injected factory in onActivityCreated, after which LiveData
 * observers drive the register widget and the QR-scan entry. Rx streams drive the badge counts.
 * Badge counts are cached in fields, so each stream update redraws every badge from the latest
 * values. Opening the QR scanner first checks the camera permission and, if it is missing,
 * requests it through an activity-result launcher.
 */
package ru.norradex.android.kozirnaya.karta.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import app.binding.MoreBinding
import app.map2.BaseMVVMFragment
import app.viewmodel2.MainPageCountersViewModel
import app.viewmodels.ShortMainPageViewModelFactory
import app.ui.state.ViewState
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.norradex.android.kozirnaya.karta.R

class MoreFragment : BaseMVVMFragment<MoreBinding>() {

    /**
     * Must be assigned before onActivityCreated runs, since the view model is created from it
     * there; reading it earlier throws because the property is lateinit.
     */
    lateinit var factory: ShortMainPageViewModelFactory
    private lateinit var viewModel: MainPageCountersViewModel

    /**
     * The latest value from each counter stream, starting at zero so badges show nothing until the
     * first emission arrives.
     */
    private var partnersBadgeCount = 0

    private var couponsBadgeCount = 0
    private var newsBadgeCount = 0
    private var giftsBadgeCount = 0

    /**
     * Registered as a property initializer so the launcher exists before the fragment is started,
     * as the activity-result API requires. It navigates only on a grant; a denial leaves the user
     * on this screen.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted ->
        if (isGranted) navigateSafe(R.id.action_moreFragment_to_QrScanFragment, bundleOf("FROM_SIDE_MENU" to true))
    }

    /**
     * Redraws from all cached counts rather than just the one that changed, so an update on one
     * stream never clears another badge.
     */
    private fun updateBadges() {
        binding.morePartners.setBadgeCount(partnersBadgeCount)

        binding.moreNews.setBadgeCount(newsBadgeCount)
        // The shop badge combines two streams, for example 2 coupons plus 3 gifts shows 5.
        binding.moreShop.setBadgeCount(couponsBadgeCount + giftsBadgeCount)
    }

    /**
     * With the permission already held, it navigates straight to the scanner. Otherwise the
     * launcher callback navigates after a grant, with the same FROM_SIDE_MENU argument in both
     * paths.
     */
    private fun openQrScanner() = if (hasCameraPermission()) {
        navigateSafe(R.id.action_moreFragment_to_QrScanFragment, bundleOf("FROM_SIDE_MENU" to true))
    } else
        permissionLauncher.launch(android.Manifest.permission.CAMERA)
    
    /**
     * Each stream is moved to the main thread before its handler runs, because the handlers touch
     * views.
     */
    private fun observeViewModel() {
        with(viewModel) {
            // счетчики партнеров, купонов, новостей и подарков
            offersCount.observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onPartnersBadgeChanged)
                .disposeOnDestroy()

            couponsCount.observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onCouponsBadgeChanged)
                .disposeOnDestroy()

            newsCount.observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onNewsBadgeChanged)
                .disposeOnDestroy()

            giftsCount.observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onGiftsBadgeChanged)
                .disposeOnDestroy()

            // Called only after all four subscriptions exist, so any values it causes to be
            // emitted reach the handlers.
            resetCounters()
        }
    }

    private fun openChance() = navigateSafe(R.id.action_moreFragment_to_chanceFragment)
    private fun openFaq() = navigateSafe(R.id.action_moreFragment_to_faqFragment)

    private fun openShop() = navigateSafe(R.id.action_moreFragment_to_shopFragment)
    private fun openFavorites() = navigateSafe(R.id.action_moreFragment_to_favoritesFragment)
    private fun openPromoCode() = navigateSafe(R.id.action_moreFragment_to_promoCodeFragment)
    private fun openRegister() = navigateSafe(R.id.action_moreFragment_to_registerFragment)
    private fun openAgreement() = navigateSafe(R.id.action_moreFragment_to_agreementFragment)
    fun openPrivacyPolicy() = navigateSafe(R.id.action_global_privacyPolicyFragment)
    private fun openSettings() = navigateSafe(R.id.action_moreFragment_to_settingsFragment)
    private fun openPartners() = navigateSafe(R.id.action_moreFragment_to_partners)
    private fun openNews() = navigateSafe(R.id.action_moreFragment_to_newsFragment)

    /**
     * The promo-code entry is shown whatever the login state; only the register widget follows the
     * flag.
     */
    private fun setLoginVisibility(visible: Boolean) {
        binding.registerWidget.visibility = if (visible) View.VISIBLE else View.GONE
        binding.morePromoCode.visibility = View.VISIBLE // всегда виден
    }

    private fun setBannerVisibility(visible: Boolean) {
        binding.moreChance.visibility = View.VISIBLE // всегда виден
    }

    override fun getContentType(): String = "Меню 'Еще'"

    /**
     * Only wires click listeners; the data observers are attached later in onActivityCreated, once
     * the view model exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // слушатели на кнопки (назначаем сразу вместе)
        with(binding) {

            moreNews.setOnClickListener(::onNewsClick)
            moreFavorites.setOnClickListener(::onFavoritesClick)
            moreSettings.setOnClickListener(::onSettingsClick)
            registerWidget.setOnClickListener(::onRegisterClick)
            agreementLayout.setOnClickListener(::onAgreementClick)
            privacy.setOnClickListener(::onPrivacyPolicyClick)
            moreShop.setOnClickListener(::onShopClick)
            moreChance.setOnClickListener(::onChanceClick)
            morePromoCode.setOnClickListener(::onPromoCodeClick)
            moreFaq.setOnClickListener(::onFaqClick)
            moreCheque.setOnClickListener(::onQrScanClick)
            morePartners.setOnClickListener(::onPartnersClick)
            tgLink.setOnClickListener(::onTelegramClick)
            vkLink.setOnClickListener(::onVkClick)
        }
    }

    // -------   listeners ------------

    private fun onPartnersBadgeChanged(value: Int) {
        partnersBadgeCount = value
        updateBadges()
    }

    private fun onCouponsBadgeChanged(value: Int) {
        // The four change handlers share one pattern: cache the value, then redraw all badges.
        couponsBadgeCount = value
        updateBadges()
    }

    private fun onNewsBadgeChanged(value: Int) {
        newsBadgeCount = value
        updateBadges()
    }

    private fun onGiftsBadgeChanged(value: Int) {
        giftsBadgeCount = value
        updateBadges()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The guard keeps one view-model instance and one loadUserFlag call per fragment instance,
        // even when the view is recreated and this method runs again.
        if (!this::viewModel.isInitialized) {
            viewModel = factory.create(MainPageCountersViewModel::class.java)
            viewModel.loadUserFlag()
        }

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are added again for a new view.
        viewModel.userFlag.observe(viewLifecycleOwner, ::onLoginStateChanged)
        viewModel.combinedFlag.observe(viewLifecycleOwner, ::onBannerVisibilityChanged)
        viewModel.events.observe(viewLifecycleOwner, ::onStateChanged)
        // Despite the handler's name, this flag shows or hides the QR-scan (cheque) entry.
        viewModel.secondFlag.observe(viewLifecycleOwner, ::onProgressChanged)

        observeViewModel() // for badge counters
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MoreBinding = MoreBinding.inflate(inflater, container, false)

    /**
     * The register widget is shown only while the user is not logged in: loggedIn true gives
     * visible false.
     */
    private fun onLoginStateChanged(loggedIn: Boolean) {
        setLoginVisibility(!loggedIn)
    }

    private fun onBannerVisibilityChanged(combinedVisibility: Boolean) =
        setBannerVisibility(combinedVisibility)

    private fun onStateChanged(state: ViewState) = handleSnack(state)
    private fun onProgressChanged(visible: Boolean) {
        binding.moreCheque.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // listeners for menu options ////
    private fun onNewsClick(view: View) = openNews()

    private fun onPartnersClick(view: View) = openPartners()

    private fun onQrScanClick(view: View) = openQrScanner()

    private fun onFaqClick(view: View) = openFaq()

    private fun onSettingsClick(view: View) = openSettings()

    private fun onFavoritesClick(view: View) = openFavorites()

    private fun onRegisterClick(view: View) = openRegister()

    private fun onAgreementClick(view: View) = openAgreement()

    private fun onPrivacyPolicyClick(view: View) = openPrivacyPolicy()

    private fun onShopClick(view: View) = openShop()

    private fun onChanceClick(view: View) = openChance()

    private fun onPromoCodeClick(view: View) = openPromoCode()

    /**
     * Opened with an implicit ACTION_VIEW intent, so whichever installed app handles the link
     * takes over.
     */
    private fun onTelegramClick(view: View) = startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_channel")),
    )
    private fun onVkClick(view: View) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://vk.com/example_channel"))
    )


}
