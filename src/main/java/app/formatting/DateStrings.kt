package app.formatting

import app.format.DateFormatter

/** The day of these seconds since the epoch as dd.MM.yyyy; null for an unset date. */
fun Long.toDateString(): String? = DateFormatter.format(this)

/** The time of day of these seconds since the epoch as HH:mm. */
fun Long.toTimeString(): String = java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault()).format(java.util.Date(this * 1000))
