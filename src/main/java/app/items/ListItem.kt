/*
 * Closed set of list row kinds, so a when over ListItem can cover every case without an else
 * branch.
 */
package app.items

import denis.android.norradex.coreapi.cache.ImagePath

sealed class ListItem {

    data class Header(
        val id: Long,
        val name: String,
        val categories: String,
        val date: String,
        val count: String,
        val img: ImagePath?,
        val clickable: Boolean
    ) : ListItem()

    /**
     * Text fields are preformatted strings; whereSpendText and link may be null.
     */
    data class Info(
        val unique: Long,
        val date: String,
        val dateHM: String,
        val count: Int,
        val untilDate: String,
        val whereSpendText: String?,
        val link: String?
    ) : ListItem()

    /**
     * The coupon row holds its qr string and a used flag.
     */
    data class Coupon(
        val id: Long,
        val name: String,
        val qr: String,
        val used: Boolean
    ) : ListItem()
}
