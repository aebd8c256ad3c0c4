/*
 * Shows coupon cards in a RecyclerView. A list given to submitCoupons goes through ListAdapter
 * diffing with DIFF_CALLBACK. Each row is inflated from card_coupon_item and filled by
 * CouponCardViewHolder.bind, and a tap on a row pushes that coupon's id into clicks.
 * showCategories is fixed at construction and decides whether bind fills or hides the categories
 * text. The class and its holder are open, so subclasses such as CouponSearchAdapter can change
 * how lists arrive.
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
import app.ui.hideView
import app.ui.splitIntoChunks
import kotlinx.android.extensions.LayoutContainer
import io.reactivex.subjects.PublishSubject
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageView

open class CouponAdapter(
    val showCategories: Boolean,
) : ListAdapter<CouponItem, CouponAdapter.CouponCardViewHolder>(DIFF_CALLBACK) {

    /**
     * One stream shared by every bound row. As a PublishSubject it has no replay, so subscribers
     * get only the ids of taps made after they subscribe.
     */
    val clicks = PublishSubject.create<Long>()

    override fun onBindViewHolder(holder: CouponCardViewHolder, position: Int) {
        val item = getItem(position)

        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponCardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the view itself; passing parent still
        // lets the layout params resolve against it.
        val view = inflater.inflate(R.layout.card_coupon_item, parent, false)
        return CouponCardViewHolder(view)
    }

    /**
     * Open hook so a subclass can intercept the list before it reaches submitList, which diffs
     * against the current list.
     */
    open fun submitCoupons(list: List<CouponItem>) {
        submitList(list)
    }

    open inner class CouponCardViewHolder(
        override val containerView: View,
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        @SuppressLint("SetTextI18n")
        fun bind(item: CouponItem) {
            if (showCategories) {
                containerView.findViewById<TextView>(ViewIds.textCouponCategories).text = item.categoriesText
            } else {
                containerView.findViewById<TextView>(ViewIds.textCouponCategories).hideView()
            }

            // Groups the digits in threes separated by spaces
            val cardNumber = item.quantity.toString().trim().splitIntoChunks(3).joinToString(" ").trim()
            containerView.findViewById<AppCompatTextView>(ViewIds.textCouponTitle).text = item.title
            containerView.findViewById<TextView>(ViewIds.textCouponDiscount).text = "${item.priceBonuses} ${bonusWord(item.priceBonuses)}"
            containerView.findViewById<TextView>(ViewIds.textCouponCardNumber).text = "$cardNumber ${couponWord(item.quantity.toLong())}"
            containerView.findViewById<TextView>(ViewIds.textCouponDescription).text = item.validity
            // post defers the check until the title has been laid out, since lineCount is 0 before
            // layout; the categories line limit is chosen only after that.
            containerView.findViewById<AppCompatTextView>(ViewIds.textCouponTitle).post {
                // A multi-line title leaves room for only one line of categories
                if (containerView.findViewById<AppCompatTextView>(ViewIds.textCouponTitle).lineCount > 1) {
                    containerView.findViewById<TextView>(ViewIds.textCouponCategories).maxLines = 1
                } else {
                    containerView.findViewById<TextView>(ViewIds.textCouponCategories).maxLines = 2
                }
            }
            containerView.findViewById<TextView>(ViewIds.textCouponCategories).text = item.categoriesText

            // When image is null, the placeholder is set explicitly, which also replaces any
            // picture left by an item this recycled holder showed before.
            item.image?.let {
                val imageView = containerView.findViewById<RXImageView>(ViewIds.couponImage)
                ImageLoaders.load(imageView, it)
            } ?: containerView.findViewById<RXImageView>(ViewIds.couponImage).setImageResource(R.drawable.logo_placeholder)

            // The listener is set again on every bind so it captures the current item's id, not
            // the id from an earlier binding of this holder.
            containerView.setOnClickListener { clicks.onNext(item.id) }
        }
    }

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CouponItem>() {

            // Identity is the id alone, so a coupon whose fields change but whose id stays the
            // same is updated in place instead of being removed and inserted.
            override fun areItemsTheSame(oldItem: CouponItem, newItem: CouponItem): Boolean {
                return oldItem.id == newItem.id
            }

            // Relies on CouponItem equality; any differing field makes the row rebind.
            override fun areContentsTheSame(oldItem: CouponItem, newItem: CouponItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
