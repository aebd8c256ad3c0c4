/*
 * Supplies the profile screen with three streams loaded at creation: the coin balance, all gifts
 * with partners, and the partners' gift catalog. Each loader subscribes to a repository source and
 * writes the result into its LiveData. Failures are logged, and a balance failure is also
 * published as a failure. loadReservations and loadCoins ask the server for fresh data, the first
 * behind the shared isLoading flag and the second behind the "coins" entry in loadingStates. When
 * handleResult accepts the reply, they rerun the matching loaders.
 */
package app.gifts3

import androidx.lifecycle.MutableLiveData
import app.gift.CoinsProgress
import app.gift.GiftCatalog
import app.gift.GiftWithPartner
import app.json.JsonLookup
import app.model.User
import app.repository.GiftRepository
import app.repository.RegistrationRepository
import app.settings.AppSettings
import app.ui.state.BaseViewModel
import timber.log.Timber

class ProfileViewModel(
        private val userInteractor: RegistrationRepository,
        private val giftsInteractor: GiftRepository,
        private val settingsModel: AppSettings
) : BaseViewModel() {

    val balance = MutableLiveData<CoinsProgress>()
    val gifts = MutableLiveData<List<GiftWithPartner>>()
    val giftTypes = MutableLiveData<List<GiftCatalog>>()
    var pendingFlag: Boolean? = null

    init {
        loadUser()
        loadGiftList()
        loadGiftTypes()
    }

    private fun loadGiftList() {
        val d = giftsInteractor.loadAllGifts()
                .subscribe(::postGiftList, ::logListError)
        addDisposable(d)
    }

    private fun postGiftList(list: List<GiftWithPartner>) {
        gifts.value = list
    }

    private fun logListError(e: Throwable) {
        Timber.d(e)
    }


    private fun loadGiftTypes() {
        val d = giftsInteractor.loadPartnersGifts()
                .subscribe(::postGiftTypes, ::logTypesError)
        addDisposable(d)
    }

    private fun postGiftTypes(list: List<GiftCatalog>) {
        giftTypes.value = list
    }

    private fun logTypesError(e: Throwable) {
        Timber.d(e)
    }

    private fun mapBalance(user: User): CoinsProgress {
        // A null coinsAccount counts as 0 coins; otherwise the value goes through toInt. The count
        // is combined with the two rate settings into CoinsProgress.
        val coins = user.coinsAccount?.toInt() ?: 0
        return CoinsProgress(coins, settingsModel.coinsRate, settingsModel.bonusesCollectedForCoin)
    }

    fun loadUser() {
        val d = userInteractor.getUserData()
                .map(::mapBalance)
                .subscribe(::postBalance, ::onBalanceError)
        addDisposable(d)
    }

    private fun postBalance(b: CoinsProgress) {
        balance.value = b
    }

    private fun onBalanceError(e: Throwable) {
        publishFailure()
        Timber.d(e)
    }

    fun loadReservations() {
        synchronized(isLoading) {
            if (isLoading) {
                Timber.d("Catch try of duplicate singleRequest")
                return
            }
            isLoading = true
        }
        // Unlike the other guarded entry points, no loading state is published before this
        // request.
        addDisposable(executeRequest(
                single = giftsInteractor.requestGiftsPage(),
                onSuccess = ::refreshAll,
                onError = ::logRefreshError))
    }

    private fun refreshAll(b: JsonLookup) {
        // Both gift lists are reloaded, but the balance is not.
        if (handleResult(b)) {
            loadGiftList()
            loadGiftTypes()
        }
    }

    private fun logRefreshError(e: Throwable) {
        Timber.d(e)
    }

    fun loadCoins() {
        // The fixed key "coins" allows only one profile request while the entry is true. A first
        // call adds the entry, and a repeat returns early.
        if (!loadingStates.containsKey("coins")) {
            loadingStates["coins"] = true
        } else {
            if (loadingStates["coins"] == true) {
                Timber.d("Catch try of duplicate namedRequest")
                return
            }
        }
        addDisposable(executeNamedRequest(
                single = userInteractor.getProfile(),
                name = "coins",
                onSuccess = ::onCoinsResponse,
                onError = ::onCoinsError))
    }

    private fun onCoinsResponse(b: JsonLookup) {
        // An accepted reply reruns loadUser, so balance is rebuilt from the refreshed user data.
        if (handleResult(b)) {
            loadUser()
        }
    }

    private fun onCoinsError(e: Throwable) {
        publishFailure()
        Timber.d(e)
    }


}
