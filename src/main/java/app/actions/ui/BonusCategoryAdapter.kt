/*
 * Shows one row per bonus category, with its name, its icon and the maximum bonus percent for the
 * status chosen through selectStatus. setCategories and selectStatus each replace their state and
 * rebind the whole list. Until a status has been selected, the list reports zero items even when
 * categories are set, so both calls are needed before any row appears. A tap on a row emits that
 * category's id through clickSubject, which callers subscribe to. Stable ids are taken from the
 * category ids, so each category needs a non-null id.
 */
package app.actions.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.card.model.UserStatusModel
import app.companies.CategoryBonuses
import app.format.PercentFormatter
import imageloader.ImageLoaders
import ru.norradex.android.kozirnaya.karta.R.id as ViewIds
import app.ui.hideView
import app.ui.showView
import io.reactivex.subjects.PublishSubject
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageView

class BonusCategoryAdapter : RecyclerView.Adapter<BonusCategoryAdapter.BonusCategoryViewHolder>() {

    /**
     * Null until selectStatus first runs; while it is null, getItemCount returns 0 regardless of
     * categories.
     */
    private var selectedStatusId: Long? = null
    private var categories: List<CategoryBonuses> = emptyList()

    /**
     * Emits the category id of each tapped row; as a PublishSubject it gives subscribers only the
     * taps that happen after they subscribe.
     */
    val clickSubject = PublishSubject.create<Long>()

    init {
        // Item ids come from getItemId, which lets RecyclerView match rows to categories when
        // notifyDataSetChanged rebinds everything.
        setHasStableIds(true)
    }

    fun selectStatus(newStatusId: UserStatusModel) {
        selectedStatusId = newStatusId.id
        // Every row's bonus depends on the selected status, so the whole list is rebound.
        notifyDataSetChanged()
    }

    fun setCategories(list: List<CategoryBonuses>) {
        categories = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = if (selectedStatusId == null) {
        0
    } else {
        categories.size
    }

    /**
     * Throws if a category's id is null.
     */
    override fun getItemId(position: Int): Long = categories[position].getCategory().id!!

    override fun onBindViewHolder(holder: BonusCategoryViewHolder, position: Int) {
        holder.bind(categories[position], selectedStatusId, clickSubject)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BonusCategoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.card_categoty_bonus_item, parent, false
        )
        return BonusCategoryViewHolder(view)
    }

    open class BonusCategoryViewHolder(open val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        @SuppressLint("SetTextI18n")
        fun bind(bonusesForCategory: CategoryBonuses, statusId: Long?, click: PublishSubject<Long>) {
            // Finds the pair whose first value equals the selected status id and takes its bonus.
            // For example, with status id 3 and pair (3, 5.0), the maximum text reads the
            // formatted 5.0 followed by %. A bonus of exactly 0, or no pair for that status, hides
            // both maximum texts.
            bonusesForCategory.getMaxBonusByGroup().find { it.first == statusId }?.second
                ?.let { bonus ->
                    if (bonus != 0F) {
                        containerView.findViewById<TextView>(ViewIds.card_bonus_category_maximum).showView()
                        containerView.findViewById<TextView>(ViewIds.card_bonus_category_maximum_bottom_text).showView()
                        containerView.findViewById<TextView>(ViewIds.card_bonus_category_maximum).text =
                            "${PercentFormatter.format(bonus)}%"
                    } else {
                        containerView.findViewById<TextView>(ViewIds.card_bonus_category_maximum)
                            .hideView()
                        containerView.findViewById<TextView>(ViewIds.card_bonus_category_maximum_bottom_text).hideView()
                    }
                }
                ?: let {
                    containerView.findViewById<TextView>(ViewIds.card_bonus_category_maximum).hideView()
                    containerView.findViewById<TextView>(ViewIds.card_bonus_category_maximum_bottom_text).hideView()
                }

            containerView.findViewById<TextView>(ViewIds.card_bonus_category_name).text =
                bonusesForCategory.getCategory().name
            // The listener is replaced on every bind, so a recycled row emits the id of the
            // category it currently shows.
            containerView.setOnClickListener { click.onNext(bonusesForCategory.getCategory().id!!) }

            bonusesForCategory.getImage()?.let {
                ImageLoaders.load(
                    containerView.findViewById<RXImageView>(ViewIds.card_bonus_category_icon), it
                )
            }
        }
    }
}
