/*
 * Lists the coupons of a single brand in a RecyclerView, beside the bonus balance, with the brand
 * id taken from the fragment arguments. onCreate reads the id and subscribes to coupon clicks.
 * onViewCreated wires the back button, the list and the rules link. onActivityCreated builds the
 * view model on first use and observes its coupons, balance and events. The first view loads the
 * brand's coupons, and every view creation, including the first, also refreshes them.
 */
package ru.norradex.android.kozirnaya.karta.fragment.coupons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.binding.CouponsOfBrandBinding
import app.coupon.ui.CouponAdapter
import app.coupons.CouponsOfBrandViewModel
import logging.Logger
import app.map2.BaseMVVMFragment
import ru.norradex.android.kozirnaya.karta.R.id as ViewIds
import coupons.CouponsOfBrandViewModelFactory as CouponsViewModelFactory2
import javax.inject.Inject
import ru.norradex.android.kozirnaya.karta.R

class CouponsOfBrandFragment : BaseMVVMFragment<CouponsOfBrandBinding>() {

    @Inject
    lateinit var factory: CouponsViewModelFactory2

    lateinit var viewModel: CouponsOfBrandViewModel

    override val isScreenTracked: Boolean
        get() = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?):
            CouponsOfBrandBinding = CouponsOfBrandBinding.inflate(inflater, container, false)

    private fun openCoupon(couponId: Long) {
        navigateSafe(
            R.id.action_couponsOfBrandFragment_to_couponViewFragment,
            buildArgsBundle("PARAM_COUPON_ID", couponId)
        )
    }

    private fun openExpirationRules() {
        navigateSafe(R.id.expirationRulesFragment, null, slideNavOptions())
    }

    private fun showCount(count: Long) {
        binding.headerBonusesCard.bonusesForCoupon.text = count.toString()
    }

    /**
     * Stays null only when the fragment has no arguments. Bundle.getLong returns 0 for a missing
     * key, so arguments without the brand id give 0.
     */
    private var brandId: Long? = null

    private val adapter = CouponAdapter(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            brandId = it.getLong("PARAM_COUPON_BRAND_ID")
        }
        // Each click emits a coupon id, which is forwarded as PARAM_COUPON_ID to the coupon view.
        disposeOnDestroy(adapter.clicks.subscribe { openCoupon(it) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back button is looked up by id and may be absent, in which case no listener is set.
        view.findViewById<View>(ViewIds.buttonBack)?.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.recyclerBrandCoupons.setAdapter(adapter)
        binding.headerBonusesCard.couponText.setOnClickListener {
            openExpirationRules()
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached first to keep the destroyed
        // RecyclerView from staying bound to it.
        binding.recyclerBrandCoupons.adapter = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (::viewModel.isInitialized.not()) {
            viewModel =
                factory.create(CouponsOfBrandViewModel::class.java)
            // loadCoupons runs only when the view model is created. refreshCoupons below runs on
            // every call, so the first view triggers both.
            brandId?.let { viewModel.loadCoupons(it) }
        }
        brandId?.let { viewModel.refreshCoupons(it) }
        with(viewModel) {
            events.observe(viewLifecycleOwner, ::handleSnack)
            balance.observe(viewLifecycleOwner, ::showCount)
            coupons.observe(viewLifecycleOwner) {
                Logger.log(it.toTypedArray().toString())
                adapter.submitCoupons(it)
            }
        }
    }

    companion object

}
