/*
 * Keeps a coupon list for a screen in the coupons LiveData. Construction subscribes to the
 * repository stream and publishes each emitted list. refresh fetches a page through executeRequest
 * and, if handleResult accepts it, subscribes to the stream again. Errors on either path are
 * logged and reported with publishSuccess.
 */
package app.coupons

import androidx.lifecycle.MutableLiveData
import app.coupon.MyCouponsRepository
import app.items.CouponModel
import app.ui.state.BaseViewModel
import timber.log.Timber

class CouponsViewModel2(
    private val myCouponsInteractor: MyCouponsRepository
) : BaseViewModel() {

  val coupons: MutableLiveData<List<CouponModel>> = MutableLiveData()

  init {
    loadCoupons()
  }

  private fun publishCoupons(list: List<CouponModel>) {
    coupons.value = list
  }

  private fun handleCouponsError(e: Throwable) {
    publishSuccess()
    Timber.d(e)
  }

  /**
   * Each call opens a new subscription, so a successful refresh leaves one more alongside the one
   * started in init.
   */
  fun loadCoupons() {
    val disposable = myCouponsInteractor.observeMyCoupons(false)
        .subscribe(
            {
              list -> publishCoupons(list)
            },
            { e -> handleCouponsError(e) }
        )

    addDisposable(disposable)
  }

  fun refresh() {
    // Ignore a refresh while another request is still running
    synchronized(isLoading) {
      if (isLoading) {
        Timber.d("Catch try of duplicate singleRequest")
        return
      }
      isLoading = true
    }
    publishUpdating()

    val disposable = executeRequest(
        myCouponsInteractor.observeMyCouponsPage(),
        {
          success ->
          if (handleResult(success)) {
            loadCoupons()
          }
        },
        { e ->
          handleRefreshError(e)
        }
    )

    addDisposable(disposable)
  }


  private fun handleRefreshError(e: Throwable) {
    publishSuccess()
    Timber.d(e)
  }

}
