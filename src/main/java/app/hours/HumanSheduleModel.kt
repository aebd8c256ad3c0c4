package app.hours

/**
 * Pairs an open flag with display text; equality compares both fields.
 */
data class HumanSheduleModel(val open: Boolean, val text: String)
