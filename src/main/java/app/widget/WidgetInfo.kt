/*
 * Immutable value holding a widget's URL, title, icon, notice fields, flags and brand name;
 * brandName is the only string that cannot be null.
 */
package app.widget

import denis.android.norradex.coreapi.cache.ImagePath

data class WidgetInfo(
    val url: String?,
    val title: String?,
    val icon: ImagePath?,
    val isInBrowser: Boolean,
    val isNotice: Boolean,
    val notice: String?,
    val noticeTime: Long,
    val isHighlighted: Boolean,
    val brandName: String
)
