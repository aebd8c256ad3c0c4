package app.format

/**
 * Distance in metres as shown on address rows: 1234 gives "1.2 км", 999 gives "999 м", no
 * distance gives " - ".
 */
fun Long?.takeMetresInfo(): String {
    val metres = this ?: return " - "
    return if (metres >= 1000) "${metres / 100 / 10.0f} км" else "$metres м"
}
