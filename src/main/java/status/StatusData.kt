/*
 * Groups a user with a bonus count and status list that can be reassigned.
 */
package status

import app.card.model.UserStatusModel
import app.model.User

data class StatusData(val user: User, var bonuses: Long, var statusList: List<UserStatusModel>)
