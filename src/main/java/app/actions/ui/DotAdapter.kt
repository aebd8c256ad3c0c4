/*
 * Drives a row of page-indicator dots. setCount sets how many dots exist and setSelectedPosition
 * marks one of them. Each change rebinds every dot, so both the old and the new selection redraw.
 */
package app.actions.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import ru.norradex.android.kozirnaya.karta.R

class DotAdapter :
    RecyclerView.Adapter<DotAdapter.DotHolder>() {

    /**
     * Stays 0 for fewer than two pages: setCount(1) gives no dots, while setCount(3) gives three.
     */
    private var count: Int = 0
    private var selectedPosition = 0

    override fun onBindViewHolder(holder: DotHolder, position: Int) {
        // A selectedPosition outside 0 until count leaves every dot unselected.
        holder.setSelected(position == selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DotHolder {
        return DotHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.dot, parent, false),
        )
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    fun setCount(count: Int) {
        this.count = count
        // A single dot is not shown at all
        if (this.count < 2) {
            this.count = 0
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return count
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class DotHolder(private val containerView: View) : RecyclerView.ViewHolder(containerView) {

        @SuppressLint("SetTextI18n")
        fun setSelected(selectedPosition: Boolean) {
            // Level 2 draws the selected state and level 1 draws the rest. The dot layout's root
            // must be an ImageView, or the cast below throws.
            val level = if (selectedPosition) {
                2
            } else {
                1
            }
            (containerView as ImageView).setImageLevel(level)
        }
    }
}
