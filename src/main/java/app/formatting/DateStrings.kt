package app.formatting

import app.format.DateFormatter

/** The day of these seconds since the epoch as dd.MM.yyyy; null for an unset date. */
fun Long.toDateString(): String? = DateFormatter.format(this)
