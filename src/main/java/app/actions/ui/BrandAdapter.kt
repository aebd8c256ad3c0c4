/*
 * Lists partner brands with logo, category, rating and bonus info, and narrows them by a text
 * query. The full list lives in brands. Each change to it or to the query goes through the Filter,
 * whose result goes to submitList, and ListAdapter diffs it into the shown rows. A one-shot flag
 * scrolls the next committed list to the top, using the RecyclerView captured while attached.
 */
package app.actions.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlaceCardBinding
import app.brand.BrandForPartner
import imageloader.ImageLoaders
import app.ui.leadingSpaceIfShort
import app.ui.setVisible
import ru.norradex.android.kozirnaya.karta.R
import java.util.Locale

class BrandAdapter(origin: List<BrandForPartner>  = emptyList()) : ListAdapter<BrandForPartner, BrandAdapter.BrandViewHolder>(DIFF_CALLBACK), Filterable {
    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) =
        holder.bind3(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        val inflater = LayoutInflater.from(parent.context!!)
        return BrandViewHolder(inflater.inflate(R.layout.card_brand_item, parent, false))
    }

    val brandIdSubject = io.reactivex.subjects.PublishSubject.create<Long>()
    /**
     * Unfiltered source list that every filter pass reads from.
     */
    private var brands: List<BrandForPartner> = origin
    /**
     * Last non-empty constraint in upper case, or null when the filter was empty; updateBrands
     * reapplies it.
     */
    private var query: String? = null

    private var recyclerView: RecyclerView? = null

    /**
     * Set by requestScrollToTop and consumed by the next submitList, so only one submission
     * scrolls.
     */
    private var scrollToTopPending = false

    override fun submitList(list: List<BrandForPartner>?) {
        if (scrollToTopPending) {
            scrollToTopPending = false
            // The callback runs after the diff is committed, so position 0 already holds the new
            // first item.
            super.submitList(list, Runnable { scrollToTop() })
        } else {
            super.submitList(list)
        }
    }

    fun requestScrollToTop() {
        scrollToTopPending = true
    }

    /**
     * The constraint arrives upper-cased, and name, alias and keywords are upper-cased too, so the
     * case-sensitive contains acts as a case-insensitive substring test. For example, a query of
     * cof becomes COF and matches the name Coffee House. Null fields never match.
     */
    private fun matchBrands(constraint: String): List<BrandForPartner> {
        val brandIdList = mutableListOf<BrandForPartner>()
        for (brand in brands) {
            val b = listOf(brand.brand.name, brand.brand.alias, brand.brand.keywords).any {
                it?.uppercase()?.let {
                    it.contains(
                        
                        constraint,
                        false
                    )
                } ?: false
            }
            if (b)
                brandIdList.add(brand)
        }
        return brandIdList
    }

    inner class BrandViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = PlaceCardBinding.bind(containerView)

        @SuppressLint("SetTextI18n")
        fun bind3(brand: BrandForPartner) {
            // Taps on brands without an id are ignored. Otherwise the new flag is cleared on the
            // item object itself, which is the same instance held in brands, before the id is
            // emitted.
            binding.root.setOnClickListener {
                brand.brand.id?.let {
                    brand.isNew = false
                    // redraw this row so the "new" label disappears
                    this@BrandAdapter.notifyItemChanged(bindingAdapterPosition)
                    brandIdSubject.onNext(it)
                }
            }

            binding.newLabel.setVisible(brand.isNew)

            // The bonus list is passed only when flagBonuses is set, and the withdrawal text only
            // when it is present.
            binding.bonusesInfo.setInfo(
                if (brand.flagBonuses) brand.bonusesForCompaniesList else null,
                if (brand.bonusWithdraw != null) brand.bonusWithdraw?.leadingSpaceIfShort() else null,
                brand.flagReceipts,
                brand.flagCoupons,
                brand.absolutBonuses
            )

            brand.brandLogo?.let { ImageLoaders.bind(binding.logoImage, it) }
            binding.typeLabel.text = brand.categories
            binding.ratingLabel.setVisible(brand.brand.rating > 0)
            // %1.1f follows the default locale, which may give a comma, so 4.5 can become 4,5;
            // commas are swapped back to a dot.
            binding.ratingLabel.text =
                String.format("%1.1f", brand.brand.rating).replace(',', '.')
            binding.placeTitleLabel.text = brand.brand.name
        }
    }

    init {
        setHasStableIds(true)
        // Runs after brands is set from origin, since Kotlin runs initialisers in declaration
        // order. The empty constraint submits the whole origin list.
        filter.filter(query ?: "")
    }

    fun scrollToTop() {
        recyclerView?.scrollToPosition(0)
    }

    fun setQuery(v: String?){
        this.query = v
    }

    fun updateBrands(list: List<BrandForPartner>) {
        brands = list
        // Reapplies the current query to the new list, so an active search stays in effect.
        filter.filter(query ?: "")
    }

    override fun getItemId(position: Int): Long = getItem(position).brand.id!!

    override fun getFilter(): Filter = object : Filter() {
        // Android runs this off the main thread and publishResults on it. A null or empty
        // constraint clears the query and returns every brand.
        override fun performFiltering(p0: CharSequence?): FilterResults {
            val brandIdList: List<BrandForPartner>
            if (p0 == null || p0.isEmpty()) {
                setQuery(null)
                brandIdList = brands
            } else {
                setQuery(p0.toString().uppercase(Locale.getDefault()))
                brandIdList = matchBrands(p0.toString().uppercase(Locale.getDefault()))
            }
            return FilterResults().also {
                it.values = brandIdList
            }
        }

        override fun publishResults(p0: CharSequence?, b: FilterResults?) {
            (b?.values as? List<BrandForPartner>)?.let { submitList(it) }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BrandForPartner>() {
            override fun areItemsTheSame(old: BrandForPartner, new: BrandForPartner): Boolean {
                return  old == new
            }

            override fun areContentsTheSame(old: BrandForPartner, new: BrandForPartner): Boolean {
                return old.brand.id == new.brand.id
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }
}
