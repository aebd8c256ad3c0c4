/*
 * Shows address drafts as rows with address text, a schedule status and a distance. setAddresses
 * replaces the whole list, and each row reports its company address id through clickSubject.
 * Tapping the distance opens the address coordinates in an external app through a geo intent.
 */
package app.actions.ui

import address.AddressDraft
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.format.takeMetresInfo
import app.ui.bindStatusLeft
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.base.TextViewDistance
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class AddressAdapter(private var addresses: List<AddressDraft> = emptyList()) :
    RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {
    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) =
        holder.bind(addresses[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        return AddressViewHolder(inflater.inflate(R.layout.action_address_item, parent, false))
    }

    /**
     * Emits the company address id of a tapped row; a row whose address or id is null emits
     * nothing.
     */
    val clickSubject = PublishSubject.create<Long>()

    /**
     * Replaces the list and redraws every row, because no diff is computed.
     */
    fun setAddresses(addressesList: List<AddressDraft>) {
        this.addresses = addressesList
        notifyDataSetChanged()
    }

    init {
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = addresses.size

    /**
     * Stable ids come from the company address id, so every address in the list must carry one; a
     * null here throws.
     */
    override fun getItemId(position: Int): Long = addresses.get(position).companyAddress?.id!!

    inner class AddressViewHolder(private val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        @SuppressLint("SetTextI18n")
        fun bind(addressForAction: AddressDraft) {
            containerView.setOnClickListener { addressForAction.companyAddress?.id?.let { clickSubject.onNext(it) } }
            containerView.findViewById<TextView>(R.id.addressText).text =
                addressForAction.companyAddress?.addressStr ?: " - "
            // Recycled rows keep the previous row's schedule text and icon, so the no-schedule
            // branch clears both. Any error while binding the schedule is logged, and the rest of
            // the row is still bound.
            try {
                addressForAction.schedule?.let {
                    val addressScheduleTextView =
                        containerView.findViewById<TextView>(R.id.textViewSchedule)
                    it.bindStatusLeft(addressScheduleTextView)
                } ?: containerView.findViewById<TextView>(R.id.textViewSchedule).apply {
                    text = ""
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
            containerView.findViewById<TextViewDistance>(R.id.addressDistance).text =
                addressForAction.distance.takeMetresInfo()

            // Builds a geo URI from latitude and longitude, for example geo:55.75,37.61. If no app
            // can handle it, startActivity throws and the error is only logged.
            containerView.findViewById<TextViewDistance>(R.id.addressDistance).setOnClickListener {
                try {
                    containerView.context?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("geo:${addressForAction.companyAddress?.latitude},${addressForAction.companyAddress?.longitude}")
                        )
                    )
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }
}
