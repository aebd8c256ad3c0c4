/*
 * Loads a brand's addresses by id, sorts them by distance and publishes them, then loads that
 * brand's offers, converts each to an OfferDataModel and publishes that list separately. The offer
 * load is chained to a successful address load. A refresh first requests a fresh page, and only
 * when handleResult accepts the response are both reloaded. Every subscription here is passed to
 * addDisposable.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import app.brand.BrandAddresses
import app.json.JsonLookup
import app.offer.MutableOffer
import app.offer.OfferDataModel
import app.offer.toOfferDataModel
import app.repository.BrandAddressesRepository
import app.repository.OffersInteractor
import app.ui.state.BaseViewModel
import app.util.setModifiedTimes
import app.util.setTimestamps
import logging.Logger

class BrandDetailsViewModel(
    private val brandAddressesInteractor: BrandAddressesRepository,
    private val offersInteractor: OffersInteractor
) : BaseViewModel() {

    val addresses = MutableLiveData<List<OfferDataModel>>()
    val brandDetails = MutableLiveData<BrandAddresses>()

    fun loadBrandDetails(brandId: Long) {
        val disposable = brandAddressesInteractor.loadBrandAddressesAsync(brandId)
            .map { sortBrandDetails(it) }
            .subscribe({ onBrandDetailsLoaded(brandId, it) }, { onBrandDetailsError(it) })
        addDisposable(disposable)
    }

    private fun sortBrandDetails(brandDetails: BrandAddresses): BrandAddresses {
        val items = brandDetails.items.setTimestamps()
        // Items with no distance sort as if 0, so distances 500, null, 120 become null, 120, 500.
        // The object is changed in place and returned.
        brandDetails.items = items.sortedBy { it.distance ?: 0L }.toMutableList()
        return brandDetails
    }

    private fun onBrandDetailsLoaded(brandId: Long, brandDetails: BrandAddresses) {
        // Offers are requested only after addresses succeed, so if the address load fails, no
        // offers are loaded.
        loadOffers(brandId)
        // LiveData.setValue must be called on the main thread.
        this.brandDetails.setValue(brandDetails)
    }

    private fun onBrandDetailsError(error: Throwable) {
        Logger.logError(error)
    }

    private fun loadOffers(brandId: Long) {
        val disposable = offersInteractor.loadBrandOffersObservable(brandId)
            .map(::convertOffers)
            .map(::convertToAddresses)
            .subscribe(::onAddressesLoaded, ::onAddressesError)
        addDisposable(disposable)
    }

    private fun convertOffers(offers: List<MutableOffer>): List<MutableOffer> {
        // Falls back to the unchanged list when setModifiedTimes yields null.
        return offers.setModifiedTimes() ?: offers
    }

    /**
     * An offer whose conversion throws is logged and dropped. Three offers with the second failing
     * give two models in their original order, and an empty input gives an empty list.
     */
    private fun convertToAddresses(offers: List<MutableOffer>): List<OfferDataModel> {
        val result = mutableListOf<OfferDataModel>()
        offers.forEach { offer ->
            var offerDataModel: OfferDataModel? = null
            try {
                offerDataModel = offer.toOfferDataModel()
            } catch (ex: Exception) {
                Logger.logError(ex)
            }
            if (offerDataModel != null) {
                result.add(offerDataModel)
            }
        }
        return result
    }

    private fun onAddressesLoaded(addresses: List<OfferDataModel>) {
        this.addresses.setValue(addresses)
    }

    private fun onAddressesError(error: Throwable) {
        Logger.logError(error)
    }

    fun refreshBrandDetails(brandId: Long) {
        // Only one refresh may run at a time: a call made while isLoading is set logs a warning
        // and returns.
        synchronized(isLoading) {
            if (isLoading) {
                Logger.logWarning("Catch try of duplicate singleRequest")
                return
            }
            isLoading = true
        }
        resetError()

        val retryDisposable = executeRequest(
            brandAddressesInteractor.requestBrandAddressesAsync(brandId),
            { onRetryOffers(brandId, it) },
            ::onRetryError
        )
        addDisposable(retryDisposable)
    }

    private fun onRetryOffers(brandId: Long, result: JsonLookup) {
        if (handleResult(result)) {
            // loadBrandDetails also calls loadOffers once addresses arrive, so offers are
            // requested by both of these calls.
            loadBrandDetails(brandId)
            loadOffers(brandId)
        }
    }

    private fun onRetryError(error: Throwable) {
        publishError()
        Logger.logError(error)
    }
}
