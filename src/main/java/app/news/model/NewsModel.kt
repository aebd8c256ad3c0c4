/*
 * Full news item with text, subtitle, image, reference and share text. Its date is a Long, unlike
 * the main-page model's String, and every field except id may be null.
 */
package app.news.model

import denis.android.norradex.coreapi.cache.ImagePath
import ru.norradex.android.domain.common.news.RefData

data class NewsModel(
        val id: Long,
        val title: String?,
        val text: String?,
        val subtitle: String?,
        val date: Long?,
        val src: ImagePath?,
        val reference: RefData?,
        val shareText: String?
)
