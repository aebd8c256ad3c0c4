package app.pool

/**
 * Base type of the slots held by a [SlotArray].
 */
abstract class SlotType<F>
