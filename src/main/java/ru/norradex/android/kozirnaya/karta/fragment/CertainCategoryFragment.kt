/*
 * Shows one brand category as a searchable brand list and map offers, with tabs that filter by
 * offer category and a toggle that switches between two constraint layouts. onCreate reads the
 * category id and the starting filter from the arguments. onActivityCreated creates the view model
 * once, selects the matching tab and observes its data, which feeds the adapter, the map emitter,
 * the title, snackbars and tab visibility. Tab choices and search text go back into the view model
 * and the adapter filter, and onResume refreshes the category.
 */
package ru.norradex.android.kozirnaya.karta.fragment

import app.actions.ui.BrandAdapter
import android.content.Context
import android.os.Bundle
import android.transition.TransitionManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.brand.BrandForPartner
import app.category.OfferCategory
import com.google.android.material.tabs.TabLayout
import app.binding.CertainCategoryBinding
import app.map2.MapFragment
import app.offer.OfferDataModel
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.EditTextField
import ru.norradex.android.kozirnaya.karta.common.widget.system.TabToggle
import timber.log.Timber
import app.ui.addTextListener
import app.ui.hideView
import app.ui.showView
import app.viewmodel2.BrandOffersViewModel
import app.viewmodels.BrandCategoryViewModelFactory

class CertainCategoryFragment : MapFragment<CertainCategoryBinding>() {

    /** категорию выше в навигации запрашиываем с  Arguments */
    private var categoryId: Long? = null

    /**
     * Starting filter, overwritten from the arguments in onCreate and handed to the view model
     * only when it is first created.
     */
    private var filterType: OfferCategory = OfferCategory.ALL
    /**
     * Held for the whole fragment instance, not per view, so its brand list and click subscription
     * outlive view recreation; setBrands reattaches it to each new recycler.
     */
    private val brandAdapter = BrandAdapter()

    /**
     * Assigned in onActivityCreated, so onResume and the tab listener rely on that callback having
     * already run.
     */
    private lateinit var viewModel: BrandOffersViewModel

    private fun setupListeners() {

        view?.findViewById<ImageView>(R.id.buttonBack)
            ?.setOnClickListener { findNavController().popBackStack() }

        // The search action makes the field focusable in touch mode before requesting focus, then
        // asks for the soft keyboard on that field.
        binding.headerCertainCategory.additionalSearch = {
            val editTextField = view?.findViewById<EditTextField>(R.id.editTextSearch)
            editTextField?.apply {
                isFocusableInTouchMode = true
                requestFocus()
            }
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(editTextField, InputMethodManager.SHOW_IMPLICIT)
        }
        // Hides the keyboard using whichever view currently holds focus in the activity; nothing
        // happens when no view is focused.
        binding.headerCertainCategory.additionalBack = {
            val view = activity?.currentFocus
            if (view != null) {
                val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(
                    view.windowToken, 0
                )
            }
        }
        requireView().findViewById<EditTextField>(R.id.editTextSearch)
            .addTextListener {
                // Looked up on each keystroke rather than captured, so after onDestroyView clears
                // the adapter the safe cast yields null and the text is ignored.
                val adapter = binding.recyclerBrands.adapter as? BrandAdapter
                adapter?.filter?.filter(it)
            }
    }

    private fun setupToggleTransitions() {
        // The root view must be a ConstraintLayout or this cast throws; both sets below are
        // snapshots of its constraints at setup time.
        val contentsView = view as ConstraintLayout
        val setCurve = ConstraintSet()
        setCurve.clone(contentsView)
        val setLine = ConstraintSet()
        setLine.clone(contentsView)
        // setLine differs from setCurve only by this one extra connection on recyclerBrands, so
        // applying setCurve restores the layout as it was at setup.
        setLine.connect(R.id.recyclerBrands, 7, 0, 6)

        val tabLayout = requireView().findViewById<TabLayout>(R.id.tabLayoutWhereSpend)
        // Clearing the ripple colour removes the touch ripple from the tabs.
        tabLayout.tabRippleColor = null

        val toggle = contentsView.findViewById<TabToggle>(R.id.toggle)

        //  Переключение вида
        toggle?.leftClick = {
            val tabs =
                requireView().findViewById<TabLayout>(R.id.tabLayoutWhereSpend)
            // the set keeps the tabs' current visibility when applied
            val tabsVisibility = tabs.visibility
            TransitionManager.beginDelayedTransition(contentsView)
            setCurve.setVisibility(tabs.id, tabsVisibility)
            setCurve.applyTo(contentsView)

            updateLocationWarning()
        }
        // Mirrors the left click but applies setLine, again carrying the tabs' current visibility
        // so the toggle never overrides what setTabsVisible decided.
        toggle?.rightClick = {
            val tabs =
                requireView().findViewById<TabLayout>(R.id.tabLayoutWhereSpend)
            val tabsVisibility = tabs.visibility
            TransitionManager.beginDelayedTransition(contentsView)
            setLine.setVisibility(tabs.id, tabsVisibility)
            setLine.applyTo(contentsView)

            updateLocationWarning()
        }
    }

    override fun onActionClick(id: Long) {
        navigateToAction(id)
    }

    override fun onCouponClick(id: Long) {
        //  Кликнули по купону
        val coupleViewBundle = Bundle().apply {
            putLong("PARAM_COUPON_ID", id)
        }
        navigateSafe(
            R.id.action_certainCategoryFragment_to_couponViewFragment,
            coupleViewBundle
        )
    }

