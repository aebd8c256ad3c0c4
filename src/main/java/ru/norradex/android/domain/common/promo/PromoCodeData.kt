/*
 * Mutable holder for a message, its lifetime value and a GotoPage.
 */
package ru.norradex.android.domain.common.promo

class PromoCodeData {
    var message:String?=null
    var message_lifetime_ms:Long?=null
    var system_data:GotoPage?=null
}
