/*
 * Drives a brand screen that can be opened either by numeric id or by alias. openBrand gets an id,
 * either directly or through observeBrandId, and then loadBrand subscribes to coupons, brand info
 * and offers, while loadFavorite fills isFavorite. sendSingleRequest, refreshFavorite and
 * setFavorite each request a brand page keyed by the id as text, falling back to the alias. On
 * success they rerun openBrand or loadFavorite. Subscriptions go to addDisposable, and the
 * base-class isLoading flag guards sendSingleRequest.
 */
package app.viewmodel2

import address.SimplifiedAction
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.brand.BrandForView
import app.items.CouponItem
import app.json.JsonLookup
import app.json.JsonLookup.ErrorResult
import logging.Logger
import app.repository.BrandRepository
import app.ui.state.BaseViewModel
import state.DebouncedLiveData
import io.reactivex.android.schedulers.AndroidSchedulers

class BrandViewModel(
    private var brandInteractor: BrandRepository
) : BaseViewModel() {

    val brandInfo: MutableLiveData<BrandForView> = MutableLiveData()
    /**
     * Written only by postFavorite, which gets its value from loadFavorite.
     */
    val isFavorite = MutableLiveData<Boolean>()
    val products = DebouncedLiveData<List<SimplifiedAction>>(450L)
    val brandList = DebouncedLiveData<List<CouponItem>>(450L)

    /**
     * For a null id the brand load waits for the alias lookup, but loadFavorite runs at once with
     * both arguments. For example, openBrand(null, "x") calls observeBrandId("x") and
     * loadFavorite(null, "x") right away, and calls loadBrand only when an id arrives.
     */
    fun openBrand(brandId: Long?, brandAlias: String?) {
        if (brandId != null) {
            loadBrand(brandId)
        } else {
            addDisposable(brandInteractor.observeBrandId(brandAlias).subscribe(
                ::onBrandIdLoaded,
                { Logger.log(Log.ERROR, it) }
            ))
        }
        loadFavorite(brandId, brandAlias)
    }

    private fun onBrandIdLoaded(brandId: Long) {
        loadBrand(brandId)
    }

    fun sendSingleRequest(brandId: Long?, brandAlias: String?) {
        // Ignore a repeated request while one is still running
        synchronized(isLoading) {
            if (isLoading) {
                Logger.logMessage("Catch try of duplicate singleRequest")
                return
            }
            isLoading = true
        }
        publishIdle()

        // The id wins over the alias: (42, "x") gives "42", (null, "x") gives "x", and when both
        // are null no request is made.
        val stringId: String = brandId?.toString() ?: brandAlias ?:
            return
        addDisposable(
            executeRequest(
                brandInteractor.observeBrandPage(stringId),
                { onRefreshResponse(brandId, brandAlias, it) },
                { onRefreshError(it) }
            )
        )
    }

    fun refreshFavorite(brandId: Long?, brandAlias: String?) {
        // Uses the same key rule as sendSingleRequest, but with no isLoading guard, and it
        // subscribes directly instead of going through executeRequest.
        val stringId: String = brandId?.toString() ?: brandAlias ?:
            return
        addDisposable(
            brandInteractor.observeBrandPage(stringId).subscribe(
                { onLoadResponse(brandId, brandAlias, it) },
                { onLoadError(it) }
            )
        )
    }

    fun setFavorite(brandId: Long?, brandAlias: String?, check: Boolean) {
        // Unchecking needs a brand id
        if (!check) {
            // This means setFavorite(null, "x", false) returns before any request is sent.
            brandInteractor.updateFavoriteAsync(brandId ?: return)
        }

        val identifier: String = brandId?.toString() ?: brandAlias ?: return
        addDisposable(
            brandInteractor
                .observeBrandPageByIdOrAlias(identifier, check)
                .subscribe(
                    { onToggleResponse(brandId, brandAlias, it) },
                    { onToggleError(brandId, brandAlias, it) }
                )
        )
    }

    /**
     * On an ErrorResult the favorite is read twice: once directly, and once more after the page
     * fetch that refreshFavorite starts in every case.
     */
    private fun onToggleResponse(brandId: Long?, brandAlias: String?, result: JsonLookup) {
        if (result is ErrorResult) {
            publishError(result.error)
            loadFavorite(brandId, brandAlias)
        }
        refreshFavorite(brandId, brandAlias)
    }

    /**
     * A thrown error also refreshes the page-backed favorite and then publishes a fixed message.
     */
    private fun onToggleError(brandId: Long?, brandAlias: String?, t: Throwable) {
        refreshFavorite(brandId, brandAlias)
        publishError("Отсутствует подключение к Интернету")
        Logger.logError(t)
    }

    /**
     * When handleResult accepts the page, the whole screen is reloaded through openBrand.
     */
    private fun onRefreshResponse(brandId: Long?, brandAlias: String?, result: JsonLookup) {
        if (handleResult(result)) {
            openBrand(brandId, brandAlias)
        }
    }

    private fun onRefreshError(t: Throwable) {
        hideLoading()
        Logger.logError(t)
    }

    /**
     * On an accepted page only isFavorite is reloaded, so the brand info, coupons and offers keep
     * their current values.
     */
    private fun onLoadResponse(brandId: Long?, brandAlias: String?, result: JsonLookup) {
        if (handleResult(result)) {
            loadFavorite(brandId, brandAlias)
        }
    }

    private fun onLoadError(t: Throwable) {
        hideLoading()
        Logger.logError(t)
    }

    /**
     * The nullable id and alias are passed on unchanged, so the repository must accept either one
     * being null.
     */
    private fun loadFavorite(brandId: Long?, brandAlias: String?) {
        addDisposable(brandInteractor.observeIsFavorite(brandId, brandAlias).subscribe(
            { postFavorite(it) },
            Logger::logError
        ))
    }

    private fun postFavorite(it: Boolean) {
        isFavorite.setValue(it)
    }

    /**
     * These are three independent subscriptions, each writing only its own field.
     */
    private fun loadBrand(id: Long) {
        addDisposable(brandInteractor.observeCoupons(id).subscribe(
            { postBrandList(it) },
            { Logger.log(Log.ERROR, it) }
        ))
        addDisposable(brandInteractor.observeBrandInfo(id).subscribe(
            ::onBrandInfo,
            { Logger.log(Log.ERROR, it) }
        ))
        addDisposable(brandInteractor.observeOffers(id).subscribe(
            { postProducts(it) },
            Logger::logError
        ))
    }

    private fun postProducts(it: List<SimplifiedAction>) {
        products.value = it
    }

    private fun postBrandList(list: List<CouponItem>) {
        brandList.value = list
    }

    /**
     * The open call uses the brandId from the loaded info, not the argument passed to openBrand,
     * and its success handler is empty.
     */
    private fun onBrandInfo(it: BrandForView) {
        brandInfo.setValue(it)
        brandInteractor.observeBrandOpen(it.brandId).observeOn(AndroidSchedulers.mainThread()).subscribe({}, Logger::logError)
    }
}
