package app.coupon

import app.model.CompanyCategory
import app.model.Coupon
import ru.norradex.android.domain.room.db.AppDatabase

/** Coupon helpers the coupon repositories share: which coupons are on sale, their brand's categories. */
object BrandFavorites {

    /** Active, its showing has begun (dates in seconds) and it has not ended. */
    @JvmStatic
    fun isVisible(coupon: Coupon): Boolean {
        val now = System.currentTimeMillis() / 1000L
        return coupon.active == true && (coupon.showBeginDate ?: 0L) <= now &&
            (coupon.endDate == null || coupon.endDate == 0L || coupon.endDate > now)
    }

    @JvmStatic
    fun isFavorite(coupon: Coupon): Boolean = isVisible(coupon)

    /** Coupons of a brand that are on sale. */
    @JvmStatic
    fun getBrandCoupons(db: AppDatabase, brandId: Long): List<Coupon> = db.companiesBonusesDao.getByParent(brandId)

    /** Whether the brand has a coupon on sale. */
    @JvmStatic
    fun isAvailable(db: AppDatabase, brandId: Long): Boolean = getBrandCoupons(db, brandId).any { isVisible(it) }

    /** Whether the company, or its brand, has a coupon on sale. */
    @JvmStatic
    fun isAvailable(db: AppDatabase, companyId: Long, brandId: Long): Boolean =
        (db.companiesBonusesDao.getChildren(companyId) + getBrandCoupons(db, brandId)).any { isVisible(it) }

    /**
     * The categories of the coupon's brand (its own brand, else its company's) and their names joined;
     * withRemoved also finds a brand or company removed since (for coupons the user already has).
     */
    @JvmStatic
    fun loadCategoriesAndTitle(db: AppDatabase, coupon: Coupon, withRemoved: Boolean = false): Pair<List<CompanyCategory>, String> {
        val brandId = coupon.brand?.takeIf { it != 0L } ?: coupon.company?.let {
            (if (withRemoved) db.newsDao.getByAlias(it) else db.newsDao.getByIds(listOf(it)).firstOrNull())?.brand
        } ?: return Pair(emptyList(), "")
        val ids = db.companyAddressDao.getByUser(brandId).mapNotNull { it.category }
        val categories = if (ids.isEmpty()) emptyList() else db.visitedDao.getByIds(ids)
        return Pair(categories, categories.mapNotNull { it.name }.joinToString(", "))
    }

    @JvmStatic
    fun getCouponCategories(db: AppDatabase, coupon: Coupon) = loadCategoriesAndTitle(db, coupon)

    @JvmStatic
    fun resolve(db: AppDatabase, coupon: Coupon, withRemoved: Boolean) = loadCategoriesAndTitle(db, coupon, withRemoved)
}
