package app.text

import java.util.Locale

/** A label as shown under a count: the first letter upper case ("бонусы" → "Бонусы"). */
fun String.formatLabel(): String = replaceFirstChar { it.titlecase(Locale.ROOT) }
