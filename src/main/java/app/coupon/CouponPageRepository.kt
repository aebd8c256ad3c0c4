/*
 * Assembles the rows of a user's coupon page and sends page and toggle requests. observeCoupons
 * loads the coupon and drops user copies whose used or end time is older than the lifetime. It
 * then emits one header row, followed by an info row and numbered coupon rows for each receipt
 * time, newest first. isUsable checks for removed company or brand records, which sets both the
 * header's active flag and its info text.
 */
package app.coupon

import app.items.ListItem
import io.reactivex.android.schedulers.AndroidSchedulers
import app.model.Coupon
import app.model.UserCoupon
import app.plural.bonusWord
import app.images.nullIfZero
import app.backend.ChatApiClient
import app.format.TextChunks.chunkFromEnd
import app.formatting.toDateString as formatDay
import app.formatting.toTimeString
import ru.norradex.android.domain.room.db.AppDatabase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.json.JsonLookup
import timber.log.Timber

class CouponPageRepository(
    api: ChatApiClient,
    appDatabase: AppDatabase
) : BaseCouponRepository(api, appDatabase) {

    /**
     * A coupon is unusable only when its company or brand alias resolves to a record marked
     * removed. A missing alias or a missing record counts as usable.
     */
    fun isUsable(coupon: Coupon): Boolean {
        if (coupon.company?.nullIfZero()?.let { imageRepository.getByAlias(it)?.removed == true } == true) {
            return false
        }
        if (coupon.brand?.nullIfZero()?.let { brandRepository.getByAlias(it)?.removed == true } == true) {
            return false
        }
        return true
    }

    fun observeBrandName(id: Long): Single<String> {
        return Single.fromCallable {
            // A missing coupon or brand yields an empty string. Without observeOn, the value
            // arrives on the IO thread.
            val coupon = couponRepository.getById(id) ?: return@fromCallable ""
            val brand = getCouponBrand(coupon, true)
            return@fromCallable brand?.name ?: ""
        }.subscribeOn(Schedulers.io())
    }

    fun observeCoupons(id: Long): Single<List<ListItem>> {
        return Single.fromCallable {
            // A null lifetime becomes Long.MAX_VALUE, so nothing is hidden. With a lifetime of
            // 86400, a coupon used 3600 s ago stays and one used 90000 s ago is dropped. A null or
            // 0 endDate never drops a coupon.
            val usedCouponLifetime = getUsedCouponLifetime() ?: Long.MAX_VALUE
            val currentTime = System.currentTimeMillis() / 1000
            val serverTime = api.getServerTime()
            // An unknown coupon gives an empty list, with no header.
            val coupon = couponRepository.getById(id) ?: return@fromCallable emptyList<ListItem>()
            // Used and expired coupons stay visible only until the lifetime has passed
            val userCoupons = categoryRepository.getByCouponAndUser(serverTime, id)
                .filter { it.used != true || currentTime - it.usedDate!! < usedCouponLifetime }
                .filter { it.endDate == null || it.endDate == 0L || currentTime - it.endDate!! < usedCouponLifetime }
            val subtitle = BrandFavorites.resolve(db, coupon, true).second
            val validity = formatValidityPeriod(coupon.beginDate, coupon.endDate)
            val photo = getImageForCoupon(coupon, true)
            val usable = isUsable(coupon)
            // A null endDate counts as never ending.
            val isActive = usable && (coupon.endDate ?: Long.MAX_VALUE) > currentTime
            // The pieces from chunkFromEnd with size 3 are joined by single spaces, and bonusWord
            // supplies the word matching the amount.
            val priceText = chunkFromEnd((coupon.priceBonuses ?: 0L).toString().trim(), 3).joinToString(" ").trim()
            val bonus = "$priceText ${bonusWord(coupon.priceBonuses ?: 0L)}"
            // Branches are checked in order, so an expired coupon shows the expiry text even if it
            // is also unusable. The price appears only for a live, usable coupon.
            val info = when {
                (coupon.endDate ?: Long.MAX_VALUE) < currentTime -> "Срок действия закончился"
                !usable -> "Купоны закончились"
                else -> bonus
            }
            val header = ListItem.Header(id, coupon.name.orEmpty(), subtitle, validity, info, photo, isActive)
            // Grouping requires a non-null receivedDate. CouponGroupComparator sorts groups by
            // that time in descending order.
            return@fromCallable listOf(header) + userCoupons.groupBy { it.receivedDate!! }.toList()
                .sortedWith(CouponGroupComparator())
                .mapNotNull { (receivedAt, coupons) ->
                    try {
                        // The group's validity comes from its first coupon only. The description
                        // and conditions link come from the parent coupon.
                        val info = ListItem.Info(
                            receivedAt,
                            "Получены - ${receivedAt.formatDay()}",
                            receivedAt.toTimeString(),
                            coupons.size,
                            formatValidityPeriod(coupons[0].beginDate, coupons[0].endDate),
                            coupon.description.orEmpty(),
                            if (!coupon.conditionsFile.isNullOrEmpty()) "https://api.shop.example/${coupon.conditionsFile}" else null
                        )
                        // Numbering restarts in each group, so two groups of two give 1, 2, 1, 2.
                        listOf(info) + coupons.sortedWith(CouponValidityComparator()).mapIndexed { index, c ->
                            ListItem.Coupon(
                                c.id!!,
                                "Купон №${index + 1}",
                                c.couponCode!!,
                                c.used == true
                            )
                        }
                    } catch (ex: Exception) {
                        // Any failure inside a group, such as a null id or couponCode, is logged
                        // and drops that whole group; other groups still appear.
                        Timber.e(ex)
                        null
                    }
                }.flatten()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun observeCouponPage(id: Long): Single<JsonLookup> {
        return Single.fromCallable {
            api.getData(
                "name" to "my_coupon_page",
                "coupon_id" to id.toString()
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun observeToggleCoupon(id: Long, used: Boolean): Single<JsonLookup> {
        return Single.fromCallable {
            api.callFunction(
                "toggle_coupon",
                "my_coupon_id" to id.toString(),
                "used" to if (used) "1" else "0"
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private class CouponGroupComparator : Comparator<Pair<Long, List<UserCoupon>>> {
        override fun compare(p1: Pair<Long, List<UserCoupon>>, p2: Pair<Long, List<UserCoupon>>): Int =
            p2.first.compareTo(p1.first)
    }

    /**
     * Orders by receivedDate, newest first, treating null as 0.
     */
    private class CouponValidityComparator : Comparator<UserCoupon> {
        override fun compare(c1: UserCoupon, c2: UserCoupon): Int =
            (c2.receivedDate ?: 0L).compareTo(c1.receivedDate ?: 0L)
    }
}
