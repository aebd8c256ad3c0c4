/*
 * Feeds two lists to the UI from FavoritesLoader: favorite offers go straight into favorites, and
 * favorite companies are sorted alphabetically before going into suggestions. refresh() returns
 * early while isLoading is set; otherwise it marks loading and requests the favorites page through
 * executeRequest. When handleResult accepts that response, loadFavoritesAndSuggestions subscribes
 * to both streams again. Each call opens two new subscriptions and hands both to addDisposable.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import address.FavoriteAddress
import app.brand.BrandForPartner
import app.json.JsonLookup
import app.repository.FavoritesLoader
import app.ui.state.BaseViewModel
import app.util.sortAlphabetically
import logging.Logger

class FavoritesViewModel(
        private val favoritesInteractor: FavoritesLoader
) : BaseViewModel() {

    val favorites = MutableLiveData<List<BrandForPartner>>()
    val suggestions = MutableLiveData<List<FavoriteAddress>>()

    private fun onFavoritesLoaded(list: List<BrandForPartner>) {
        favorites.postValue(list)
    }

    /**
     * A failure of the offers stream is only logged as an error; it does not reset loading.
     */
    private fun onFavoritesError(e: Throwable) {
        Logger.error(e)
    }

    private fun sortList(list: List<FavoriteAddress>): List<FavoriteAddress> {
        return sortAlphabetically(list)
    }

    private fun onSuggestionsLoaded(list: List<FavoriteAddress>) {
        suggestions.postValue(list)
    }

    private fun onSuggestionsError(e: Throwable) {
        // A failure of the suggestions stream is logged as a warning rather than an error.
        Logger.warn(e)
    }

    fun loadFavoritesAndSuggestions() {

        val d1 = favoritesInteractor.observeFavoriteOffers()
                .subscribe(
                        { list -> onFavoritesLoaded(list) },
                        { e -> onFavoritesError(e) }
                )

        addDisposable(d1)

        val d = favoritesInteractor.observeFavoriteCompanies()
                .map { list -> sortList(list) }
                .subscribe(
                        { list -> onSuggestionsLoaded(list) },
                        { e -> onSuggestionsError(e) }
                )

        addDisposable(d)
    }

    private fun onFavoriteChanged(b: JsonLookup) {
        if (handleResult(b)) {
            loadFavoritesAndSuggestions()
        }
    }

    private fun onFavoriteChangeError(e: Throwable) {
        // Only a failed favorites-page request resets loading here.
        resetLoading()
        Logger.error(e)
    }

    fun refresh() {

        synchronized (isLoading) {
            if (isLoading) {
                Logger.debug("Catch try of duplicate singleRequest")
                return
            } else {
                isLoading = true
            }
        }

        publishLoading()

        val d = executeRequest(
                single = favoritesInteractor.observeFavoritesPage(),
                onSuccess = { b -> onFavoriteChanged(b) },
                onError = { e -> onFavoriteChangeError(e) }
        )

        addDisposable(d)
    }
}
