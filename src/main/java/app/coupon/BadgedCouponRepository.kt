/*
 * Builds the main-page coupon list and reads the chance-game banner; it also hands out the badge
 * counter. Both Single methods do their work on the io scheduler and deliver on the main thread.
 * The coupon path checks the limit first. It then reads stored coupons, keeps favorites and sorts
 * them newest first. Each coupon is mapped to a CouponItem, and the result is cut to the limit.
 */
package app.coupon

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.backend.ChatApiClient
import timber.log.Timber
import app.badge.CouponBadgeCounter
import app.items.CouponItem
import ru.norradex.android.domain.common.game.ChanceGameBanner
import ru.norradex.android.domain.room.db.AppDatabase
import app.settings.AppSettings

/**
 * Supplies a limited coupon list, the chance-game banner and the coupon badges.
 */
class BadgedCouponRepository(
    api: ChatApiClient,
    appDatabase: AppDatabase?,
    private val settingsModel: AppSettings,
    private val couponsBadges: CouponBadgeCounter
) : BaseCouponRepository(api, appDatabase) {

    fun getCoupons(): Single<Pair<Boolean, List<CouponItem>>> {
        return Single.fromCallable { buildCouponsResult() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Returns the same counter instance passed to the constructor, synchronously and without any
     * thread switch.
     */
    fun getCouponsBadges(): CouponBadgeCounter = couponsBadges

    fun getBanner(): Single<ChanceGameBanner> {
        // Reads the banner setting on the io thread rather than on the caller's thread.
        return Single.fromCallable { settingsModel.chanceGameBanner }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun buildCouponsResult(): Pair<Boolean, List<CouponItem>> {
        val limit = getCouponLimit()
        // A missing or non-positive limit yields a disabled, empty result.
        return if (limit != null && limit > 0) {
            true to mapCoupons(limit)
        } else {
            false to emptyList()
        }
    }

    private fun mapCoupons(limit: Int): List<CouponItem> {
        // Every favorite is mapped before take, so the limit counts only items that were built.
        // For example, take a limit of 3 and five favorites where the second lacks quantityAvail.
        // The result is the first, third and fourth coupons.
        return couponRepository.getAll()
            .filter(BrandFavorites::isFavorite)
            .sortedWith(CouponOrderComparator())
            .mapNotNull { coupon ->
                try {
                    // A null quantityAvail here, or a null id below, throws, and the catch drops
                    // the coupon.
                    val quantity = coupon.quantityAvail!!
                    val image = getImageForCoupon(coupon)
                    val (categories, categoriesText) = BrandFavorites.getCouponCategories(db, coupon)
                    CouponItem(
                        id = coupon.id!!,
                        title = coupon.name.orEmpty(),
                        quantity = quantity.toInt(),
                        priceBonuses = coupon.priceBonuses ?: 0L,
                        categories = categories,
                        categoriesText = categoriesText,
                        validity = formatValidityPeriod(coupon.beginDate, coupon.endDate),
                        image = image
                    )
                } catch (e: Exception) {
                    // A failure on one coupon is logged at debug level and leaves that coupon out,
                    // so the whole Single does not fail.
                    Timber.d(e)
                    null
                }
            }
            .take(limit)
    }

    private fun getCouponLimit(): Int? {
        return settingsModel.mainpageCouponsCount
    }

}
