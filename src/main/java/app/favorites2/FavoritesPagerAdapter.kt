/*
 * Hosts two pages: favorite addresses at position 0 and favorite brands at position 1. Each page
 * is a RecyclerView driven by one of two inner adapters the pager owns. setAddresses and setBrands
 * pass data to an inner adapter and rebind both pages. Taps from both inner adapters are merged
 * into selection only while the pager is attached to a RecyclerView.
 */
package app.favorites2

import address.FavoriteAddress
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.brand.BrandForPartner
import app.ui.hideView
import app.ui.showView
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import ru.norradex.android.kozirnaya.karta.R
import io.reactivex.subjects.PublishSubject as Subject

/**
 * Адаптер для списков избранного
 */
class FavoritesPagerAdapter() : RecyclerView.Adapter<FavoritesPagerAdapter.PageHolder>() {

    /**
     * Выбор позиции
     * пара, булево значение, первое значение из неё определяет тип списка, булево значение true - список адресов,
     * false - список заведений, второе значение - ид выбранной позиции
     */
    val selection = Subject.create<Pair<Boolean, Long>>()

    init {
        setHasStableIds(true)
    }

    /**
     * Holds the two click subscriptions. Its size tells onAttachedToRecyclerView whether they
     * already exist.
     */
    private val disposables = DisposableBag()
    private val addressAdapter = FavoriteAddressAdapter()
    private val brandAdapter = FavoriteBrandAdapter()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fragment_favorites_page, parent, false) as ViewGroup
        return PageHolder(view)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.bindPage(position)
    }

    fun setAddresses(addresses: List<FavoriteAddress>) {
        addressAdapter.setAddresses(addresses)
        // Rebinding the pages lets bindPage switch between the empty layout and the list for the
        // new count.
        notifyDataSetChanged()
    }

    fun setBrands(brands: List<BrandForPartner>) {
        brandAdapter.setBrands(brands)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = 2

    /**
     * Each page gets its own view type, so a holder made for one page is never reused for the
     * other.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Subscribing only into an empty bag stops repeated attaches from doubling the emissions.
        // clear() on detach empties the bag but keeps it usable, so the next attach subscribes
        // again.
        if (disposables.size() == 0) {
            disposables.addAll(
                    addressAdapter.clickAction.subscribe { selection.onNext(true to it) },
                    brandAdapter.clickAction.subscribe { selection.onNext(false to it) }
            )
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        disposables.clear()
    }

    inner class PageHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        fun bindPage(position: Int) {
            // Any position other than 0 or 1 throws IllegalArgumentException, which matches the
            // fixed count of two.
            val adapter = when(position) {
                0 -> addressAdapter
                1 -> brandAdapter
                else -> throw IllegalArgumentException("")
            }
            if (adapter.itemCount < 1) {
                containerView.findViewById<LinearLayout>(R.id.emptyFavoritesLayout).showView()
                containerView.findViewById<RecyclerView>(R.id.recyclerFavorites).hideView()
            } else {
                containerView.findViewById<LinearLayout>(R.id.emptyFavoritesLayout).hideView()
                containerView.findViewById<RecyclerView>(R.id.recyclerFavorites).showView()
            }
            val recycler = containerView.findViewById<RecyclerView>(R.id.recyclerFavorites)
            // The adapter is set only once per page view. Later rebinds keep it, and its own
            // notifyDataSetChanged refreshes the rows.
            if (recycler.adapter == null) {
                recycler.adapter = adapter
            }
        }
    }
}
