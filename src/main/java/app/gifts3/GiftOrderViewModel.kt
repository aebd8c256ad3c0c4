/*
 * Backs the gift ordering screen. loadGift fetches the selected gift, rewrites its address list
 * through setEventTimes and posts it to giftOrder. reserveGift requests the gift page behind the
 * shared isLoading flag and reloads the gift when handleResult accepts the reply.
 * reserveGiftForUser sends a reservation guarded by a loadingStates entry keyed by user id, and on
 * a JSON reply it triggers reserveGift and sets completed. cancelGift saves a gift event and
 * ignores a successful result.
 */
package app.gifts3

import androidx.lifecycle.MutableLiveData
import app.gift.GiftForView
import app.json.JsonLookup
import app.repository.GiftRepository
import app.ui.state.BaseViewModel
import app.ui.state.SingleLiveEvent
import app.util.RequestLogger
import app.util.setEventTimes
import timber.log.Timber

class GiftOrderViewModel(
        private val giftsInteractor: GiftRepository
) : BaseViewModel() {

    val giftOrder = MutableLiveData<GiftForView>()
    val completed: SingleLiveEvent<Boolean> = SingleLiveEvent()

    fun loadGift(giftId: Long) {
        addDisposable(giftsInteractor.loadSelectedGift(giftId)
                .map(::enrichItem)
                .subscribe(::postItem, ::logError))
    }

    private fun enrichItem(it: GiftForView): GiftForView {
        // The list is replaced with a mutable copy of the setEventTimes result. The same object is
        // then returned, so the map step keeps its identity.
        it.listAddressesFor = it.listAddressesFor.setEventTimes().toMutableList()
        return it
    }

    private fun postItem(c: GiftForView) {
        giftOrder.value = c
    }

    private fun logError(e: Throwable) {
        Timber.d(e)
    }

    /**
     * Success callback for cancelGift. A Unit result carries nothing to show, so only failures
     * reach the user.
     */
    private fun ignoreResult(v: Unit) {

    }

    fun cancelGift(id: Long?) {
        addDisposable(executeRequest(
                single = giftsInteractor.saveGiftEvent(id),
                onSuccess = ::ignoreResult,
                onError = ::onCancelError))
    }

    private fun onCancelError(e: Throwable) {
        publishFailure()
        Timber.d(e)
    }

    fun reserveGift(giftId: Long) {
        // The check and isLoading = true sit in one block, so a repeat call while one is marked
        // loading returns early.
        synchronized(isLoading) {
            if (isLoading) {
                Timber.d("Catch try of duplicate singleRequest")
                return
            }
            isLoading = true
        }
        publishLoading()
        addDisposable(executeRequest(
                single = giftsInteractor.requestGiftPage(giftId),
                onSuccess = { onCancelResponse(giftId, it) },
                onError = ::onReloadError))
    }

    private fun onCancelResponse(giftId: Long, b: JsonLookup) {
        if (handleResult(b)) loadGift(giftId)
    }

    private fun onReloadError(e: Throwable) {
        publishFailure()
        Timber.d(e)
    }

    fun reserveGiftForUser(giftId: Long, userId: Long) {
        // The key is just the user id: userId 7 gives "7". A second reservation for the same user
        // while that key is true returns early, whatever the gift.
        val requestName = "$userId"
        if (!loadingStates.containsKey(requestName)) {
            loadingStates[requestName] = true
        } else {
            if (loadingStates[requestName] == true) {
                Timber.d("Catch try of duplicate namedRequest")
                return
            }
        }
        publishUpdating("Бронирование подарка")
        addDisposable(executeNamedRequest(
                single = giftsInteractor.requestReserveGift(giftId, userId),
                name = "$userId",
                onSuccess = { onStatusResponse(userId, it) },
                onError = ::logStatusError
        ))
    }

    private fun onStatusResponse(giftId: Long, b: JsonLookup) {
        RequestLogger.logRequestState(b)
        // Results other than ErrorResult and JsonHolder fall through with no effect beyond the
        // log.
        when (b) {
            is JsonLookup.ErrorResult -> publishError(b.error)
            is JsonLookup.JsonHolder -> {
                reserveGift(giftId)
                completed.value = true
            }
        }
    }

    private fun logStatusError(e: Throwable) {
        Timber.e(e)
    }
}
