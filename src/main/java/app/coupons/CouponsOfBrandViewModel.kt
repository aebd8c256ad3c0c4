/*
 * Feeds a brand's coupon list and a balance value into LiveData. loadCoupons subscribes to the
 * coupons for an id and also calls loadBalance, which reads getCurrentCategory. refreshCoupons
 * requests the coupons page inside singleRequest. When handleResult accepts that result, it
 * reloads the list for the same id, and that reload fetches the balance again.
 */
package app.coupons

import androidx.lifecycle.MutableLiveData
import app.coupon.BrandCouponRepository
import app.items.CouponItem
import app.json.JsonLookup
import app.ui.state.BaseViewModel
import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

class CouponsOfBrandViewModel(private val couponsOfBrandInteractor: BrandCouponRepository) :
    BaseViewModel() {

    val coupons = MutableLiveData<List<CouponItem>>()
    /**
     * This is filled from getCurrentCategory, not from a call named for a balance.
     */
    val balance = MutableLiveData<Long>()

    private fun onBalanceError(e: Throwable) {
        resetLoading()
        Timber.d(e)
    }

    private fun onCouponsLoaded(l: List<CouponItem>?) {
        coupons.setValue(l)
    }

    private fun onCouponsError(e: Throwable) {
        resetLoading()
        Timber.d(e)
    }

    private fun onRefreshCheck(id: Long, x: JsonLookup) {
        // A rejected result leaves the current list unchanged.
        if (handleResult(x)) {
            loadCoupons(id)
        }
    }

    private fun onRefreshError(e: Throwable) {
        resetLoading()
        Timber.d(e)
    }


    fun loadBalance() {
        addDisposable(couponsOfBrandInteractor.getCurrentCategory().subscribe(
            { balance.setValue(it) },
            this::onBalanceError
        ))
    }

    fun loadCoupons(id: Long) {
        addDisposable(couponsOfBrandInteractor.getCouponsForCategory(id)
            .subscribe(this::onCouponsLoaded, this::onCouponsError))

        // Every list load also triggers a balance load.
        loadBalance()
    }

    fun refreshCoupons(id: Long) {
        // The id is captured so the follow-up reload targets the same brand.
        singleRequest {
            publishUpdating()
            addDisposable(executeRequest(
                couponsOfBrandInteractor.getCouponsPage(),
                Consumer { onRefreshCheck(id, it) },
                Consumer(this::onRefreshError)
            ))
        }
    }
}
