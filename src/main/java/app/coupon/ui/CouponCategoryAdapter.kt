/*
 * Lists coupon categories in a RecyclerView, following the same flow as the coupon adapters.
 * submitCategories hands a list to ListAdapter diffing keyed by category id. Rows are inflated
 * from category_item, and bind writes the name, the coupon count and the icon. A tap sends the
 * category id through clicks, and the internal modifier keeps the adapter within its module.
 */
package app.coupon.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import imageloader.ImageLoaders
import app.items.CouponCategoryItem
import ru.norradex.android.kozirnaya.karta.R.id as ViewIds
import kotlinx.android.extensions.LayoutContainer
import io.reactivex.subjects.PublishSubject
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageViewWithBackground

internal class CouponCategoryAdapter :
    ListAdapter<CouponCategoryItem, CouponCategoryAdapter.CouponCategoryViewHolder>(DIFF_CALLBACK) {

    /**
     * Emits the id of each tapped category; with no replay, taps made before a subscription are
     * not delivered to it.
     */
    val clicks = PublishSubject.create<Long>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponCategoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.category_item, parent, false)
        return CouponCategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CouponCategoryViewHolder, position: Int) {
        val item = getItem(position)

        holder.bind(item)
    }

    fun submitCategories(list: List<CouponCategoryItem>) {
        submitList(list)
    }

    internal open inner class CouponCategoryViewHolder(
        override val containerView: View,
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        @SuppressLint("SetTextI18n")
        fun bind(item: CouponCategoryItem) {
            containerView.findViewById<TextView>(ViewIds.textCategoryTitle).text = item.name
            // The count is shown as a bare number, with no word form appended as on the coupon
            // cards.
            containerView.findViewById<TextView>(ViewIds.textCategoryCount).text = item.couponCount.toString()

            // A null logoPath falls back to the placeholder drawable, so a recycled icon view does
            // not keep another category's logo.
            item.logoPath?.let {
                val background = containerView.findViewById<RXImageViewWithBackground>(ViewIds.imageViewCategoryIcon)
                ImageLoaders.load(background, it)
            } ?: containerView.findViewById<RXImageViewWithBackground>(ViewIds.imageViewCategoryIcon).setImageResource(R.drawable.logo_placeholder)

            // The listener is rebound each time so the emitted id matches the category currently
            // shown in this holder.
            containerView.setOnClickListener { clicks.onNext(item.id) }
        }
    }

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CouponCategoryItem>() {

            // Same id means same row, so renaming a category or changing its count animates as a
            // change, not as a move or insert.
            override fun areItemsTheSame(oldItem: CouponCategoryItem, newItem: CouponCategoryItem): Boolean {
                return oldItem.id == newItem.id
            }

            // Content equality comes from CouponCategoryItem's own equals; any difference triggers
            // a rebind of that row.
            override fun areContentsTheSame(oldItem: CouponCategoryItem, newItem: CouponCategoryItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
