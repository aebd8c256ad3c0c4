/*
 * Shows favorite brands as cards in a RecyclerView and reports taps on them. setBrands replaces
 * the whole list and redraws it. Each bind fills one card from a BrandForPartner, and a tap pushes
 * the brand id into clickAction, which FavoritesPagerAdapter subscribes to.
 */
package app.favorites2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlaceCardBinding
import app.brand.BrandForPartner
import app.ui.leadingSpaceIfShort
import app.ui.setVisible
import imageloader.ImageLoaders as ImageLoader
import ru.norradex.android.kozirnaya.karta.R
import io.reactivex.subjects.PublishSubject as Subject

/**
 * Адаптер для списка заведений избранного
 */
class FavoriteBrandAdapter(private var brands: List<BrandForPartner> = emptyList())
    : RecyclerView.Adapter<FavoriteBrandAdapter.BrandHolder>() {

    val clickAction = Subject.create<Long>()

    init {
        // This runs in init because RecyclerView refuses to change stable-id mode once the adapter
        // has observers.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandHolder {
        val containerView = LayoutInflater.from(parent.context).inflate(R.layout.card_brand_item, parent, false)
        return BrandHolder(containerView)
    }

    override fun getItemCount(): Int = brands.size

    override fun onBindViewHolder(holder: BrandHolder, position: Int) {
        val brand = brands[position]
        holder.bind(brand)
    }

    override fun getItemId(position: Int): Long {
        // Every brand must have a non-null id, since the !! throws NullPointerException on null.
        return brands[position].brand.id!!
    }

    fun setBrands(brands: List<BrandForPartner>) {
        this.brands = brands
        notifyDataSetChanged()
    }

    open inner class BrandHolder(containerView: View)
        : RecyclerView.ViewHolder(containerView) {
        private val binding = PlaceCardBinding.bind(containerView)

        @SuppressLint("SetTextI18n")
        fun bind(brand: BrandForPartner) {
            // This is set on each bind so a recycled card emits its current brand's id. Brands
            // without an id emit nothing.
            binding.root.setOnClickListener {
                brand.brand.id?.let {
                    clickAction.onNext(it)
                }
            }
            binding.newLabel.setVisible(brand.isNew)
            // Accumulation text is passed only when flagBonuses is set. Withdraw, receipts,
            // coupons and the absolute count are passed regardless.
            binding.bonusesInfo.setInfo(
                accumulation = if (brand.flagBonuses) brand.bonusesForCompaniesList else null,
                withdraw = brand.bonusWithdraw?.leadingSpaceIfShort(),
                hasReceipts = brand.flagReceipts,
                hasCoupons = brand.canSpend,
                accumulationCount = brand.absolutBonuses
            )
            ImageLoader.load(binding.logoImage, path = brand.brandLogo)
            binding.typeLabel.text = brand.categories
            // The label is hidden when the rating is zero or less. Otherwise it shows one decimal
            // with any locale comma turned into a dot, so 4.5 is shown as "4.5".
            binding.ratingLabel.setVisible(brand.brand.rating > 0)
            binding.ratingLabel.text = "%1.1f".format(brand.brand.rating).replace(',', '.')
            binding.placeTitleLabel.text = brand.brand.name
        }
    }
}
