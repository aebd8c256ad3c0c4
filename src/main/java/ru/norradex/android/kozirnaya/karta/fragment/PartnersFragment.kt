/*
 * Lists partner categories in a three-column grid and filters them with three tabs (ALL, COLLECT,
 * SPEND). Selecting a tab stores the filter in the view model and switches that tab's title
 * between bold and regular fonts. onActivityCreated restores the tab from the stored filter, loads
 * the categories and observes the filtered list, which bindCategories pushes into one long-lived
 * adapter. Category clicks come from the adapter's subject, subscribed in onCreate, and open the
 * category screen with the id and the current filter.
 */
package ru.norradex.android.kozirnaya.karta.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.actions.ui.CategoryAdapter
import app.binding.PartnersBinding
import app.map2.BaseMVVMFragment
import ru.norradex.android.kozirnaya.karta.R.id as ViewIds
import app.ui.state.ViewState
import app.viewmodel2.CompanyCategoryViewModel
import app.viewmodels.CompanyCategoryViewModelFactory
import com.google.android.material.tabs.TabLayout
import logging.Logger
import app.category.PartnerCategory
import app.category.OfferCategory as PartnersSelectedTab
import ru.norradex.android.kozirnaya.karta.R
import androidx.core.content.res.ResourcesCompat

class PartnersFragment : BaseMVVMFragment<PartnersBinding>() {

    /**
     * Must be assigned before onActivityCreated, which uses it to create the view model.
     */
    lateinit var factory: CompanyCategoryViewModelFactory
    private lateinit var viewModel: CompanyCategoryViewModel
    /**
     * Lives as long as the fragment, not the view, so its click subscription from onCreate keeps
     * working when the view is recreated.
     */
    private val categoryAdapter = CategoryAdapter(emptyList())

    private fun handleCategories(categories: List<PartnerCategory>) {
        bindCategories(categories)
    }

    private fun handleState(state: ViewState) {
        handleSnack(state)
    }

    private fun handleCategoryClick(categoryId: Long) {
        openCategoryView(categoryId)
    }

    private fun onBackPressedClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun openCategoryView(categoryId: Long) {
        try {
            // With no filter value, ALL is used; the filter travels as an ordinal, so the
            // receiving screen must decode it with the same enum order.
            val currentFilter = viewModel.getFilter().value ?: PartnersSelectedTab.ALL
            val args = Bundle().apply {
                putLong("CATEGORY_ID", categoryId)
                putInt("SPEND_SELECTED_FLAG", currentFilter.ordinal)
            }
            navigateSafe(R.id.action_partnersFragment_to_certainCategoryFragment, args)
        } catch (ex: Exception) {
            Logger.d(ex)
        }
    }

    private fun bindCategories(categories: List<PartnerCategory>) {
        val recycler = binding.categoriesRecycler
        // Runs on every emission of the filtered list and sets up a three-column grid each time.
        recycler.setupRecyclerView(recycler.context, 3)
        categoryAdapter.submitCategories(categories)
        // The adapter is attached, and the entry animation played, only on the first emission
        // after the view is created; later emissions only replace the data.
        if (recycler.adapter == null) {
            recycler.adapter = categoryAdapter
            recycler.scheduleLayoutAnimation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribed once per fragment instead of per view, so clicks keep reaching
        // handleCategoryClick across view recreation.
        disposeOnDestroy(
            categoryAdapter
                .subject
                .subscribe { handleCategoryClick(it) }
        )
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, in addition to the loadCategories call in onActivityCreated.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Captured by the listener and set just below, before onActivityCreated selects any tab.
        var layout: TabLayout? = null
        val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}

            // Puts the regular font back on the title of the tab being left.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val vGroup = layout?.getChildAt(0) as ViewGroup
                val linearLayout = vGroup.getChildAt(tab.position) as LinearLayout
                val tv = linearLayout.getChildAt(1) as TextView
                tv.typeface = ResourcesCompat.getFont(requireContext(), R.font.roboto_r)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 maps to ALL, 1 to COLLECT, and any other position to SPEND; for
                // example, position 2 gives SPEND. This is the reverse of the mapping in
                // onActivityCreated.
                val selectedChip: PartnersSelectedTab = when (tab.position) {
                    0 -> PartnersSelectedTab.ALL
                    1 -> PartnersSelectedTab.COLLECT
                    else -> PartnersSelectedTab.SPEND
                }
                viewModel.setFilter(selectedChip)

                val vGroup = layout?.getChildAt(0) as ViewGroup

                val linearLayout = vGroup.getChildAt(tab.position) as LinearLayout
                val tv = linearLayout.getChildAt(1) as TextView
                tv.typeface = ResourcesCompat.getFont(requireContext(), R.font.roboto_b)
            }

        }
        layout = requireView().findViewById<TabLayout>(ViewIds.tabLayoutWhereSpend).also {
            it.addOnTabSelectedListener(tabSelectedListener)
            // The title of each tab is the second child of its tab view; the first tab starts bold
            val vGroup = it.getChildAt(0) as ViewGroup
            val linearLayout = vGroup.getChildAt(0) as LinearLayout
            val tv = linearLayout.getChildAt(1) as TextView
            tv.typeface = ResourcesCompat.getFont(requireContext(), R.font.roboto_b)
        }
        binding.backButton.root.setOnClickListener { view->
            onBackPressedClicked(view)
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so clearing it means the next bindCategories finds no
        // adapter and attaches it again with the animation.
        binding.categoriesRecycler.adapter = null
        super.onDestroyView()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PartnersBinding {
        return PartnersBinding.inflate(inflater, container, false)
    }

    override fun getContentType(): String {
        return "Категории"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Created once, so the chosen filter survives view recreation.
        if (!this::viewModel.isInitialized) {
            viewModel = factory.create(CompanyCategoryViewModel::class.java)
        }
        val filterId = viewModel.getFilter().value
        val tabLayout = requireView().findViewById<TabLayout>(ViewIds.tabLayoutWhereSpend)
        // select() on another tab fires onTabSelected, which writes the same filter back and bolds
        // that tab. Tab 0 is already selected, so ALL only fires onTabReselected, which is why
        // onViewCreated bolds tab 0 itself. A null filter leaves the default tab.
        when (filterId) {
            PartnersSelectedTab.ALL -> tabLayout?.getTabAt(0)?.select()
            PartnersSelectedTab.COLLECT -> tabLayout?.getTabAt(1)?.select()
            PartnersSelectedTab.SPEND -> tabLayout?.getTabAt(2)?.select()
            null -> {}
        }
        // Called each time onActivityCreated runs, unlike the one-time load guarded above.
        viewModel.loadCategories()
        // Observers are tied to viewLifecycleOwner and registered again for each new view.
        viewModel.getFilteredCategories().observe(viewLifecycleOwner) { handleCategories(it) }
        viewModel.events.observe(viewLifecycleOwner) { handleState(it) }
    }


}
