/*
 * Holds the offers and partner brands shown for one selected company, both filtered by the current
 * OfferCategory. selectCompany starts a brand load and a category lookup, and the lookup decides
 * whether the full offer list or a company-filtered list fills offersLiveData and sets the title.
 * getOffers and getBrands combine the raw lists with categoryFilterLiveData, so setCategoryFilter
 * re-filters without new requests. refresh re-fetches the brands page and then repeats the loads,
 * using lastCompanyId to tell whether a company was selected before.
 */
package app.viewmodel2

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import app.brand.BrandForPartner
import app.category.OfferCategory
import logging.Logger
import app.model.CompanyCategory
import app.offer.OfferDataModel
import app.offer.toOfferDataModel
import app.repository.BrandCategoriesRepository
import app.repository.BrandRepository2
import app.repository.OffersInteractor
import app.ui.state.BaseViewModel
import app.util.combineWith
import app.util.setModifiedTimes

class BrandOffersViewModel(
    private val brandInteractor: BrandRepository2,
    private val companyCategoryInteractor: BrandCategoriesRepository,
    private val offersInteractor: OffersInteractor
) : BaseViewModel() {
    private val offersLiveData = MutableLiveData<List<OfferDataModel>>()
    private val brandsLiveData = MutableLiveData<List<BrandForPartner>>()
    private val categoryTitleLiveData = MutableLiveData<String>()
    /**
     * Starts as ALL, so both combined lists pass through unfiltered until SPEND is set.
     */
    private val categoryFilterLiveData = MutableLiveData<OfferCategory>(OfferCategory.ALL)

    /**
     * The lambda gets the offer list as filter and the category as model, and a null list gives an
     * empty list.
     */
    fun getOffers(): LiveData<List<OfferDataModel>> = offersLiveData.combineWith(
            categoryFilterLiveData) {filter, model ->
        when (model) {
            // A null bonusesMaxPercent counts as 0, so such offers drop out: with SPEND, an offer
            // at 5 stays and one at null or 0 is removed.
            OfferCategory.SPEND -> filter?.filter { (it.company.bonusesMaxPercent ?: 0L) > 0L }
            else -> filter
        } ?: listOf()
    }

    fun getBrands(): LiveData<List<BrandForPartner>> =
            brandsLiveData.combineWith(categoryFilterLiveData) {cu, type ->
        when( type ){
            // Under SPEND only brands with canSpend set remain, and any other category returns the
            // list unchanged.
            OfferCategory.SPEND -> cu?.filter { it.canSpend }
            else -> cu
        } ?: listOf()
    }

    fun getCategoryTitle(): MutableLiveData<String> = categoryTitleLiveData

    /**
     * Set on every loadCategories call; refresh only checks whether it is non-null.
     */
    private var lastCompanyId: Long? = null

    private fun loadCategories(companyIdCurrent: Long) {
        lastCompanyId = companyIdCurrent
        addDisposable(
                companyCategoryInteractor
                        .loadBrands()
                        .subscribe(
                                { t ->
                                    var item: CompanyCategory? = t.firstOrNull() { it.id == companyIdCurrent }
                                    // A null item or a false markAll falls through, while markAll
                                    // true loads every offer instead of a filtered set.
                                    if (item?.markAll == true){
                                        loadOffers()
                                        categoryTitleLiveData.setValue(item.name?: "Все")
                                    } else if (item != null){

                                        // A matching category without a name loads nothing and
                                        // leaves the title unchanged, and so does no match at all.
                                        item.takeIf { it.name != null }?.let {
                                            loadOffersForCompany(it.id ?: -1)
                                            categoryTitleLiveData.setValue(item.name!!)
                                        }
                                    }
                                },
                                { Logger.log(Log.ERROR, it) }
                        )
        )
    }

    /**
     * Reads all offers through loadDbObservable, stamps them with setModifiedTimes and converts
     * each to OfferDataModel before publishing the whole list.
     */
    fun loadOffers() {
        addDisposable(offersInteractor.loadDbObservable()
                .map { perhaps ->
                    perhaps.setModifiedTimes().mapNotNull {
                        // A record that fails conversion is logged and dropped by mapNotNull, so
                        // one bad entry does not fail the whole list.
                        try {
                            it.toOfferDataModel()
                        } catch (e: Exception) {
                            Logger.error(e)
                            null
                        }
                    }
                }
                .subscribe(
                        {
                            offersLiveData.setValue(it)
                        },
                        {
                            Logger.error(it)
                        }
                )
        )
    }

    private fun loadBrands(companyIdCurrent: Long) {
        addDisposable(
                brandInteractor.getBrands(companyIdCurrent)
                        .subscribe(
                                { brandsLiveData.setValue(it) },
                                { Logger.log(Log.ERROR, it) }
                        )
        )
    }

    /**
     * Brands and categories load as two separate subscriptions, so the brand list and the offer
     * list are published independently.
     */
    fun selectCompany(companyIdCurrent: Long) {
        loadBrands(companyIdCurrent)
        loadCategories(companyIdCurrent)
    }

    private fun loadOffersForCompany(companyIdCurrent: Long) {

        addDisposable(
                offersInteractor.loadWithFilterObservable(companyIdCurrent)
                        .map { offers ->
                            offers.setModifiedTimes().mapNotNull {
                                // selectIconByBonusId runs inside the try as well, so a failure
                                // there also drops just that offer.
                                try {
                                    it.selectIconByBonusId(companyIdCurrent)
                                    it.toOfferDataModel()
                                } catch (e: Exception) {
                                    Logger.error(e)
                                    null
                                }
                            }
                        }
                        .subscribe(
                                offersLiveData::setValue,
                                Logger::error
                        )
        )
    }

    fun refresh(companyId: Long) {
        // While isLoading is true, a repeat call logs and returns without starting another
        // request.
        synchronized(isLoading) {
            if (isLoading) {
                Logger.info("Catch try of duplicate singleRequest")
                return
            } else {
                isLoading = true
            }
        }

        publishLoading()

        addDisposable(
                executeRequest(
                        brandInteractor.brandsPage,
                        {
                            // Reloads only when handleResult accepts the page. If a company id was
                            // seen earlier, offers are filtered through loadCategories for the
                            // passed companyId; otherwise all offers are loaded.
                            if (handleResult(it)) {
                                loadBrands(companyId)
                                lastCompanyId?.let {
                                    loadCategories(companyId)
                                }?: loadOffers()
                            }
                        },
                        {
                            // On failure the error state is cleared and the error is only logged,
                            // and no reload happens.
                            clearError()
                            Logger.error(it)
                        }
                )
        )
    }

    fun setCategoryFilter(flag: OfferCategory) {
        this.categoryFilterLiveData.setValue(flag)
    }

    // True when there are no brands or at least one of them allows spending
    val brandsEmpty: LiveData<Boolean> get() = brandsLiveData.map {list -> list.isEmpty() || list.firstOrNull { it.canSpend } != null  }

}
