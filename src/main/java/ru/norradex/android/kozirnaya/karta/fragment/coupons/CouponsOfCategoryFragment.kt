/*
 * Shows the coupons of one category with a searchable header, a bonus balance and a link to the
 * user's own coupons. onCreate reads the category id from the fragment arguments and subscribes to
 * coupon clicks for the fragment's lifetime. onActivityCreated creates the view model once and
 * loads the category's coupons on that first pass. On every view creation it also reloads the
 * coupons and the balance, and feeds the observed title, balance and coupons to the header and
 * adapter. Search text filters the adapter locally, and the header mode is saved in
 * viewModel.inFlight so onViewStateRestored can put it back.
 */
package ru.norradex.android.kozirnaya.karta.fragment.coupons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.binding.CouponsOfCategoryBinding
import app.coupon.ui.CouponSearchAdapter
import app.coupons.CouponsOfCategoryViewModel
import logging.Logger
import app.map2.BaseMVVMFragment
import coupons.CouponsOfCategoryViewModelFactory as CouponsViewModelFactory3
import javax.inject.Inject
import ru.norradex.android.kozirnaya.karta.R

class CouponsOfCategoryFragment : BaseMVVMFragment<CouponsOfCategoryBinding>() {

    @Inject
    lateinit var factory: CouponsViewModelFactory3

    lateinit var viewModel: CouponsOfCategoryViewModel

    override val isScreenTracked: Boolean
        get() = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CouponsOfCategoryBinding =
        CouponsOfCategoryBinding.inflate(inflater, container, false)

    private fun openCoupon(couponId: Long) {
        navigateSafe(R.id.action_couponsOfCategoryFragment_to_couponViewFragment, Bundle().apply {
            putLong("PARAM_COUPON_ID", couponId)
        })
    }

    private fun openExpirationRules() {
        navigateSafe(R.id.expirationRulesFragment, null, slideNavOptions())
    }

    private fun openMyCoupons() {
        navigateSafe(R.id.action_couponsOfCategoryFragment_to_myCouponsFragment)
    }

    private fun showCount(count: Long) {
        binding.headerBonusesCard.bonusesForCoupon.text = count.toString()
    }

    private fun showTitle(title: String) {
        binding.header.setTitle(title)
    }

    /**
     * Stays null only without arguments. A missing key gives 0, because Bundle.getLong defaults to
     * 0.
     */
    private var categoryId: Long? = null

    /**
     * Lives with the fragment, so its click subscription from onCreate and its submitted coupons
     * survive view recreation.
     */
    val adapter =
        CouponSearchAdapter(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            categoryId = it.getLong("PARAM_COUPON_CATEGORY_ID")
        }
        disposeOnDestroy(adapter.clicks.subscribe { openCoupon(it) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.binding.buttonBack.root.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.couponsRecycler.setAdapter(adapter)

        binding.openMyCouponsButton.root.setOnClickListener { openMyCoupons() }
        // Each text change filters the adapter's current coupons in place rather than asking the
        // view model for new data.
        binding.header.onTextChange = {
            adapter.getFilter().filter(it)
        }
        // Leaving search resets the filter with an empty query and saves the header's backState
        // for restoration.
        binding.header.additionalBack = {
            adapter.getFilter().filter("")
            viewModel.inFlight = binding.header.backState
        }
        // Entering search only saves the header state. The filter itself changes as text is typed.
        binding.header.additionalSearch = {
            viewModel.inFlight = binding.header.backState
        }
        binding.headerBonusesCard.couponText.setOnClickListener {
            openExpirationRules()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // onActivityCreated has already run at this point, so viewModel is initialized. With no
        // saved inFlight, the header keeps its default mode.
        val inFlight = viewModel.inFlight
        if (inFlight != null)
            binding.header.switchState(inFlight)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Created once per fragment instance. The initial load happens only here, while
        // reloadCoupons and loadBalance below run for each new view.
        if (::viewModel.isInitialized.not()) {
            viewModel =
                factory.create(CouponsOfCategoryViewModel::class.java)
            categoryId?.let {
                viewModel.loadCoupons(it)
            }
        }
        categoryId?.let { viewModel.reloadCoupons(it) }
        with(viewModel) {
            events.observe(viewLifecycleOwner, ::handleSnack)
            balance.observe(viewLifecycleOwner, ::showCount)
            title.observe(viewLifecycleOwner, ::showTitle)
            loadBalance()
            coupons.observe(viewLifecycleOwner) {
                Logger.log(it.toTypedArray().toString())
                adapter.submitCoupons(it)
            }
        }
    }

    companion object
}
