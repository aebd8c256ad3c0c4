package app.category

import denis.android.norradex.coreapi.cache.ImagePath

/**
 * A company category as an offer shows it: name, list and map icons, parent and order.
 */
data class CategoryItem(
    val id: Long,
    val text: String?,
    val icon: ImagePath?,
    val mapIcon: ImagePath?,
    val parentId: Long?,
    val sort: Long?,
    val markAll: Boolean?
)
