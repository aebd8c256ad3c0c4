package app.format

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {

    /** The day of [seconds] since the epoch as dd.MM.yyyy; null for an unset (zero or negative) date. */
    fun format(seconds: Long): String? =
        if (seconds <= 0) null else SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(seconds * 1000))
}
