/*
 * Badge count of unseen new news rows, dated by the date column.
 */
package app.badge

import ru.norradex.android.domain.room.db.AppDatabase

class NewsBadgeCounter(db: AppDatabase) : BadgeCounter(db, "news", "date", "news")
