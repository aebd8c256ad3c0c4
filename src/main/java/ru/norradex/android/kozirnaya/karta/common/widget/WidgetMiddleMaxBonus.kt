/*
 * A constraint layout that inflates widget_max_pay_bonuses, shows text in maxBonusText and can
 * hide or show baseMiddleCard. Once attached with a NestedScrollShadowed grandparent, it listens
 * to that view's scrolling. On each scroll, updateShadowState compares the window positions of
 * topAnchor and the scroll view, switches the shadow on or off and chooses whether it is drawn
 * under or over the content. Until the first scroll, none of this is computed.
 */
package ru.norradex.android.kozirnaya.karta.common.widget

import android.animation.LayoutTransition
import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import logging.Logger
import ru.norradex.android.kozirnaya.karta.R.id as ViewIds
import app.ui.hideView
import app.ui.showView
import ru.norradex.android.kozirnaya.karta.R

class WidgetMiddleMaxBonus @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val viewCache = mutableMapOf<Int, View>()

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_max_pay_bonuses, this, true)
        // Animates children being added, removed or changing visibility within this layout.
        layoutTransition = LayoutTransition()
    }

    private fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View?>(id)?.also { viewCache[id] = it }
    }

    fun setText(text: String) {
        findCachedView(ViewIds.maxBonusText).let {
            (it as TextView).run {
                setText(text)
            }
        }
    }

    fun setText(text: Spanned?) {
        findCachedView(ViewIds.maxBonusText).let {
            (it as TextView).run {
                setText(text)
            }
        }
    }

    fun hideBaseCard() {
        // linker holds this widget, because inside run the receiver is the card. post defers the
        // change until the card's message queue runs it.
        val linker = this
        findCachedView(ViewIds.baseMiddleCard).let {
            (it as CardView).run {
                post {
                    applyHideCard(linker)
                }
            }
        }
    }

    fun showBaseCard() {
        val linker = this
        findCachedView(ViewIds.baseMiddleCard).let {
            (it as CardView).run {
                post {
                    applyShowCard(linker)
                }
            }
        }
    }

    private fun applyHideCard(bonus: WidgetMiddleMaxBonus) {
        ((bonus.findCachedView(ViewIds.baseMiddleCard) as CardView)).run {
            hideView()
        }.also {
            // Inside also, invalidate() is called on this widget, not on the card.
            invalidate()
        }
    }

    private fun applyShowCard(bonus: WidgetMiddleMaxBonus) {
        ((bonus.findCachedView(ViewIds.baseMiddleCard) as CardView)).run {
            showView()
        }
    }

    private fun updateShadowState(shadowed: NestedScrollShadowed) {
        // Проверка, когда виджет выше границы видимых пределов
        val locMain = IntArray(2)
        findCachedView(ViewIds.topAnchor)!!.getLocationInWindow(locMain)
        val locDim = IntArray(2)
        shadowed.getLocationInWindow(locDim)

        Logger.log("${locMain[1]} < ${locDim[1]}")
        // Window y grows downward, so an anchor above the scroll view's top means the widget has
        // scrolled partly out of view.
        shadowed.needDrawShadow = locMain[1] < locDim[1]

        // Тень поверх содержимого, когда виджет ушёл выше более чем на половину своей высоты
        shadowed.flagOver = (locMain[1] + height / 2 >= locDim[1]).not()

        // Пока рисуется тень, элемент скрыт
        if (shadowed.needDrawShadow) {
            findCachedView(ViewIds.topAnchor)!!.visibility = View.INVISIBLE
        } else {
            findCachedView(ViewIds.topAnchor)!!.visibility = View.VISIBLE
        }

    }

    private fun onShadowScroll(
        bonus: WidgetMiddleMaxBonus,
        view: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // The scroll offsets are ignored, and only the positions read in updateShadowState matter.
        bonus.updateShadowState(view as NestedScrollShadowed)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Следим за прокруткой родительского NestedScrollShadowed
        val rec = parent.parent
        (rec as? NestedScrollShadowed)?.let {
            val linkerVal = this

            // This replaces any scroll listener already set on that scroll view. If the
            // grandparent is any other type, no shadow tracking happens.
            it.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                onShadowScroll(linkerVal, view, scrollX, scrollY, oldScrollX, oldScrollY)
            })
        }

    }

}
