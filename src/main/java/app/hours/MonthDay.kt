package app.hours

import app.model.CompanyAddressSchedule

class MonthDay(
    val dayNumber: Int,
    dayOfWeek: Int,
    private val weekNumber: Int,
    private val monthNumber: Int) {

    // Calendar counts Sunday as 1; shift so Monday is 1 and Sunday is 7
    val dayOfWeek = if (dayOfWeek > 1) dayOfWeek-1 else 7
    /**
     * Set by MonthSchedule; stays null when no schedule matches this day.
     */
    var schedule: CompanyAddressSchedule? = null
}
