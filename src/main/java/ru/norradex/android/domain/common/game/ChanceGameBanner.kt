/*
 * Holds whether a chance-game banner is visible and its count.
 */
package ru.norradex.android.domain.common.game

data class ChanceGameBanner(
    val visible: Boolean,
    val count: Int
)
