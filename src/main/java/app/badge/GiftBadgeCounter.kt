/*
 * Badge count of unseen new gifts, dated by create_date.
 */
package app.badge

import ru.norradex.android.domain.room.db.AppDatabase

class GiftBadgeCounter(db: AppDatabase) : BadgeCounter(db, "gifts", "create_date", "gift")
