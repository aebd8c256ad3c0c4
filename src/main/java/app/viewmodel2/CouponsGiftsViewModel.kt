/*
 * Exposes counts of the user's own coupons and gifts as LiveData and passes through badge
 * observables from the coupon and gift repositories. loadCounts subscribes to both repositories
 * and stores the size of each emitted list. observeGiftsUpdates fetches the store page and reruns
 * loadCounts when handleResult accepts the response. Every subscription goes through
 * addDisposable, and each error path resets loading and logs.
 */
package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.coupon.MyCouponsRepository
import app.coupon.BadgedCouponRepository
import app.repository.GiftsRepository
import app.ui.state.BaseViewModel
import timber.log.Timber

class CouponsGiftsViewModel(
    // The first letter of this name is the Cyrillic 'с'
    private val сouponsShopInteractor: BadgedCouponRepository,
    private val myCouponsInteractor: MyCouponsRepository,
    private val shopGiftsInteractor: GiftsRepository
): BaseViewModel() {

    private val couponsCount = MutableLiveData<Int>()
    private val giftsCount = MutableLiveData<Int>()

    val couponsCountLive: LiveData<Int> get() = couponsCount

    val giftsCountLive: LiveData<Int> get() = giftsCount

    fun couponsCountObservable() = сouponsShopInteractor.getCouponsBadges().observe()

    fun giftsCountObservable() = shopGiftsInteractor.getGiftsBadges().observe()

    fun loadCounts() {
        val c = myCouponsInteractor.observeMyCoupons(true).subscribe({
            // Only the size of each emitted list is kept, so an empty list publishes 0.
            couponsCount.setValue(it.size)
        }, {
            resetLoading()
            Timber.e(it)
        })
        addDisposable(c)

        val c2 = shopGiftsInteractor.fetchMyGifts().subscribe({
            giftsCount.setValue(it.size)
        }, {
            resetLoading()
            Timber.e(it)
        })
        addDisposable(c2)
    }

    fun observeGiftsUpdates() {
        // loadCounts is called again only when handleResult returns true for the fetched page.
        val c = shopGiftsInteractor.fetchStorePage().subscribe({
            if (handleResult(it)) {
                loadCounts()
            }
        }, {
            resetLoading()
            Timber.e(it)
        })
        addDisposable(c)
    }

    /**
     * Clears the badge sources that giftsCountObservable and couponsCountObservable read through
     * getGiftsBadges and getCouponsBadges.
     */
    fun clearCounters() {
        shopGiftsInteractor.getGiftsBadges().clear()
        сouponsShopInteractor.getCouponsBadges().clear()
    }
}
