/*
 * Loads a category's coupons, its name and a balance into three LiveData fields. loadCoupons
 * starts the coupon and name subscriptions side by side and then calls loadBalance, so a single id
 * drives all three values. reloadCoupons fetches the coupons page inside singleRequest. If
 * handleResult accepts the page, it repeats loadCoupons for the same id. Every error handler logs
 * the failure, and all of them except the title handler also reset loading.
 */
package app.coupons

import androidx.lifecycle.MutableLiveData
import app.coupon.CategoryCouponRepository
import app.items.CouponItem
import app.json.JsonLookup
import app.ui.state.BaseViewModel
import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

class CouponsOfCategoryViewModel(private val couponsOfCategoryInteractor: CategoryCouponRepository) :
    BaseViewModel() {

    val coupons = MutableLiveData<List<CouponItem>>()
    val title = MutableLiveData<String>()
    val balance = MutableLiveData<Long>()

    private fun onBalanceLoaded(l: Long?) {
        balance.setValue(l)
    }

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

    private fun onTitleLoaded(l: String?) {
        title.setValue(l)
    }

    /**
     * A failed name lookup only logs and leaves loading untouched, unlike the other error
     * handlers.
     */
    private fun onTitleError(e: Throwable) {
        Timber.d(e)
    }

    private fun onReloadCheck(id: Long, x: JsonLookup) {
        // An accepted page refreshes coupons, title and balance together, because loadCoupons fans
        // out to all three.
        if (handleResult(x)) {
            loadCoupons(id)
        }
    }

    private fun onReloadError(e: Throwable) {
        resetLoading()
        Timber.d(e)
    }

    var inFlight: Boolean? = null


    fun loadBalance() {
        // The balance comes from getCurrentCategory, the same source the brand screen uses.
        addDisposable(couponsOfCategoryInteractor.getCurrentCategory().subscribe(this::onBalanceLoaded,
            this::onBalanceError))
    }

    fun loadCoupons(id: Long) {
        // The coupons and the name are separate subscriptions, so either one may arrive first or
        // fail on its own.
        addDisposable(couponsOfCategoryInteractor.getCategoryCoupons(id).subscribe(this::onCouponsLoaded,
            this::onCouponsError))
        addDisposable(couponsOfCategoryInteractor.getCategoryName(id).subscribe(this::onTitleLoaded,
            this::onTitleError))

        loadBalance()
    }

    fun reloadCoupons(id: Long) {
        // The page request runs inside singleRequest, with publishUpdating called first.
        singleRequest {
            publishUpdating()
            addDisposable(executeRequest(
                couponsOfCategoryInteractor.getCouponsPage(),
                Consumer { onReloadCheck(id, it) },
                Consumer(this::onReloadError)
            ))
        }
    }
}
