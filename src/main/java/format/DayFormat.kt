package format

/**
 * A number of days with its Russian plural form: 1 or 21 gives "1 день", 2 to 4 gives "2 дня",
 * 0, 5 to 20 or 111 give "5 дней".
 */
fun formatDays(days: Int): String {
    val hh = days % 100
    val h = days % 10
    val word = when {
        hh in 10..20 -> "дней"
        h == 1 -> "день"
        h in 2..4 -> "дня"
        else -> "дней"
    }
    return "$days $word"
}

/**
 * "Up to" a number of days, for a brand whose companies credit bonuses after different delays:
 * 1 or 21 gives "до 1 дня", any other number "до 5 дней".
 */
fun formatDaysForPlural(days: Int): String =
    if (days % 10 == 1 && days % 100 != 11) "до $days дня" else "до $days дней"
