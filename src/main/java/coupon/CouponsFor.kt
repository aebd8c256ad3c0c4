package coupon

import app.model.Coupon
import ru.norradex.android.domain.room.db.AppDatabase

/** Coupons of a brand and those of one of its companies (an address's coupons), each once. */
fun couponsFor(db: AppDatabase, brandId: Long, companyId: Long?): List<Coupon> =
    (db.companiesBonusesDao.getByParent(brandId) + (companyId?.let { db.companiesBonusesDao.getChildren(it) } ?: emptyList()))
        .distinctBy { it.id }
