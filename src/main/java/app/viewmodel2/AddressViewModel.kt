/*
 * Feeds an address screen from AddressRepository Rx streams into one plain LiveData flag and three
 * debounced LiveData fields. loadAddress opens the list, detail, coupon and favorite subscriptions
 * for one id. sendSingleRequest and startPolling first fetch the address page, and the reply
 * decides whether to reload everything or only the favorite flag. updateAddressFlag sends the
 * favorite toggle and then either starts polling or rereads the favorite. Every subscription is
 * passed to addDisposable, and the isLoading flag from the base class keeps sendSingleRequest from
 * overlapping itself.
 */
package app.viewmodel2

import address.AddressForView
import address.SimplifiedAction
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.items.CouponItem
import app.json.JsonLookup
import app.json.JsonLookup.ErrorResult
import app.json.JsonLookup.JsonHolder
import logging.Logger
import app.repository.AddressRepository
import app.ui.state.BaseViewModel
import state.DebouncedLiveData
import app.util.RequestLogger

class AddressViewModel(
    private var addressInteractor: AddressRepository
) : BaseViewModel() {

    /**
     * Only checkAddress writes this; an error on that stream leaves the previous value and just
     * hides loading.
     */
    val checkResult: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The three debounced fields are built with the same 450 argument and are written only by
     * loadAddress.
     */
    val addresses = DebouncedLiveData<List<SimplifiedAction>>(450L)
    val currentAddress = DebouncedLiveData<AddressForView>(450L)
    val brands = DebouncedLiveData<List<CouponItem>>(450L)

    /**
     * The four subscriptions are independent, so a failing stream leaves the other fields with
     * their latest values.
     */
    fun loadAddress(addressId: Long) {
        addDisposable(
            addressInteractor.observeAddresses(addressId).subscribe(
                { addresses.value = it },
                Logger::logError
            )
        )
        addDisposable(
            addressInteractor.observeAddressDetails(addressId).subscribe(
                { currentAddress.value = it },
                { Logger.log(Log.ERROR, it) }
            )
        )
        addDisposable(
            addressInteractor.observeCoupons(addressId).subscribe(
                { brands.value = it },
                { Logger.log(Log.ERROR, it) }
            )
        )
        checkAddress(addressId)
    }

    fun sendSingleRequest(addressId: Long) {
        // Ignore a repeated request while one is still running
        synchronized(isLoading) {
            // The test and the set sit in one synchronized block so that two callers cannot both
            // read false and both start a request.
            if (isLoading) {
                Logger.logMessage("Catch try of duplicate singleRequest")
                return
            }
            isLoading = true
        }
        publishIdle()

        addDisposable(
            executeRequest(
                addressInteractor.observeAddressPage(addressId),
                { onSingleRequestResult(addressId, it) },
                { onSingleRequestError(it) }
            )
        )
    }

    /**
     * A JsonHolder with isEnabled true shows loading and reloads all four streams, a JsonHolder
     * with isEnabled false only publishes idle, and an ErrorResult publishes its error text.
     */
    private fun onSingleRequestResult(addressId: Long, result: JsonLookup) {
        RequestLogger.logRequestState(result)
        when (result) {
            is JsonHolder -> {
                if (result.isEnabled) {
                    showLoading()
                    loadAddress(addressId)
                } else {
                    publishIdle()
                }
            }
            is ErrorResult -> publishError(result.error)
        }
    }

    /**
     * A thrown error only hides loading and logs, with no message published, unlike the
     * ErrorResult branch.
     */
    private fun onSingleRequestError(t: Throwable) {
        hideLoading()
        Logger.logError(t)
    }

    /**
     * Each call adds another page subscription; when handleResult returns true, only the favorite
     * flag is reread, not the address data.
     */
    fun startPolling(addressId: Long) {
        addDisposable(
            addressInteractor.observeAddressPage(addressId).subscribe(
                {
                    if (handleResult(it)) {
                        checkAddress(addressId)
                    }
                },
                { Logger.log(Log.ERROR, it) }
            )
        )
    }

    fun updateAddressFlag(addressId: Long, check: Boolean) {
        // When unchecking, the background favorite store runs before the image request; when
        // checking, it is skipped.
        if (!check) {
            addressInteractor.storeFavoriteInBackground(addressId)
        }
        val disposable =
            addressInteractor.observeAddressImage(addressId, check).subscribe(
                {
                    RequestLogger.logRequestState(it)
                    when (it) {
                        is JsonHolder -> startPolling(addressId)
                        is ErrorResult -> {
                            // After a failure the favorite is reread, so checkResult follows the
                            // repository value rather than the toggle the user made.
                            publishError(it.error)
                            checkAddress(addressId)
                        }
                    }
                },
                {
                    checkAddress(addressId)
                    publishError("Отсутствует подключение к Интернету")
                    Logger.logError(it)
                }
            )
        disposable?.let { addDisposable(it) }
    }

    /**
     * This is shared by loadAddress, startPolling and both failure paths of updateAddressFlag.
     */
    private fun checkAddress(addressId: Long) {
        addDisposable(
            addressInteractor.observeFavorite(addressId).subscribe(
                { checkResult.setValue(it) },
                ::onCheckError
            )
        )
    }

    private fun onCheckError(t: Throwable) {
        hideLoading()
        Logger.logError(t)
    }
}
