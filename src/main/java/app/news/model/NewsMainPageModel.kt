/*
 * Data for one news item on the main page, with every field except id nullable.
 */
package app.news.model

import denis.android.norradex.coreapi.cache.ImagePath

data class NewsMainPageModel(
  val id: Long,
  val title: String?,
  val date: String?,
  val src: ImagePath?
)
