/*
 * Shows favorite addresses as cards in a RecyclerView and reports taps on them. setAddresses
 * replaces the whole list and redraws it. Each bind fills one card from a FavoriteAddress. A tap
 * pushes the address id into clickAction, a PublishSubject, so subscribers get only the taps made
 * after they subscribe.
 */
package app.favorites2

import address.FavoriteAddress
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AddressCardBinding
import app.ui.ViewActions
import app.plural.formatNumber as formatForPercents
import formatters.DistanceFormatter
import ru.norradex.android.kozirnaya.karta.R
import io.reactivex.subjects.PublishSubject as Subject

/**
 * Адаптер для списка адресов избранного
 */
class FavoriteAddressAdapter(private var addresses: List<FavoriteAddress> = emptyList())
    : RecyclerView.Adapter<FavoriteAddressAdapter.AddressHolder>() {

    val clickAction = Subject.create<Long>()

    init {
        // This is done in init because RecyclerView throws IllegalStateException if stable ids are
        // switched after the adapter has observers.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressHolder {
        val containerView = LayoutInflater.from(parent.context).inflate(R.layout.card_favorite_address_item, parent, false)
        return AddressHolder(containerView, clickAction)
    }

    override fun getItemCount(): Int = addresses.size

    override fun onBindViewHolder(holder: AddressHolder, position: Int) {
        val address = addresses[position]
        holder.bind(address)
    }

    override fun getItemId(position: Int): Long {
        // Every address must have a non-null id, since the !! throws NullPointerException on null.
        return addresses[position].address.id!!
    }

    fun setAddresses(addresses: List<FavoriteAddress>) {
        this.addresses = addresses
        notifyDataSetChanged()
    }

    open inner class AddressHolder(
            containerView: View,
            private val clickAction: Subject<Long>
    ) : RecyclerView.ViewHolder(containerView), ViewActions {
        private val binding = AddressCardBinding.bind(containerView)

        @SuppressLint("SetTextI18n")
        fun bind(addressData: FavoriteAddress) {
            binding.brandName.text = addressData.brand?.name
            binding.categories.text = addressData.categories
            // The rating shows only when it is above zero.
            binding.rating.setViewVisible(addressData.address.rating > 0)
            // Formats the rating to one decimal and turns a locale's decimal comma into a dot, so
            // 4.5 becomes "4,5" and is shown as "4.5".
            binding.rating.text = "%1.1f".format(addressData.address.rating).replace(',', '.')
            // Percent and withdraw texts are passed only when flagBonuses is set. The percent text
            // gets a trailing "%" and is null if any step of the selected-bonus chain yields null.
            binding.bonusesInfo.setInfo(
                    if (addressData.flagBonuses) addressData.bonusesForAddress?.findSelectedBonus()?.getBonus()?.formatForPercents()?.let { "$it%" } else null,
                    if (addressData.flagBonuses) addressData.bonusesWithdraw else null,
                    hasReceipts = false,
                    hasCoupons = addressData.flagCoupons
            )
            binding.addressInfo.apply {
                setAddress(addressData.address.addressStr)
                setPhone(addressData.address.phonePublic)
                setSchedule(addressData.scheduleManager?.getStatus())
                setDistance(DistanceFormatter.format(addressData.distance))
                updateDistance(addressData.address.latitude, addressData.address.longitude)
            }
            // Without a logo the placeholder is set directly, so a recycled card does not keep an
            // earlier brand's image.
            addressData.brandLogo?.let { logo ->
                binding.brandLogo.loadWithPlaceholder(logo, R.drawable.icon_category_placeholder_big)
            } ?: run {
                binding.brandLogo.setImageResource(R.drawable.icon_category_placeholder_big)
            }
            // The listener is replaced on each bind, so a recycled card reports the id of the
            // address it now shows. Taps on an address without an id emit nothing.
            binding.root.setOnClickListener {
                addressData.address.id?.let {
                    clickAction.onNext(it)
                }
            }
        }
    }
}
