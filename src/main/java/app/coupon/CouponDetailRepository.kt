/*
 * Builds a coupon's detail model and reads the user's bonus balance. It also issues the coupon
 * page, setup and buy calls to the server. Every public method wraps a private builder or an api
 * call in Single.fromCallable, runs it on the IO scheduler and delivers on the Android main
 * thread, so UI code can subscribe without blocking.
 */
package app.coupon

import app.items.CouponDetails as CouponDetail
import io.reactivex.android.schedulers.AndroidSchedulers
import app.model.Visited
import app.backend.ChatApiClient
import app.badge.CouponBadgeCounter
import ru.norradex.android.domain.room.db.AppDatabase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.json.JsonLookup

class CouponDetailRepository(
    api: ChatApiClient,
    appDatabase: AppDatabase,
    private val couponsBadges: CouponBadgeCounter
) : BaseCouponRepository(api, appDatabase) {

    /**
     * A null bonusAccount gives 0 rather than an error.
     */
    private fun currentBalance(): Long {
        return authorize().bonusAccount ?: 0L
    }

    private fun buildCouponDetail(id: Long?, alias: String?): CouponDetail {
        val userName = authorize().name ?: "[Не указан]"
        // The !! applies only to the alias branch. An id that finds a coupon is used directly. A
        // null or unmatched id falls back to alias, and a null or unmatched alias throws, which
        // the Single passes to its subscriber as an error.
        val coupon = id
            ?.let { couponRepository.getById(it) }
            ?: alias?.let { couponRepository.getByAlias(it) }!!
        // The image path is requested only when the coupon has a landscape photo; otherwise photo
        // stays null.
        val photo = coupon.photoLandscape?.let {
            api.getImagePath("coupon_photo_landscape", it)
        }
        // A null or empty conditionsFile leaves the conditions link null.
        val nextImage = if (!coupon.conditionsFile.isNullOrEmpty()) "https://api.shop.example/${coupon.conditionsFile}" else null
        val getSubject = getCouponBrand(coupon)
        val brandTitle = getSubject?.name.orEmpty()
        // Arguments are positional and must match CouponDetail's constructor. coupon.id is
        // required, a missing price becomes 0, and a missing name or description becomes an empty
        // string.
        return CouponDetail(
            coupon.id!!,
            coupon.priceBonuses ?: 0L,
            coupon.name.orEmpty(),
            brandTitle,
            coupon.description.orEmpty(),
            coupon.quantityAvail,
            formatValidityPeriod(coupon.beginDate, coupon.endDate),
            nextImage,
            photo,
            userName,
            "https://shop.example/partners/${getSubject?.alias}/kupon-${coupon.alias}"
        )
    }

    /**
     * The view record is written before the badge counter reloads, and both run on the Single's IO
     * thread. A null id is stored as 0.
     */
    private fun recordCouponView(idCoupon: Long?) {
        db.cityDao.insert(Visited("coupon", idCoupon ?: 0L, true))
        couponsBadges.load()
    }

    /**
     * An id takes priority over alias; if both are null, the !! throws.
     */
    private fun buildBuyHelper(id: Long?, alias: String?): JsonLookup {
        return api.getData(
            "name" to "coupon_page",
            "coupon_id" to (id?.toString() ?: alias!!)
        )
    }

    fun observeCurrentBalance(): Single<Long> {
        return Single.fromCallable { currentBalance() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun observeCouponDetail(id: Long?, alias: String?): Single<CouponDetail> {
        return Single.fromCallable { buildCouponDetail(id, alias) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun observeCouponView(idCoupon: Long?): Single<Unit> {
        return Single.fromCallable { recordCouponView(idCoupon) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun observeCouponPage(id: Long?, alias: String?): Single<JsonLookup> {
        return Single.fromCallable { buildBuyHelper(id, alias) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun observeSetup(): Single<JsonLookup> {
        return Single.fromCallable { api.setupUser() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Quantity is sent as a decimal string, so 3 becomes "3".
     */
    fun observeBuyCoupon(id: Long, qtty: Int): Single<JsonLookup> {
        return Single.fromCallable { api.callFunction("buy_coupon", "coupon_id" to id.toString(), "qtty" to "$qtty") }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
