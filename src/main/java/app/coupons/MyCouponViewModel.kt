/*
 * Shows the coupons and a brand name for an id, and lets the user toggle a single coupon.
 * loadCoupons starts two independent subscriptions, one for the list and one for the title.
 * refreshCoupons requests the coupon page inside singleRequest and reloads when handleResult
 * accepts the result. spendCoupon sends observeToggleCoupon for one user coupon under a key built
 * from that coupon's id. Its result then reloads the list for a separate reloadId.
 */
package app.coupons

import androidx.lifecycle.MutableLiveData
import app.coupon.CouponPageRepository
import app.items.ListItem
import app.json.JsonLookup
import app.ui.state.BaseViewModel
import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

class MyCouponViewModel(private val myCouponViewInteractor: CouponPageRepository) :
    BaseViewModel() {

    /**
     * The list holds generic ListItem entries as returned by observeCoupons.
     */
    val myCoupons = MutableLiveData<List<ListItem>>()
    val title = MutableLiveData<String>()

    private fun onCouponsLoaded(l: List<ListItem>?) {
        myCoupons.setValue(l)
    }

    private fun onCouponsError(e: Throwable) {
        resetLoading()
        Timber.d(e)
    }

    private fun onTitleLoaded(l: String?) {
        title.setValue(l)
    }

    /**
     * A failed title lookup resets loading like the list error does.
     */
    private fun onTitleError(e: Throwable) {
        resetLoading()
        Timber.d(e)
    }

    private fun onRefreshCheck(id: Long, x: JsonLookup) {
        if (handleResult(x)) {
            loadCoupons(id)
        }
    }

    private fun onRefreshError(e: Throwable) {
        resetLoading()
        Timber.d(e)
    }

    fun loadCoupons(id: Long) {
        // The id is logged before both subscriptions start.
        Timber.d("loadCoupons $id")
        addDisposable(
            myCouponViewInteractor.observeCoupons(id).subscribe(
                this::onCouponsLoaded,
                this::onCouponsError
            )
        )
        // The title subscription starts alongside the list subscription, so the two values arrive
        // independently.
        addDisposable(
            myCouponViewInteractor.observeBrandName(id).subscribe(
                this::onTitleLoaded,
                this::onTitleError
            )
        )
    }

    fun refreshCoupons(id: Long) {
        singleRequest {
            publishUpdating()
            addDisposable(
                executeRequest(
                    myCouponViewInteractor.observeCouponPage(id),
                    Consumer { onRefreshCheck(id, it) },
                    Consumer { onRefreshError(it) }
                )
            )
        }
    }

    /**
     * reloadId picks the list to reload, userCouponId picks the coupon to toggle, and state is
     * passed as the toggle flag.
     */
    fun spendCoupon(reloadId: Long, userCouponId: Long, state: Boolean) {
        // The key is built from the user coupon id, so userCouponId 15 gives "id-15", and the same
        // string is passed to executeNamedRequest.
        namedRequest("id-$userCouponId") {
            Timber.d("spendCoupon reloadId:$reloadId, user coupon:$userCouponId")
            publishUpdating()
            addDisposable(
                executeNamedRequest(
                    myCouponViewInteractor.observeToggleCoupon(userCouponId, state),
                    "id-$userCouponId",
                    Consumer { onSpendResult(reloadId, it) },
                    Consumer(this::onSpendError)
                )
            )
        }
    }

    // A successful spend reloads the list even when the result is not otherwise handled
    private fun onSpendResult(id: Long, x: JsonLookup) {
        if (handleResult(x) || x is JsonLookup.JsonHolder) {
            loadCoupons(id)
        }
        // The result is logged whether or not a reload happened.
        Timber.d("$x")
    }

    private fun onSpendError(e: Throwable) {
        resetLoading()
        Timber.d(e)
    }
}
