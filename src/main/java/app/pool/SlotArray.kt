package app.pool

/**
 * Holds an array of slots together with the number of slots in use.
 */
abstract class SlotArray<S : SlotType<*>> {
    /**
     * Only this class can assign size and items; subclasses can only read them.
     */
    protected var size = 0
        private set
    protected var items:  Array<S>? = null
        private set
}
