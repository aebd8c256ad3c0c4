/*
 * Badge count of unseen new coupons, dated by show_begin_date.
 */
package app.badge

import ru.norradex.android.domain.room.db.AppDatabase

class CouponBadgeCounter(db: AppDatabase) : BadgeCounter(db, "coupons", "show_begin_date", "coupon")
