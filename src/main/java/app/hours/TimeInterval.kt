/*
 * Holds one merged date range with display text: hours as a UTC "HH:mm - HH:mm" pair or the
 * holiday label, plus a range label.
 */
package app.hours

import app.dateformat.DateRangeFormatter
import app.model.CompanyAddressSchedule
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class TimeInterval(basic: CompanyAddressSchedule, start: Long, end: Long) {

    val hours: String = if (basic.holiday == true) "Выходной" else {
        val timeFormat = SimpleDateFormat("HH:mm")
        timeFormat.timeZone = TimeZone.getTimeZone("UTC")
        timeFormat.format(Date((basic.openTime ?: 0) * 1000)) + " - " + timeFormat.format(Date((basic.closeTime ?: 0) * 1000))
    }
    val start: Long = start
    val end: Long = end
    /**
     * Falls back to "-" when the formatter returns null.
     */
    val label = DateRangeFormatter.formatRangeWithWords(start, end) ?: "-"
}
