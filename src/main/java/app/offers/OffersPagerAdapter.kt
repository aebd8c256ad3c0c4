/*
 * Gives a ViewPager one OffersListFragment per category tab. Each page shows the offers that have
 * a bonus whose id equals the tab's id, or every offer when the tab's markAll is true.
 * instantiateItem and destroyItem keep a map from position to live fragment. After setData swaps
 * tabs and offers, the pager calls getItemPosition for each live page, which finds the page's tab
 * through that map and pushes a freshly filtered list into it. Clicks from every fragment created
 * by getItem are forwarded into one subject, which getOfferClicks exposes.
 */
package app.offers

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.actions.ui.OffersAdapter
import app.model.CompanyCategory
import app.offers.list.OffersListFragment
import app.offer.MutableOffer
import app.offer.toOfferDataModel
import app.util.distinctByRemoteId
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class OffersPagerAdapter(
    fm: FragmentManager,
    cats: List<CompanyCategory> = emptyList(),
    offersList: List<MutableOffer> = emptyList(),
    private val nameFormatter: (String) -> CharSequence,
) : FragmentStatePagerAdapter(fm) {

    private var tabs: List<CompanyCategory> = cats
    private var offers: List<MutableOffer> = offersList
    private val offerClicks = PublishSubject.create<OffersAdapter.OfferClick>()

    /**
     * Filled only by instantiateItem and emptied by destroyItem, so it holds just the attached
     * pages; getItemPosition searches it to learn which tab an existing fragment shows.
     */
    private val pages = mutableMapOf<Int, Fragment>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // FragmentStatePagerAdapter either reuses a fragment it already holds or calls getItem to
        // build a new one.
        val item = super.instantiateItem(container, position)
        (item as? Fragment)?.let { pages[position] = it }
        return item
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        pages.remove(position)
        super.destroyItem(container, position, obj)
    }

    override fun getCount(): Int = tabs.size

    /**
     * Pushes the current filtered offers into an existing fragment, so pages refresh after setData
     * without being recreated. A fragment not held at a current tab position skips the update.
     */
    override fun getItemPosition(obj: Any): Int {
        val fragment = obj as? OffersListFragment
        // PagerAdapter's default is POSITION_UNCHANGED, so the pager keeps this fragment and only
        // its list is replaced below.
        val position = super.getItemPosition(obj)
        // Reverse lookup by identity; -1 when the object is not a tracked page, and then no update
        // happens.
        val index = pages.entries.firstOrNull { it.value === obj }?.key ?: -1
        // The upper bound skips a tracked position that no longer exists after setData shortened
        // the tab list.
        if (fragment != null && index > -1 && index < tabs.size) {
            val id = tabs[index].id ?: -10L
            // Example: a tab with id 5 keeps only offers holding a bonus with id 5, while a
            // markAll tab keeps every offer.
            val filtered = if (tabs[index].markAll == true) offers else
                offers.filter { off -> off.bonuses.any { it.id == id } }
            fragment.setOffers(filtered.map { it.toOfferDataModel() })
        }
        return position
    }

    override fun getPageTitle(position: Int): CharSequence? =
        if (hasOffers(position)) {
            nameFormatter("${tabs[position].name}")
        } else {
            tabs[position].name
        }

    override fun getItem(position: Int): Fragment {
        val tabId = tabs[position].id ?: -10L
        val list = if (tabs[position].markAll == true) offers else
            offers.filter { off -> off.bonuses.any { it.id == tabId } }
        return OffersListFragment.newInstance().apply {
            setOffers(list.distinctByRemoteId())
            // Every new page feeds the shared subject, so one subscriber to getOfferClicks sees
            // clicks from all tabs.
            clicks.subscribe { c -> onOfferClick(c) }
        }
    }

    fun getTab(position: Int): CompanyCategory? =
        try {
            tabs[position]
        } catch (e: Exception) {
            // An out-of-range position is logged and turned into null instead of crashing the
            // caller.
            Timber.e(e)
            null
        }

    fun getOfferClicks() = offerClicks

    fun hasOffers(position: Int): Boolean {
        // A markAll tab never gets the formatted title from getPageTitle.
        if (tabs[position].markAll == true) return false
        val id = tabs[position].id
        // Example: two matching offers with one marked isNew give true, so the title goes through
        // nameFormatter.
        return offers.filter { off -> off.bonuses?.any { it.id == id } == true }
            .count { it.isNew } > 0
    }

    fun setData(tabs: List<CompanyCategory>, offersList: List<MutableOffer>) {
        this.tabs = tabs
        offers = offersList
        // Makes the pager re-read getCount and call getItemPosition on each live page, which
        // refreshes it in place.
        notifyDataSetChanged()
    }

    private fun onOfferClick(c: OffersAdapter.OfferClick) = offerClicks.onNext(c)
}
