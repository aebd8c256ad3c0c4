/*
 * Serves one brand's coupon list, the account's bonus balance and the raw coupons page. Each is a
 * Single computed on the io scheduler and delivered on the main thread. The list path reads the
 * brand's coupons from the database, keeps favorites and sorts them newest begin date first. It
 * then maps each one to a CouponItem and skips any that fail. Unlike the main-page list, no count
 * limit is applied.
 */
package app.coupon

import app.json.JsonLookup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.backend.ChatApiClient
import timber.log.Timber
import app.items.CouponItem
import ru.norradex.android.domain.room.db.AppDatabase

/**
 * Coupons of one brand, the current category id and the coupons page request.
 */
class BrandCouponRepository(
    api: ChatApiClient,
    appDatabase: AppDatabase?,
) : BaseCouponRepository(api, appDatabase) {

    /** Current bonus balance, or `0` when none is set. */
    fun getCurrentCategory(): Single<Long> {
        // authorize() runs on the io thread. If it throws, the Single emits an error instead of 0.
        return Single.fromCallable { authorize().bonusAccount ?: 0L }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /** Coupons of the brand with the given id. */
    fun getCouponsForCategory(categoryId: Long): Single<List<CouponItem>> {
        return Single.fromCallable { loadBrandCoupons(categoryId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /** Requests the `coupons_page` from the API. */
    fun getCouponsPage(): Single<JsonLookup> {
        return Single.fromCallable { api.getData("name" to "coupons_page") }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /** The brand's coupons, newest begin date first. */
    private fun loadBrandCoupons(brandId: Long): List<CouponItem> {
        // compareValues ranks null below any date, and the comparator swaps its arguments, so
        // coupons without a beginDate sort last.
        return BrandFavorites.getBrandCoupons(db, brandId)
            .filter(BrandFavorites::isFavorite)
            .sortedWith(BrandCouponOrderComparator())
            .mapNotNull { coupon ->
                try {
                    // A null quantityAvail here, or a null id below, throws, and the catch skips
                    // the coupon.
                    val quantity = coupon.quantityAvail!!.toInt()
                    val image = getImageForCoupon(coupon)
                    val (categories, categoriesText) = BrandFavorites.getCouponCategories(db, coupon)
                    CouponItem(
                        id = coupon.id!!,
                        title = coupon.name.orEmpty(),
                        quantity = quantity,
                        priceBonuses = coupon.priceBonuses ?: 0L,
                        categories = categories,
                        categoriesText = categoriesText,
                        validity = formatValidityPeriod(coupon.beginDate, coupon.endDate),
                        image = image
                    )
                } catch (e: Exception) {
                    // The failure is only logged at debug level. The returned list can be shorter
                    // than the brand's favorites, and the subscriber gets no error.
                    Timber.d(e)
                    null
                }
            }
    }

}
