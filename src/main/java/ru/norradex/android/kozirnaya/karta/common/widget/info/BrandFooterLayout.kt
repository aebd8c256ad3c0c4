/*
 * Shows a vertical footer of brand details on the screen, filled from a BrandForView. The init
 * block inflates the child layout into this view. findCachedView then resolves each child by id
 * and keeps it in viewCache. bindBrand runs section by section through description, phone, rating,
 * site, custom widgets, schedule, action conditions and gallery, showing or hiding each part. It
 * also wires click listeners for the site row and the schedule header. The schedule header's
 * listener calls toggleSchedule, which uses the schedule widget's current visibility as its open
 * or closed state.
 */
package ru.norradex.android.kozirnaya.karta.common.widget.info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.willy.ratingbar.BaseRatingBar

import app.actions.ui.CustomApiAdapter
import app.brand.BrandForView
import ru.norradex.android.kozirnaya.karta.R.id as ViewIds
import app.ui.ViewActions
import app.ui.bindStatusRight
import app.ui.openUrl

import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.ExpandableTextView
import ru.norradex.android.kozirnaya.karta.common.widget.base.PhoneLayout

class BrandFooterLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), ViewActions {

    /**
     * The layout is inflated with attachToRoot set to true, so its views become children of this
     * layout and findViewById can find them by id.
     */
    init {
        orientation = LinearLayoutCompat.VERTICAL
        LayoutInflater.from(context).inflate(R.layout.block_container_brand_footer, this, true)
    }

    /**
     * Holds only successful lookups, so an id that is not found is searched again on every call.
     */
    val viewCache = mutableMapOf<Int, View>()

    // Looks a child view up once and keeps it by id.
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null)
                viewCache[id] = view
        }
        return view
    }

    /**
     * Clicks open siteUrlRaw, not the siteUrl shown as text, so when siteUrlRaw is null a click
     * does nothing.
     */
    private fun openSite(brand: BrandForView, layout: BrandFooterLayout, view: View) {
        brand.siteUrlRaw?.openUrl(layout.context)
    }

    // Expands or collapses the detailed schedule below the schedule header.
    private fun toggleSchedule(layout: BrandFooterLayout, brand: BrandForView, view: View) {
        // A GONE widget counts as collapsed. Any other visibility, or a missing widget, takes the
        // collapse branch.
        val container = layout.findCachedView(ViewIds.addressScheduleWidget)
        if (container != null && container.visibility == View.GONE) {
            layout.findCachedView(ViewIds.addressScheduleWidget)?.let { layout.showView(it) }
            (layout.findCachedView(ViewIds.scheduleArrow) as ImageView).setImageLevel(2)
            // The schedule is pushed into the widget on each expand, so it reflects the brand
            // bound most recently.
            brand.scheduleManager?.let {
                (layout.findCachedView(ViewIds.addressScheduleWidget) as? AddressScheduleWidget)?.setSchedule(it)
            }
        } else {
            layout.findCachedView(ViewIds.addressScheduleWidget)?.let { layout.hideView(it) }
            (layout.findCachedView(ViewIds.scheduleArrow) as ImageView).setImageLevel(1)
        }
    }

    fun bindBrand(brand: BrandForView, adapter: CustomApiAdapter?) {
        brand.description?.let {
            (findCachedView(ViewIds.textViewDescription) as? ExpandableTextView)?.setText(it)
        }

        // The phone row is shown only for a non-null, non-empty publicPhone, which is what makes
        // the !! below hold.
        if (brand.publicPhone.isNullOrEmpty().not()) {
            (findCachedView(ViewIds.includePhone) as PhoneLayout).setPhone(brand.publicPhone!!)
            findCachedView(ViewIds.includePhone)?.let { showView(it) }
        } else {
            (findCachedView(ViewIds.includePhone) as? PhoneLayout)?.let { hideView(it) }
        }
        // The rating block is hidden only when there is no rating (null or 0) and no transaction.
        // Otherwise only the leave-review button depends on transactionExist.
        if ((brand.brandRating == null || brand.brandRating == 0.0f) && !brand.transactionExist) {
            hideView(findCachedView(ViewIds.includeRatingBrand)!!)
        } else {
            if (!brand.transactionExist)
                hideView(findCachedView(ViewIds.buttonLeaveReview) as TextView)
            else
                showView(findCachedView(ViewIds.buttonLeaveReview) as TextView)
        }
        if (brand.siteUrl != null) {
            showView(findCachedView(ViewIds.includeSite)!!)
            (findCachedView(ViewIds.textViewSite) as TextView).text = brand.siteUrl
            findCachedView(ViewIds.includeSite)?.setOnClickListener { openSite(brand, this, it) }
        } else {
            hideView(findCachedView(ViewIds.includeSite)!!)
        }

        // The custom widgets list is shown only when the caller passes an adapter.
        if (adapter != null) {
            showView(findCachedView(ViewIds.brandCustomWidgets) as RecyclerView)
            (findCachedView(ViewIds.brandCustomWidgets) as RecyclerView).adapter = adapter
        } else {
            hideView(findCachedView(ViewIds.brandCustomWidgets) as RecyclerView)
        }

        // The schedule block needs at least one entry in allDaySchedules. The status text is bound
        // only if getStatus returns non-null.
        if (brand.scheduleManager?.allDaySchedules.isNullOrEmpty().not()) {
            brand.scheduleManager?.getStatus()?.let {
                it.bindStatusRight(findCachedView(ViewIds.textViewSchedule) as TextView)
            }
            (findCachedView(ViewIds.scheduleHeader) as? ConstraintLayout)?.let { container ->
                container.setOnClickListener { toggleSchedule(this, brand, it) }
            }
            showView(findCachedView(ViewIds.includeBrandSchedule)!!)
        } else {
            hideView(findCachedView(ViewIds.includeBrandSchedule)!!)
        }
        // A rating of 3.47f formats as "3.5", or as "3,5" in locales that use a decimal comma. The
        // replace call turns that into "3.5". A null or zero rating clears the text and sets the
        // bar to 0.
        if (brand.brandRating == null || brand.brandRating == 0.0f) {
            (findCachedView(ViewIds.textViewRating) as TextView).text = ""
            (findCachedView(ViewIds.ratingBar) as BaseRatingBar).setRating(0.0f)
        } else {
            (findCachedView(ViewIds.textViewRating) as TextView).text =
                String.format("%1.1f", brand.brandRating).replace(',', '.')
            (findCachedView(ViewIds.ratingBar) as BaseRatingBar).setRating(brand.brandRating!!)
        }
        (findCachedView(ViewIds.actionConditions) as ActionConditions).setupBrand(brand)
        (findCachedView(ViewIds.actionConditionsPdfOnly) as ActionConditionsPDFOnly).setupBrand(brand)
        // The gallery list shows for a non-empty gallery. The safe cast skips it when the view is
        // absent.
        if (brand.gallery.isEmpty()) {
            (findCachedView(ViewIds.recyclerGallery) as RecyclerView?)?.let { hideView(it) }
        } else {
            (findCachedView(ViewIds.recyclerGallery) as RecyclerView?)?.let { showView(it) }
        }
    }

    /**
     * These delegate to the View extension functions of the same names. The JvmName annotations
     * give them distinct JVM names.
     */
    @JvmName("showViewOf") private fun showView(view: View) = view.showView()

    @JvmName("hideViewOf") private fun hideView(view: View) = view.hideView()
}
