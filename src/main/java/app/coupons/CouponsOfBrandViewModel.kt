package app.coupons

import androidx.lifecycle.x_2
import app.coupon.BrandCouponRepository
import app.items.CouponItem
import app.json.JsonLookup
import app.ui.state.BaseViewModel
import yh.a_2
import functional.d_2

/**
 * Shows the coupons for one id passed by the caller, plus the balance. Nothing loads until
 * loadCoupons or refreshCoupons is called.
 */
class CouponsOfBrandViewModel(private val couponsOfBrandInteractor: BrandCouponRepository) :
    BaseViewModel() {

    val coupons = x_2<List<CouponItem>>()
    val balance = x_2<Long>()

    private fun onBalanceError(e: Throwable) {
        resetLoading()
        a_2.a.d(e)
    }

    private fun onCouponsLoaded(l: List<CouponItem>?) {
        coupons.m(l)
    }

    private fun onCouponsError(e: Throwable) {
        resetLoading()
        a_2.a.d(e)
    }

    /**
     * The id comes from refreshCoupons. The list is fetched again only when handleResult accepts
     * the page result.
     */
    private fun onRefreshCheck(id: Long, x: JsonLookup) {
        if (handleResult(x)) {
            loadCoupons(id)
        }
    }

    private fun onRefreshError(e: Throwable) {
        resetLoading()
        a_2.a.d(e)
    }


    fun loadBalance() {
        addDisposable(couponsOfBrandInteractor.getCurrentCategory().p(
            { balance.m(it) },
            this::onBalanceError
        ))
    }

    /**
     * Each coupon load also refreshes the balance, so both stay in step after a refresh.
     */
    fun loadCoupons(id: Long) {
        addDisposable(couponsOfBrandInteractor.getCouponsForCategory(id)
            .p(this::onCouponsLoaded, this::onCouponsError))

        loadBalance()
    }

    fun refreshCoupons(id: Long) {
        singleRequest {
            publishUpdating()
            addDisposable(executeRequest(
                couponsOfBrandInteractor.getCouponsPage(),
                d_2 { onRefreshCheck(id, it) },
                d_2(this::onRefreshError)
            ))
        }
    }
}
