/*
 * Shows gift catalog entries grouped by brand and narrows them with a text search through the
 * Android Filter contract. The full list sits in gifts, and the filter computes a subset into
 * displayedGifts, which binding and ids read from. Each entry's filteredItems field holds the
 * items its card shows. Each search is cached in query so that loading new data can rerun it.
 * Inner-widget gift clicks are forwarded by each view holder into clickSubject.
 */
package app.gifts2

import android.annotation.SuppressLint
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gift.GiftCatalog
import app.ui.formatGiftCount
import app.ui.setRatingText
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.GiftByPartnerWidget
import ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageView
import timber.log.Timber

internal open class BrandGiftsAdapter(origin: List<GiftCatalog> = emptyList()) :
    RecyclerView.Adapter<BrandGiftsAdapter.BrandGiftViewHolder>(), Filterable {

    /**
     * Unfiltered source list; updateShopGifts replaces it and each filter pass reads from it.
     */
    private var gifts: List<GiftCatalog> = origin

    /**
     * Last constraint seen by performFiltering, reused by updateShopGifts to refilter fresh data.
     */
    private var query: String? = null

    private var brandFilter: Filter? = null

    /**
     * Emits gift ids clicked inside any bound brand card.
     */
    val clickSubject = PublishSubject.create<Long>()

    /**
     * What the list actually renders; starts as a copy of the source and is replaced on every
     * published filter result.
     */
    private var displayedGifts: List<GiftCatalog> = gifts.toList()

    init {
        setHasStableIds(true)
    }

    /**
     * Case-insensitive match: a brand whose name contains the constraint keeps all its items,
     * otherwise only items whose name contains it survive. Brands with no hits are dropped, and
     * source order is kept. Example: "cof" keeps every item of "Coffee House", keeps only "Coffee
     * cake" from a "Bakery" holding "Coffee cake" and "Bread", and drops a brand with neither. The
     * brand name must be non-null, since a null throws.
     */
    protected fun filterBrandGifts(constraint: String): List<GiftCatalog> {

        val result = mutableListOf<GiftCatalog>()

        outer@ for (brandGift in gifts) {
            if (brandGift.brand.name!!.toLowerCase()
                    .contains(constraint.toLowerCase())
            ) {
                // A brand match shows the whole item list, undoing any narrower list left by an
                // earlier search.
                brandGift.filteredItems = brandGift.items.toList()
                result.add(brandGift)
                continue@outer
            } else {
                val found = brandGift.items.filter {
                    it?.name?.toLowerCase()?.contains(constraint.toLowerCase()) == true
                }
                if (found.count() > 0) {
                    // keep only the matching items of this brand
                    brandGift.filteredItems = brandGift.items.filter {
                        it?.name?.toLowerCase()?.contains(constraint.toLowerCase()) == true
                    }.toList()
                    result.add(brandGift)
                }
            }
        }
        return result
    }

    override fun onBindViewHolder(holder: BrandGiftViewHolder, position: Int) {
        holder.bind(displayedGifts[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BrandGiftViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.card_gifts_by_brand_item, parent, false)
    )

    override fun getItemCount(): Int = displayedGifts.size

    /**
     * Stable ids come from brand ids, so each displayed brand needs a unique, non-null id.
     */
    override fun getItemId(position: Int): Long = displayedGifts[position].brand.id!!

    fun setQuery(value: String?) {
        query = value
    }

    fun setDisplayedGifts(value: List<GiftCatalog>) {
        this.displayedGifts = value
    }

    /**
     * The refilter runs asynchronously, so this notify first redraws the old displayed list. The
     * new subset appears when publishResults runs.
     */
    fun updateShopGifts(l: List<GiftCatalog>) {
        this.gifts = l
        filter.filter(query)
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        // Created once and cached in brandFilter, so every caller shares the same Filter instance.
        return brandFilter ?: object : Filter() {
            //Automatic on background thread
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // Records the constraint, including null, so a later data update repeats the same
                // search.
                setQuery(constraint?.toString())
                val filteredList =
                    if (constraint == null || constraint.length == 0 || constraint == "") {
                        // An empty search restores every brand's full item list before returning
                        // the whole source.
                        getGifts().forEach { item ->
                            try {
                                item.filteredItems = item.items.toList()
                            } catch (e: Exception) {
                                Timber.e(e)
                            }
                        }
                        getGifts().toList()
                    } else {
                        filterBrandGifts(constraint.toString())
                    }

                val filteredResults = FilterResults().apply { values = filteredList }
                return filteredResults
            }

            /**
             * Automatic on UI thread
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Anything that is not a list leaves the displayed list unchanged but still
                // triggers a redraw.
                val value = results?.values as? List<GiftCatalog>
                value?.let { setDisplayedGifts(it) }
                notifyDataSetChanged()
            }
        }.also { brandFilter = it }
    }

    fun getGifts(): List<GiftCatalog> = this.gifts

    open inner class BrandGiftViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private val tv_gift_count: TextView = containerView.findViewById(R.id.tv_gift_count)
        private val textViewBrandCategories: TextView = containerView.findViewById(R.id.textViewBrandCategories)
        private val tv_brand_name: TextView = containerView.findViewById(R.id.tv_brand_name)
        private val iv_brand_logo: RXImageView = containerView.findViewById(R.id.iv_brand_logo)

        private var giftClicksDisposable: Disposable? = null

        @SuppressLint("SetTextI18n")
        fun bind(gift: GiftCatalog): Unit? {

            // The inflated card root must be a GiftByPartnerWidget, or this cast throws.
            val giftByPartnerWidget = containerView as GiftByPartnerWidget

            giftByPartnerWidget.setData(gift.filteredItems.filterNotNull())

            // Holders are rebound on recycling, so the previous subscription is dropped to keep
            // one forwarder per holder.
            giftClicksDisposable?.dispose()
            giftClicksDisposable = giftByPartnerWidget.adapterGift.giftClicks.subscribe({ clickSubject.onNext(it) }, {
                Timber.d("Gift click error ${it.localizedMessage}")
            })

            // Tapping the card expands or collapses its gift list, with the layout change
            // animated.
            containerView.setOnClickListener {
                TransitionManager.beginDelayedTransition(giftByPartnerWidget)
                giftByPartnerWidget.toggleGifts()
            }

            tv_gift_count.text = gift.formatGiftCount()
            textViewBrandCategories.setRatingText(
                gift.brand.rating,
                gift.searchText
            )

            tv_brand_name.text = gift.brand.name

            //set gift logo
            return gift.logo?.let {
                iv_brand_logo.loadWithPlaceholder(
                    it,
                    R.drawable.icon_category_placeholder_big
                )
            }
        }
    }
}
