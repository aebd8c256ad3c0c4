package app.coupons

import androidx.lifecycle.x_2
import app.coupon.CouponsRepository
import app.items.CouponCategoryItem
import app.items.CouponItem
import app.json.JsonLookup
import app.ui.state.BaseViewModel
import yh.a_2
import functional.d_2

/**
 * Starts loading coupons and the balance as soon as it is constructed. Categories are built from
 * whatever coupon list arrives.
 */
class CouponsViewModel(private val couponsInteractor: CouponsRepository) : BaseViewModel() {

    val coupons = x_2<List<CouponItem>>()
    val categories = x_2<List<CouponCategoryItem>>()
    val balance = x_2<Long>()

    init {
        loadCoupons()
        loadBalance()
    }

    private fun onBalanceLoaded(l: Long?) {
        balance.m(l)
    }

    private fun onBalanceError(e: Throwable) {
        resetLoading()
        a_2.a.d(e)
    }

    private fun loadCategories(coupons: List<CouponItem>) {
        addDisposable(
            couponsInteractor.getCategoriesFor(coupons).p(
                this::onCategoriesLoaded,
                this::onCategoriesError
            )
        )
    }

    private fun onCategoriesLoaded(l: List<CouponCategoryItem>?) {
        categories.m(l)
    }

    private fun onCategoriesError(e: Throwable) {
        resetLoading()
        a_2.a.d(e)
    }

    private fun loadCoupons() {
        addDisposable(
            couponsInteractor.observeCoupons().p(
                this::onCouponsLoaded,
                this::onCouponsError
            )
        )
    }

    // Categories are derived from the freshly loaded coupons
    private fun onCouponsLoaded(l: List<CouponItem>) {
        // The coupons are published before the categories are requested, so the list can appear
        // before its categories.
        coupons.m(l)
        loadCategories(l)
    }

    private fun onCouponsError(e: Throwable) {
        resetLoading()
        a_2.a.d(e)
    }

    /**
     * Only the coupons and the balance are fetched again here. Categories follow, because each
     * coupon load also triggers a category load.
     */
    private fun onReloadCheck(x: JsonLookup) {
        if (handleResult(x)) {
            loadCoupons()
            loadBalance()
        }
    }

    private fun onReloadError(e: Throwable) {
        resetLoading()
        a_2.a.d(e)
    }

    var inFlight: Boolean? = null


    fun loadBalance() {
        addDisposable(couponsInteractor.getCurrentBalance().p(this::onBalanceLoaded,
            this::onBalanceError))
    }

    /**
     * Reloading runs the page request first. The data is fetched again only once that result is
     * accepted.
     */
    fun reloadAll() {
        singleRequest {
            publishUpdating()
            addDisposable(executeRequest(
                couponsInteractor.observeCouponsPage(),
                d_2(this::onReloadCheck),
                d_2(this::onReloadError)
            ))
        }
    }
}
