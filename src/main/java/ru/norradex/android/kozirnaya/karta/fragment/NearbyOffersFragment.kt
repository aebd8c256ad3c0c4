/*
 * Shows nearby offers both as map markers and as a category-tabbed pager, driven by one
 * OffersViewModel that the injected factory creates once per fragment instance. The view model's
 * offers stream feeds the map markers, and its category/offer pairs fill the pager adapter. Tab
 * selection feeds back into selectCategory, and pager clicks lead to navigation. setupToggle keeps
 * two ConstraintSets of the same layout so a TabToggle can switch between them. The view model
 * must exist before onResume, which calls refresh.
 */
package ru.norradex.android.kozirnaya.karta.fragment

import app.actions.ui.OffersAdapter
import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.map2.MapFragment
import app.binding.NearbyOffersBinding
import app.viewmodels.CompanyCategoryOffersViewModelFactory
import javax.inject.Inject
import app.model.CompanyCategory
import app.offer.MutableOffer
import app.offer.OfferDataModel
import app.offers.OffersPagerAdapter
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.map.MappedAddressWrapper
import ru.norradex.android.kozirnaya.karta.common.widget.system.TabToggle
import app.ui.TabSelectedListener
import app.ui.prependNewBadge
import androidx.navigation.fragment.NavHostFragment
import app.viewmodel2.OffersViewModel

class NearbyOffersFragment : MapFragment<NearbyOffersBinding>() {

    /**
     * Built lazily on first use in updateOffersList. The title lambda prepends a new badge while
     * the fragment has a context, and otherwise returns the title unchanged.
     */
    private val offersAdapter by lazy {
        OffersPagerAdapter(childFragmentManager) { before ->
            context?.let { before.prependNewBadge(it) } ?: before
        }.apply {
            // Routes each click by its target: addresses and actions open their screens with the
            // click's scroll flag, and any other target is ignored.
            getOfferClicks().subscribe { actionIds ->
                when (actionIds.open) {
                    OffersAdapter.OfferClickTarget.OPEN_ADDRESS -> addressId(actionIds.id, actionIds.scroll)
                    OffersAdapter.OfferClickTarget.OPEN_ACTION -> openAction(actionIds.id, actionIds.scroll)
                    else -> Unit
                }
            }
        }
    }

    /** Don't use without lateinit initialization */
    private lateinit var viewModel: OffersViewModel

    /**
     * Must be injected before onActivityCreated, which calls create on it.
     */
    @Inject
    lateinit var factory: CompanyCategoryOffersViewModelFactory

    /**
     * Opens the address screen, passing the id and whether to scroll to its actions section.
     */
    private fun addressId(addressId: Long, scroll: Boolean) {
        Bundle().let { args ->
            args.putLong("ADDRESS_ID", addressId)
            args.putBoolean("ADDRESS_PAGE_ACTIONS_FLAG", scroll)
            navigateSafe(
                R.id.action_nearbyOffersFragment_to_addressViewFragment,
                args
            )
        }
    }

