package app.caret

/**
 * A string together with a caret position and a caret gravity.
 */
data class CaretString(
    val string: String,
    val caretPosition: Int,
    val caretGravity: CaretGravity
) {
    /** Returns a copy with the trimmed string and the caret position counted from the end. */
    fun trim() = CaretString(string.trim(), string.length - caretPosition, caretGravity)

    /**
     * Sealed, so these two subclasses are the only gravities.
     */
    sealed class CaretGravity {
        class AutocompleteGravity(val autocompleteValue: Boolean) : CaretGravity()
        class AutoskipGravity(val autoskipValue: Boolean) : CaretGravity()

        // True only for AutocompleteGravity holding true; any AutoskipGravity gives false.
        val isAutocomplete get() = (this as? AutocompleteGravity)?.autocompleteValue == true
        val isAutoskip get() = (this as? AutoskipGravity)?.autoskipValue == true
    }
}
