package formatters

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeFormatter {

    /** [seconds] since the epoch as the date over the time, in the device's time zone. */
    fun format(seconds: Long): String =
        SimpleDateFormat("dd.MM.yyyy\nHH:mm", Locale.getDefault()).format(Date(seconds * 1000))
}
