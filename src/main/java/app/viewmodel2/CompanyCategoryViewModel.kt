/*
 * Keeps partner categories and the selected offer-category filter in LiveData and exposes their
 * combination for the UI. refresh() returns early while isLoading is set; otherwise it marks
 * loading, requests the brands page through executeRequest, and, when handleResult accepts the
 * response, calls loadCategories, which posts the loaded list into categories. The filtered view
 * is built by combineWith from both sources. Failures of either request reset loading and are
 * logged.
 */
package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.json.JsonLookup
import app.repository.BrandCategoriesRepository
import app.ui.state.BaseViewModel
import app.util.combineWith
import app.category.OfferCategory
import app.category.PartnerCategory
import logging.Logger

class CompanyCategoryViewModel(private val interactor: BrandCategoriesRepository) : BaseViewModel() {

    private val categories = MutableLiveData<List<PartnerCategory>>()
    /**
     * Starts at ALL, so the combined output passes categories through unchanged until setFilter
     * posts another value.
     */
    private val filter = MutableLiveData(OfferCategory.ALL)

    private fun onCategoriesLoaded(list: List<PartnerCategory>) {
        categories.postValue(list)
    }

    private fun onCategoriesError(e: Throwable) {
        resetLoading()
        Logger.error(e)
    }

    fun getFilter(): LiveData<OfferCategory> = filter

    fun getFilteredCategories(): LiveData<List<PartnerCategory>> {
        return categories.combineWith(filter) { o1, o2 ->
            // Для SPEND оставляем только включённые флаги и убираем категории без флагов
            if (o2 == OfferCategory.SPEND) {
                // Example under SPEND: flags [true, false, true] become [true, true], and flags
                // [false] become empty so that category is dropped; if categories has no value
                // yet, the result is an empty list.
                o1?.map { it.copy(flags = it.flags.filter { i -> i }) }?.filter {
                    it.flags.isNotEmpty()
                }
            } else {
                o1
            } ?: emptyList()
        }
    }

    fun loadCategories() {
        val d = interactor.loadCategoryPages().subscribe(
                { onCategoriesLoaded(it) },
                { onCategoriesError(it) }
        )
        return addDisposable(d)
    }

    private fun onCompanyChanged(b: JsonLookup) {
        // The category reload runs only when handleResult returns true for the brands response.
        if (handleResult(b)) {
            loadCategories()
        }
    }

    private fun onCompanyError(e: Throwable) {
        resetLoading()
        Logger.error(e)
    }

    fun refresh() {
        // isLoading is set inside this block, so a second call returns here until loading is
        // reset.
        synchronized (isLoading) {
            if (isLoading) {
                Logger.debug("Catch try of duplicate singleRequest")
                return
            } else {
                isLoading = true
            }
        }

        publishLoading()

        val d =
                executeRequest(
                        single = interactor.loadBrandsPage(),
                        onSuccess = { b -> onCompanyChanged(b) },
                        onError = { e -> onCompanyError(e) }
                )
        addDisposable(d)
    }

    fun setFilter(flag: OfferCategory) {
        // postValue may run off the main thread; if several values are posted before the main
        // thread handles them, only the last is delivered.
        filter.postValue(flag)
    }
}
