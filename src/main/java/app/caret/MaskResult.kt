package app.caret

/**
 * Result of a state's processing of a symbol
 */
class MaskResult(
    val state: StateNode,

    val insert: Char?,

    val pass: Boolean,

    val value: Char?
)
