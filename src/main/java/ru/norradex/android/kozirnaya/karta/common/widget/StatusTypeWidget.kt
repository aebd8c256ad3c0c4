/*
 * A frame that inflates widget_user_status_type and shows one user status. setStatusData stores
 * the model in userStatus and sets its large card icon. updateSelection then marks the widget as
 * selected when a given status has the same id. The mark is the statusSelected image, toggled by
 * setIsSelected, and views are reached through the viewCache lookup.
 */
package ru.norradex.android.kozirnaya.karta.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isInvisible
import app.card.model.UserStatusModel
import ru.norradex.android.kozirnaya.karta.R.id as ViewIds
import app.ui.getDrawableIdFromView
import app.ui.showView
import ru.norradex.android.kozirnaya.karta.R

class StatusTypeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewCache = mutableMapOf<Int, View>()

    var userStatus: UserStatusModel? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_user_status_type, this, true)
    }

    private fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View?>(id)?.also { viewCache[id] = it }
    }

    fun updateSelection(status: UserStatusModel?) {
        val s = status?.id
        val u = userStatus?.id
        // The ids are compared with ==, so two null ids also match. With no userStatus set and a
        // null status passed in, the widget shows as selected.
        if (s == u) {
            setIsSelected(true)
        } else {
            setIsSelected(false)
        }
    }

    fun setIsSelected(selected: Boolean) {
        findCachedView(ViewIds.statusSelected)?.let {
            val v = it as ImageView?
            if (v != null) {
                if (selected) {
                    v.showView()
                } else {
                    // isInvisible hides the mark but keeps its layout space.
                    v.isInvisible = true
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setStatusData(userStatus: UserStatusModel) {
        this.userStatus = userStatus

        // The resource name is built from the alias. For example, alias gold gives
        // icon_card_gold_large, and the returned id is set on statusImage.
        val drawableId = getDrawableIdFromView(
            "icon_card_${userStatus.alias}_large"
        )
        findCachedView(ViewIds.statusImage).let {
            val v = it as ImageView
            v.setImageResource(drawableId)
        }

    }

}
