package app.transactions

// Rounds the fractional part: below 0.25 down, below 0.75 to a half, otherwise up.
fun Float.roundToHalf(): Float {
    // % keeps the receiver's sign, so negative values always reach the last branch.
    val fraction = this % 1
    if (fraction == 0f) return this
    // For example, 2.1 becomes 2.0, 2.3 becomes 2.5 and 2.8 becomes 3.0.
    return when {
        fraction > 0f && fraction < 0.25f -> this - fraction
        fraction >= 0.25f && fraction < 0.75f -> this - fraction + 0.5f
        else -> this - fraction + 1f
    }
}
