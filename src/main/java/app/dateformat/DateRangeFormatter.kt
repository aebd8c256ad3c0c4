/*
 * Turns Unix-second timestamps into day-and-month text, choosing how much detail to show by
 * comparing the two ends of a range with each other and with the current year. Both range
 * formatters read their ends through Calendars fixed at GMT+3 and build the text from the year,
 * month, monthName and dayOfMonth helpers. Single-year ranges drop the year when it is the current
 * one, while two-year ranges always show both years. formatRangeWithWords differs only for
 * single-day ranges, and formatRelativeDate labels a single timestamp.
 */
package app.dateformat

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object DateRangeFormatter {

    // beginDate and endDate are Unix timestamps in seconds
    fun formatRange(
        beginDate: Long,
        endDate: Long,
    ): String {
        // Seconds are scaled to milliseconds (1700000000 becomes 1700000000000), and the fields
        // are read in GMT+3 whatever the device's time zone is.
        val bd = Calendar.getInstance(TimeZone.getTimeZone("GMT+3:00"))
        bd.timeInMillis = beginDate * 1000
        val ed = Calendar.getInstance(TimeZone.getTimeZone("GMT+3:00"))
        ed.timeInMillis = endDate * 1000
        val now = Calendar.getInstance()
        // The same year and the same day of year mean one calendar day, which is shown as a single
        // date; DAY_OF_YEAR alone would also match the same day in different years.
        if (year(bd) == year(ed) && bd.get(Calendar.DAY_OF_YEAR) == ed.get(Calendar.DAY_OF_YEAR)) {
            return if(year(now) == year(bd)) "${dayOfMonth(ed)} ${monthName(ed)}" else "${dayOfMonth(ed)} ${monthName(ed)} ${year(ed)}"
        }
        // Within one month the month name is printed once: begin day 1 and end day 5 give "1 - 5 "
        // plus the month, with the year added only outside the current year.
        val result: String = if (year(bd) == year(ed)) {
            if (month(bd) == month(ed)) {
                if (year(now) != year(bd)) "${dayOfMonth(bd)} - ${dayOfMonth(ed)} ${monthName(ed)} ${year(ed)}" else "${dayOfMonth(bd)} - ${dayOfMonth(ed)} ${monthName(ed)}"
            } else {
                if (year(bd) == year(now)) {
                    "${dayOfMonth(bd)} ${monthName(bd)} - ${dayOfMonth(ed)} ${monthName(ed)}"
                } else {
                    "${dayOfMonth(bd)} ${monthName(bd)} ${year(bd)} - ${dayOfMonth(ed)} ${monthName(ed)} ${year(ed)}"
                }
            }
        } else {
            if (year(bd) == year(now)) {
                "${dayOfMonth(bd)} ${monthName(bd)} ${year(bd)} - ${dayOfMonth(ed)} ${monthName(ed)} ${year(ed)}"
            } else {
                "${dayOfMonth(bd)} ${monthName(bd)}  ${year(bd)} - ${dayOfMonth(ed)} ${monthName(ed)} ${year(ed)}"
            }
        }
        return result
    }

    /**
     * Laid out like formatRange, except that a one-day range in the current year reads "Сегодня"
     * when it falls on today's day of year and "Завтра" when its day of year is one more than
     * today's.
     */
    fun formatRangeWithWords(
        beginDate: Long,
        endDate: Long,
    ): String {
        val bd = Calendar.getInstance(TimeZone.getTimeZone("GMT+3:00"))
        bd.timeInMillis = beginDate * 1000
        val ed = Calendar.getInstance(TimeZone.getTimeZone("GMT+3:00"))
        ed.timeInMillis = endDate * 1000
        val now = Calendar.getInstance(TimeZone.getTimeZone("GMT+3:00"))
        if (year(bd) == year(ed) && bd.get(Calendar.DAY_OF_YEAR) == ed.get(Calendar.DAY_OF_YEAR)) {
            return if(year(now) == year(bd)) {
                if (bd.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
                    "Сегодня"
                } else if (bd.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR) + 1) {
                    "Завтра"
                } else {
                    "${dayOfMonth(ed)} ${monthName(ed)}"
                }
            } else {
                "${dayOfMonth(ed)} ${monthName(ed)} ${year(ed)}"
            }
        }
        val result: String = if (year(bd) == year(ed)) {
            if (month(bd) == month(ed)) {
                if (year(now) != year(bd)) "${dayOfMonth(bd)} - ${dayOfMonth(ed)} ${monthName(ed)} ${year(ed)}" else "${dayOfMonth(bd)} - ${dayOfMonth(ed)} ${monthName(ed)}"
            } else {
                if (year(bd) == year(now)) {
                    "${dayOfMonth(bd)} ${monthName(bd)} - ${dayOfMonth(ed)} ${monthName(ed)}"
                } else {
                    "${dayOfMonth(bd)} ${monthName(bd)} ${year(bd)} - ${dayOfMonth(ed)} ${monthName(ed)} ${year(ed)}"
                }
            }
        } else {
            if (year(bd) == year(now)) {
                "${dayOfMonth(bd)} ${monthName(bd)} ${year(bd)} - ${dayOfMonth(ed)} ${monthName(ed)} ${year(ed)}"
            } else {
                "${dayOfMonth(bd)} ${monthName(bd)}  ${year(bd)} - ${dayOfMonth(ed)} ${monthName(ed)} ${year(ed)}"
            }
        }
        return result
    }

    fun year(cal: Calendar): Int {
        return cal[Calendar.YEAR]
    }

    fun month(cal: Calendar): Int {
        return cal[Calendar.MONTH]
    }

    /**
     * Uses the device's default locale, so the language of the month name follows the device.
     */
    fun monthName(cal: Calendar): String {
        return cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
    }

    fun dayOfMonth(cal: Calendar): Int {
        return cal[Calendar.DAY_OF_MONTH]
    }

    fun formatRelativeDate(date: Long): String {
        val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+3:00"))
        cal.timeInMillis = date * 1000
        val now = Calendar.getInstance()
        // Both times are floored to a multiple of 86400000 ms, which is a UTC midnight. Equal
        // floors mean today, and floors exactly one day apart mean yesterday. Example: now
        // 172805000 and cal 86401000 floor to 172800000 and 86400000.
        return if (now.timeInMillis - now.timeInMillis%86400000
                == cal.timeInMillis - cal.timeInMillis%86400000) {
            "Сегодня"
        } else if (now.timeInMillis - now.timeInMillis%86400000 - (cal.timeInMillis - cal.timeInMillis%86400000)
                == 86400000L) {
            "Вчера"
        } else {
            // Any other day gets its day and month, plus the year when it is not the current one.
            if (now[Calendar.YEAR] != cal[Calendar.YEAR]) {
                "${dayOfMonth(cal)} ${monthName(cal)} ${year(cal)}"
            } else {
                "${dayOfMonth(cal)} ${monthName(cal)}"
            }
        }
    }
}
