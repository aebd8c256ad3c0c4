/*
 * Lists the user's own coupons: the view model is created once, and its coupons stream goes
 * through updateList, which switches the empty-state view. A click on an item opens the
 * single-coupon screen, passing the id under PARAM_MY_COUPON_ID, which MyCouponViewFragment reads
 * in onCreate.
 */
package ru.norradex.android.kozirnaya.karta.fragment.coupons

import app.coupon.ui.CouponListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.map2.BaseMVVMFragment
import app.binding.MyCouponsBinding
import coupons.MyCouponsViewModelFactory as CouponsViewModelFactory6
import app.items.CouponModel
import ru.norradex.android.kozirnaya.karta.R
import app.ui.hideView
import app.ui.showView
import app.coupons.CouponsViewModel2

class MyCouponsFragment : BaseMVVMFragment<MyCouponsBinding>() {
    lateinit var factory: CouponsViewModelFactory6
    lateinit var viewModel: CouponsViewModel2

    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    private val adapter = CouponListAdapter()

    private fun openCoupon(couponId: Long) {
        val bundle = Bundle().apply {
            // Must match the key MyCouponViewFragment reads; that fragment sees 0 for a missing
            // key.
            putLong("PARAM_MY_COUPON_ID", couponId)
        }
        navigateSafe(R.id.myCouponViewFragment, bundle, slideNavOptions())
    }

    private fun updateList(coupons: List<CouponModel>) {
        // An empty list clears the adapter's previous items and shows the empty
        // state.
        if (coupons.isEmpty()) {
            adapter.submitItems(coupons)
            binding.emptyState.showView()
        } else {
            binding.emptyState.hideView()
            coupons.let { adapter.submitItems(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The click subscription lives until onDestroy, independent of the view's lifecycle.
        disposeOnDestroy(
            adapter.clicks
                .subscribe(this::openCoupon)
        )
    }

    override fun onDestroyView() {
        // Detached before the view is torn down so the RecyclerView does not keep holding the
        // fragment-scoped adapter.
        binding.coupons.adapter = null
        super.onDestroyView()
        clearFindViewByIdCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.coupons.adapter = adapter
        binding.backButton.getRoot().setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MyCouponsBinding =
        MyCouponsBinding.inflate(inflater, container, false)

    override fun getContentType() = "\u041c\u0438\u043e \u043a\u0443\u043f\u043e\u043d\u044b"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Initial load happens once per fragment, while refresh below runs on every activity
        // creation, including after the view is recreated.
        if (!this::viewModel.isInitialized) {
            viewModel = factory.create(CouponsViewModel2::class.java)
            viewModel.loadCoupons()
        }
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so no
        // update reaches a dead binding.
        viewModel.coupons.observe(viewLifecycleOwner, this::updateList)
        viewModel.events.observe(viewLifecycleOwner) { handleSnack(it) }
        viewModel.refresh()
    }
}
