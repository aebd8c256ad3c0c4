package location

object DistanceFormatter {

    /** A distance in metres as shown on cards: 999 gives "999 м", 1234 gives "1.2 км"; null stays null. */
    fun format(meters: Long?): String? {
        val safe = meters ?: return null
        return if (safe >= 1000) "${safe / 100 / 10.0f} км" else "$safe м"
    }
}
