/*
 * Binds a replaceable list of simplified actions to RecyclerView cards without diffing.
 * updateActions swaps the list and redraws every row. Each bind sets the bonus block from
 * showBonuses, the title, and either a placeholder or the loaded action image, and a click emits
 * the action id on clickSubject.
 */
package app.actions.ui

import address.SimplifiedAction
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.plural.bonusWord
import ru.norradex.android.kozirnaya.karta.R.id as ViewIds
import app.ui.hideView
import app.ui.showView
import kotlinx.android.extensions.LayoutContainer
import io.reactivex.subjects.PublishSubject
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageView

class SimplifiedActionsAdapter(private var actions: List<SimplifiedAction> = emptyList()) :
    RecyclerView.Adapter<SimplifiedActionsAdapter.SimplifiedActionViewHolder>() {

  /**
   * Emits the id of each clicked card, only to current subscribers.
   */
  val clickSubject: PublishSubject<Long> = PublishSubject.create()

  init {
    setHasStableIds(true)
  }

  /**
   * Replaces the list reference and notifies a full data change, so every visible row is rebound
   * and no change animations run.
   */
  fun updateActions(list: List<SimplifiedAction>) {
    actions = list
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: SimplifiedActionViewHolder, position: Int) {
    holder.bind(actions[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimplifiedActionViewHolder {
    val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.card_simplified_action_item, parent, false)

    return SimplifiedActionViewHolder(view)
  }

  override fun getItemCount(): Int {
    return actions.size
  }

  /**
   * Stable ids use companyAction.id, so the ids in the list must be unique.
   */
  override fun getItemId(position: Int): Long {
    return actions[position].companyAction.id
  }

  open inner class SimplifiedActionViewHolder(override val containerView: View) :
      RecyclerView.ViewHolder(containerView), LayoutContainer {

    @SuppressLint("SetTextI18n")
    fun bind(simplifiedAction: SimplifiedAction) {
      // Unlike the page adapter, a click here changes no item state and only reports the id.
      containerView.setOnClickListener { clickSubject.onNext(simplifiedAction.companyAction.id) }
      // The showBonuses flag alone decides visibility; a null value still shows the block with
      // empty text, and the count falls to 0.
      if (simplifiedAction.showBonuses) {
        containerView.findViewById<TextView>(ViewIds.bonusValue).text = simplifiedAction.value
        if (!simplifiedAction.isPercent) {
          // Digits are pulled out to pick the plural word, e.g. "x 30" gives 30. An empty or
          // digit-free value gives 0.
          val bonuses = simplifiedAction.value.orEmpty().filterTo(StringBuilder()) {
            it.isDigit()
          }.toString().toIntOrNull() ?: 0

          containerView.findViewById<TextView>(ViewIds.bonusLabel).text =
              bonusWord(bonuses.toLong()).uppercase()
        } else {
          containerView.findViewById<TextView>(ViewIds.bonusLabel).setText(R.string.simpleActionItemBonusesLabel)
        }
        containerView.findViewById<LinearLayout>(ViewIds.layoutBonus).showView()
      } else {
        containerView.findViewById<LinearLayout>(ViewIds.layoutBonus).hideView()
      }
      containerView.findViewById<TextView>(ViewIds.actionTitle).text =
          simplifiedAction.companyAction.title
      // The image is reset on every bind, because views are recycled.
      val actionImage = containerView.findViewById<RXImageView>(ViewIds.actionImage)
      // With no image source, placeholder_image is shown. Otherwise the image is loaded with
      // bg_card_placeholder.
      if (simplifiedAction.srcActionImage == null) actionImage.showPlaceholder(R.drawable.placeholder_image)
      simplifiedAction.srcActionImage?.let {

        containerView
            .findViewById<RXImageView>(ViewIds.actionImage)
            .loadWithPlaceholder(it,
                R.drawable.bg_card_placeholder)
      }
    }
  }
}
