/*
 * Shows gifts with their brand and narrows them by a text query. The full list lives in gifts, and
 * every change, both new data and a new query, goes through the Filter, which picks matching items
 * and hands them to submitList for diffing. The last query is kept in filterQuery, so updateGifts
 * reapplies the current search to fresh data. Card taps emit the gift id on giftClicks.
 */
package app.gifts2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.gift.GiftWithPartner
import ru.norradex.android.kozirnaya.karta.R.id as ViewIds
import java.util.Locale
import io.reactivex.subjects.PublishSubject
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageView

class GiftSearchAdapter(origin: List<GiftWithPartner> = emptyList()) : ListAdapter<GiftWithPartner, GiftSearchAdapter.GiftSearchViewHolder>(diffCallback), Filterable {

    /**
     * The unfiltered source list; what is displayed is the filtered subset handed to submitList.
     */
    var gifts: List<GiftWithPartner> = origin
        private set

    /**
     * Written by performFiltering, which the Filter runs on a worker thread.
     */
    var filterQuery: String? = null

    val giftClicks: PublishSubject<Long> = PublishSubject.create()

    init {
        setHasStableIds(true)
        // A null query makes the first pass submit the whole starting list.
        filter.filter(filterQuery)
    }

    override fun onBindViewHolder(viewHolder: GiftSearchViewHolder, position: Int) = viewHolder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GiftSearchViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.card_gifts_item, parent, false)
    )

    fun updateGifts(newGifts: List<GiftWithPartner>) {
        gifts = newGifts
        // Reapplies the last query so the new data shows already filtered.
        filter.filter(filterQuery)
    }

    /**
     * Throws NullPointerException when a shown gift has no id.
     */
    override fun getItemId(position: Int) = getItem(position).gift.id!!

    /**
     * Each call builds a new Filter; performFiltering runs off the main thread and publishResults
     * on it.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(filter: CharSequence?): FilterResults {
                filterQuery = filter?.toString()
                val results =  FilterResults().apply {
                    // Null or empty query shows every gift; any other text goes through
                    // filterGifts.
                    this.values = if (filter.isNullOrEmpty() || filter == "") gifts else filterGifts(filter.toString())
                }

                return results
            }

            override fun publishResults(cs: CharSequence?, results: FilterResults?) {
                (results?.values as? List<GiftWithPartner>)?.also {
                    submitList(it)
                }
            }
        }
    }

    /**
     * Case-insensitive substring match on gift name or brand name, using the default locale; a
     * null name never matches. Example: query "Tea" keeps a gift whose brand is "GreenTea" even if
     * its own name lacks the word.
     */
    private fun filterGifts(constraint: String): List<GiftWithPartner> {
        return gifts.filter {
            (it.gift.name?.lowercase(Locale.getDefault())?.contains(constraint.lowercase(Locale.getDefault())) == true) ||
                    (it.brand.name?.lowercase(Locale.getDefault())?.contains(constraint.lowercase(Locale.getDefault())) == true)
        }
    }

    inner class GiftSearchViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val viewCache = mutableMapOf<Int, View>()
        private fun findCachedView(id: Int): View? =
            viewCache[id] ?: containerView.findViewById<View>(id)?.also { viewCache[id] = it }

        @SuppressLint("SetTextI18n")
        fun bind(gift: GiftWithPartner) {
            containerView.setOnClickListener {
                // A gift without an id makes the tap do nothing.
                giftClicks.onNext(gift.gift.id ?: return@setOnClickListener)
            }
            (findCachedView(ViewIds.coinsIcon) as ImageView).setImageResource(if (gift.enough) R.drawable.icon_coins_enough else R.drawable.icon_coins_not_enough)
            (findCachedView(ViewIds.giftPrice) as TextView).text = gift.gift.priceCoins?.toString()
            (findCachedView(ViewIds.giftName) as TextView).text = gift.gift.name
            // No image load starts when thumbSrc is null.
            gift.thumbSrc?.also {
                (findCachedView(ViewIds.giftImage) as RXImageView).loadWithPlaceholder(it, R.drawable.icon_category_placeholder_big)
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<GiftWithPartner>() {
            // Equality of the whole wrapper decides whether a matched row is rebound.
            override fun areContentsTheSame(oldItem: GiftWithPartner, newItem: GiftWithPartner): Boolean = oldItem == newItem
            // Matching by gift id lets a narrowed search animate as removals rather than a full
            // redraw.
            override fun areItemsTheSame(oldItem: GiftWithPartner, newItem: GiftWithPartner): Boolean = oldItem.gift.id == newItem.gift.id
        }
    }

}
