/*
 * A screen that lists a brand's addresses beside a map. It reads the brand id in onCreate, then
 * creates the view model once in onActivityCreated and starts loading. Brand details fill the list
 * and title, addresses go to the shared map marker stream, and events become snackbars. A tab
 * toggle switches between list and map layouts by applying one of two constraint snapshots. The
 * toggle callbacks are set up in onViewCreated and cleared in onDestroyView.
 */
package ru.norradex.android.kozirnaya.karta.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.actions.ui.AddressAdapter2
import databinding.BrandAddressesBinding
import app.brand.BrandAddresses
import app.map2.MapFragment
import app.offer.OfferDataModel
import app.viewmodel2.BrandDetailsViewModel
import app.viewmodels.BrandAddressesViewModelFactory
import androidx.transition.TransitionManager
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.map.MappedAddressWrapper
import ru.norradex.android.kozirnaya.karta.common.widget.system.TabToggle
import timber.log.Timber
import app.ui.hideView
import javax.inject.Inject

class BrandAddressesFragment : MapFragment<BrandAddressesBinding>() {

    override fun getContentType(): String = "\u0410\u0434\u0440\u0435\u0441\u0430 \u0431\u0440\u0435\u043d\u0434\u0430"

    /**
     * These four overrides supply the MapFragment base with views taken from the current binding.
     */
    override fun getMapContainer(): ViewGroup {
        return binding.brandAddressesPageRoot
    }

    override fun getMarkerContainer(): ViewGroup {
        return binding.nearbyMap.root
    }

    override fun getLocationWarningView(): View {
        return binding.needGeoAccess.root
    }

    override fun getAddressWrapper(): MappedAddressWrapper {
        return binding.wrapperAddressLayout
    }

    /**
     * This must be injected before onActivityCreated, because the view model is created from it
     * there.
     */
    @Inject
    lateinit var factory: BrandAddressesViewModelFactory

    /**
     * The view model is created only once per fragment instance, so it is kept when the view is
     * recreated.
     */
    private lateinit var viewModel: BrandDetailsViewModel

    /**
     * If there is no arguments bundle this stays null, and nothing is loaded or refreshed. If a
     * bundle exists without "BRAND_ID", getLong returns 0, so the id becomes 0L rather than null.
     */
    private var brandId: Long? = null

    /**
     * The adapter is created with the fragment, not with the view, so it outlives view recreation.
     */
    private val brandAddressesAdapter =
        AddressAdapter2()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            brandId = it.getLong("BRAND_ID")
        }

        // Each emitted value is an address id and leads to the address screen. An error is logged
        // as a warning and ends the subscription, so later clicks no longer navigate.
        disposeOnDestroy(
            brandAddressesAdapter.subject.subscribe(
                { navigateToAddress(it) },
                { Timber.w(it) })
        )
    }

    /**
     * This uses requireView, so it is valid only after the view exists.
     */
    private fun setupToggle() {
        val textViewSearch = requireView().findViewById<ImageView>(R.id.textViewSearch)
        textViewSearch.hideView()

        val back = requireView().findViewById<View>(R.id.buttonBack)
        back.setOnClickListener { findNavController().navigateUp() }

        // If the root view is not a ConstraintLayout, this cast throws.
        val constraintLayout = view as ConstraintLayout

        val listConstraints = ConstraintSet()
        // The snapshot is taken before any change is made, so applying it restores the list layout
        // as inflated.
        listConstraints.clone(constraintLayout)

        // Map mode: the address list's end is pinned to the parent's start
        val mapConstraints = ConstraintSet()
        mapConstraints.clone(constraintLayout)
        mapConstraints.connect(
            ru.norradex.android.kozirnaya.karta.R.id.recyclerAddresses,
            ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.START
        )

        // If the toggle is absent, the safe calls leave both layouts unreachable and nothing
        // switches.
        val toggle = constraintLayout.findViewById<TabToggle>(ru.norradex.android.kozirnaya.karta.R.id.toggle)

        // The transition starts before the constraints are applied, so the change is animated. The
        // location warning is then updated for the new mode.
        toggle?.leftClick = {
            TransitionManager.beginDelayedTransition(constraintLayout)
            listConstraints.applyTo(constraintLayout)
            updateLocationWarning()
        }

        toggle?.rightClick = {
            TransitionManager.beginDelayedTransition(constraintLayout)
            mapConstraints.applyTo(constraintLayout)
            updateLocationWarning()
        }
    }

    private fun navigateToAction(actionId: Long) {
        val bundle = Bundle().apply { putLong("ACTION_ID", actionId) }
        navigateSafe(R.id.action_brandAddressesFragment_to_ActionViewFragment, bundle)
    }

    private fun navigateToAddress(addressId: Long) {
        val bundle = Bundle().apply { putLong("ADDRESS_ID", addressId) }
        navigateSafe(R.id.action_brandAddressesFragment_to_addressViewFragment, bundle)
    }

    private fun bindBrand(brandAddresses: BrandAddresses) {
        brandAddressesAdapter.submitItems(brandAddresses.items)

        val brandName = requireView().findViewById<TextView>(R.id.textViewTitle)
        brandName.text = brandAddresses.brand.name

        val recycler = binding.recyclerAddresses
        // A recreated view brings a new RecyclerView with no adapter, so the adapter is attached
        // on the first emission after each view creation.
        if (recycler.adapter == null) recycler.adapter = brandAddressesAdapter
    }

    private fun submitAddresses(list: List<OfferDataModel>) {
        // The markers go into a stream held by the MapFragment class, not by this instance.
        MapFragment.markersEmitter.onNext(list)
    }

    override fun onActionClick(actionId: Long) {
        navigateToAction(actionId)
    }

    override fun onCouponClick(couponId: Long) {
        val bundle = Bundle().apply { putLong("PARAM_COUPON_ID", couponId) }
        navigateSafe(R.id.action_brandAddressesFragment_to_couponViewFragment, bundle)
    }

    override fun onResume() {
        super.onResume()
        // This also runs on the first resume, right after loadBrandDetails in onActivityCreated.
        brandId?.let { viewModel.refreshBrandDetails(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToggle()
        TransitionManager.beginDelayedTransition(binding.brandAddressesPageRoot)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BrandAddressesBinding =
        BrandAddressesBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (!this::viewModel.isInitialized) {
            viewModel = factory.create(BrandDetailsViewModel::class.java)
            brandId?.let { viewModel.loadBrandDetails(it) }
        }

        // The observers are tied to the view lifecycle, so they are dropped with the view and
        // added again when it is recreated.
        viewModel.brandDetails.observe(viewLifecycleOwner, Observer { bindBrand(it) })
        viewModel.addresses.observe(viewLifecycleOwner, Observer { submitAddresses(it) })

        viewModel.events.observe(viewLifecycleOwner, Observer { handleSnack(it) })
    }

    override fun onDestroyView() {
        // The callbacks are cleared before super, so the toggle no longer holds lambdas that
        // capture the old layout and this fragment.
        view?.findViewById<TabToggle>(ru.norradex.android.kozirnaya.karta.R.id.toggle)?.let {
            it.leftClick = null
            it.rightClick = null
        }

        super.onDestroyView()
    }
}
