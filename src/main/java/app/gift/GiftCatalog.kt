/*
 * Holds one brand's gift list along with a filtered view and search text for showing that catalog.
 */
package app.gift

import denis.android.norradex.coreapi.cache.ImagePath
import app.model.Brand

class GiftCatalog(val brand: Brand, @org.jetbrains.annotations.Nullable val logo: ImagePath?) {
    var searchText: String = ""

    var items: List<GiftItemModel?> = emptyList()
        set(items) {
            // Assigning items also resets filteredItems to a copy of the full list, so any earlier
            // filter is dropped.
            field = items
            filteredItems = items.toList()
        }

    var filteredItems: List<GiftItemModel?> = emptyList()
}
