/*
 * Converts sp and dp values to pixels using the system-wide display metrics.
 */
package app.units

import android.content.res.Resources

fun spToPx(spValue: Float): Float = spValue * Resources.getSystem().displayMetrics.scaledDensity

/**
 * Truncates toward zero: 3 dp at density 2.625 gives 7.875, returned as 7.
 */
fun Int.dpToPx(): Int  = (this * Resources.getSystem().displayMetrics.density).toInt()
