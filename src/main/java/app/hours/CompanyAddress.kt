/*
 * Turns one CompanyAddressSchedule into display strings: a Russian weekday name and an
 * opening-hours text, each computed once on first access.
 */
package app.hours

import app.model.CompanyAddressSchedule
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class CompanyAddress(val companyAddressSchedule: CompanyAddressSchedule) {
    val dayName by lazy {
        when (companyAddressSchedule.weekday) {
            1L -> "Понедельник"
            2L -> "Вторник"
            3L -> "Среда"
            4L -> "Четверг"
            5L -> "Пятница"
            6L -> "Суббота"
            7L -> "Воскресенье"
            else -> "-"
        }
    }

    val hoursText by lazy {
        when {
            companyAddressSchedule.holiday == true -> "Выходной"
            // Both times being zero is read as open around the clock; the holiday flag is checked
            // first, so it wins over this.
            companyAddressSchedule.closeTime == 0L && companyAddressSchedule.openTime == 0L -> "Круглосуточно"
            else -> {
                val sdf = SimpleDateFormat("HH:mm")
                // Times are seconds from midnight, so formatting in UTC keeps 32400 as "09:00"
                // whatever the device zone is.
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                "${sdf.format(Date((companyAddressSchedule.openTime ?: 0L) * 1000))} - ${sdf.format(Date((companyAddressSchedule.closeTime ?: 0L) * 1000))}"
            }
        }
    }
}
