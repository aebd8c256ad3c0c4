package app.pool

import kotlinx.coroutines.internal.Symbol

/**
 * Marker objects for null, uninitialized and completed values.
 */

        @JvmField
        internal val nullSentinel = Symbol("NULL")
        /**
         * A separate object from the NULL marker, so unset differs from null.
         */
        @JvmField
        internal val uninitializedSentinel = Symbol("UNINITIALIZED")
        @JvmField
        internal val doneSentinel = Symbol("DONE")
