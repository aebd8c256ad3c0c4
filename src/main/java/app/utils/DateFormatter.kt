package app.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {

    /** The time of day of [seconds] since the epoch as HH:mm, for chat rows. */
    fun format(seconds: Long): String =
        SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(seconds * 1000))
}
