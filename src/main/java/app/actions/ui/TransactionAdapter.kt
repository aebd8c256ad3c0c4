/*
 * Shows a mixed activity feed in one list: date separators, system entries, company bonus
 * transactions and coupons. setItems hands a new list to ListAdapter, which diffs it against the
 * current list with diffCallback on a background thread and then dispatches the row updates.
 * getItemViewType maps each ActivityItem subtype to a layout resource, and onCreateViewHolder
 * inflates that same value and picks the matching holder. onBindViewHolder then calls the holder's
 * bind, which checks the subtype with require. Holders look up their views by id on each bind and
 * set or clear their fields, so recycled rows do not keep the previous item's values.
 */
package app.actions.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.delay.DelayUtils
import app.format.PercentFormatter
import ru.norradex.android.kozirnaya.karta.R.id as ViewIds
import app.format.DateFormatter as TimeFormatter
import app.transactions.ActivityItem
import app.ui.hideView
import app.ui.showView
import app.units.dpToPx
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageViewWithBackground

class TransactionAdapter:
    ListAdapter<ActivityItem, TransactionAdapter.TransactionViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object: DiffUtil.ItemCallback<ActivityItem>() {

            // Two items are the same row only when they are of the same subtype and have the same
            // id. A date separator and a coupon that share an id value therefore remain different
            // rows.
            override fun areItemsTheSame(oldItem: ActivityItem, newItem: ActivityItem): Boolean =
                oldItem::class.java == newItem::class.java && oldItem.id == newItem.id

            // Content changes are detected with equals, so a row is rebound whenever its item is
            // not equal to the old one. The suppression silences the lint check on this
            // comparison.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: ActivityItem, newItem: ActivityItem): Boolean =
                oldItem == newItem
        }
    }

    class DateViewHolder(containerView: View): TransactionViewHolder(containerView) {
        override fun bind(data: ActivityItem) {
            // Throws IllegalArgumentException if this holder receives another subtype. After the
            // check, data is smart-cast, so fields of that subtype can be read.
            require(data is ActivityItem.DateSeparator)
            (containerView.findViewById<TextView>(ViewIds.transactionDate)).text = data.dateString
        }
    }

    class BonusViewHolder(containerView: View): TransactionViewHolder(containerView) {
        override fun bind(data: ActivityItem) {
            require(data is ActivityItem.CompanyItem)
            (containerView.findViewById<TextView>(ViewIds.brandName)).text = data.brandName
            (containerView.findViewById<TextView>(ViewIds.brandCategories)).text = data.categories
            (containerView.findViewById<TextView>(ViewIds.transactionSum)).text =
                data.transaction.sum?.toFloat()?.let { "$it ₽" } ?: ""

            // With a delay date, the formatted date is shown and the plus amount is colored
            // yellow_orange. Without one, the label is hidden and the plus amount uses frog_green.
            data.delayDate?.let {
                (containerView.findViewById<TextView>(ViewIds.textDelayStringLabel)).text = TimeFormatter.format(it)
                containerView.findViewById<TextView>(ViewIds.textDelayStringLabel).showView()
                (containerView.findViewById<TextView>(ViewIds.bonusPlus))
                    .setTextColor(ContextCompat.getColor(containerView.context, R.color.yellow_orange))
            } ?: run {
                containerView.findViewById<TextView>(ViewIds.textDelayStringLabel).hideView()
                (containerView.findViewById<TextView>(ViewIds.bonusPlus))
                    .setTextColor(ContextCompat.getColor(containerView.context, R.color.frog_green))
            }

            // Each optional amount is either written or cleared to an empty string. bonusPlus gets
            // a leading plus sign, while bonusMinus is shown as its plain value.
            data.bonusPlus?.let {
                (containerView.findViewById<TextView>(ViewIds.bonusPlus)).text =
                    "+${it.value}"
            } ?: run {
                (containerView.findViewById<TextView>(ViewIds.bonusPlus)).text = ""
            }

            // The percent is read only when bonusPlus itself is non-null; if either is null, the
            // percent text is cleared.
            data.bonusPlus?.percent?.let {
                (containerView.findViewById<TextView>(ViewIds.bonusPlusPercent)).text =
                    "${PercentFormatter.format(it)}%"
            } ?: run {
                (containerView.findViewById<TextView>(ViewIds.bonusPlusPercent)).text = ""
            }

            data.bonusMinus?.let {
                (containerView.findViewById<TextView>(ViewIds.bonusMinus)).text = it.value.toString()
            } ?: run {
                (containerView.findViewById<TextView>(ViewIds.bonusMinus)).text = ""
            }
            data.bonusMinus?.percent?.let {
                (containerView.findViewById<TextView>(ViewIds.bonusMinusPercent)).text =
                    "${PercentFormatter.format(it)}%"
            } ?: run {
                (containerView.findViewById<TextView>(ViewIds.bonusMinusPercent)).text = ""
            }
            // The address view is shown only when an address exists; otherwise it is hidden and
            // its text is cleared.
            data.address?.let {
                (containerView.findViewById<TextView>(ViewIds.transactionAddress)).showView()
                (containerView.findViewById<TextView>(ViewIds.transactionAddress)).text = it
            } ?: kotlin.run {
                (containerView.findViewById<TextView>(ViewIds.transactionAddress)).hideView()
                (containerView.findViewById<TextView>(ViewIds.transactionAddress)).text = ""
            }

            val image = (containerView.findViewById<RXImageViewWithBackground>(ViewIds.brandLogo))
            // Without an image path, the logo loses its padding and shows the gray placeholder at
            // once. With a path, it gets 8 dp of padding on each side, converted to pixels, and
            // then loads with the same placeholder.
            if (data.imagePath == null) {
                image.setPadding(0, 0, 0, 0)
                image.showPlaceholder(R.drawable.icon_category_logo_gray_medium)
            } else {
                val pad = 8.dpToPx()
                image.setPadding(pad, pad, pad, pad)
            }
            image.loadWithPlaceholder(data.imagePath, R.drawable.icon_category_logo_gray_medium)
        }
    }

    class SystemViewHolder(containerView: View): TransactionViewHolder(containerView) {
        override fun bind(data: ActivityItem) {
            require(data is ActivityItem.SystemEntry)
            (containerView.findViewById<TextView>(ViewIds.systemTransactionName)).text = data.description

            // DelayUtils.calculate returns a flag and a value, and the value is unwrapped with !!
            // only when the flag is set. The same pattern is repeated below for the plus and minus
            // amounts.
            val (hasDelay, delay) = DelayUtils.calculate(data.delay)
            // A delay shows its formatted label and colors the plus amount yellow_orange;
            // otherwise the label is hidden and the plus amount is colored frog_green.
            if (hasDelay) {
                (containerView.findViewById<TextView>(ViewIds.textSystemDelayLabel)).text =
                    TimeFormatter.format(delay!!)
                (containerView.findViewById<TextView>(ViewIds.textSystemDelayLabel)).showView()
                (containerView.findViewById<TextView>(ViewIds.systemBonusPlus))
                    .setTextColor(ContextCompat.getColor(containerView.context, R.color.yellow_orange))
            } else {
                (containerView.findViewById<TextView>(ViewIds.textSystemDelayLabel)).hideView()
                (containerView.findViewById<TextView>(ViewIds.systemBonusPlus))
                    .setTextColor(ContextCompat.getColor(containerView.context, R.color.frog_green))
            }

            // The plus text gets a leading plus sign, while the minus text below is written as the
            // value's own string; either is cleared when its flag is false.
            val (hasPlus, textPlus) = DelayUtils.calculate(data.plus)
            if (hasPlus) {
                (containerView.findViewById<TextView>(ViewIds.systemBonusPlus)).text = "+${textPlus!!}"
            } else {
                (containerView.findViewById<TextView>(ViewIds.systemBonusPlus)).text = ""
            }

            val (hasMinus, textMinus) = DelayUtils.calculate(data.minus)
            if (hasMinus) {
                (containerView.findViewById<TextView>(ViewIds.systemBonusMinus)).text = textMinus!!.toString()
            } else {
                (containerView.findViewById<TextView>(ViewIds.systemBonusMinus)).text = ""
            }
        }
    }

    class CouponViewHolder(containerView: View): TransactionViewHolder(containerView) {
        override fun bind(data: ActivityItem) {
            require(data is ActivityItem.CouponItem)
            (containerView.findViewById<TextView>(ViewIds.couponBrandName)).text = data.brandName
            // Both coupon amounts are written when present and cleared otherwise, so a recycled
            // row shows no stale amount.
            data.bonusPlus?.let {
                (containerView.findViewById<TextView>(ViewIds.couponBonusPlus)).text =
                    "+${it.value}"
            } ?: run {
                (containerView.findViewById<TextView>(ViewIds.couponBonusPlus)).text = ""
            }

            data.bonusMinus?.let {
                (containerView.findViewById<TextView>(ViewIds.couponBonusMinus)).text =
                    "${it.value}"
            } ?: run {
                (containerView.findViewById<TextView>(ViewIds.couponBonusMinus)).text = ""
            }

            (containerView.findViewById<TextView>(ViewIds.couponText)).bindText(data.text)
            (containerView.findViewById<TextView>(ViewIds.couponeDate)).bindText(data.couponDate)

            val image = (containerView.findViewById<RXImageViewWithBackground>(ViewIds.couponLogo))
            // Unlike BonusViewHolder, no placeholder is shown before loading; only the padding
            // depends on whether an image path exists.
            if (data.imagePath == null) {
                image.setPadding(0, 0, 0, 0)
            } else {
                val pad = 8.dpToPx()
                image.setPadding(pad, pad, pad, pad)
            }
            image.loadWithPlaceholder(data.imagePath, R.drawable.icon_category_logo_gray_medium)
        }

        /**
         * Hides the view for null or empty text and shows it otherwise, setting the text in both
         * cases so a hidden view is left empty. As a member extension, it can be called only
         * inside CouponViewHolder.
         */
        fun TextView.bindText(text: String?) {
            val t = if (text.isNullOrEmpty()) {
                this.hideView()
                ""
            } else {
                this.showView()
                text
            }
            this.text = t
        }
    }

    /**
     * Common base for the four holders, so onBindViewHolder can call bind without knowing the
     * item's subtype.
     */
    abstract class TransactionViewHolder(open val containerView: View):
        RecyclerView.ViewHolder(containerView) {

        abstract fun bind(data: ActivityItem)
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TransactionViewHolder {
        // The view type is the layout resource of the item.
        val root = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        // Each layout that getItemViewType returns must appear here; any other view type throws
        // NullPointerException.
        return when (viewType) {
            R.layout.epoxy_transaction_date_item ->
                DateViewHolder(root)
            R.layout.epoxy_system_transaction_item ->
                SystemViewHolder(root)
            R.layout.epoxy_bonus_transaction_item ->
                BonusViewHolder(root)
            R.layout.epoxy_coupon_transaction_item ->
                CouponViewHolder(root)
            else -> throw NullPointerException()
        }
    }

    override fun getItemViewType(position: Int): Int {
        val type = getItem(position)
        // This when has no else branch, which compiles only because these four cases cover every
        // ActivityItem subtype. A new subtype therefore needs a layout here and a holder in
        // onCreateViewHolder.
        return when (type) {
            is ActivityItem.DateSeparator -> R.layout.epoxy_transaction_date_item
            is ActivityItem.SystemEntry -> R.layout.epoxy_system_transaction_item
            is ActivityItem.CompanyItem -> R.layout.epoxy_bonus_transaction_item
            is ActivityItem.CouponItem -> R.layout.epoxy_coupon_transaction_item
        }
    }

    /**
     * The list is diffed asynchronously, so rows change after this call returns; ListAdapter
     * ignores a resubmission of the list instance it already holds.
     */
    fun setItems(list: List<ActivityItem>) {
        submitList(list)
    }
}
