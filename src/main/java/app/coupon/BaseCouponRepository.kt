/*
 * Provides coupon helpers shared by the coupon screens: it resolves a coupon's brand, picks an
 * image path, formats the validity text and reads the used-coupon lifetime setting. The DAO fields
 * are taken once from the db of BaseInteractor when the object is built and are reused by
 * subclasses. The image lookup falls back on the brand lookup.
 */
package app.coupon

import app.backend.ChatApiClient
import app.dao.BrandRepository
import app.dao.CategoryRepository
import app.dao.CouponUsageRepository
import app.dao.ItemRepository
import app.dao.SettingsRepository
import app.format.DateFormatter
import app.images.nullIfZero
import app.model.Brand
import app.model.Coupon
import app.repository.BaseInteractor
import denis.android.norradex.coreapi.cache.ImagePath
import ru.norradex.android.domain.room.db.AppDatabase

abstract class BaseCouponRepository(
    api: ChatApiClient,
    appDatabase: AppDatabase?
) : BaseInteractor(api, appDatabase) {

    @JvmField
    protected val couponRepository: CategoryRepository = db.companiesBonusesDao
    @JvmField
    protected val imageRepository: ItemRepository = db.newsDao
    @JvmField
    protected val brandRepository: BrandRepository = db.companyActionDao
    @JvmField
    protected val categoryRepository: CouponUsageRepository = db.appVersionDao
    private val settingsRepository: SettingsRepository = db.scanChequeDao

    /**
     * Any failure, including a missing company or a company without a brand hitting the !! checks,
     * is swallowed and returns null. force picks getByAlias over getById for every lookup on both
     * branches.
     */
    fun getCouponBrand(coupon: Coupon, force: Boolean = false): Brand? {
        return try {
            if (coupon.brand.nullIfZero() != null) {
                val brandId = coupon.brand!!
                if (force) brandRepository.getByAlias(brandId) else brandRepository.getById(brandId)
            } else {
                // no brand on the coupon itself: take it from the coupon's company
                val companyId = coupon.company?.toLong()
                val company = companyId?.let {
                    if (force) imageRepository.getByAlias(it) else imageRepository.getById(it)
                }
                val brandId = company!!.brand!!
                if (force) brandRepository.getByAlias(brandId) else brandRepository.getById(brandId)
            }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * The square photo wins when it is set and non-zero. Otherwise the brand logo id is used under
     * the same image key, so a coupon with neither a photo nor a logo yields null.
     */
    fun getImageForCoupon(coupon: Coupon, force: Boolean = false): ImagePath? {
        val photoId = coupon.photoSquare
        if (photoId != null && photoId != 0L) {
            return api.getImagePath("coupon_photo_square", photoId)
        }
        // fall back to the brand logo
        val logo = getCouponBrand(coupon, force)?.logo
        if (logo != null) {
            return api.getImagePath("coupon_photo_square", logo.toLong())
        }
        return null
    }

    /**
     * Each missing date, or a null formatting result, drops its part. For example, only a begin
     * date gives the prefix with a trailing space, and two nulls give an empty string.
     */
    fun formatValidityPeriod(beginDate: Long?, endDate: Long?): String {
        val fromPrefix = if (beginDate != null) DateFormatter.format(beginDate)?.let { "с $it " } ?: "" else ""
        val toSuffix = if (endDate != null) DateFormatter.format(endDate)?.let { "до $it" } ?: "" else ""
        return fromPrefix + toSuffix
    }

    /**
     * Reads the first settings row for used_coupon_lifetime. Returns null when no row exists or
     * when its value does not parse as a number.
     */
    fun getUsedCouponLifetime(): Long? {
        val settings = settingsRepository.getAllByField("used_coupon_lifetime")
            .firstOrNull()
        return settings?.value?.toLongOrNull()
    }
}
