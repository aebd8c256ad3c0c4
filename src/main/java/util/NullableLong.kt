package util

/** A Bundle gives 0 for a missing id, so 0 means no id. */
fun Long.toNullableLong(): Long? = takeIf { it != 0L }
