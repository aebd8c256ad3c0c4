/*
 * Fills a full week schedule into seven prepared day rows, plus an optional list of special-day
 * intervals. The rows and the list are looked up by id on each setSchedule call, so a layout with
 * these ids must already be inside the widget. Changes are animated by a delayed transition that
 * is started before any view is touched.
 */
package ru.norradex.android.kozirnaya.karta.common.widget.info

import app.actions.ui.DayScheduleAdapter as SpecialDaysAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import app.hours.CompanyHours
import ru.norradex.android.kozirnaya.karta.R
import app.ui.ensureLayoutManager

/**
 * Виджет для отображения полного расписания работы точки.
 */
class AddressScheduleWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Заполняет разметку полного расписания.
     *
     * @param manager расписание
     */
    fun setSchedule(manager: CompanyHours) {
        TransitionManager.beginDelayedTransition(this)

        val scheduleLayouts = listOf<LinearLayout>(
            findViewById(R.id.schedule1),
            findViewById(R.id.schedule2),
            findViewById(R.id.schedule3),
            findViewById(R.id.schedule4),
            findViewById(R.id.schedule5),
            findViewById(R.id.schedule6),
            findViewById(R.id.schedule7)
        )

        // Items beyond the seventh are skipped: with eight items, index 7 fails 7 + 1 <= 7. With
        // fewer than seven items, the remaining rows keep their earlier text.
        manager.getItems().forEachIndexed { idx, dayItem ->
            if (idx + 1 <= scheduleLayouts.size) {
                val layout = scheduleLayouts[idx]
                val day = layout.findViewById<TextView>(R.id.day)
                val hours = layout.findViewById<TextView>(R.id.time)
                day.text = dayItem.dayName
                hours.text = dayItem.hoursText

                // Days whose hours text contains "Выходной" are dimmed to half opacity; other rows
                // are reset to full opacity so that a reused row does not stay dimmed.
                if (dayItem.hoursText.contains("Выходной")) {
                    hours.alpha = 0.5f
                    day.alpha = 0.5f
                } else {
                    hours.alpha = 1f
                    day.alpha = 1f
                }
            }
        }

        val specialDays = manager.getIntervals()
        // With no special intervals the header and the list are hidden; the list's data is left
        // untouched.
        if (specialDays.isEmpty()) {
            findViewById<TextView>(R.id.textView39)?.visibility = View.GONE
            findViewById<RecyclerView>(R.id.recyclerSpecialDays)?.visibility = View.GONE
            return
        } else {
            findViewById<TextView>(R.id.textView39)?.visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.recyclerSpecialDays)?.visibility = View.VISIBLE
        }

        // The adapter is created once and later updated in place; an existing adapter of another
        // type would make the cast throw.
        findViewById<RecyclerView>(R.id.recyclerSpecialDays)?.apply {
            ensureLayoutManager()
            if (adapter == null) {
                adapter = SpecialDaysAdapter(specialDays)
            } else {
                (adapter as SpecialDaysAdapter).setSchedules(specialDays)
            }
        }
    }
}
