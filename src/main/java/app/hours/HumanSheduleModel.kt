/*
 * Holds whether a place is open plus the text to show.
 */
package app.hours

data class HumanScheduleModel(val open: Boolean, val text: String)
