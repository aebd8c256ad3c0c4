/*
 * Shows a coin transaction history as a list of date headers, system entries and gift
 * transactions, using ListAdapter so that each submitted list is diffed against the current one
 * and only changed rows are redrawn. getItemViewType returns a layout resource id for each
 * HistoryItem subtype, onCreateViewHolder inflates that id and picks the holder, and each holder's
 * bind checks the subtype with require before filling its view binding. Amounts are shown with a
 * sign and a colour chosen from their value. A pending delay adds a formatted date label, and for
 * system entries it turns the amount orange.
 */
package app.actions.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.SystemTransactionBinding
import app.binding.TransactionDateBinding
import app.binding.TransactionItemBinding
import app.transactions.HistoryItem
import app.ui.hideView
import app.ui.showView
import app.units.dpToPx
import app.delay.DelayUtils
import app.format.DateFormatter as TimeFormatter
import ru.norradex.android.kozirnaya.karta.R

@Suppress("LeakingThis")
class TransactionAdapter2 :
    ListAdapter<HistoryItem, TransactionAdapter2.TransactionViewHolder<*>>(DIFF_CALLBACK) {

    companion object {
        /**
         * Rows are matched by runtime class and id, then redrawn only when equals reports a
         * change, so the result depends on how the HistoryItem subtypes define equals.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HistoryItem>() {
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldItem: HistoryItem,
                newItem: HistoryItem,
            ) = oldItem == newItem

            // Same item when it is of the same kind and has the same id
            override fun areItemsTheSame(
                oldItem: HistoryItem,
                newItem: HistoryItem,
            ) = oldItem::class.java == newItem::class.java && oldItem.id == newItem.id
        }
    }

    /**
     * Base for every row holder. bind runs on each rebind of a recycled row, so each subclass sets
     * or hides every view it controls.
     */
    abstract class TransactionViewHolder<T>(
        private val containerView: View,
    ) : RecyclerView.ViewHolder(containerView) {

        abstract fun bind(data: HistoryItem)
    }

    class SystemTransactionViewHolder(
        view: View
    ) : TransactionViewHolder<HistoryItem.DateHeader>(view) {

        private val binding = SystemTransactionBinding.bind(view)

        override fun bind(data: HistoryItem) {
            // Throws IllegalArgumentException if this holder is ever paired with another
            // HistoryItem subtype.
            require(data is HistoryItem.SystemItem)
            data.value.let { value ->

                when {
                    value == 0L -> {
                        binding.coinsValue.text = value.toString()
                        binding.coinsValue.setTextColor(
                            binding.root.resources.getColor(
                                android.R.color.holo_green_dark
                            )
                        )
                    }

                    value > 0L -> {
                        binding.coinsValue.text = "+$value"
                        binding.coinsValue.setTextColor(
                            binding.root.resources.getColor(
                                android.R.color.holo_green_dark
                            )
                        )
                    }

                    else -> {
                        binding.coinsValue.text = value.toString()
                        binding.coinsValue.setTextColor(
                            binding.root.resources.getColor(
                                android.R.color.holo_red_dark
                            )
                        )
                    }
                }
            }
            binding.systemTextTransaction.text = data.description

            // calculate returns a pair whose first element says whether a delay applies and whose
            // second is the date to show; the !! requires second to be non-null whenever first is
            // true.
            DelayUtils.calculate(data.delay).let { delayDate ->
                if (delayDate.first) {
                    binding.textSystemDelayLabel.text = TimeFormatter.format(delayDate.second!!)
                    binding.textSystemDelayLabel.showView()
                    // This runs after the value colour above, so a delayed entry is orange
                    // whatever its sign. A non-delayed entry gets its colour set again by the when
                    // block on each rebind, so orange does not stay on a recycled row.
                    binding.coinsValue.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.yellow_orange
                        )
                    )
                }

                // Hides the label when no delay applies, so a recycled row does not keep the
                // previous entry's date.
                if (!delayDate.first) {
                    binding.textSystemDelayLabel.hideView()
                }
            }
        }
    }

    class GiftTransactionViewHolder(
        view: View
    ) : TransactionViewHolder<HistoryItem.GiftTransaction>(view) {

        private val binding = TransactionItemBinding.bind(view)

        override fun bind(data: HistoryItem) {
            // Throws IllegalArgumentException if this holder is ever paired with another
            // HistoryItem subtype.
            require(data is HistoryItem.GiftTransaction)

            binding.brandName.text = data.brandName
            binding.giftAddress.text = data.address
            binding.transactionText.text = data.text

            data.transaction.coins.let { value ->
                val longValue = value ?: 0L
                when {
                    longValue == 0L -> {
                        binding.coinsValue.text = longValue.toString()
                        binding.coinsValue.setTextColor(
                            binding.root.resources.getColor(
                                android.R.color.holo_green_dark
                            )
                        )
                    }

                    longValue > 0L -> {
                        binding.coinsValue.text = "+$longValue"
                        binding.coinsValue.setTextColor(
                            binding.root.resources.getColor(
                                android.R.color.holo_green_dark
                            )
                        )
                    }

                    else -> {
                        binding.coinsValue.text = longValue.toString()
                        binding.coinsValue.setTextColor(
                            binding.root.resources.getColor(
                                android.R.color.holo_red_dark
                            )
                        )
                    }
                }
            }
            // A null amount clears the text set above. The colour chosen above stays.
            if (data.transaction.coins == null) binding.coinsValue.text = null

            // The label shows only for a delay that is present and non-zero. Null or 0 hides it,
            // so a reused row loses the old date.
            if (data.delayDate != null && data.delayDate != 0L) {
                binding.textDelayStringLabel.text = data.delayDate?.let { TimeFormatter.format(it) }
                binding.textDelayStringLabel.showView()
            } else {
                binding.textDelayStringLabel.hideView()
            }

            // A missing image gets the grey category placeholder with no padding, and a real image
            // is inset by 8 dp on every side. Padding is set in both branches because a recycled
            // row keeps whatever the last bind set.
            if (data.imagePath == null) {
                binding.imageViewCategoryIcon.setPadding(0, 0, 0, 0)
                binding.imageViewCategoryIcon.showPlaceholder(R.drawable.icon_category_logo_gray_medium)
            } else {
                val padding = 8.dpToPx()
                binding.imageViewCategoryIcon.setPadding(padding, padding, padding, padding)
            }

            // Runs in both cases, after the padding is set, with the same grey placeholder
            // drawable.
            binding.imageViewCategoryIcon.loadWithPlaceholder(
                data.imagePath,
                R.drawable.icon_category_logo_gray_medium
            )
        }
    }

    class DateViewHolder(
        view: View
    ) : TransactionViewHolder<HistoryItem.DateHeader>(view) {

        private val binding = TransactionDateBinding.bind(view)

        override fun bind(data: HistoryItem) {
            require(data is HistoryItem.DateHeader)
            binding.dateLabel.text = data.dateString
        }
    }

    override fun onBindViewHolder(
        holder: TransactionViewHolder<*>,
        position: Int,
    ) {
        // getItem reads from the list the differ last applied, which can trail a just-submitted
        // list until diffing finishes.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): TransactionViewHolder<*> {
        // The view type is the layout id, so it is inflated directly and then mapped to its
        // holder. A view type outside the three layouts throws.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.epoxy_coin_gift_transaction_item -> {
                GiftTransactionViewHolder(
                    itemView
                )
            }

            R.layout.epoxy_coin_system_transaction_item -> {
                SystemTransactionViewHolder(itemView)
            }

            R.layout.epoxy_transaction_date_item -> {
                DateViewHolder(itemView)
            }

            else -> {
                throw NullPointerException()
            }
        }
    }

    /**
     * Passes the list to submitList. ListAdapter ignores a resubmission of the same list instance,
     * so callers must pass a new list for changes to appear.
     */
    fun submitItems(list: List<HistoryItem>) {
        submitList(list)
    }

    /**
     * The when has no else branch, so it compiles only while these three cases cover every
     * HistoryItem subtype. A new subtype needs a branch here and a matching layout case in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is HistoryItem.DateHeader -> {
                R.layout.epoxy_transaction_date_item
            }

            is HistoryItem.SystemItem -> {
                R.layout.epoxy_coin_system_transaction_item
            }

            is HistoryItem.GiftTransaction -> {
                R.layout.epoxy_coin_gift_transaction_item
            }
        }
}
