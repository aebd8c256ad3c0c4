package app.coupon

import app.json.JsonLookup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.backend.ChatApiClient
import timber.log.Timber
import app.dao.CouponRepository as CategoryDao
import app.items.CouponItem
import ru.norradex.android.domain.room.db.AppDatabase

/**
 * Coupons of one category, the category's name, the current category id and the coupons
 * page request.
 */
class CategoryCouponRepository(
    api: ChatApiClient,
    appDatabase: AppDatabase?,
) : BaseCouponRepository(api, appDatabase) {

    /**
     * db is read once, during construction.
     */
    private val categoryDao: CategoryDao = db.visitedDao

    /** Current bonus balance, or `0` when none is set. */
    fun getCurrentCategory(): Single<Long> {
        return Single.fromCallable { authorize().bonusAccount ?: 0L }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /** Name of the category with [categoryId]; empty when it has none. */
    fun getCategoryName(categoryId: Long): Single<String> {
        return Single.fromCallable { findCategoryName(categoryId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /** Coupons of the category with [categoryId], newest begin date first. */
    fun getCategoryCoupons(categoryId: Long): Single<List<CouponItem>> {
        return Single.fromCallable { filterCouponsByCategory(categoryId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /** Requests the `coupons_page` from the API. */
    fun getCouponsPage(): Single<JsonLookup> {
        return Single.fromCallable { api.getData("name" to "coupons_page") }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /** All coupons newest begin date first, then only those whose categories contain
     *  [categoryId]. */
    private fun filterCouponsByCategory(categoryId: Long): List<CouponItem> {
        // Sorting runs before the category filter, so matches stay newest first. A coupon dropped
        // for a null id or quantity never reaches that filter.
        return couponRepository.getAll()
            .filter(BrandFavorites::isFavorite)
            .sortedWith(CategoryCouponOrderComparator())
            .mapNotNull { coupon ->
                try {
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
                    Timber.d(e)
                    null
                }
            }
            .filter { item ->
                try {
                    // For example, categories with ids 3 and 7 match categoryId 7. An exception
                    // here only excludes this coupon.
                    item.categories.map { it.id }.contains(categoryId)
                } catch (e: Exception) {
                    Timber.d(e)
                    false
                }
            }
    }

    /** Name of the category with [categoryId], or empty when it has none. */
    private fun findCategoryName(categoryId: Long): String {
        // Only a null name falls back to the empty string.
        return categoryDao.getById(categoryId).name.orEmpty()
    }

}
