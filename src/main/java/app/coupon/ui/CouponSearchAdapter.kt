/*
 * Adds title search to CouponAdapter. submitCoupons keeps the full list in coupons and reruns the
 * filter with the last query. The Filter narrows that list and hands the result to submitList.
 * Android's Filter runs performFiltering on a worker thread and publishResults on the UI thread,
 * so searchQuery is written off the main thread.
 */
package app.coupon.ui

import android.widget.Filter
import android.widget.Filterable
import app.items.CouponItem
import java.util.Locale

class CouponSearchAdapter(
    showCategories: Boolean = true,
) : CouponAdapter(showCategories), Filterable {

    /**
     * Last query seen by performFiltering. It stays null until the first search, and a null query
     * shows every coupon.
     */
    private var searchQuery: String? = null

    var coupons: List<CouponItem> = listOf()
        private set

    /**
     * Reapplying the stored query keeps the current search in effect when fresh data arrives.
     */
    override fun submitCoupons(list: List<CouponItem>) {
        coupons = list
        filter.filter(searchQuery)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                searchQuery = constraint?.toString()

                // A null or empty constraint skips matching and returns the whole stored list.
                val suggestions = if (constraint?.isNotEmpty() == true && constraint != "") {
                    filterByText(constraint.toString())
                } else {
                    coupons
                }
                return FilterResults().apply { values = suggestions }
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                (results?.values as? List<*>)?.let {
                    submitList(it as List<CouponItem>)
                }
            }
        }
    }

    /**
     * A case-insensitive substring match on the title only, with both sides lowercased in the
     * default locale. For example, key "piz" matches the title "Pizza 2 for 1".
     */
    private fun filterByText(key: String): List<CouponItem> =
        coupons.filter { it.title.lowercase(Locale.getDefault()).contains(key.lowercase(Locale.getDefault())) }
}
