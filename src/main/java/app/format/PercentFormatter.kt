package app.format

import app.plural.formatNumber

/** A bonus percent as shown beside its "%": 10.0 gives "10", 7.5 gives "7.5". */
object PercentFormatter {
    @JvmStatic
    fun format(percent: Float): String = percent.formatNumber()
}
