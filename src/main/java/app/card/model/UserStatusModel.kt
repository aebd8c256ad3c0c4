/*
 * Plain immutable value holder for one status: an identifier, nullable texts, bonus numbers and
 * two flags.
 */
package app.card.model

data class UserStatusModel(
    val id: Long,
    val name: String?,
    val alias: String?,
    val minBonus: Long?,
    val fontColor: String?,
    val youPassed: Boolean,
    val bonusParam: Long,
    val isYou: Boolean,
    val text: String?,
)
