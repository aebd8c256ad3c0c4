/*
 * Provides one shared zero-length typed array constant.
 */
package app.pool

import u9.v_2
import y9.d_2

/**
 * Exposed to Java as a static field.
 */
@JvmField
val emptyDispatchers = arrayOf<d_2<v_2>>()