    private fun navigateToAction(actionId: Long) {
        //  Кликнули по акции
        val actionViewBundle = Bundle().apply {
            putLong("ACTION_ID", actionId)
        }
        navigateSafe(
            R.id.action_certainCategoryFragment_to_ActionViewFragment,
            actionViewBundle
        )
    }

    private fun navigateToBrand(targetId: Long) {
        //  Кликнули по бренду
        navigateSafe(
            R.id.action_certainCategoryFragment_to_brandFragment,
            bundleOf("BRAND_ID" to targetId)
        )
    }

    /**
     * Updates the adapter's data first and attaches the adapter only if the recycler has none,
     * which happens on the first update after each view creation.
     */
    private fun setBrands(list: List<BrandForPartner>) {
        Log.d("setBrandsList", "setBrandsList - ${list.size}")
        brandAdapter.updateBrands(list)
        val recyclerView = binding.recyclerBrands
        if (recyclerView.adapter == null) {
            recyclerView.adapter = brandAdapter
        }
    }

    private fun setTitle(title: String) {
        view?.findViewById<TextView>(R.id.textViewSmallTitle)?.text = title
    }

    private fun submitList(list: List<OfferDataModel>) {
        // Offers are not kept here; they are published through the emitter declared on
        // MapFragment.
        MapFragment.markersEmitter.onNext(list)
    }

    private fun setTabsVisible(isVisibleTabs: Boolean) {
        // Called from the brandsEmpty observer: true shows the tabs and false hides them.
        val visibility = requireView().findViewById<TabLayout>(R.id.tabLayoutWhereSpend)
        if (isVisibleTabs) {
            visibility.showView()
        } else {
            visibility.hideView()
        }
    }

    override fun getContentType() = "Категория бренда"

    override fun getMapContainer() = binding.content

    override fun getMarkerContainer() = binding.nearbyMap.root as ViewGroup

    override fun getLocationWarningView() = binding.needGeoAccess.root

    override fun getAddressWrapper() = binding.wrapperAddressLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // Bundle.getLong returns 0 when the key is absent, so categoryId is non-null whenever
            // arguments exist.
            categoryId = getLong("CATEGORY_ID")
            // The stored int is used as an ordinal index into OfferCategory, defaulting to 0 when
            // the key is missing.
            filterType = OfferCategory.values()[getInt("SPEND_SELECTED_FLAG", 0)]
        }

        // Subscribed once per fragment instance and disposed on destroy, so brand taps from the
        // adapter navigate to the brand screen.
        brandAdapter.brandIdSubject.subscribe(
            { navigateToBrand(it) },
            { Timber.w(it) }
        ).apply { disposeOnDestroy(this) }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        CertainCategoryBinding.inflate(inflater, container, false)

    override fun onResume() {
        super.onResume()

        // Runs after onActivityCreated, so the view model is already set; a null category skips
        // the refresh.
        categoryId?.let { viewModel.refresh(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        setupToggleTransitions()

        requireView().findViewById<TabLayout>(R.id.tabLayoutWhereSpend).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Positions 0 and 1 map to ALL and COLLECT and any other position to SPEND,
                // matching the tab indices chosen in onActivityCreated.
                val category = when (tab.position) {
                    0 -> OfferCategory.ALL
                    1 -> OfferCategory.COLLECT
                    else -> OfferCategory.SPEND
                }
                viewModel.setCategoryFilter(category)
                // Scrolls to the top, since the list contents change with the new filter.
                brandAdapter.requestScrollToTop()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Clearing the toggle callbacks and the recycler adapter keeps the toggle and recycler from
     * holding the fragment's lambdas and adapter after the view is gone.
     */
    override fun onDestroyView() {
        view?.findViewById<TabToggle>(R.id.toggle)?.apply {
            leftClick = null
            rightClick = null
        }
        binding.recyclerBrands.adapter = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The guard keeps one view model across view recreation; only the observers below are
        // registered again for each new view lifecycle.
        if (!this::viewModel.isInitialized) {
            viewModel = factory.create(BrandOffersViewModel::class.java)
            categoryId?.let { viewModel.selectCompany(it) }
            viewModel.setCategoryFilter(filterType)
            // Selecting tab 1 or 2 fires the listener from onViewCreated, which sets the same
            // filter again and scrolls to top; tab 0 is usually already selected, so selecting it
            // triggers onTabReselected, which does nothing.
            when (filterType) {
                OfferCategory.SPEND -> {
                    view?.findViewById<TabLayout>(R.id.tabLayoutWhereSpend)
                        ?.getTabAt(2)?.select()
                }
                OfferCategory.COLLECT -> {
                    view?.findViewById<TabLayout>(R.id.tabLayoutWhereSpend)
                        ?.getTabAt(1)?.select()
                }
                OfferCategory.ALL -> {
                    view?.findViewById<TabLayout>(R.id.tabLayoutWhereSpend)
                        ?.getTabAt(0)?.select()
                }
            }
        }

        // Observers are tied to viewLifecycleOwner, so they stop with the view and are added
        // afresh on the next onActivityCreated.
        viewModel.getBrands().observe(viewLifecycleOwner) { setBrands(it) }
        viewModel.getOffers().observe(viewLifecycleOwner) { submitList(it) }
        viewModel.getCategoryTitle().observe(viewLifecycleOwner) { setTitle(it) }
        viewModel.events.observe(viewLifecycleOwner) { handleSnack(it) }
        viewModel.brandsEmpty.observe(viewLifecycleOwner) { setTabsVisible(it) }
    }

    companion object {}

    /**
     * Must be assigned from outside before onActivityCreated, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var factory: BrandCategoryViewModelFactory
}
