/*
 * Pairs a bonus amount with an optional percent. Equality and hash cover both values, so equal
 * pairs compare equal inside the activity items that hold them.
 */
package app.transactions

class BonusWithPercent(val value: Long, val percent: Float?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BonusWithPercent) return false

        return value == other.value && percent == other.percent
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + (percent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BonusesWithPercent(value=$value, percent=$percent)"
    }
}
