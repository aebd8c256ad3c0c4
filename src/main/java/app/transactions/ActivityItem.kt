/*
 * Models the rows of an activity list: company and coupon entries backed by a Transaction, a date
 * separator row and a system entry, all sharing a Long id. Each subclass hand-writes equals,
 * hashCode and toString over all its constructor properties. Two items are therefore equal only
 * when they are the same subclass and every field matches, including nested Transaction and
 * BonusWithPercent values. The base class derives a timestamp for each variant. From that
 * timestamp it computes and caches a start-of-day value, so items from the same day share one key.
 */
package app.transactions

import app.model.Transaction
import denis.android.norradex.coreapi.cache.ImagePath

sealed class ActivityItem {

    abstract val id: Long

    /**
     * Equality and hashing cover all nine constructor properties. Changing any of them, even the
     * nullable address or delayDate, makes a different item.
     */
    class CompanyItem(
        override val id: Long,
        val transaction: Transaction,
        val bonusMinus: BonusWithPercent?,
        val bonusPlus: BonusWithPercent?,
        val brandName: String,
        val categories: String,
        val imagePath: ImagePath?,
        val address: String?,
        val delayDate: Long?

    ) : ActivityItem() {

        /**
         * The identity check short-circuits first. The `is` check means a CouponItem with
         * identical fields is never equal to a CompanyItem. Fields are compared in declaration
         * order, returning false at the first mismatch.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CompanyItem) return false

            if (id != other.id) return false
            if (transaction != other.transaction) return false
            if (bonusMinus != other.bonusMinus) return false
            if (bonusPlus != other.bonusPlus) return false
            if (brandName != other.brandName) return false
            if (categories != other.categories) return false
            if (imagePath != other.imagePath) return false
            if (address != other.address) return false
            if (delayDate != other.delayDate) return false

            return true
        }

        override fun hashCode(): Int {
            // Uses the standard 31-multiplier fold, with each null field contributing 0. It covers
            // exactly the fields equals compares, so equal items always hash equal. If a field is
            // added to equals, it must be added here too.
            var result = id.hashCode()
            result = 31 * result + transaction.hashCode()
            result = 31 * result + (bonusMinus?.hashCode() ?: 0)
            result = 31 * result + (bonusPlus?.hashCode() ?: 0)
            result = 31 * result + brandName.hashCode()
            result = 31 * result + categories.hashCode()
            result = 31 * result + (imagePath?.hashCode() ?: 0)
            result = 31 * result + (address?.hashCode() ?: 0)
            result = 31 * result + (delayDate?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // The label is "Company" rather than the class name, and imagePath prints as "src", so
            // log searches must use these labels.
            return "Company(id=$id, transaction=$transaction, bonusMinus=$bonusMinus, bonusPlus=$bonusPlus, brandName=$brandName, categories=$categories, src=$imagePath, address=$address, delayDate=$delayDate)"
        }
    }



    /**
     * Differs from CompanyItem by carrying text and a String couponDate in place of categories,
     * address and delayDate. Its equality covers all eight properties the same way.
     */
    class CouponItem(
        override val id: Long,
        val transaction: Transaction,
        val bonusMinus: BonusWithPercent?,
        val bonusPlus: BonusWithPercent?,
        val brandName: String,
        val imagePath: ImagePath?,
        val text: String?,
        val couponDate: String?

    ) : ActivityItem() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CouponItem) return false

            if (id != other.id) return false
            if (transaction != other.transaction) return false
            if (bonusMinus != other.bonusMinus) return false
            if (bonusPlus != other.bonusPlus) return false
            if (brandName != other.brandName) return false
            if (imagePath != other.imagePath) return false
            if (text != other.text) return false
            if (couponDate != other.couponDate) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + transaction.hashCode()
            result = 31 * result + (bonusMinus?.hashCode() ?: 0)
            result = 31 * result + (bonusPlus?.hashCode() ?: 0)
            result = 31 * result + brandName.hashCode()
            result = 31 * result + (imagePath?.hashCode() ?: 0)
            result = 31 * result + (text?.hashCode() ?: 0)
            result = 31 * result + (couponDate?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Coupons(id=$id, transaction=$transaction, bonusMinus=$bonusMinus, bonusPlus=$bonusPlus, brandName=$brandName, src=$imagePath, text=$text, couponDate=$couponDate)"
        }
    }



    /**
     * The timestamp for this row comes from dateLong. dateString is compared for equality but
     * never used to derive any time value.
     */
    class DateSeparator(
        override val id: Long,
        val dateLong: Long,
        val dateString: String

    ) : ActivityItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DateSeparator) return false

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
     * plus, minus, description and delay are each nullable and compared individually, so an entry
     * with plus=null differs from one with plus=0.
     */
    class SystemEntry(
        override val id: Long,
        val dateTime: Long,
        val plus: Long?,
        val minus: Long?,
        val description: String?,
        val delay: Long?

    ) : ActivityItem() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SystemEntry) return false

            if (id != other.id) return false
            if (dateTime != other.dateTime) return false
            if (plus != other.plus) return false
            if (minus != other.minus) return false
            if (description != other.description) return false
            if (delay != other.delay) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + dateTime.hashCode()
            result = 31 * result + (plus?.hashCode() ?: 0)
            result = 31 * result + (minus?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (delay?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "System(id=$id, dateTime=$dateTime, plus=$plus, minus=$minus, description=$description, delay=$delay)"
        }
    }


    /**
     * Per-instance cache in which null means "not computed yet". It is declared in the base class
     * body rather than a constructor, so no subclass equals or hashCode looks at it. Reading
     * dayStart therefore never changes equality.
     */
    private var cachedDayStart: Long? = null

    /**
     * The when has no else branch because the class is sealed. Adding a subclass fails to compile
     * until a branch is added here. For CompanyItem and CouponItem, a null transaction.date throws
     * NullPointerException through `!!`.
     */
    val timestamp: Long
        get() = when (this) {
            is CompanyItem -> transaction.date!!
            is SystemEntry -> dateTime
            is DateSeparator -> dateLong
            is CouponItem -> transaction.date!!
        }

    // Timestamp truncated to the start of its day, computed once
    val dayStart: Long?
        get() {
            // Truncates to a multiple of 86400, with no time zone offset applied. For example,
            // 90000 gives 90000 % 86400 = 3600, so the result is 86400. Kotlin's % keeps the sign
            // of the dividend, so -3600 yields 0.
            if (cachedDayStart == null) {
                cachedDayStart = timestamp - (timestamp % (60 * 60 * 24))
            }
            // Once set, this value is always non-null, but the declared type stays Long?, so
            // callers still have to handle null.
            return cachedDayStart
        }
}
