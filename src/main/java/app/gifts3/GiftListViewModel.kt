/*
 * Loads the user's gifts from the repository as soon as the view model is created, orders them and
 * publishes the list in gifts. requestGifts asks the repository to fetch a fresh page, guarded by
 * the shared isLoading flag, and reloads the list only when handleResult accepts the reply. Either
 * repository call may return null; in that case nothing is subscribed and no disposable is added.
 */
package app.gifts3

import androidx.lifecycle.MutableLiveData
import app.gift.MyGift
import app.json.JsonLookup
import app.repository.GiftRepository
import app.ui.state.BaseViewModel
import timber.log.Timber

class GiftListViewModel(
        private val giftsInteractor: GiftRepository
) : BaseViewModel() {

    val gifts = MutableLiveData<List<MyGift>>()

    init {
        loadGifts()
    }

    // Gifts without a finish date come first; each group is sorted newest first.
    private fun sortGifts(list: List<MyGift>): List<MyGift> {
        val ready = list.filter {
            // A null and a zero releasedDate both mean not finished. The two filters are exact
            // complements, so every gift lands in exactly one group.
            it.giftRelease.releasedDate.let { e -> e == null || e == 0L }
        }.sortedWith(Comparator { a, b ->
            compareValues(b.giftRelease.reservationBeginDate, a.giftRelease.reservationBeginDate)
        })

        val finished = list.filter {
            it.giftRelease.releasedDate.let { e -> e != null && e != 0L }
        }.sortedWith(Comparator { a, b ->
            compareValues(b.giftRelease.releasedDate, a.giftRelease.releasedDate)
        })
        // Example: A (released null, begun 5), B (released 0, begun 9), C (released 3) and D
        // (released 7) come out as B, A, D, C.
        return ready + finished
    }

    private fun postGifts(list: List<MyGift>) {
        gifts.value = list
    }


    private fun logLoadError(e: Throwable) {
        Timber.e(e)
    }

    fun loadGifts() {
        giftsInteractor
                .loadMyGifts()?.map(::sortGifts)
                ?.subscribe(::postGifts, ::logLoadError)
                ?.let { addDisposable(it) }
    }

    private fun reloadOnSuccess(b: JsonLookup) {
        // The list is reloaded only for an accepted reply; otherwise gifts keeps its current
        // value.
        if (handleResult(b)) {
            loadGifts()
        }
    }

    private fun onReloadError(e: Throwable) {
        publishFailure()
        Timber.e(e)
    }

    fun requestGifts() {
        synchronized(isLoading) {
            if (isLoading) {
                Timber.d("Catch try of duplicate singleRequest")
                return
            }
            isLoading = true
        }
        publishLoading()
        giftsInteractor.requestMyGiftsPage()?.let { singleRequest ->
            addDisposable(executeRequest(singleRequest, ::reloadOnSuccess, ::onReloadError))
        }
    }
}
