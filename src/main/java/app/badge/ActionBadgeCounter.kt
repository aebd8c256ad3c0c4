/*
 * Badge count of unseen new company_actions rows, dated by show_begin_date.
 */
package app.badge

import ru.norradex.android.domain.room.db.AppDatabase

class ActionBadgeCounter(db: AppDatabase) : BadgeCounter(db, "company_actions", "show_begin_date", "action")
