/*
 * Runs a single-coupon screen by publishing coupon details, a screen state and a value from
 * observeCurrentBalance into LiveData. loadCoupon resets the state to Initial and sets Loaded when
 * the details arrive. spendCoupon sets Loading and hands the purchase result to onSpendResult. On
 * a JsonHolder result, onSpendResult reloads the coupon, runs redeemCoupon and loadBalance, and
 * sets Success. On an ErrorResult it sets Error or ErrorCustom. loadBalance and redeemCoupon pass
 * their results through handleResult, and when it returns true they chain into loadUserId or
 * loadCoupon.
 */
package app.coupons

import androidx.lifecycle.MutableLiveData
import app.coupon.CouponDetailRepository
import app.favorites.findActiveFavorite
import app.items.CouponDetails
import app.json.JsonLookup
import app.ui.state.BaseViewModel
import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

class CouponViewModel(private val couponViewInteractor: CouponDetailRepository) : BaseViewModel() {

    /**
     * Holds the last details delivered by observeCouponDetail and is only written by
     * onCouponLoaded.
     */
    val couponDetails = MutableLiveData<CouponDetails>()
    val state = MutableLiveData<CouponViewState>()
    /**
     * Despite its name, this is filled from observeCurrentBalance in loadUserId.
     */
    val userId = MutableLiveData<Long>()

    init {
        // Observers get a defined state before any request has run.
        state.setValue(CouponViewState.Initial)
    }

    private fun onUserIdLoaded(uid: Long?) {
        userId.setValue(uid)
    }

    private fun onUserIdError(e: Throwable) {
        // Failures here only reset loading and log, and the screen state stays as it was.
        resetLoading()
        Timber.d(e)
    }

    private fun onCouponLoaded(c: CouponDetails) {
        // The details are set before the state becomes Loaded, so an observer reacting to Loaded
        // can read the new couponDetails value.
        couponDetails.setValue(c)
        state.setValue(CouponViewState.Loaded)
    }

    private fun onCouponError(e: Throwable) {
        resetLoading()
        Timber.d(e)
    }

    private fun onPrefetchLoaded(v: Unit) {

    }

    private fun onPrefetchError(e: Throwable) {
        resetLoading()
        Timber.d(e)
    }

    private fun onRetryNeeded(v: JsonLookup) {
        // This is the result path of loadBalance, and an accepted result refreshes userId.
        if (handleResult(v)) {
            loadUserId()
        }
    }

    private fun onBalanceIgnored(e: Throwable) {
    }

    private fun onSpendResult(id: Long, price: Int, x: JsonLookup) {
        // Only JsonHolder and ErrorResult are acted on, and any other JsonLookup result changes
        // nothing.
        if (x is JsonLookup.JsonHolder) {
            // After a purchase, the details are reloaded by id alone with a null alias, then the
            // coupon page and the balance are requested again.
            loadCoupon(id, null)

            redeemCoupon(id, null)
            loadBalance()
            // The price is carried into Success, so spendCoupon(42, 300) ends in Success(300).
            state.setValue(CouponViewState.Success(price))
            publishSuccess("Успешный обмен")
        } else if (x is JsonLookup.ErrorResult) {
            // Prefer the server-provided message; show a titled error when a title is present
            val error = x.jsonResponse?.findActiveFavorite("title")?.asString
            val message = x.jsonResponse?.findActiveFavorite("message")?.asString ?: x.error
            message.let {
                // For example, a response with title "T" and message "M" yields ErrorCustom("M",
                // "T"), while a response without a title yields Error("M").
                if (error != null) {
                    state.setValue(CouponViewState.ErrorCustom(it, error))
                } else {
                    state.setValue(CouponViewState.Error(message))
                }
            }
            resetLoading()
        }
    }

    private fun onSpendError(e: Throwable) {
        resetLoading()
        // Unlike the other error handlers, a failed purchase request also replaces the state, so
        // the screen leaves Loading.
        state.setValue(CouponViewState.Error("Ошибка во время обработки запроса"))
    }

    private fun onRedeemError(e: Throwable) {
        resetLoading()
        Timber.d(e)
    }

    private fun onRedeemResult(id: Long?, alias: String?, x: JsonLookup) {
        if (handleResult(x)) {
            loadCoupon(id, alias)
        }
    }

    fun loadUserId() {
        addDisposable(
            couponViewInteractor.observeCurrentBalance().subscribe( {onUserIdLoaded(it)}, {onUserIdError(it)})
        )
    }

    fun loadCoupon(id: Long?, alias: String?) {
        // Clearing to Initial keeps an earlier Loaded, Success or Error from showing while new
        // details load.
        state.setValue(CouponViewState.Initial)
        addDisposable(
            couponViewInteractor.observeCouponDetail(id, alias).subscribe( {onCouponLoaded(it)}, {onCouponError(it)})
        )
    }

    fun prefetchCoupon(id: Long?) {
        // The prefetch result is not stored anywhere, and only its error path has an effect.
        executeRequest(
            couponViewInteractor.observeCouponView(id),
            Consumer { onPrefetchLoaded(it) },
            Consumer { onPrefetchError(it) }
        )
    }

    fun loadBalance() {
        addDisposable(
            executeNamedRequest(
                couponViewInteractor.observeSetup(),
                "balance",
                Consumer { onRetryNeeded(it) },
                Consumer { onBalanceIgnored(it) }
            ))
    }

    fun spendCoupon(id: Long, price: Int) {
        // The coupon id string is used both as the namedRequest key and as the executeNamedRequest
        // name, so id 42 uses "42" for both.
        namedRequest("$id") {
            state.setValue(CouponViewState.Loading)
            publishUpdating("Получение купонов")
            addDisposable(
                executeNamedRequest(
                    couponViewInteractor.observeBuyCoupon(id, price),
                    "$id",
                    Consumer { onSpendResult(id, price, it) },
                    Consumer(this::onSpendError)
                ))
        }
    }

    fun redeemCoupon(id: Long?, alias: String?) {
        // This is also called from onSpendResult, each time with a null alias.
        singleRequest {
            publishUpdating()
            addDisposable(executeRequest(
                couponViewInteractor.observeCouponPage(id, alias),
                Consumer { onRedeemResult(id, alias, it) },
                Consumer(this::onRedeemError)
            ))
        }
    }

    /**
     * Success.count receives the spent price, not a number of coupons.
     */
    sealed class CouponViewState {
        object Initial : CouponViewState()
        object Loading : CouponViewState()
        data class Success(val count: Int) : CouponViewState()
        object Loaded : CouponViewState()
        data class Error(val text: String) : CouponViewState()
        data class ErrorCustom(val text: String, val title: String) : CouponViewState()
    }

}
