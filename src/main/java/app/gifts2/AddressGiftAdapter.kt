/*
 * Lists the addresses where a gift can be picked up and shows, per row, how many are left and
 * whether it can be reserved. A tap on the row emits the address id through selectedIdSubject, and
 * a tap on the reserve button emits the whole row state through addressSubject. Callers swap the
 * data with updateAddresses, which replaces the list and the selectable flag together and then
 * redraws every row. bind decides visibility first from the available quantity and then from
 * selectable, so the second check wins for the reserve button.
 */
package app.gifts2

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gift.GiftAddressState
import ru.norradex.android.kozirnaya.karta.R.id as ViewIds
import app.ui.bindStatusLeft
import app.ui.hideView
import app.ui.showView
import io.reactivex.subjects.PublishSubject
import ru.norradex.android.kozirnaya.karta.R

class AddressGiftAdapter(list: List<GiftAddressState> = emptyList()) : RecyclerView.Adapter<AddressGiftAdapter.AddressViewHolder>() {

    /**
     * Replaced wholesale by updateAddresses; rows are never diffed, so any change redraws the full
     * list.
     */
    private var items: List<GiftAddressState> = list

    val selectedIdSubject: PublishSubject<Long> = PublishSubject.create()
    val addressSubject: PublishSubject<GiftAddressState> = PublishSubject.create()
    /**
     * Only changed through updateAddresses; while false, bind hides the reserve button and centres
     * the address block.
     */
    var selectable: Boolean = true
        private set

    init {
        // Stable ids come from getItemId, so every giftsAddress in the list needs a distinct,
        // non-null id.
        setHasStableIds(true)
    }

    override fun onBindViewHolder(viewHolder: AddressViewHolder, position: Int) = viewHolder.bind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AddressViewHolder(
        LayoutInflater
            .from(parent.context)
            .inflate(R.layout.address_gift_reserve_item, parent, false)
    )

    fun updateAddresses(addressesFor: List<GiftAddressState>, selectable: Boolean) {
        this.items = addressesFor
        this.selectable = selectable
        // A full refresh, because no item-level changes are computed for the new list.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Throws NullPointerException when giftsAddress.id is null.
     */
    override fun getItemId(position: Int) = items[position].giftsAddress.id!!

    inner class AddressViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        /**
         * Remembers findViewById results for this holder; a missing view (null) is not stored and
         * is looked up again next time.
         */
        private val viewCache = mutableMapOf<Int, View>()
        private fun findCachedView(id: Int): View? =
            viewCache[id] ?: containerView.findViewById<View>(id)?.also { viewCache[id] = it }

        @SuppressLint("SetTextI18n")
        fun bind(data: GiftAddressState) {
            containerView.setOnClickListener {
                // Throws at tap time if address or its id is null.
                selectedIdSubject.onNext(data.address?.id!!)
            }
            (findCachedView(ViewIds.buttonReserve) as TextView?)?.apply {
                setOnClickListener {
                    addressSubject.onNext(data)
                }
            }
            // Example: qttyAvailable 3 and qtty 10 show "3 из 10" with the reserve button; null or
            // 0 shows the ended label instead.
            val count = data.giftsAddress.qttyAvailable
            if (count != null && count != 0L) {
                listOf(
                    findCachedView(ViewIds.buttonReserve) as TextView,
                    findCachedView(ViewIds.giftsCount) as TextView
                ).forEach { view ->
                    view.visibility = View.VISIBLE
                }
                (findCachedView(ViewIds.buttonGiftsEnded) as TextView).hideView()
                (findCachedView(ViewIds.giftsCount) as TextView).text =
                    "$count из ${data.giftsAddress.qtty}"
            } else {
                // The reserve button stays INVISIBLE and keeps its space, while the count is set
                // to GONE right after and collapses.
                listOf(
                    findCachedView(ViewIds.buttonReserve) as TextView,
                    findCachedView(ViewIds.giftsCount) as TextView
                ).forEach { view ->
                    view.visibility = View.INVISIBLE
                }
                (findCachedView(ViewIds.giftsCount) as TextView).visibility = View.GONE
                (findCachedView(ViewIds.buttonGiftsEnded) as TextView).showView()
            }
            // Runs after the quantity branch on purpose, so a non-selectable list hides the
            // reserve button even when gifts remain.
            if (!selectable) {
                (findCachedView(ViewIds.addressContainer) as LinearLayout).gravity = Gravity.CENTER
                (findCachedView(ViewIds.buttonReserve) as TextView).visibility = View.GONE
            } else {
                (findCachedView(ViewIds.addressContainer) as LinearLayout).gravity = Gravity.TOP
            }
            (findCachedView(ViewIds.giftAddress) as TextView).text = data.address?.addressStr
            // With no schedule the text and drawables are cleared, so a recycled row does not keep
            // the previous address's schedule.
            data.schedule?.also {
                (findCachedView(ViewIds.giftAddressScgedule) as TextView).apply {
                    it.bindStatusLeft(this)
                }
            } ?: run {
                (findCachedView(ViewIds.giftAddressScgedule) as TextView?)?.apply {
                    text = ""
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        }
    }
}
