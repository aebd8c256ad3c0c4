/*
 * Shows time intervals, one row per interval with its label and hours; setSchedules swaps the list
 * and redraws every row, since no diff is computed.
 */
package app.actions.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.hours.TimeInterval
import ru.norradex.android.kozirnaya.karta.R

class DayScheduleAdapter(private var schedules: List<TimeInterval>) : RecyclerView.Adapter<DayScheduleAdapter.DayViewHolder>() {
    override fun onBindViewHolder(holder: DayViewHolder, position: Int) = holder.bind(schedules[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        return DayViewHolder(inflater.inflate(R.layout.widget_day, parent, false))
    }

    fun setSchedules(list: List<TimeInterval>) {
        schedules = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = schedules.size

    class DayViewHolder(private val containerView: View) :
            RecyclerView.ViewHolder(containerView) {

        @SuppressLint("SetTextI18n")
        fun bind(schedule: TimeInterval){
            containerView.findViewById<TextView>(R.id.dayofweek).text = schedule.label
            containerView.findViewById<TextView>(R.id.dayhour).text = schedule.hours
            // Hours equal to Выходной, the day-off text, are dimmed to half opacity. The match is
            // case-sensitive, and any other value restores full opacity, which recycled rows need.
            containerView.findViewById<TextView>(R.id.dayhour).alpha = if (schedule.hours.equals("Выходной", false)) 0.5f else 1f
        }
    }
}
