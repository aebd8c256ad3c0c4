/*
 * Renders coupons in card_coupon_on_address_item rows. submitCoupons passes the list to
 * ListAdapter diffing keyed by coupon id. bind fills the title, the bonus price, the quantity, the
 * validity and the image, and a row tap publishes the coupon id on clicks. Unlike CouponAdapter,
 * it has no categories text, no title line-count pass and no digit grouping of the quantity.
 */
package app.coupon.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import imageloader.ImageLoaders
import app.items.CouponItem
import ru.norradex.android.kozirnaya.karta.R.id as ViewIds
import app.plural.bonusWord
import app.plural.couponWord
import kotlinx.android.extensions.LayoutContainer
import io.reactivex.subjects.PublishSubject
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageView

internal class CouponOnAddressAdapter :
    ListAdapter<CouponItem, CouponOnAddressAdapter.CouponOnAddressViewHolder>(DIFF_CALLBACK) {

    /**
     * Shared tap stream for all rows; as a PublishSubject it does not replay earlier taps to new
     * subscribers.
     */
    val clicks = PublishSubject.create<Long>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponOnAddressViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view is inflated without attaching, so RecyclerView stays in charge of adding it to
        // parent.
        val view = inflater.inflate(R.layout.card_coupon_on_address_item, parent, false)
        return CouponOnAddressViewHolder(view)
    }

    override fun onBindViewHolder(holder: CouponOnAddressViewHolder, position: Int) {
        val item = getItem(position)

        holder.bind(item)
    }

    fun submitCoupons(list: List<CouponItem>) {
        submitList(list)
    }

    internal open inner class CouponOnAddressViewHolder(
        override val containerView: View,
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        @SuppressLint("SetTextI18n")
        fun bind(item: CouponItem) {
            containerView.findViewById<AppCompatTextView>(ViewIds.textCouponTitle).text = item.title
            // The number and the word after it both come from priceBonuses, so the word form
            // always matches the shown amount.
            containerView.findViewById<TextView>(ViewIds.textCouponDiscount).text = "${item.priceBonuses} ${bonusWord(item.priceBonuses)}"
            // The quantity appears ungrouped, e.g. 1500 prints as "1500" followed by couponWord's
            // form for 1500.
            containerView.findViewById<TextView>(ViewIds.textCouponCardNumber).text = "${item.quantity} ${couponWord(item.quantity.toLong())}"
            containerView.findViewById<TextView>(ViewIds.textCouponDescription).text = item.validity

            // When image is null, the placeholder drawable is set so a reused view never shows the
            // previous coupon's picture.
            item.image?.let {
                val imageView = containerView.findViewById<RXImageView>(ViewIds.couponImage)
                ImageLoaders.load(imageView, it)
            } ?: containerView.findViewById<RXImageView>(ViewIds.couponImage).setImageResource(R.drawable.logo_placeholder)

            // Rebinding the listener on each bind keeps the emitted id tied to the item now in
            // this holder.
            containerView.setOnClickListener { clicks.onNext(item.id) }
        }
    }

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CouponItem>() {

            // Rows are matched by id only, so changed details of the same coupon rebind that row
            // in place.
            override fun areItemsTheSame(oldItem: CouponItem, newItem: CouponItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: CouponItem, newItem: CouponItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
