package host

import android.view.View

/**
 * A map screen that shows an address card over the map: it opens what the card's promotion and
 * coupon buttons lead to, and lends the view that is blurred behind the card.
 */
interface AddressHost {
    fun onActionClick(actionId: Long)

    fun onCouponClick(couponId: Long)

    fun getBlurSource(): View
}
