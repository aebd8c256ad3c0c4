/*
 * Mutable holder for a page name and three optional identifiers.
 */
package ru.norradex.android.domain.common.game

class MediatorData {
    var page: String? = null
    var reserve_id:Long? = null
    var gift_id:Long? = null
    var coupon_id:Long? = null
}
