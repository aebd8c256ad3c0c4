/*
 * Shows the coupon catalogue as a two-tab pager backed by one CouponsPageAdapter, with a search
 * header, a bonus balance and an empty-state view. The adapter is built with the fragment, and its
 * click stream is subscribed once in onCreate. onActivityCreated creates the view model only once,
 * and for each new view it observes the view model's LiveData and asks for a full reload. The
 * header's search/back mode is copied into viewModel.inFlight and reapplied in
 * onViewStateRestored, which relies on onActivityCreated having already assigned viewModel.
 */
package ru.norradex.android.kozirnaya.karta.fragment.coupons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.binding.CouponsBinding
import app.coupon.ui.CouponsPageAdapter
import app.coupon.ui.CouponsPageAdapter.ClickEvent.Category as CategoryClick
import app.coupon.ui.CouponsPageAdapter.ClickEvent.Coupon as CouponClick
import app.coupons.CouponsViewModel
import app.items.CouponItem
import app.map2.BaseMVVMFragment
import app.ui.hideView
import app.ui.showView
import com.google.android.material.tabs.TabLayoutMediator
import coupons.CouponsViewModelFactory as CouponsViewModelFactory4
import javax.inject.Inject
import ru.norradex.android.kozirnaya.karta.R

class CouponsFragment : BaseMVVMFragment<CouponsBinding>() {

    @Inject
    lateinit var factory: CouponsViewModelFactory4

    lateinit var viewModel: CouponsViewModel

    override fun getContentType(): String
        = "Купоны"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CouponsBinding =
        CouponsBinding.inflate(inflater, container, false)

    /**
     * Hands the list to the adapter first, then shows or hides the placeholder and its shadow
     * together: an empty list shows both, and any item hides both.
     */
    private fun updateEmptyState(list: List<CouponItem>) {
        adapter.setCategories(list)
        if (list.isNotEmpty()) {
            binding.emptyCoupons.hideView()
            binding.viewShadowEmptyCoupons.hideView()
        } else {
            binding.emptyCoupons.showView()
            binding.viewShadowEmptyCoupons.showView()
        }
    }

    private fun openCoupon(couponId: Long) {
        navigateSafe(
            R.id.action_couponsFragment_to_couponViewFragment,
            Bundle().apply {
                putLong("PARAM_COUPON_ID", couponId)
            })
    }

    private fun openExpirationRules() {
        navigateSafe(R.id.expirationRulesFragment, null, slideNavOptions())
    }

    private fun openCategory(categoryId: Long) {
        navigateSafe(
            R.id.action_couponsFragment_to_couponsOfCategoryFragment, Bundle().apply {
                putLong("PARAM_COUPON_CATEGORY_ID", categoryId)
            })
    }

    private fun showCount(count: Long) {
        binding.headerBonuses.bonusesForCoupon.text = count.toString()
    }

    /**
     * Created with the fragment rather than with the view, so it keeps its data when the view is
     * rebuilt, and its click stream is subscribed only once, in onCreate.
     */
    val adapter = CouponsPageAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription lasts until onDestroy. A coupon click opens the coupon screen and a
        // category click opens that category, each passing the clicked id in the arguments bundle.
        disposeOnDestroy(
            adapter.clicks.subscribe {
                when (it) {
                    is CouponClick -> openCoupon(it.id)
                    is CategoryClick -> openCategory(it.id)
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.headerFragmentCoupons.setTitle("Купоны на скидку")
        binding.headerFragmentCoupons.binding.buttonBack.root.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.buttonOpenMyCoupons.root.setOnClickListener {
            navigateSafe(R.id.action_couponsFragment_to_myCouponsFragment)
        }
        binding.couponsPager.setAdapter(adapter)

        // Tab labels depend only on position: position 1 gets one label, and every other position,
        // including 0, gets the other.
        binding.toggleCoupons.tabLayout.let { tabs ->
            TabLayoutMediator(tabs, binding.couponsPager) { tab, pos ->
                tab.text = if (pos == 1) "Все купоны" else "По категориям"
            }.attach()
        }

        binding.headerFragmentCoupons.onTextChange = {
            adapter.categoriesAdapter.filter.filter(it)
        }
        // Starting a search jumps to tab 0 and records the header's backState in the view model,
        // so the header mode can be restored after the view is rebuilt.
        binding.headerFragmentCoupons.additionalSearch = {
            binding.toggleCoupons.tabLayout.getTabAt(0)?.select()
            viewModel.inFlight = binding.headerFragmentCoupons.backState
        }
        // Leaving search clears the category filter with an empty query and stores the header
        // state again.
        binding.headerFragmentCoupons.additionalBack = {
            adapter.categoriesAdapter.filter.filter("")
            viewModel.inFlight = binding.headerFragmentCoupons.backState
        }
        // Starts on the first page without a scroll animation.
        binding.couponsPager.setCurrentItem(0, false)
        binding.headerBonuses.couponText.setOnClickListener {
            openExpirationRules()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs after onActivityCreated in the fragment lifecycle, so viewModel is set here. A null
        // inFlight means no header state was saved, and the header is left as inflated.
        val inFlight = viewModel.inFlight
        if (inFlight != null)
            binding.headerFragmentCoupons.switchState(inFlight)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is made once per fragment instance and reused when the view is recreated,
        // while the observers below are registered again against each new viewLifecycleOwner.
        if (::viewModel.isInitialized.not()) {
            viewModel = factory.create(CouponsViewModel::class.java)
        }
        with(viewModel) {
            coupons.observe(viewLifecycleOwner) {
                updateEmptyState(it)
            }
            categories.observe(viewLifecycleOwner) {
                adapter.setAllCoupons(it)
            }
            events.observe(viewLifecycleOwner, ::handleSnack)
            balance.observe(viewLifecycleOwner, ::showCount)
            // Requests fresh data on every view creation, not only the first.
            reloadAll()
        }
    }
}
