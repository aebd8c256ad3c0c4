package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {

    /** The calendar day of [seconds] since the epoch, as yyyy-MM-dd in the device's time zone. */
    fun formatDate(seconds: Long): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(seconds * 1000))
}
