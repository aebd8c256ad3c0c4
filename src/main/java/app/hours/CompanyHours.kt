/*
 * Derives an address's opening status and hour listings from a list of CompanyAddressSchedule
 * entries. Entries with a nonzero date are treated as dated days, and the rest as the undated list
 * shown by getItems. getStatus, findNextOpenDay, getPreviousSchedule and isOpenNextMonth all read
 * the lazily built month of the current calendar and, near month edges, a freshly built
 * neighbouring MonthSchedule. getIntervals merges consecutive dated days with equal hours into
 * TimeInterval ranges. Open and close times are seconds since midnight, compared as minutes and
 * printed as UTC HH:mm.
 */
package app.hours

import android.annotation.SuppressLint
import app.model.CompanyAddressSchedule
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class CompanyHours(private val schedules: List<CompanyAddressSchedule>) {
    /**
     * Captured once at construction and used when calendars roll across a year boundary.
     */
    private val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    private val timedSchedules = schedules.filter { it.date != null && it.date != 0L }
    val allDaySchedules = schedules.filter { it.date == null || it.date == 0L }

    /**
     * Built on first access and then reused, so a long-lived instance keeps the month and today it
     * saw first.
     */
    val month by lazy {
        buildMonth()
    }

    private fun buildMonth(): MonthSchedule = MonthSchedule(Calendar.getInstance(), schedules)


    /**
     * Undated entries ordered by weekday, each wrapped as a CompanyAddress.
     */
    fun getItems() = allDaySchedules.sortedWith(ScheduleTimeComparator()).map { CompanyAddress(it) }

    fun getStatus(): HumanScheduleModel {
        val cal = Calendar.getInstance()
        val hour = cal.get(Calendar.HOUR_OF_DAY)
        val minute = cal.get(Calendar.MINUTE)
        // Minutes since local midnight, e.g. 14:30 gives 870, compared against schedule minutes
        // below.
        val minutes = hour * 60 + minute
        val todaySchedule = getTodaySchedule()
        // A day with no schedule, or one flagged holiday, reports closed without a reopening time.
        if (todaySchedule == null || todaySchedule.holiday == true) return HumanScheduleModel(false, "Выходной")

        // Open and close both 0 are read as open around the clock.
        if (todaySchedule.closeTime == 0L && todaySchedule.openTime == 0L) return HumanScheduleModel(true, "Круглосуточно")

        val openTime = todaySchedule.openMinutes()
        val closeTime = todaySchedule.closeMinutes()

        // Open later than close means the slot runs past midnight, e.g. open 1200 (20:00) and
        // close 120 (02:00).
        if (openTime > closeTime) {
            if (minutes >= openTime) return HumanScheduleModel(true, "Открыто до ${todaySchedule.formatCloseTime()}")


            // Если вчера костыль
            val previousSchedule = getPreviousSchedule()
            // Before tonight's opening, yesterday's overnight slot may still be running: yesterday
            // 20:00–02:00 and now 01:00 (60 ≤ 120) reports open until 02:00.
            if (previousSchedule != null && previousSchedule.holiday != true) {
                if (
                    previousSchedule.openMinutes() > previousSchedule.closeMinutes() &&
                    minutes <= previousSchedule.closeMinutes()
                ) {
                    return HumanScheduleModel(true, "Открыто до ${previousSchedule.formatCloseTime()}")
                } else {
                    return HumanScheduleModel(false, "Закрыто до ${todaySchedule.formatOpenTime()}")
                }
            } else {
                return HumanScheduleModel(false, "Закрыто до ${todaySchedule.formatOpenTime()}")
            }
        }

        // Если текущее время между открытием и закрытием
        if (openTime <= minutes && minutes <= closeTime) {
            return HumanScheduleModel(true, "Открыто до ${todaySchedule.formatCloseTime()}")
        }

        // Если не работаем до открытия, но
        // Если вчера костыль
        if (minutes <= openTime) {
            val previousSchedule = getPreviousSchedule()
            if (previousSchedule != null && previousSchedule.holiday != true) {
                if (
                    previousSchedule.openMinutes() > previousSchedule.closeMinutes() &&
                    minutes <= previousSchedule.closeMinutes()
                ) {
                    return HumanScheduleModel(true, "Открыто до ${previousSchedule.formatCloseTime()}")
                } else {
                    return HumanScheduleModel(false, "Закрыто до ${todaySchedule.formatOpenTime()}")
                }
            } else {
                return HumanScheduleModel(false, "Закрыто до ${todaySchedule.formatOpenTime()}")
            }

        }

        // Если после закрытия, ищем время когда откроемся

        val nextDay = findNextOpenDay()
        return when {
            nextDay == null -> HumanScheduleModel(false, "Закрыто")
            // Even with a next open day found, a true result here drops the reopening time from
            // the message.
            isOpenNextMonth() -> HumanScheduleModel(false, "Закрыто")
            else -> HumanScheduleModel(
                false,
                "Закрыто до ${nextDay.schedule!!.formatOpenTime()}"
            )
        }

    }

    /**
     * Integer division drops leftover seconds, e.g. 32430 becomes 540.
     */
    private fun CompanyAddressSchedule.closeMinutes(): Long = (this.closeTime ?: 0) / 60
    private fun CompanyAddressSchedule.openMinutes(): Long = (this.openTime ?: 0) / 60

    /**
     * With the UTC formatter, 32400 seconds prints as 09:00 whatever the device zone.
     */
    private fun CompanyAddressSchedule.formatOpenTime(): String = formatter.format(
        Date(
            (this.openTime ?: 0) * 1000
        )
    )

    private fun CompanyAddressSchedule.formatCloseTime(): String = formatter.format(
        Date(
            (this.closeTime ?: 0) * 1000
        )
    )

    /**
     * Since && binds tighter than ||, two entries match when open and close are equal, or when
     * both are holidays.
     */
    fun CompanyAddressSchedule.isSameSlot(next: CompanyAddressSchedule) =
        next.openTime == this.openTime && next.closeTime == this.closeTime ||
                next.holiday == this.holiday && this.holiday == true


    /**
     * First scheduled, non-holiday day after today in this month, otherwise the first such day in
     * the following month, or null if neither has one.
     */
    fun findNextOpenDay(): MonthDay? {
        return month.monthDays.filter { it.dayNumber > month.getToday() }.firstOrNull { it.schedule != null && it.schedule?.holiday != true }
            ?: kotlin.run {
                val cal = Calendar.getInstance()
                // Setting day 1 before moving the month keeps a lenient Calendar from overflowing,
                // e.g. the 31st moved into a 30-day month.
                cal.set(Calendar.DAY_OF_MONTH, 1)
                // December moves to January of the following year.
                if (cal.get(Calendar.MONTH) == Calendar.DECEMBER) {
                    cal.set(Calendar.YEAR, currentYear + 1)
                    cal.set(Calendar.MONTH, Calendar.JANUARY)
                } else {
                    cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 1)
                }
                MonthSchedule(cal, schedules).monthDays.firstOrNull {
                    it.schedule != null && it.schedule?.holiday != true
                }
            }
    }

    /**
     * On the 1st, yesterday is the last day of the previous month; otherwise it is today minus one
     * in the cached month.
     */
    fun getPreviousSchedule(): CompanyAddressSchedule? = if (month.getToday() == 1) {
        val cal = Calendar.getInstance()
        if (cal.get(Calendar.MONTH) == 1) {
            cal.set(Calendar.YEAR, currentYear - 1)
            cal.set(Calendar.MONTH, 12)
            MonthSchedule(cal, schedules).getLastDaySchedule()
        } else {
            cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) - 1)
            MonthSchedule(cal, schedules).getLastDaySchedule()
        }
    } else {
        month.getScheduleForDay(month.getToday() - 1)
    }

    /**
     * Takes the first remaining dated entry as a seed and grows its range one day (86400 s) at a
     * time on both sides while a neighbour with the same slot exists, removing each consumed
     * entry. Dates D, D+86400 and D+172800 with equal hours become one interval from D to
     * D+172800.
     */
    fun getIntervals(): List<TimeInterval> {
        val timedSchedulesMutable = timedSchedules.toMutableList()
        val intervals = mutableListOf<TimeInterval>()
        while (timedSchedulesMutable.size > 0) {
            val sch = timedSchedulesMutable[0]
            timedSchedulesMutable.remove(sch)
            var firstMatched = true
            var lastMatched = true
            var first = sch.date!!
            var last = sch.date!!
            // Repeats while either side gained a day in the last pass.
            while (firstMatched || lastMatched) {
                // Neighbours are matched against the seed, so every day in a range has the seed's
                // slot.
                val prevSchedule = timedSchedulesMutable.filter { first - 86400 == (it.date ?: 0) && sch.isSameSlot(it) }.firstOrNull()
                val nextSchedule = timedSchedulesMutable.filter { last + 86400 == (it.date ?: 0) && sch.isSameSlot(it) }.firstOrNull()
                if (prevSchedule != null) {
                    timedSchedulesMutable.remove(prevSchedule)
                    first = prevSchedule.date!!
                }
                if (nextSchedule != null) {
                    timedSchedulesMutable.remove(nextSchedule)
                    last = nextSchedule.date!!
                }
                firstMatched = prevSchedule != null
                lastMatched = nextSchedule != null
            }
            intervals.add(TimeInterval(sch, first, last))
        }
        val curDate = System.currentTimeMillis() / 1000
        // Start of the current UTC day in epoch seconds, e.g. 100000 gives 86400.
        val dayStart = curDate - (curDate % 86400)
        // Sorted by start; an interval survives if its end plus 10800 seconds reaches today's UTC
        // start, so one ending at dayStart - 3600 is kept.
        return intervals.sortedWith(IntervalStartComparator()).filter { it.end + 10800 >= dayStart }
    }


    fun getTodaySchedule(): CompanyAddressSchedule? = month.getTodaySchedule()

    /**
     * Returns the holiday flag of the earliest remaining day in this month, or, if none remain, of
     * the first day of the next month.
     */
    fun isOpenNextMonth(): Boolean {
        val next = month.monthDays.filter { it.dayNumber > month.getToday() }.sortedWith(FirstDayComparator()).firstOrNull()
        // A remaining day without a schedule yields false.
        if (next != null) return next.schedule?.holiday == true
        val cal = Calendar.getInstance()
        cal.set(Calendar.DAY_OF_MONTH, 1)
        if (cal.get(Calendar.MONTH) == Calendar.DECEMBER) {
            cal.set(Calendar.YEAR, currentYear + 1)
            cal.set(Calendar.MONTH, Calendar.JANUARY)
        } else {
            cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 1)
        }
        val closest =
            MonthSchedule(cal, schedules).monthDays.sortedWith(SecondDayComparator()).firstOrNull()
        return closest?.schedule?.holiday == true
    }

    class ScheduleTimeComparator: Comparator<CompanyAddressSchedule> {
        /**
         * compareValues orders a null weekday before any value.
         */
        override fun compare(o1: CompanyAddressSchedule, o2: CompanyAddressSchedule): Int = compareValues(o1.weekday, o2.weekday)
    }

    class IntervalStartComparator: Comparator<TimeInterval> {
        override fun compare(o1: TimeInterval, o2: TimeInterval): Int = compareValues(o1.start,  o2.start)
    }

    class FirstDayComparator: Comparator<MonthDay> {
        override fun compare(o1: MonthDay, o2: MonthDay): Int = compareValues(o1.dayNumber, o2.dayNumber)
    }

    class SecondDayComparator: Comparator<MonthDay> {
        override fun compare(o1: MonthDay, o2: MonthDay): Int = compareValues(o1.dayNumber, o2.dayNumber)
    }

    companion object {
        @SuppressLint("SimpleDateFormat")
        private val formatter = SimpleDateFormat("HH:mm")

        init {
            // UTC keeps seconds-since-midnight values printing as the same clock time on every
            // device.
            formatter.timeZone = TimeZone.getTimeZone("UTC")
        }
    }
}
