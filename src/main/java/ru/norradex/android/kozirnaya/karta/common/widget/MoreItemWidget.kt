/*
 * A horizontal, vertically centred row that inflates widget_more_item into itself and, when built
 * from XML, fills its icon, title and badge visibility from the more_item styleable attributes.
 * Child views are reached through findCachedView, which stores each found view in viewCache so
 * later calls skip the tree search. setBadgeCount can change the badge later and overrides
 * whatever the XML attribute set.
 */
package ru.norradex.android.kozirnaya.karta.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import ru.norradex.android.kozirnaya.karta.R.styleable as StyleableAttrIds
import ru.norradex.android.kozirnaya.karta.R.id as ViewIds
import ru.norradex.android.kozirnaya.karta.R

class MoreItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val viewCache = mutableMapOf<Int, View>()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        LayoutInflater.from(context).inflate(R.layout.widget_more_item, this, true)
        // When there is no AttributeSet, as when the widget is created in code, nothing below
        // runs, so icon, title and badge keep the layout's own defaults.
        attrs?.let {
            val a = context.obtainStyledAttributes(it, StyleableAttrIds.more_item)

            val iconId = a.getResourceId(1, 0)
            val title = a.getText(2)
            val showBadge = a.getBoolean(0, false)

            // The typed array is recycled only after all three values are copied into locals.
            a.recycle()

            findCachedView(ViewIds.moreItemIcon).let {
                (it as ImageView).let {
                    it.setImageResource(iconId)
                }
            }
            findCachedView(ViewIds.moreItemTitle).let {
                (it as TextView).let {
                    it.text = title
                }
            }

            // Показ бейджа (по умолчанию в этом виджете бейдж не нужен - false здесь дефолтное)
            findCachedView(ViewIds.badgeContainer).let {
                (it as FrameLayout).let {
                    it.visibility = if (showBadge) View.VISIBLE else View.INVISIBLE
                }
            }

        }
    }

    /**
     * A positive count shows the badge container and writes the number, so 3 becomes "3". Zero or
     * a negative count only hides the container and leaves the last text in badgeCount. INVISIBLE
     * keeps the badge's space in the row.
     */
    fun setBadgeCount(count: Int) {
        if (count > 0) {
            findCachedView(ViewIds.badgeContainer).let {
                (it as FrameLayout).let {
                    it.visibility = VISIBLE
                }
            }
            findCachedView(ViewIds.badgeCount).let {
                (it as TextView).let {
                    it.text = count.toString()
                }
            }
        } else {
            findCachedView(ViewIds.badgeContainer).let {
                (it as FrameLayout).let {
                    it.visibility = INVISIBLE
                }
            }
        }

    }

    /**
     * Only views that are found get cached, so an id that is not found is searched for again on
     * every call.
     */
    private fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View?>(id)?.also { viewCache[id] = it }
    }

}
