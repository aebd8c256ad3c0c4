package app.coupon

import app.backend.ChatApiClient
import dao.CategoryDao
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
    private val categoryDao: CategoryDao = db.categoryDao()

    /** Current category id, or `0` when none is set. */
    fun getCurrentCategory(): u8.r_2<Long> {
        return u8.r_2.j { appSettings.currentCategoryId ?: 0L }
            .r(q9.a_2.c())
    }

    /** Name of the category with [categoryId]; empty when it has none. */
    fun getCategoryName(categoryId: Long): u8.r_2<String> {
        return u8.r_2.j { findCategoryName(categoryId) }
            .r(q9.a_2.c())
    }

    /** Coupons of the category with [categoryId], newest begin date first. */
    fun getCategoryCoupons(categoryId: Long): u8.r_2<List<CouponItem>> {
        return u8.r_2.j { filterCouponsByCategory(categoryId) }
            .r(q9.a_2.c())
    }

    /** Requests the `coupons_page` from the API. */
    fun getCouponsPage(): u8.r_2<o8.b_2> {
        return u8.r_2.j { api.request("name" to "coupons_page") }
            .r(q9.a_2.c())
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
                    val image = couponImagePath(coupon)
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
                    yh.a_2.a.d(e)
                    null
                }
            }
            .filter { item ->
                try {
                    // For example, categories with ids 3 and 7 match categoryId 7. An exception
                    // here only excludes this coupon.
                    item.categories.map { it.id }.contains(categoryId)
                } catch (e: Exception) {
                    yh.a_2.a.d(e)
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
