/*
 * Picks the Russian plural form of the words for bonus and coupon for a count, and formats floats
 * without a zero fraction.
 */
package app.plural

fun bonusWord(bonuses: Long): String {
    // Trace for 11 → "бонусов" via the 10–20 check, 21 → "бонус", 22 → "бонуса", 25 → "бонусов".
    val hh = bonuses % 100
    if (10 <= hh && hh < 21) {
        return "бонусов"
    }

    val h = bonuses % 10
    if (h == 1L) {
        return "бонус"
    }

    if (h == 2L || h == 3L || h == 4L) {
        return "бонуса"
    }

    return "бонусов"
}

fun couponWord(coupons: Long): String {
    val hh = coupons % 100
    if (10 <= hh && hh < 21) {
        return "купонов"
    }

    val h = coupons % 10
    if (h == 1L) {
        return "купон"
    }

    if (h == 2L || h == 3L || h == 4L) {
        return "купона"
    }

    return "купонов"
}

fun Float.formatNumber(): String {
    // 2.5f yields "2.5" and 3.0f yields "3".
    return if (this % 1 > 0) this.toString()
    else this.toLong().toString()
}
