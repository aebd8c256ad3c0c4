package formatters

object DistanceFormatter {

    /** Metres as "999 м" or, from 1000 on, kilometres truncated to one decimal: "1.2 км". */
    fun format(distance: Long?): String? {
        val meters = distance ?: return null
        return if (meters >= 1000) "${meters / 100 / 10.0f} км" else "$meters м"
    }
}
