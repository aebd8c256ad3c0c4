package app.schedule

import app.model.CompanyAction
import java.util.Calendar

/** Returns true if this action is scheduled for today's weekday. */
fun CompanyAction.isScheduledToday(): Boolean =
    isScheduledOn(wDays)

/** Returns true if this action was scheduled for yesterday's weekday. */
fun CompanyAction.isScheduledYesterday(): Boolean =
    isScheduledOn(wDays, offset = -1)

/**
 * Returns true if the weekday [offset] days (counted as offset * 86400 seconds) from now
 * appears in [wDays] (ISO weekday digits, 1 = Monday … 7 = Sunday).
 */
fun isScheduledOn(wDays: String?, offset: Int = 0): Boolean {
    val cal = Calendar.getInstance()
    // Moves by whole seconds, so -1 steps back 86400 seconds.
    cal.add(Calendar.SECOND, offset * 86400)
    val isoDay = toIsoWeekday(cal.get(Calendar.DAY_OF_WEEK))
    // A null wDays is never scheduled; matching is by digit, so "135" covers Monday, Wednesday and
    // Friday.
    return wDays?.contains(isoDay.toString()) == true
}

/**
 * Keeps the actions that are active now:
 * 1. Window within one day (end > begin): now is in [begin, end] and the action is scheduled today.
 * 2. Window that wraps past midnight (end <= begin): from begin to the end of the day the
 *    action must be scheduled today; from 00:00 to end it must have been scheduled yesterday.
 */
fun List<CompanyAction>.filterActiveToday(): List<CompanyAction> {
    // Read once, so every action is judged against the same instant.
    val nowSec = secondsSinceMidnight()
    return filter { action ->
        val end   = action.endTime   ?: 0L
        val begin = action.beginTime ?: 0L
        val wraps = end <= begin   // e.g. begin=64800 (18:00), end=0 (00:00)

        // Example: begin=64800, end=7200, now=3600 wraps and fails now >= begin, so it passes only
        // if yesterday was scheduled.
        when {
            // Same-day window: begin <= now <= end, scheduled today
            !wraps -> nowSec >= begin && nowSec <= end && action.isScheduledToday()

            // Wrapping window, before midnight: scheduled today
            nowSec >= begin && nowSec < 86401L -> action.isScheduledToday()

            // Wrapping window, after midnight: from 00:00 to end, scheduled yesterday
            else -> nowSec >= 0L && nowSec <= end && action.isScheduledYesterday()
        }
    }
}

/** Seconds elapsed since midnight in device timezone. */
fun secondsSinceMidnight(): Long {
    val now = Calendar.getInstance()
    val midnight = (now.clone() as Calendar).apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }
    // Integer division drops the leftover milliseconds.
    return (now.timeInMillis - midnight.timeInMillis) / 1000L
}

/**
 * Sorts a list of actions by score descending, then by id descending.
 */
fun List<CompanyAction>.sortByScore(p: Float): List<CompanyAction> =
    sortedWith(compareBy<CompanyAction>({ -it.computeScore(p) }, { -it.id }))

/**
 * Score = bonusesMultiplier * [additional], else bonusesAddendumPercent + [additional];
 * 0 when neither is set.
 */
fun CompanyAction?.computeScore(additional: Float): Float {
    // A null action scores 0. A non-zero multiplier wins over the percent: mul=2, additional=1.5
    // gives 3.0.
    val mul = this?.bonusesMultiplier?.toFloat() ?: 0f
    if (mul != 0f) return mul * additional
    val pct = this?.bonusesAddendumPercent?.toFloat() ?: 0f
    // Example: pct=10, additional=1.5 gives 11.5.
    if (pct != 0f) return pct + additional
    return 0f
}

/** ISO 8601 weekday: Calendar.SUNDAY=1 → ISO=7; Calendar.MONDAY=2 → ISO=1 … Calendar.SATURDAY=7 → ISO=6. */
fun toIsoWeekday(day: Int): Int = if (day - 1 == 0) 7 else day - 1
