/*
 * Pages a RecyclerView between two fixed pages, each of which is itself a RecyclerView given one
 * of two child adapters. Data goes straight to the child adapters through setCategories and
 * setAllCoupons. Clicks from both children are wrapped into ClickEvent values and merged onto one
 * clicks stream while this adapter is attached.
 */
package app.coupon.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.items.CouponCategoryItem
import app.items.CouponItem
import ru.norradex.android.kozirnaya.karta.R

class CouponsPageAdapter : RecyclerView.Adapter<CouponsPageAdapter.PageViewHolder>() {

    sealed class ClickEvent {
        data class Coupon(val id: Long) : ClickEvent()
        data class Category(val id: Long) : ClickEvent()
    }

    val clicks = io.reactivex.subjects.PublishSubject.create<ClickEvent>()

    val categoriesAdapter = CouponSearchAdapter()
    internal val allCouponsAdapter = CouponCategoryAdapter()

    /**
     * Two pages, and this count does not change in the shown code.
     */
    private var pageCount = 2

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        holder.bindPage(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        // The view type equals the position, so page 0 gets the first layout and every other
        // position gets the second.
        val layoutRes = if (viewType == 0) {
            R.layout.fragment_coupons_page_categories
        } else {
            R.layout.fragment_coupons_page_all
        }
        return PageViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false) as RecyclerView)
    }

    fun setCategories(categories: List<CouponItem>) {
        categoriesAdapter.submitCoupons(categories)
    }

    fun setAllCoupons(allCategories: List<CouponCategoryItem>) {
        allCouponsAdapter.submitCategories(allCategories)
    }

    override fun getItemCount() = pageCount

    override fun getItemViewType(position: Int) = position

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // Subscribe only once while attached
        if (disposables.size() != 0) return

        // The size check avoids subscribing twice. Because detaching clears the disposables, the
        // next attach subscribes again.
        disposables.addAll(
            categoriesAdapter
                .clicks
                .subscribe { clicks.onNext(ClickEvent.Coupon(it)) },
            allCouponsAdapter.clicks
                .subscribe { clicks.onNext(ClickEvent.Category(it)) }
        )
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // clear() disposes the child subscriptions but keeps the container usable for the next
        // attach.
        disposables.clear()
    }

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    inner class PageViewHolder(private val recyclerView: RecyclerView) : RecyclerView.ViewHolder(recyclerView) {
        fun bindPage(position: Int) {
            when (position) {
                0 -> {
                    // Page 0 assumes its layout brings a GridLayoutManager. The cast throws
                    // otherwise.
                    val layoutManager = recyclerView.layoutManager as GridLayoutManager
                    layoutManager.spanCount = 3
                    recyclerView.adapter = allCouponsAdapter
                }
                1 -> {
                    recyclerView.adapter = categoriesAdapter
                }
            }
        }
    }
}
