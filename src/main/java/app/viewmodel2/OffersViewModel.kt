/*
 * Feeds the nearby offers screen from the local database. loadCombined pairs the category tabs
 * with every offer for the pager, and selectCategory publishes the offers of one category, or of
 * all when null, as display models for the map. refresh asks the backend for nearby offers and,
 * when handleResult returns true, runs both loads again with the remembered selection, so the map
 * keeps its filter across a refresh.
 */
package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.json.JsonLookup
import app.model.CompanyCategory
import app.offer.MutableOffer
import app.offer.OfferDataModel
import app.offer.toOfferDataModel
import app.repository.BrandCategoriesRepository
import app.repository.OffersInteractor
import app.ui.state.BaseViewModel
import app.util.setModifiedTimes
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import logging.Logger

class OffersViewModel(
    private val companyCategoryInteractor: BrandCategoriesRepository,
    private val offersInteractor: OffersInteractor
) : BaseViewModel() {

    private val offersLiveData = MutableLiveData<List<OfferDataModel>>()
    private val categoriesAndOffersLiveData = MutableLiveData<Pair<List<CompanyCategory>, MutableList<MutableOffer>>>()

    /** Offers of the selected category, for the map. */
    val offers: LiveData<List<OfferDataModel>> get() = offersLiveData

    /** Category tabs with every offer, for the pager. */
    val categoriesAndOffers: LiveData<Pair<List<CompanyCategory>, MutableList<MutableOffer>>>
        get() = categoriesAndOffersLiveData

    /** null selects all offers; refresh() reloads the last selection. */
    private var selectedCategory: Long? = null

    /** Categories that have partners with addresses, together with all offers. */
    fun loadCombined() {
        // zip emits once after both Singles succeed; if either fails, the error is only logged and
        // the LiveData keeps its last pair. When setModifiedTimes returns null, the offers are
        // used as loaded.
        addDisposable(
            Single.zip(
                companyCategoryInteractor.loadBrands(true),
                offersInteractor.loadDbObservable(),
                BiFunction<List<CompanyCategory>, List<MutableOffer>, Pair<List<CompanyCategory>, MutableList<MutableOffer>>> { categories, offers ->
                    categories to (offers.setModifiedTimes() ?: offers).toMutableList()
                }
            ).subscribe(
                { categoriesAndOffersLiveData.postValue(it) },
                { Logger.error(it) }
            )
        )
    }

    fun selectCategory(categoryId: Long?) {
        selectedCategory = categoryId
        // null reads every stored offer; any other id reads only that category's offers through
        // loadWithFilterObservable.
        val loader = if (categoryId == null) offersInteractor.loadDbObservable()
            else offersInteractor.loadWithFilterObservable(categoryId)
        addDisposable(
            loader.map { offers ->
                (offers.setModifiedTimes() ?: offers).mapNotNull {
                    // An offer that fails to convert is logged and left out.
                    try {
                        // With a category chosen, each offer selects its icon by that id before
                        // conversion; with null no icon selection runs.
                        categoryId?.let { id -> it.selectIconByBonusId(id) }
                        it.toOfferDataModel()
                    } catch (e: Exception) {
                        Logger.error(e)
                        null
                    }
                }
            }.subscribe(
                { offersLiveData.postValue(it) },
                { Logger.error(it) }
            )
        )
    }

    private fun onRefreshed(result: JsonLookup) {
        // Local data is reloaded only when handleResult accepts the page.
        if (handleResult(result)) {
            loadCombined()
            // Passing selectedCategory reloads the map with the category that was shown before the
            // refresh, or all offers if none was chosen.
            selectCategory(selectedCategory)
        }
    }

    private fun onRefreshError(error: Throwable) {
        publishError()
        Logger.error(error)
    }

    fun refresh() {
        // A refresh already in flight is logged and this call returns before publishLoading, so no
        // second request starts.
        synchronized(isLoading) {
            if (isLoading) {
                Logger.info("Catch try of duplicate singleRequest")
                return
            }
            isLoading = true
        }

        publishLoading()

        addDisposable(
            executeRequest(
                offersInteractor.requestOffersNearby(),
                ::onRefreshed,
                ::onRefreshError
            )
        )
    }
}
