/*
 * Shows company actions as cards in a RecyclerView, with DiffUtil computing list changes and
 * stable ids taken from each action's id. Each bind fills in the bonus block, brand, title, date
 * and logo from one ActionsPageAction. A click marks that item visited, rebinds its row so the
 * new-action marker hides, and then emits the action id on clickSubject to whoever subscribes.
 */
package app.actions.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.action.ActionsPageAction
import app.plural.bonusWord
import ru.norradex.android.kozirnaya.karta.R.id as ViewIds
import app.ui.hideView
import app.ui.showView
import kotlinx.android.extensions.LayoutContainer
import io.reactivex.subjects.PublishSubject
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageView

class ActionsPageAdapter : ListAdapter<ActionsPageAction, ActionsPageAdapter.ActionsPageViewHolder>(diffCallback) {

  /**
   * Hot subject: only observers subscribed at click time receive the clicked action id.
   */
  val clickSubject: PublishSubject<Long> = PublishSubject.create()

  init {
    // Ids come from getItemId, so companyAction.id values must be unique within a submitted list.
    setHasStableIds(true)
  }

  /**
   * Delegates to submitList, which diffs the new list against the current one using diffCallback.
   */
  fun submitActions(l: List<ActionsPageAction>) {
    submitList(l)
  }

  override fun onBindViewHolder(holder: ActionsPageViewHolder, position: Int) {
    holder.bind(getItem(position))
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionsPageViewHolder {
    val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.card_single_action_item, parent, false)

    return ActionsPageViewHolder(view)
  }

  override fun getItemId(position: Int): Long {
    return getItem(position).companyAction.id
  }

  open inner class ActionsPageViewHolder(override val containerView: View) :
      RecyclerView.ViewHolder(containerView), LayoutContainer {

    @SuppressLint("SetTextI18n")
    fun bind(actionsPageAction: ActionsPageAction) {
      // The visited flag is set on the list's own item object, so later binds of the same item
      // also see it as visited.
      containerView.setOnClickListener {
        actionsPageAction.apply {
          isVisited = true
        }
        // Rebinding this row runs bind again, and the new-action marker turns GONE.
        this@ActionsPageAdapter.notifyItemChanged(bindingAdapterPosition)
        clickSubject.onNext(actionsPageAction.companyAction.id)
      }
      // The marker is hidden only when isVisited is exactly true, so a null flag counts as not
      // visited.
      containerView.findViewById<FrameLayout>(ViewIds.newActionMarker).setVisibility(
          if (actionsPageAction.isVisited == true) View.GONE else View.VISIBLE)

      // A null bonus string hides the whole bonus block, while any non-null string shows it as is.
      if (actionsPageAction.bonusesForAction != null) {
        containerView.findViewById<TextView>(ViewIds.bonusValue).text = actionsPageAction.bonusesForAction
        if (!actionsPageAction.isPercent) {
          // Keeps only the digits to choose the plural label, e.g. "+150" gives "150", which
          // becomes 150. With no digits, or a number too big for Int, toIntOrNull gives null and
          // the count becomes 0.
          val bonuses = actionsPageAction.bonusesForAction
              .orEmpty().filterTo(StringBuilder()) {
                it.isDigit()
              }.toString().toIntOrNull() ?: 0

          containerView.findViewById<TextView>(ViewIds.bonusLabel).text =
              bonusWord(bonuses.toLong()).uppercase()
        } else {
          // Percent bonuses use a fixed label string instead of a plural word.
          containerView.findViewById<TextView>(ViewIds.bonusLabel).setText(R.string.simpleActionItemBonusesLabel)
        }
        containerView.findViewById<LinearLayout>(ViewIds.layoutBonus).showView()
      } else {
        containerView.findViewById<LinearLayout>(ViewIds.layoutBonus).hideView()
      }
      containerView.findViewById<TextView>(ViewIds.brandName).text =
          actionsPageAction.brand?.name
      containerView.findViewById<AppCompatTextView>(ViewIds.actionTitle).text =
          actionsPageAction.companyAction.title
      containerView.findViewById<TextView>(ViewIds.actionDate).text =
          actionsPageAction.actionsDate

      containerView.findViewById<RXImageView>(ViewIds.brandLogo)
          .loadWithPlaceholder(actionsPageAction.brandUrl, R.drawable.logo_placeholder)
    }
  }

  companion object {

    /**
     * Rows count as the same item when their action ids match, and as unchanged only when the
     * whole items are equal.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<ActionsPageAction>() {

      // whole items are equal
      override fun areContentsTheSame(
        oldItem: ActionsPageAction, newItem: ActionsPageAction
      ) = oldItem == newItem

      // both items refer to the same action id
      override fun areItemsTheSame(
        oldItem: ActionsPageAction, newItem: ActionsPageAction
      ) = oldItem.companyAction.id == newItem.companyAction.id
    }
  }
}
