package app.coupon

import items.CouponDetail
import app.model.Visited
import app.backend.ChatApiClient
import app.badge.CouponBadgeCounter
import ru.norradex.android.domain.room.db.AppDatabase
import u8.r_2
import q9.a_2
import app.json.b_2

class CouponDetailRepository(
    api: ChatApiClient,
    appDatabase: AppDatabase,
    private val couponsBadges: CouponBadgeCounter
) : BaseCouponRepository(api, appDatabase) {

    private fun currentBalance(): Long {
        // A missing balance is reported as 0.
        return authorize().balance ?: 0L
    }

    private fun buildCouponDetail(id: Long?, alias: String?): CouponDetail {
        val userName = authorize().name ?: "[Не указан]"
        // The id takes precedence. The alias is only tried when the id is null or not found. If
        // neither resolves, this throws.
        val coupon = id
            ?.let { couponRepository.findById(it) }
            ?: alias?.let { couponRepository.findByAlias(it) }!!
        val photo = coupon.photoId?.let {
            api.getImagePath("coupon_photo_landscape", it)
        }
        val nextImage = if (!coupon.image.isNullOrEmpty()) "https://api.shop.example/${coupon.image}" else null
        val getSubject = brandOf(coupon)
        val brandTitle = getSubject?.name.orEmpty()
        return CouponDetail(
            coupon.id!!,
            coupon.price ?: 0L,
            coupon.title.orEmpty(),
            brandTitle,
            coupon.description.orEmpty(),
            coupon.quantity,
            formatValidityPeriod(coupon.validFrom, coupon.validTo),
            nextImage,
            photo,
            userName,
            "https://shop.example/partners/${getSubject?.alias}/kupon-${coupon.alias}"
        )
    }

    private fun recordCouponView(idCoupon: Long?) {
        // A null coupon id is recorded as 0.
        db.visitedDao().insert(Visited("coupon", idCoupon ?: 0L, true))
        // The badge counter is reloaded after the insert so it includes this view.
        couponsBadges.load()
    }

    private fun buildBuyHelper(id: Long?, alias: String?): b_2 {
        return api.getData(
            "name" to "coupon_page",
            "coupon_id" to (id?.toString() ?: alias!!)
        )
    }

    fun observeCurrentBalance(): r_2<Long> {
        return r_2.j { currentBalance() }
            .r(a_2.c())
    }

    fun observeCouponDetail(id: Long?, alias: String?): r_2<CouponDetail> {
        return r_2.j { buildCouponDetail(id, alias) }
            .r(a_2.c())
    }

    fun observeCouponView(idCoupon: Long?): r_2<Unit> {
        return r_2.j { recordCouponView(idCoupon) }
            .r(a_2.c())
    }

    fun observeCouponPage(id: Long?, alias: String?): r_2<b_2> {
        return r_2.j { buildBuyHelper(id, alias) }
            .r(a_2.c())
    }

    fun observeSetup(): r_2<b_2> {
        return r_2.j { api.setupUser() }
            .r(a_2.c())
    }

    fun observeBuyCoupon(id: Long, qtty: Int): r_2<b_2> {
        return r_2.j { api.callFunction("buy_coupon", "coupon_id" to id.toString(), "qtty" to "$qtty") }
            .r(a_2.c())
    }
}
