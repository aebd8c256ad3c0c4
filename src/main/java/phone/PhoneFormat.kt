package phone

/**
 * An 11-digit phone as the app shows it: "79001234567" gives "+7 (900) 123-45-67". Anything else
 * comes back unchanged.
 */
fun String.toPhoneNumberViewFormat(): String {
    val digits = filter { it.isDigit() }
    if (digits.length != 11) return this
    return "+${digits[0]} (${digits.substring(1, 4)}) ${digits.substring(4, 7)}-" +
        "${digits.substring(7, 9)}-${digits.substring(9, 11)}"
}
