/*
 * Builds one MonthDay per day of the calendar's month and gives each day a CompanyAddressSchedule.
 * The constructor runs buildMonthDays and then assignSchedules, which makes three passes: a
 * general default, then per-weekday entries, then entries dated inside the month, each pass
 * overwriting the one before. The getters only read the resulting list. The passed Calendar is
 * shared and is moved to other days during construction.
 */
package app.hours

import app.model.CompanyAddressSchedule
import java.util.Calendar
import java.util.TimeZone

class MonthSchedule(
    private val calendar: Calendar,
    private var schedules: List<CompanyAddressSchedule>) {

    private val today: Int
    private val maxDaysInMonth: Int
    private val year: Int

    lateinit var monthDays: List<MonthDay>

    private fun dayOfMonthOf(date: Long) : Int {
        // Dated entries are seconds since the epoch, and the day number is read in a fixed GMT+3
        // zone.
        val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+3:00"))
        cal.timeInMillis = date*1000
        return cal.get(Calendar.DAY_OF_MONTH)
    }

    private fun getMonthStart() : Long {
        calendar.set(Calendar.DAY_OF_MONTH, monthDays.first().dayNumber)
        val time = calendar.timeInMillis / 1000
        // Drops the remainder of a whole day, so 90000 becomes 86400, the UTC midnight of that
        // day.
        val midDay = time - time%86400
        return midDay
    }

    private fun getMonthEnd() : Long {
        calendar.set(Calendar.DAY_OF_MONTH, monthDays.last().dayNumber)
        val time = calendar.timeInMillis / 1000
        // Adds one day so the bound is the midnight after the last day, letting entries anywhere
        // on that day pass the range check.
        val midDay = time - time%86400 + 86400
        return midDay
    }

    private fun buildMonthDays() {
        val monthDays = ArrayList<MonthDay>(maxDaysInMonth)
        (1..maxDaysInMonth).forEach {
            calendar.set(Calendar.DAY_OF_MONTH, it)
            monthDays.add(MonthDay(it,
                calendar.get(Calendar.DAY_OF_WEEK),
                calendar.get(Calendar.WEEK_OF_MONTH),
                calendar.get(Calendar.MONTH)))
        }
        this.monthDays = monthDays
    }

    private fun assignSchedules() {

        // First load default schedule for each day of the month
        val defaultSchedule = schedules.firstOrNull {
            (it.date == null || it.date == 0L)
                    && (it.weekday == null || it.weekday == 0L)
        }
        // Only the first entry with neither a date nor a weekday serves as default; without one,
        // days stay null until a later pass sets them.
        if (defaultSchedule != null) {
            monthDays.forEach {
                it.schedule = defaultSchedule
            }
        }

        // Update default schedules by weekday
        schedules.forEach { schedule ->
            val weekday = schedule.weekday
            if (weekday != null) {
                if (weekday != 0L) {
                    val weekdayInt = weekday.toInt()
                    monthDays.forEach {
                        // Weekdays 1..7 match MonthDay.dayOfWeek, where Monday is 1; when several
                        // entries share a weekday, the last one in the list wins.
                        if (it.dayOfWeek == weekdayInt) {
                            it.schedule = schedule
                        }
                    }
                }
            }
        }

        val monthStartDate = getMonthStart()
        val monthEndDate = getMonthEnd()

        // Assign schedules for specific month days
        schedules.forEach { schedule ->
            val date = schedule.date

            if (date == null || date < monthStartDate || date > monthEndDate) {
                return@forEach
            }
            val day = dayOfMonthOf(date)
            monthDays.firstOrNull { it.dayNumber == day }?.let { monthDay ->
                monthDay.schedule = schedule
            }
        }
    }

    fun getToday(): Int {
        return today
    }

    fun getLastDaySchedule() : CompanyAddressSchedule? {
        return monthDays.last().schedule
    }

    fun getScheduleForDay(day: Int) : CompanyAddressSchedule? {
        // day is 1-based, so 0 or a day beyond the month throws IndexOutOfBoundsException.
        return monthDays[day-1].schedule
    }

    fun getTodaySchedule() : CompanyAddressSchedule? {
        return monthDays[today-1].schedule
    }

    init {
        // today is read before buildMonthDays moves the calendar's day of month.
        today = calendar.get(Calendar.DAY_OF_MONTH)
        maxDaysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        year = calendar.get(Calendar.YEAR)

        buildMonthDays()
        assignSchedules()
    }

    companion object
}
