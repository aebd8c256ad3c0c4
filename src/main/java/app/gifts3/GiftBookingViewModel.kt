/*
 * Drives a gift booking screen. bookGift sends a booking request through the repository and, when
 * handleResult accepts the reply, reloads the reserved gift into gifts after setTimestamp has run
 * on it. cancelBooking sends a cancellation and signals completed once a JSON body comes back.
 * Booking is guarded by the shared isLoading flag. Cancellation is guarded by a per-gift entry in
 * loadingStates, so a cancellation for one gift does not block a cancellation for another.
 */
package app.gifts3

import androidx.lifecycle.MutableLiveData
import app.gift.MyGiftForView
import app.json.JsonLookup
import app.repository.GiftRepository
import app.ui.state.BaseViewModel
import app.ui.state.SingleLiveEvent
import app.util.RequestLogger
import app.util.setTimestamp
import timber.log.Timber

class GiftBookingViewModel(
        private val giftsInteractor: GiftRepository
) : BaseViewModel() {

    /**
     * Holds the latest reserved gift from loadGift, already passed through setTimestamp.
     */
    val gifts = MutableLiveData<MyGiftForView>()
    /**
     * Set to true only after a cancellation reply is a JsonHolder.
     */
    val completed: SingleLiveEvent<Boolean> = SingleLiveEvent()

    fun cancelBooking(giftId: Long) {
        // The key is per gift: giftId 42 gives "cancel-42". The first call adds the key as true. A
        // repeat call while that key is still true returns without sending.
        val requestName = "cancel-$giftId"
        if (!loadingStates.containsKey(requestName)) {
            loadingStates[requestName] = true
        } else {
            if (loadingStates[requestName] == true) {
                Timber.d("Catch try of duplicate namedRequest")
                return
            }
        }
        publishUpdating("Отмена бронирования")
        // The name passed here matches requestName, which ties the request to the same
        // loadingStates entry.
        addDisposable(
                executeNamedRequest(
                        single = giftsInteractor.requestCancelReserve(giftId),
                        name = "cancel-$giftId",
                        onSuccess = ::onCancelResponse,
                        onError = ::onCancelError
                )
        )
    }

    private fun onCancelResponse(b: JsonLookup) {
        RequestLogger.logRequestState(b)
        // An ErrorResult surfaces its error and a JsonHolder counts as success. Any other result
        // is only logged.
        when (b) {
            is JsonLookup.ErrorResult -> publishError(b.error)
            is JsonLookup.JsonHolder -> {
                completed.value = true
                publishSuccess()
            }
            else -> {
                // ignore
            }
        }
    }

    private fun onCancelError(e: Throwable) {
        Timber.e(e)
        publishFailure()
    }

    fun loadGift(giftId: Long) {
        // Failures are only logged, so a failed load leaves the previous gifts value in place.
        addDisposable(giftsInteractor.loadReserveGift(giftId)
                .map(::mapBookingResult)
                .subscribe(::publishGift, ::logFailure))
    }

    private fun mapBookingResult(it: MyGiftForView) = it.setTimestamp()

    private fun publishGift(h: MyGiftForView) {
        gifts.value = h
    }

    private fun logFailure(e: Throwable) {
        Timber.d(e)
    }

    fun bookGift(giftId: Long) {
        // The check and isLoading = true sit in one block, so a second booking call while one is
        // marked loading returns early.
        synchronized(isLoading) {
            if (isLoading) {
                Timber.d("Catch try of duplicate singleRequest")
                return
            }
            isLoading = true
        }
        publishLoading()
        addDisposable(executeRequest(
                single = giftsInteractor.requestMyGiftPage(giftId),
                onSuccess = { onBookingResponse(giftId, it) },
                onError = ::onBookingError))
    }

    private fun onBookingResponse(giftId: Long, b: JsonLookup) {
        if (handleResult(b)) {
            loadGift(giftId)
        }
    }

    private fun onBookingError(e: Throwable) {
        publishFailure()
        Timber.d(e)
    }

}
