/*
 * Hosts two fixed sections, each an embedded RecyclerView. Section 0 shows shop gifts in a
 * three-column grid, and section 1 shows brand gifts in a vertical list. It owns both inner
 * adapters and passes data and search queries to each. Clicks from either are merged into
 * selectionSubject while this adapter is attached.
 */
package app.gifts2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.norradex.android.kozirnaya.karta.R.id as ViewIds
import app.gift.GiftCatalog
import app.gift.GiftWithPartner
import io.reactivex.subjects.PublishSubject
import ru.norradex.android.kozirnaya.karta.R

internal class GiftSectionsAdapter : RecyclerView.Adapter<GiftSectionsAdapter.SectionViewHolder>() {

    val selectionSubject = PublishSubject.create<Long>()

    private val shopAdapter = GiftSearchAdapter()
    private val brandAdapter = BrandGiftsAdapter()
    /**
     * Used as the item count, so exactly two sections exist.
     */
    private var spanCount = 2

    init {
        setHasStableIds(true)
    }

    private val subscriptions = io.reactivex.disposables.CompositeDisposable()

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) = holder.bindSection(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val layoutRoot = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_recycler_only_with_padding, parent, false) as ViewGroup

        // View types equal positions, so type 0 is the grid section and every other type gets a
        // linear list.
        when (viewType) {
            0 -> {
                val recycler = layoutRoot.findViewById<RecyclerView>(ViewIds.recyclerView)
                // Three columns; orientation 1 is vertical.
                recycler.layoutManager = GridLayoutManager(parent.context, 3).apply {
                    setOrientation(1)
                }
            }
            else -> {
                val layoutManager = LinearLayoutManager(parent.context)
                layoutManager.setOrientation(1)
                layoutRoot.findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager =
                    layoutManager
            }
        }
        return SectionViewHolder(layoutRoot)
    }

    override fun getItemCount(): Int = spanCount

    fun updateShopGifts(list: List<GiftWithPartner>) {
        this.shopAdapter.updateGifts(list)
    }

    fun updateBrandGifts(list: List<GiftCatalog>) {
        this.brandAdapter.updateShopGifts(list)
    }

    /**
     * Both inner filters run independently, and each publishes its own results on the UI thread.
     */
    fun filterAll(query: String?) {
        this.shopAdapter.filter.filter(query)
        this.brandAdapter.filter.filter(query)
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Guards against subscribing twice when attach is called again without an intervening
        // detach.
        if (subscriptions.size() != 0) return
        subscriptions.addAll(
            shopAdapter.giftClicks.subscribe {
                selectionSubject.onNext(it)
            },
            brandAdapter.clickSubject.subscribe {
                selectionSubject.onNext(it)
            }
        )
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // clear disposes the subscriptions but keeps the composite usable, so a later attach
        // subscribes afresh.
        subscriptions.clear()
    }

    inner class SectionViewHolder(
        private val container: ViewGroup
    ) : RecyclerView.ViewHolder(container) {

        fun bindSection(position: Int) {
            // Positions other than 0 and 1 bind nothing, which cannot happen while the item count
            // is two.
            when (position) {
                0 -> {
                    val recycler = container.findViewById<RecyclerView>(ViewIds.recyclerView)
                    recycler.adapter = shopAdapter
                }
                1 -> {
                    val recycler = container.findViewById<RecyclerView>(ViewIds.recyclerView)
                    recycler.adapter = brandAdapter
                }
            }
        }
    }
}
