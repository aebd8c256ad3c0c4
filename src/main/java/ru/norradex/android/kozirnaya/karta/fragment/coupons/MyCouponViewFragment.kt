/*
 * Shows one owned coupon's page: onCreate reads the owning id from the arguments,
 * onActivityCreated builds the view model once and sends its myCoupons list into a paged adapter,
 * and the adapter's click stream is routed through handleAdapterEvent. A click either changes a
 * coupon's used state through spendCoupon, opens a coupon detail screen, or shows a full-screen QR
 * overlay. For an unused coupon, closing the QR overlay asks whether it was used. Views are looked
 * up through a per-fragment cache that onDestroyView empties.
 */
package ru.norradex.android.kozirnaya.karta.fragment.coupons

import app.coupon.ui.MyCouponPageAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.map2.BaseMVVMFragment
import app.binding.MyCouponViewBinding
import coupons.MyCouponViewModelFactory as CouponsViewModelFactory5
import ru.norradex.android.kozirnaya.karta.R.id as ViewIds
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageViewQR
import ru.norradex.android.kozirnaya.karta.common.widget.system.SimpleHeaderWidget
import app.coupons.MyCouponViewModel

class MyCouponViewFragment : BaseMVVMFragment<MyCouponViewBinding>() {
    /**
     * Created with the fragment rather than the view, so it and its click subscription outlive
     * view recreation.
     */
    private val adapter = MyCouponPageAdapter()

    lateinit var factory: CouponsViewModelFactory5
    /**
     * Stays null when the fragment has no arguments, and then loading, refreshing and the
     * adapter's used-state toggle are all skipped.
     */
    var myCouponId: Long? = null
        private set
    lateinit var viewModel: MyCouponViewModel

    // Views already looked up in the fragment's root view, keyed by id
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    private fun handleAdapterEvent(event: MyCouponPageAdapter.Click) {
        when (event) {
            is MyCouponPageAdapter.Click.ChangeUsedState -> {
                // Copied to a local so the null check smart-casts; the property is a var and
                // cannot be smart-cast directly.
                val id = myCouponId
                if (id != null) {
                    viewModel.spendCoupon(id, event.id, event.state)
                }
            }
            is MyCouponPageAdapter.Click.OpenCoupon ->
                openCoupon(event.id)
            is MyCouponPageAdapter.Click.ShowQR ->
                showQrDialog(event.text, event.id, event.used)
        }
    }

    private fun openCoupon(couponId: Long) {
        val bundle = Bundle().apply {
            // The destination screen reads the coupon id back under this key.
            putLong("PARAM_COUPON_ID", couponId)
        }
        navigateSafe(R.id.couponViewFragment, bundle, slideNavOptions())
    }

    private fun showQrDialog(
        originalCode: String,
        couponId: Long,
        isUsedCoupon: Boolean
    ) {
        // The first overlay shows the QR code with a dark placeholder while it loads. Its close
        // button hides it and, only for an unused coupon, chains a second overlay where "yes"
        // spends the coupon with state true and "no" just hides it.
        showLayoutMessage(R.layout.layout_coupon_qr) { floatingBigQR ->
            (floatingBigQR.findViewById<View>(ViewIds.qrImage) as RXImageViewQR)
                .loadQrWithPlaceholder(originalCode, R.drawable.background_black_opacity)
            floatingBigQR.show()
            (floatingBigQR.findViewById<View>(ViewIds.qrClose) as TextView).setOnClickListener {
                floatingBigQR.hide()
                if (!isUsedCoupon) {
                    showLayoutMessage(R.layout.layout_coupon_qr_used) { floatingQRUsed ->
                        floatingQRUsed.findViewById<TextView>(ViewIds.markQrNo).setOnClickListener { floatingQRUsed.hide() }
                        floatingQRUsed.findViewById<TextView>(ViewIds.markQrYes).setOnClickListener {
                            viewModel.spendCoupon(myCouponId!!, couponId, true)
                            floatingQRUsed.hide()
                        }
                    }
                }
            }
        }
    }

    private fun setHeaderTitle(title: String) {
        (findCachedViewById(ViewIds.couponViewHeader) as SimpleHeaderWidget).setTitle(title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getLong returns 0 when the key is absent, so arguments without this key give
            // 0 rather than null.
            myCouponId = it.getLong("PARAM_MY_COUPON_ID")
        }
        // Held until onDestroy, so events can arrive across view recreations while the view model
        // stays the same.
        disposeOnDestroy(
            adapter.clicks
                .subscribe(this::handleAdapterEvent)
        )
    }

    override fun onDestroyView() {
        binding.coupons.adapter = null
        super.onDestroyView()
        // Cleared after the view is destroyed so later lookups cannot return views from the old
        // hierarchy.
        clearFindViewByIdCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedViewById(ViewIds.recyclerMyCouponPage) as RecyclerView).adapter = adapter
        binding.couponViewHeader.binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    /**
     * Looks in the cache first, else searches the current root view and stores the hit. It returns
     * null before a view exists or when the id is absent, and misses are not cached, so a later
     * call retries.
     */
    fun findCachedViewById(viewId: Int): View? {
        var cached = viewCache[viewId]
        if (cached == null) {
            val root = view ?: return null
            cached = root.findViewById(viewId) ?: return null
            viewCache[viewId] = cached
        }
        return cached
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MyCouponViewBinding =
        MyCouponViewBinding.inflate(inflater, container, false)

    override fun getContentType() =
        "\u041f\u0440\u043e\u0441\u043c\u043e\u0442\u0440 \u043c\u043e\u0435\u0433\u043e \u043a\u0443\u043f\u043e\u043d\u0430"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model survives view recreation. loadCoupons runs only on first creation, while
        // refreshCoupons below runs on every pass.
        if (!this::viewModel.isInitialized) {
            viewModel = factory.create(MyCouponViewModel::class.java)
            myCouponId?.let { viewModel.loadCoupons(it) }
        }
        // Bound to viewLifecycleOwner, so observers are dropped with the view and re-adding them
        // on recreation does not duplicate deliveries.
        viewModel.events.observe(viewLifecycleOwner) {
            handleSnack(it)
        }
        viewModel.title.observe(viewLifecycleOwner) {
            setHeaderTitle(it)
        }
        viewModel.myCoupons.observe(viewLifecycleOwner) { adapter.submitItems(it) }
        myCouponId?.let { viewModel.refreshCoupons(it) }
    }

    companion object
}
