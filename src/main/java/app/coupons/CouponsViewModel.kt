/*
 * Backs a coupon overview that starts loading coupons and the balance as soon as it is
 * constructed. Each coupon list that arrives is published and then used as the input to
 * loadCategories, so categories always follow the latest list. reloadAll fetches the coupons page
 * inside singleRequest. When handleResult accepts it, reloadAll reloads both coupons and balance,
 * and the new coupon list loads categories again. Errors reset loading and log without changing
 * the published values.
 */
package app.coupons

import androidx.lifecycle.MutableLiveData
import app.coupon.CouponsRepository
import app.items.CouponCategoryItem
import app.items.CouponItem
import app.json.JsonLookup
import app.ui.state.BaseViewModel
import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

class CouponsViewModel(private val couponsInteractor: CouponsRepository) : BaseViewModel() {

    val coupons = MutableLiveData<List<CouponItem>>()
    /**
     * Only written by onCategoriesLoaded, whose input comes from the coupon list most recently
     * loaded.
     */
    val categories = MutableLiveData<List<CouponCategoryItem>>()
    val balance = MutableLiveData<Long>()

    init {
        // Both loads start during construction, so observers may receive values without any call
        // from the screen.
        loadCoupons()
        loadBalance()
    }

    private fun onBalanceLoaded(l: Long?) {
        balance.setValue(l)
    }

    private fun onBalanceError(e: Throwable) {
        resetLoading()
        Timber.d(e)
    }

    private fun loadCategories(coupons: List<CouponItem>) {
        // Each coupon emission adds another categories subscription, each kept through
        // addDisposable.
        addDisposable(
            couponsInteractor.loadCategoriesFor(coupons).subscribe(
                this::onCategoriesLoaded,
                this::onCategoriesError
            )
        )
    }

    private fun onCategoriesLoaded(l: List<CouponCategoryItem>?) {
        categories.setValue(l)
    }

    private fun onCategoriesError(e: Throwable) {
        resetLoading()
        Timber.d(e)
    }

    private fun loadCoupons() {
        addDisposable(
            couponsInteractor.observeCoupons().subscribe(
                this::onCouponsLoaded,
                this::onCouponsError
            )
        )
    }

    // Categories are derived from the freshly loaded coupons
    private fun onCouponsLoaded(l: List<CouponItem>) {
        // Coupons are published before categories are requested, so a coupons observer fires
        // before the matching categories are ready.
        coupons.setValue(l)
        loadCategories(l)
    }

    private fun onCouponsError(e: Throwable) {
        resetLoading()
        Timber.d(e)
    }

    private fun onReloadCheck(x: JsonLookup) {
        // Balance is refreshed here directly, because loadCoupons does not trigger it.
        if (handleResult(x)) {
            loadCoupons()
            loadBalance()
        }
    }

    private fun onReloadError(e: Throwable) {
        resetLoading()
        Timber.d(e)
    }

    var inFlight: Boolean? = null


    fun loadBalance() {
        addDisposable(couponsInteractor.getCurrentBalance().subscribe(this::onBalanceLoaded,
            this::onBalanceError))
    }

    fun reloadAll() {
        // The page request runs inside singleRequest, with publishUpdating called first.
        singleRequest {
            publishUpdating()
            addDisposable(executeRequest(
                couponsInteractor.observeCouponsPage(),
                Consumer(this::onReloadCheck),
                Consumer(this::onReloadError)
            ))
        }
    }
}
