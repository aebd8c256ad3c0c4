package app.caret

/**
 * A notation character with its character set and optional flag.
 */
data class Notation(
    val character: Char,
    val characterSet: String,
    val isOptional: Boolean
)
