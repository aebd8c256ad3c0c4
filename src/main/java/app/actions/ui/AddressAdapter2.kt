/*
 * Shows a list of addresses as cards and reports taps on them. Each row is inflated from
 * card_address_item and filled from one AddressItemByBrand by the view holder. A tap pushes that
 * address's id into subject for observers outside the adapter. The list is replaced as a whole
 * through submitItems, and the stable ids come from the address ids.
 */
package app.actions.ui

import address.AddressItemByBrand
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.distance.format
import app.plural.formatNumber
import app.ui.ViewActions
import app.ui.bindRating
import io.reactivex.subjects.PublishSubject
import ru.norradex.android.kozirnaya.karta.R

class AddressAdapter2(private var items : List<AddressItemByBrand> = emptyList())
    : RecyclerView.Adapter<AddressAdapter2.AddressViewHolder>() {

    /**
     * Emits the id of a tapped address; as a PublishSubject it is hot, so subscribers only see
     * taps made after they subscribe.
     */
    val subject: PublishSubject<Long> = PublishSubject.create()

    init {
        // getItemId supplies these ids from each address, which lets RecyclerView match rows by
        // address across notifyDataSetChanged.
        setHasStableIds(true)
    }

    override fun onBindViewHolder(
        holder: AddressViewHolder,
        position: Int
    ) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AddressViewHolder {
        return AddressViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.card_address_item,
                parent,
                false
            )
        )
    }

    fun submitItems(items : List<AddressItemByBrand>) {
        this.items = items
        // Redraws every row, with no diffing between the old and new lists.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        // The !! throws if an address has a null id, so every submitted item must carry one.
        return items[position].address.id!!.toLong()
    }

    inner class AddressViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView), ViewActions {

        @SuppressLint("SetTextI18n")
        fun bind(data : AddressItemByBrand) {
            containerView.setOnClickListener {

                // Taps on an address without an id are ignored rather than emitted.
                data.address.id?.let { it1 ->
                    subject.onNext(it1.toLong())
                }

            }
            // The chain gives null if the bonus, the selected bonus or its value is missing; the
            // badge then stays hidden even when flagBonuses is set.
            val bonusText = data.bonus?.findSelectedBonus()?.getBonus()?.formatNumber()
            if (data.flagBonuses && bonusText != null) {
                containerView.addressBonusesAccumulation.text =
                    bonusText.plus('%')
                containerView.addressBonusesAccumulation.showView()
            } else {
                containerView.addressBonusesAccumulation.hideView()
            }
            // Each block sets visibility both ways because holders are recycled, and a row would
            // otherwise keep the previous item's state.
            if (data.bonusesWithdraw != null) {
                containerView.addressBonusesWithdraw.text = data.bonusesWithdraw
                containerView.addressBonusesWithdraw.showView()
            } else {
                containerView.addressBonusesWithdraw.hideView()
            }
            if (data.flagCoupon) {
                containerView.brandAddressCouponLabel.showView()
            } else {
                containerView.brandAddressCouponLabel.hideView()
            }
            if (data.flagReceipts) {
                containerView.addressReceiptsLabel.showView()
            } else {
                containerView.addressReceiptsLabel.hideView()
            }
            // With no known distance the label falls back to " - ".
            containerView.addressDistance.text = data.distance?.format() ?: " - "
            containerView.addressDistance.setLocation(
                data.address.latitude,
                data.address.longitude
                )
            containerView.addressName.text = data.address.addressStr

            // Bound only when both the schedule and its status exist; the status renders itself
            // together with the address rating.
            data.schedule?.getStatus()?.bindRating(
                containerView.brandAddressSchedule, data.address.rating
            )

        }

    }

}

/**
 * Each of these properties runs findViewById on every access, so bind looks the views up afresh
 * each time.
 */
private val View.addressBonusesAccumulation: android.widget.TextView get() = findViewById(R.id.addressBonusesAccumulation)
private val View.addressBonusesWithdraw: android.widget.TextView get() = findViewById(R.id.addressBonusesWithdraw)
private val View.brandAddressCouponLabel: android.widget.TextView get() = findViewById(R.id.brandAddressCouponLabel)
private val View.addressReceiptsLabel: android.widget.TextView get() = findViewById(R.id.addressReceiptsLabel)
private val View.addressDistance: ru.norradex.android.kozirnaya.karta.common.widget.base.TextViewDistance get() = findViewById(R.id.addressDistance)
private val View.addressName: android.widget.TextView get() = findViewById(R.id.addressName)
private val View.brandAddressSchedule: android.widget.TextView get() = findViewById(R.id.brandAddressSchedule)
