package app.coupon

import app.model.Coupon

/** Newest begin date first; a missing begin date counts as 0. */
class CouponOrderComparator : Comparator<Coupon> {
    /**
     * The arguments are swapped to sort in descending order. A null date counts as 0, so it sorts
     * after any positive date.
     */
    override fun compare(c1: Coupon, c2: Coupon): Int {
        return compareValues(c2.beginDate ?: 0L, c1.beginDate ?: 0L)
    }
}
