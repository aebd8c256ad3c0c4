/*
 * Pairs a user with an optional status and a shadowed bonus value.
 */
package app.card.model

import app.model.User
import app.model.UserStatus

data class CardData(
    val user: User,
    val status: UserStatus?,
    val bonusesShadowed: Long?,
)
