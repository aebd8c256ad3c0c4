/*
 * Models the rows of a coin history list: gift transactions backed by a CoinsTransaction, system
 * items carrying one value, and date headers, all sharing a Long id. Each subclass hand-writes
 * equals, hashCode and toString over all its constructor properties, so equality requires the same
 * subclass and identical fields. The base class derives a timestamp for each variant and caches a
 * start-of-day value computed from it.
 */
package app.transactions

import app.model.CoinsTransaction
import denis.android.norradex.coreapi.cache.ImagePath

sealed class HistoryItem {

    abstract val id: Long

    /**
     * Unlike the activity-list coupon row, text here is non-null. Equality spans all seven
     * properties, including the nested CoinsTransaction.
     */
    class GiftTransaction(
        override val id: Long,
        val transaction: CoinsTransaction,
        val text: String,
        val brandName: String,
        val imagePath: ImagePath?,
        val address: String?,
        val delayDate: Long?

    ) : HistoryItem() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GiftTransaction) return false

            if (id != other.id) return false
            if (transaction != other.transaction) return false
            if (text != other.text) return false
            if (brandName != other.brandName) return false
            if (imagePath != other.imagePath) return false
            if (address != other.address) return false
            if (delayDate != other.delayDate) return false

            return true
        }

        /**
         * Folds the same fields equals compares, with nulls contributing 0. This keeps hashes
         * consistent with equals.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + transaction.hashCode()
            result = 31 * result + text.hashCode()
            result = 31 * result + brandName.hashCode()
            result = 31 * result + (imagePath?.hashCode() ?: 0)
            result = 31 * result + (address?.hashCode() ?: 0)
            result = 31 * result + (delayDate?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "GiftTransaction(id=$id, transaction=$transaction, text=$text, brandName=$brandName, src=$imagePath, address=$address, delayDate=$delayDate)"
        }
    }


    /**
     * Carries a single non-null value rather than separate plus and minus amounts. description and
     * delay may be null and still take part in equality.
     */
    class SystemItem(
        override val id: Long,
        val dateTime: Long,
        val value: Long,
        val description: String?,
        val delay: Long?

    ) : HistoryItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SystemItem) return false

            if (id != other.id) return false
            if (dateTime != other.dateTime) return false
            if (value != other.value) return false
            if (description != other.description) return false
            if (delay != other.delay) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + dateTime.hashCode()
            result = 31 * result + value.hashCode()
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (delay?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "System(id=$id, dateTime=$dateTime, value=$value, description=$description, delay=$delay)"
        }
    }


    /**
     * dateLong supplies the timestamp. dateString is only compared and printed.
     */
    class DateHeader(
        override val id: Long,
        val dateLong: Long,
        val dateString: String

    ) : HistoryItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DateHeader) return false

            if (id != other.id) return false
            if (dateLong != other.dateLong) return false
            if (dateString != other.dateString) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + dateLong.hashCode()
            result = 31 * result + dateString.hashCode()
            return result
        }

        override fun toString(): String {
            return "DateHeader(id=$id, dateLong=$dateLong, dateString=$dateString)"
        }
    }


    /**
     * A null value means "not yet computed". Because the cache lives outside the constructors,
     * equals and hashCode ignore it.
     */
    private var cachedDayStart: Long? = null

    /**
     * Exhaustive over the sealed subclasses without an else branch. GiftTransaction throws
     * NullPointerException through `!!` when its transaction date is null.
     */
    val timestamp: Long
        get() = when (this) {
            is GiftTransaction -> transaction.date!!
            is SystemItem -> dateTime
            is DateHeader -> dateLong
        }

    // Timestamp truncated to the start of its day, computed once
    val dayStart: Long?
        get() {
            // Rounds down to a multiple of 86400. For example, 172801 % 86400 = 1, giving 172800.
            // A negative timestamp such as -3600 yields 0, because Kotlin's % keeps the dividend's
            // sign.
            if (cachedDayStart == null) {
                cachedDayStart = timestamp - (timestamp % (60 * 60 * 24))
            }
            return cachedDayStart
        }
}
