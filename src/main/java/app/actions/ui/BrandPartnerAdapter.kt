/*
 * Shows a list of scan partners as cards and reports which brand was tapped. setPartners replaces
 * the whole list and redraws every row. onBindViewHolder hands each row's BrandForScan to its
 * holder, which loads the logo, fills the percent text and sets a click handler that pushes the
 * brand id into partnerClicks for any subscriber. Each holder caches its view lookups.
 */
package app.actions.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.brand.BrandForScan
import ru.norradex.android.kozirnaya.karta.R.id as ViewIds
import app.ui.leadingSpaceIfShort
import io.reactivex.subjects.PublishSubject
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageView
import imageloader.ImageLoaders
import app.format.PercentFormatter
import java.util.LinkedHashMap

class BrandPartnerAdapter : RecyclerView.Adapter<BrandPartnerAdapter.PartnerViewHolder>() {

    private var partners: List<BrandForScan> = emptyList()
    /**
     * A PublishSubject gives a subscriber only the clicks made after it subscribes.
     */
    val partnerClicks = PublishSubject.create<Long>()

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): PartnerViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.card_brand_partner_for_scan, parent, false)
        return PartnerViewHolder(view)
    }

    override fun onBindViewHolder(
            holder: PartnerViewHolder,
            position: Int
    ) {
        val partner = partners[position]

        holder.bind(partner)
    }

    override fun getItemCount(): Int {
        return partners.size
    }

    fun setPartners(partners: List<BrandForScan>) {
        this.partners = partners
        // There is no diffing, so every visible row is rebound even when only some items changed.
        notifyDataSetChanged()
    }

    inner class PartnerViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        val viewCache: MutableMap<Int, View> = LinkedHashMap<Int, View>()

        /**
         * A hit returns the cached view. A miss calls findViewById and stores only a non-null
         * result, so an id absent from the layout is searched again on every call.
         */
        fun findViewByIdCached(id: Int): View? {
            return viewCache.getOrElse(id) {
                containerView.findViewById<View>(id)?.also { viewCache[id] = it }
            }
        }

        /**
         * If there is no bonus list or no user group, the text becomes just "%".
         * leadingSpaceIfShort is then applied to the whole string.
         */
        @SuppressLint("SetTextI18n")
        fun bind(partner: BrandForScan) = containerView.run {

            setOnClickListener { handlePartnerClick(partner, this@BrandPartnerAdapter, it) }

            // The logo is loaded only when the brand has one.
            partner.brandLogo?.let { brandLogo ->
                ImageLoaders.load(findViewByIdCached(ViewIds.brandLogo) as RXImageView, brandLogo)
            }

            (findViewByIdCached(ViewIds.percentText) as TextView).text = (
                    "${partner.bonusesForCompaniesList?.findUserGroup()?.let { PercentFormatter.format(it.getBonus()) } ?: ""}%".leadingSpaceIfShort()
            )
        }

        private fun handlePartnerClick(
                partner: BrandForScan,
                adapter: BrandPartnerAdapter,
                it: View?
        ) {
            // Tapping a brand whose id is null emits nothing.
            partner.brand.id?.let { partnerId ->
                adapter.partnerClicks.onNext(partnerId)
            }
        }
    }
}
