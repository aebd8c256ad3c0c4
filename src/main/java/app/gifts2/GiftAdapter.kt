/*
 * Shows gift cards in a list whose updates go through DiffUtil, matching items by id and redrawing
 * those whose contents differ. The starting list is submitted in init and later lists through
 * updateGifts. Tapping a card emits the gift's id on giftClicks for a subscriber to handle.
 */
package app.gifts2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.gift.GiftItemModel
import ru.norradex.android.kozirnaya.karta.R.id as ViewIds
import io.reactivex.subjects.PublishSubject
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageView

class GiftAdapter(origin: List<GiftItemModel>) : ListAdapter<GiftItemModel, GiftAdapter.GiftViewHolder>(diffCallback) {

    /**
     * Emits the id of each tapped gift card; nothing is buffered for subscribers that attach
     * later.
     */
    val giftClicks: PublishSubject<Long> = PublishSubject.create()

    init {
        // Stable ids come from the gift id in getItemId, so ids should be unique within a list.
        setHasStableIds(true)
        submitList(origin)
    }

    override fun onBindViewHolder(viewHolder: GiftViewHolder, position: Int) = viewHolder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GiftViewHolder(
        LayoutInflater
            .from(parent.context)
            .inflate(R.layout.card_gifts_item, parent, false)
    )

    fun updateGifts(gifts: List<GiftItemModel>) {
        // ListAdapter computes the diff on a background thread, and submitting the same list
        // instance again is ignored.
        submitList(gifts)
    }

    override fun getItemId(position: Int) = getItem(position).id

    inner class GiftViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val viewCache = mutableMapOf<Int, View>()
        private fun findCachedView(id: Int): View? =
            viewCache[id] ?: containerView.findViewById<View>(id)?.also { viewCache[id] = it }

        @SuppressLint("SetTextI18n")
        fun bind(gift: GiftItemModel) {
            // The listener is reset on each bind so it always emits the id of the gift now shown.
            containerView.setOnClickListener {
                giftClicks.onNext(gift.id)
            }
            (findCachedView(ViewIds.coinsIcon) as ImageView).setImageResource(if (gift.enough) R.drawable.icon_coins_enough else R.drawable.icon_coins_not_enough)
            (findCachedView(ViewIds.giftPrice) as TextView).text = "${gift.price}"
            (findCachedView(ViewIds.giftName) as TextView).text = gift.name
            // When thumb is null no load is started and the image view is left as it was.
            gift.thumb?.also {
                (findCachedView(ViewIds.giftImage) as RXImageView).loadWithPlaceholder(it, R.drawable.icon_category_placeholder_big)
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<GiftItemModel>() {
            // Contents count as the same when equals reports the models equal; only then is the
            // row not rebound.
            override fun areContentsTheSame(oldItem: GiftItemModel, newItem: GiftItemModel): Boolean = oldItem == newItem
            // Two models are the same item when their ids match, which lets DiffUtil detect moves
            // and in-place changes.
            override fun areItemsTheSame(oldItem: GiftItemModel, newItem: GiftItemModel): Boolean = oldItem.id == newItem.id
        }
    }
}
