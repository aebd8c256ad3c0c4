package app.caret

/**
 * State node
 */
abstract class StateNode(val child: StateNode?) {
    /**
     * Throws NullPointerException if child is null; subclasses may override.
     */
    open fun requireParent(): StateNode = child!!

    /**
     * Processes a character and returns the result.
     */
    abstract fun process(character: Char): MaskResult

    abstract override fun toString(): String

    open fun getResult(): MaskResult? = null
}