    /**
     * scroll defaults to false, so onActionClick opens an action without scrolling.
     */
    private fun openAction(actionId: Long, scroll: Boolean = false) {
        Bundle().let { args ->
            args.putLong("ACTION_ID", actionId)
            args.putBoolean("ACTION_SCROLL_FLAG", scroll)
            navigateSafe(
                R.id.action_nearbyOffersFragment_to_ActionViewFragment,
                args
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The check keeps one view model across view recreation, so loadCombined and the initial
        // null category run once per fragment instance. The observers below are added again for
        // each new view and end with that view's lifecycle.
        if (!::viewModel.isInitialized) {
            viewModel = factory.create(OffersViewModel::class.java)
            viewModel.loadCombined()
            viewModel.selectCategory(null)
        }
        viewModel.offers.observe(viewLifecycleOwner) {
            onOffersChanged(it)
        }
        viewModel.categoriesAndOffers.observe(viewLifecycleOwner) {
            // first holds the categories and second the mutable offers.
            onCategoriesChanged(it.first, it.second)
        }
        viewModel.events.observe(viewLifecycleOwner) { handleSnack(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToggle()
    }

    private fun setupToggle() {
        binding.topHeader.binding.backButton.setOnClickListener {
            NavHostFragment.findNavController(this).popBackStack()
        }
        // The root view must be a ConstraintLayout, or this cast throws.
        val parent = view as ConstraintLayout
        // Snapshot of the layout as inflated, taken before mapDraft changes it; rightClick
        // restores it.
        val set: ConstraintSet = ConstraintSet().also {
            it.clone(parent)
        }
        // reflect current layout to mutable copy
        val mapDraft = ConstraintSet().also {
            it.clone(parent)
        }
        // Pins the pager's end to the parent's start (0 is PARENT_ID), moving it off the left
        // edge, and makes tabLayoutCategory VISIBLE (0). Applying the set right away makes this
        // map layout the starting state.
        mapDraft.connect(R.id.pager, ConstraintSet.END, 0, ConstraintSet.START)
        mapDraft.setVisibility(R.id.tabLayoutCategory, 0)
        mapDraft.applyTo(parent)
        // With no layoutTransition on the root, the switch happens without animation.
        parent.layoutTransition?.run {
            setDuration(150)
            enableTransitionType(LayoutTransition.CHANGING)
        }

        // Each side applies its layout and then refreshes the location warning.
        parent.findViewById<TabToggle?>(R.id.toggle)?.also { toggle ->
            toggle.rightClick = {
                set.applyTo(parent)
                updateLocationWarning()
            }
            toggle.leftClick = {
                mapDraft.applyTo(parent)
                updateLocationWarning()
            }
        }
    }

    /**
     * Pushes the offers into MapFragment's shared markersEmitter rather than into this fragment's
     * own views.
     */
    private fun updateMapMarkers(offers: List<OfferDataModel>) = MapFragment.markersEmitter.onNext(offers)
    private fun updateOffersList(categories: List<CompanyCategory>, offers: MutableList<MutableOffer>) {
        // Data is replaced on every emission, but the adapter is attached only while the pager has
        // none. This is the first time for each binding.
        offersAdapter.setData(categories, offers)
        if (binding.pager.adapter == null) {
            binding.pager.adapter = offersAdapter
            binding.tabLayout.run {
                // Passing false turns off TabLayout's auto refresh when the adapter changes.
                setupWithViewPager(binding.pager, false)
                // Maps the selected tab's position to its category id. The selection is skipped
                // when the tab or its id is missing.
                addOnTabSelectedListener(TabSelectedListener { tab ->
                    offersAdapter.getTab(tab.position)?.id?.toLong()?.also { id ->
                        viewModel.selectCategory(id)
                    }
                })
            }
            // Resets to all categories (null) whenever the adapter is attached to a fresh pager.
            viewModel.selectCategory(null)
        }
    }

    private fun onOffersChanged(offers: List<OfferDataModel>) {
        updateMapMarkers(offers)
    }

    private fun onCategoriesChanged(categories: List<CompanyCategory>, offers: MutableList<MutableOffer>) {
        updateOffersList(categories, offers)
    }

    override fun getContentType(): String = "Предложения рядом"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        NearbyOffersBinding.inflate(inflater, container, false)

    /**
     * Reloads on every resume, including a return from a detail screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    /**
     * Opens the coupon screen with PARAM_COUPON_ID.
     */
    override fun onCouponClick(couponId: Long) {
        Bundle().also { bundle ->
            bundle.putLong("PARAM_COUPON_ID", couponId)
            navigateSafe(
                R.id.action_nearbyOffersFragment_to_couponViewFragment,
                bundle
            )
        }
    }

    override fun onActionClick(actionId: Long) = openAction(actionId)

    // Implementations to use the map functionality from MapFragment class
    override fun getMapContainer(): ViewGroup = binding.contentLayout
    /**
     * Map hooks required by MapFragment, each taken from the current binding.
     */
    override fun getMarkerContainer(): ViewGroup = binding.nearbyMap.root
    override fun getLocationWarningView(): View = binding.geoAccess.root
    override fun getAddressWrapper(): MappedAddressWrapper = binding.addressWrapper
}
