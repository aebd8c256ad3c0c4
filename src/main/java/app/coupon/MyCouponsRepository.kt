/*
 * Builds the user's own coupon list. User coupon rows are fetched for the server time, ended and
 * long-used entries are dropped using the lifetime setting, and the remaining rows are grouped per
 * coupon. Each group becomes one CouponModel with an unused-count text, a button title and an
 * image. The shop view caps the number of groups with the store limit setting. Work runs on the io
 * scheduler, and results arrive on the main thread.
 */
package app.coupon

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.backend.ChatApiClient
import app.format.TextChunks
import app.items.CouponModel
import app.json.JsonLookup
import app.model.UserCoupon as UserCouponItem
import app.plural.couponWord
import app.settings.AppSettings
import ru.norradex.android.domain.room.db.AppDatabase

class MyCouponsRepository(
    api: ChatApiClient,
    appDatabase: AppDatabase?,
    private val settingsModel: AppSettings
) : BaseCouponRepository(api, appDatabase) {

    fun observeMyCoupons(isFromShop: Boolean): Single<List<CouponModel>> {
        return Single.fromCallable {
            val limit = if (isFromShop) settingsModel.storeItemsLimit.toInt() else Int.MAX_VALUE
            val serverTime = api.getServerTime()
            val userCoupons = categoryRepository.getByUser(serverTime)
            // Without the setting, the lifetime is Long.MAX_VALUE, so the age checks below do not
            // hide a coupon. All dates are compared in seconds against the device clock.
            val lifetimeSec = getUsedCouponLifetime() ?: Long.MAX_VALUE
            val now = System.currentTimeMillis() / 1000L

            // Rows are later grouped by coupon id, and groups with a null or zero id are
            // discarded.
            userCoupons
                // hide coupons that ended longer ago than the lifetime
                .filter { coupon ->
                    val endDate = coupon.endDate
                    // For example, with a lifetime of 86400, an end 3600 seconds ago is kept and
                    // one 90000 seconds ago is dropped. An end in the future gives a negative age
                    // and is kept.
                    endDate == null || endDate == 0L || (now - endDate) < lifetimeSec
                }
                // used coupons stay visible only within the lifetime after use
                .filter { coupon ->
                    val isUsed = coupon.used == true
                    if (!isUsed) return@filter true
                    val usedDate = coupon.usedDate
                    // A used coupon with no usedDate is hidden whatever the lifetime.
                    usedDate != null && usedDate != 0L && (now - usedDate) < lifetimeSec
                }
                .groupBy { it.coupon }
                .filter { it.key != null && it.key != 0L }
                .filter { it.value.isNotEmpty() }
                .entries
                .take(limit)
                .sortedWith(
                    Comparator<Map.Entry<Long?, List<UserCouponItem>>> { first, second ->
                        val secondDate =
                            second.value.maxByOrNull { it.receivedDate ?: 0L }?.receivedDate
                        val firstDate =
                            first.value.maxByOrNull { it.receivedDate ?: 0L }?.receivedDate
                        // Groups are ordered by their latest receivedDate, newest first. The limit
                        // is applied before this sort, so it keeps the first groups in the order
                        // getByUser returned their rows.
                        compareValues(secondDate, firstDate)
                    }
                )
                .mapNotNull { entry ->
                    try {
                        // The first row of a group supplies the ids. A group whose coupon is not
                        // found in couponRepository is skipped, and any other exception drops that
                        // group too.
                        val representative = entry.value.first()
                        val coupon = couponRepository.getById(entry.key!!)
                            ?: return@mapNotNull null

                        // The image is resolved with force set, so its coupon, company and brand
                        // lookups go through getByAlias.
                        CouponModel(
                            id = representative.id!!,
                            couponId = representative.coupon!!,
                            name = coupon.name ?: "Неизвестно",
                            allCouponCount = entry.value
                                .filter { it.used != true }
                                .size
                                .let { available ->
                                    // digits grouped by three, separated by spaces
                                    val countText = TextChunks.chunkFromEnd(available.toString().trim(), 3)
                                        .joinToString(" ")
                                        .trim()
                                    // For example, 12345 unused rows give "12 345" followed by
                                    // couponWord's form for that count. Zero gives a fixed
                                    // all-used text instead.
                                    if (available == 0) {
                                        "Все купоны использовны"
                                    } else {
                                        "$countText ${couponWord(available.toLong())}"
                                    }
                                },
                            actionBtnTitle = BrandFavorites.loadCategoriesAndTitle(db, coupon, true).component2(),
                            imgPath = getImageForCoupon(coupon, true)
                        )
                    } catch (_: Exception) {
                        null
                    }
                }
                .toList()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * No observeOn is applied here, so the page data is delivered on the io thread.
     */
    fun observeMyCouponsPage(): Single<JsonLookup> {
        return Single.fromCallable {
            api.getData("name" to "my_coupons_page")
        }.subscribeOn(Schedulers.io())
    }
}
