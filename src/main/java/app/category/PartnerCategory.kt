package app.category

import app.model.CompanyCategory
import denis.android.norradex.coreapi.cache.ImagePath

/**
 * A top-level partner category: its icon, one flag per partner (true when bonuses can be spent
 * there) and the number of its partners not yet seen.
 */
data class PartnerCategory(
    val info: CompanyCategory,
    val imagePath: ImagePath?,
    val flags: List<Boolean>,
    val count: Int
) {
    /** A category without partners is shown as coming soon. */
    val isAvailable: Boolean get() = flags.isNotEmpty()
}
