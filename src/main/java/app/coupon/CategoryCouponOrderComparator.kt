package app.coupon

import app.model.Coupon

/** Orders coupons by begin date, newest first. */
class CategoryCouponOrderComparator : Comparator<Coupon> {
    /**
     * The arguments are swapped to sort in descending order. Here compareValues puts a null begin
     * date last.
     */
    override fun compare(c1: Coupon, c2: Coupon): Int =
        compareValues(c2.beginDate, c1.beginDate)
}
