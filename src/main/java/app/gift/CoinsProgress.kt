/*
 * Holds a user's coin count, coin rate and collected bonus total together.
 */
package app.gift

data class CoinsProgress(
    val userCoins: Int,
    val coinsRate: Int,
    val collectedBonuses: Int

)
