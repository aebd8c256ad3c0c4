/*
 * Declares UserCoupon reads by user, by nullable id, or by coupon and user.
 */
package app.dao

import app.model.UserCoupon

interface CouponUsageRepository {

    fun getByUser(id: Long): List<UserCoupon>
    fun getById(id: Long): UserCoupon?
    fun getByCouponAndUser(id: Long, coupon: Long): List<UserCoupon>

}
