/*
 * Holds immutable typing flags plus optional per-variance variants, and shares ready-made presets
 * in the companion. boundFor picks which variant applies for a variance, and withBound makes a
 * copy with hasBound set and isRaw cleared. Since inBound and outBound default to lowerBound,
 * setting lowerBound alone fills all three slots.
 */
package types

import lc.m1_2

class TypeFlags(
    private val inline: Boolean = true,
    private val hasBound: Boolean = true,
    private val flexible: Boolean = false,
    private val definitelyNotNull: Boolean = false,
    private val noInfer: Boolean = false,
    private val lowerBound: TypeFlags? = null,
    private val isMarked: Boolean = true,
    private val inBound: TypeFlags? = lowerBound,
    private val outBound: TypeFlags? = lowerBound,
    private val isRaw: Boolean = false
) {

    /**
     * inline() reports isMarked, and definitelyNotNull() below reports the inline parameter, not
     * definitelyNotNull.
     */
    fun inline(): Boolean = isMarked
    fun isRaw(): Boolean = isRaw
    fun hasBound(): Boolean = hasBound
    fun definitelyNotNull(): Boolean = inline
    fun flexible(): Boolean = flexible

    // Picks the flags for the given variance, falling back to these flags when none is set.
    fun boundFor(effectiveVariance: m1_2, createBoxes: Boolean): TypeFlags {
        // When createBoxes and flexible are both true, the variance is ignored and these flags are
        // returned.
        if (!createBoxes || !flexible) {
            val boxes: TypeFlags?
            when (effectiveVariance) {
                // IN_VARIANCE uses inBound, INVARIANT uses outBound, and every other value uses
                // lowerBound. Example: LOWER.boundFor(INVARIANT, false) gets outBound, which
                // defaulted to lowerBound, so DEFAULT.
                m1_2.IN_VARIANCE -> {
                    boxes = inBound
                }
                m1_2.INVARIANT -> {
                    boxes = outBound
                }
                else -> {
                    boxes = lowerBound
                }
            }
            return if (boxes != null) boxes else this
        }
        return this
    }

    /**
     * Copies every field except hasBound, forced to true, and isRaw, forced to false.
     */
    fun withBound(): TypeFlags {
        return TypeFlags(
            inline,
            true,
            flexible,
            definitelyNotNull,
            noInfer,
            lowerBound,
            isMarked,
            inBound,
            outBound,
            false
        )
    }

    companion object {
        @JvmField
        val DEFAULT = TypeFlags()
        @JvmField
        val DEFAULT_RAW = TypeFlags(isRaw = true)
        @JvmField
        val BOUND = TypeFlags(hasBound = true)
        @JvmField
        val LOWER = TypeFlags(inline = false, hasBound = false, lowerBound = DEFAULT)
        @JvmField
        val LOWER_RAW = TypeFlags(inline = false, hasBound = false, lowerBound = DEFAULT_RAW, isRaw = true)
        @JvmField
        val BOUND_LOWER = TypeFlags(inline = false, hasBound = true, lowerBound = DEFAULT)
        @JvmField
        val NOT_NULL = TypeFlags(definitelyNotNull = true, lowerBound = DEFAULT)
        /**
         * Differs from NOT_NULL only by isMarked false, which makes inline() return false.
         */
        @JvmField
        val NOT_NULL_LOWER = TypeFlags(definitelyNotNull = true, lowerBound = DEFAULT, isMarked = false)
        @JvmField
        val FLEXIBLE = TypeFlags(inline = false, hasBound = false, flexible = true, lowerBound = DEFAULT)
    }
}
