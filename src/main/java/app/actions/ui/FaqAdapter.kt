/*
 * Shows FAQ entries as cards that expand to reveal their answer when tapped. The expanded state
 * lives on each Faq object's isSelected flag rather than in the holder, so bind can restore it
 * through updateState after a holder is reused. onFaqClicked flips that flag, animates the change
 * and asks for the row to be rebound.
 */
package app.actions.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.recyclerview.widget.RecyclerView
import app.model.Faq
import ru.norradex.android.kozirnaya.karta.R.id as ViewIds
import app.ui.hideView
import app.ui.showView
import ru.norradex.android.kozirnaya.karta.R

class FaqAdapter(list: List<Faq> = emptyList()) : RecyclerView.Adapter<FaqAdapter.FaqHolder>() {

    /**
     * Called with the row position only when a card expands, never when it collapses.
     */
    var onItemClick: ((Int) -> Unit)? = null

    init {
        // Ids come from Faq.id, which lets RecyclerView match rows across setItems calls.
        setHasStableIds(true)
    }

    private var items = list

    fun setItems(l: List<Faq>) {
        items = l
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FaqHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqHolder {
        return FaqHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.card_faq, parent, false),
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // Throws if a Faq has a null id.
        return items[position].id!!
    }

    inner class FaqHolder(private val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val views = mutableMapOf<Int, View?>()
        private fun onFaqClicked(faq: Faq, holder: FaqHolder, adapter: FaqAdapter, position: Int, view: View?) {
            // Flipping the model first means every later bind of this row shows the new state.
            faq.isSelected = !faq.isSelected
            // Must run before the views change, so the transition records the old layout and
            // animates to the new one.
            TransitionManager.beginDelayedTransition(holder.containerView as ViewGroup, AutoTransition())
            holder.updateState(faq)
            // Rebinds the row, which sets the texts, state and click listener again from the
            // updated model.
            adapter.notifyItemChanged(position)

            if (faq.isSelected) {
                adapter.onItemClick?.invoke(position)
            }
        }

        private fun updateState(faq: Faq) {
            // Expanded shows the answer, gives the question the redring_b font and sand_brown
            // colour, and uses the up arrow. Collapsed reverses all three.
            if (faq.isSelected) {
                findCachedView<TextView>(ViewIds.answer).showView()
                findCachedView<TextView>(ViewIds.question).apply {
                    typeface = ResourcesCompat.getFont(context, R.font.redring_b)
                    setTextColor(ContextCompat.getColor(containerView.context, R.color.sand_brown))
                }
                findCachedView<AppCompatImageView>(ViewIds.arrowIcon).setImageResource(R.drawable.icon_arrow_up_empty)
            } else {
                findCachedView<TextView>(ViewIds.answer).hideView()
                findCachedView<TextView>(ViewIds.question).apply {
                    typeface = ResourcesCompat.getFont(context, R.font.redring_r)
                    setTextColor(ContextCompat.getColor(containerView.context, R.color.black))
                }
                findCachedView<AppCompatImageView>(ViewIds.arrowIcon).setImageResource(R.drawable.icon_arrow_down_empty)
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(faq: Faq, position: Int) {
            findCachedView<TextView>(ViewIds.question).text = faq.question
            // A null answer becomes empty text; the answer is parsed as HTML so that its markup is
            // rendered.
            findCachedView<TextView>(ViewIds.answer).text = HtmlCompat.fromHtml(faq.answer ?: "", 63)

            updateState(faq)
            // position is captured at bind time and later passed to notifyItemChanged and
            // onItemClick.
            containerView.setOnClickListener { view -> onFaqClicked(faq, this, this@FaqAdapter, position, view) }
        }
        @Suppress("UNCHECKED_CAST")
        private fun <T : View> findCachedView(id: Int): T {
            return views.getOrPut(id) { containerView.findViewById(id) } as T
        }
    }
}
