/*
 * Shows a list of WidgetInfo entries as cards, choosing one of two layouts per entry from its
 * isHighlighted flag. getItemViewType returns the layout resource itself. onCreateViewHolder
 * inflates that resource and picks the matching holder. Each holder's bind fills in the title and
 * icon and sends card taps to the open callback. setItems replaces the whole list and redraws
 * every row.
 */
package app.actions.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.norradex.android.kozirnaya.karta.R.id as ViewIds
import app.ui.hideView
import app.ui.showView
import app.widget.WidgetInfo
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageView
import imageloader.ImageLoaders

/**
 * When open is null, card taps do nothing.
 */
class CustomApiAdapter(val open: ((WidgetInfo) -> Unit)?) :
    RecyclerView.Adapter<CustomApiAdapter.CustomApiHolder>() {

    private var items: List<WidgetInfo> = emptyList()

    override fun onBindViewHolder(holderSimple: CustomApiHolder, position: Int) {
        // The last flag lets the plain holder drop the divider under the final card.
        holderSimple.bind(items[position], position == items.lastIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomApiHolder {
        // viewType is a layout resource id, so it can be inflated directly without a lookup table.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        return if (viewType == R.layout.block_custom_api_widget) {
            CustomApiItemHolder(view)
        } else {
            CustomApiHighlightedHolder(view)
        }
    }

    fun setItems(data: List<WidgetInfo>) {
        items = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // For example, an entry with isHighlighted true gets block_custom_api_widget_highlighted,
        // which onCreateViewHolder then turns into a CustomApiHighlightedHolder.
        return if (items[position].isHighlighted) {
            R.layout.block_custom_api_widget_highlighted
        } else {
            R.layout.block_custom_api_widget
        }
    }

    abstract class CustomApiHolder(private val containerView: View) : RecyclerView.ViewHolder(containerView) {

        fun getContainerView() = containerView

        abstract fun bind(info: WidgetInfo, isLast: Boolean)
    }

    inner class CustomApiItemHolder(containerView: View) : CustomApiHolder(containerView) {

        /**
         * Caches findViewById results by id, so each lookup on a reused holder searches the view
         * tree only once.
         */
        private val views = mutableMapOf<Int, View?>()

        private fun onCardClicked(adapter: CustomApiAdapter, info: WidgetInfo, view: View) {
            adapter.open?.invoke(info)
        }

        @SuppressLint("SetTextI18n")
        override fun bind(info: WidgetInfo, isLast: Boolean) {
            // When info.title is null, the current text is assigned back, so the view keeps
            // whatever it showed before.
            findCachedView<TextView>(ViewIds.widgetTitle).text = info.title
                ?: findCachedView<TextView>(ViewIds.widgetTitle).text

            // An entry with no icon skips the load call, and the image view is left as it is.
            info.icon?.let { icon ->
                ImageLoaders.loadImage(findCachedView<RXImageView>(ViewIds.imagePhoneBig), icon)
            }

            // The listener is replaced on every bind, so it always carries the entry the card
            // currently shows.
            getContainerView().setOnClickListener { onCardClicked(this@CustomApiAdapter, info, it) }

            // The divider is hidden only under the last row; showing it in the other case restores
            // it on holders reused from the last position.
            if (isLast) {
                findCachedView<View>(ViewIds.dividerItem).hideView()
            } else {
                findCachedView<View>(ViewIds.dividerItem).showView()
            }
        }
        @Suppress("UNCHECKED_CAST")
        private fun <T : View> findCachedView(id: Int): T {
            // getOrPut calls findViewById only on the first request for an id. The unchecked cast
            // relies on the caller naming the right view type.
            return views.getOrPut(id) { getContainerView().findViewById(id) } as T
        }
    }

    inner class CustomApiHighlightedHolder(containerView: View) : CustomApiHolder(containerView) {

        private val views = mutableMapOf<Int, View?>()

        private fun onCardClicked(adapter: CustomApiAdapter, info: WidgetInfo, view: View) {
            adapter.open?.invoke(info)
        }

        @SuppressLint("SetTextI18n")
        override fun bind(info: WidgetInfo, isLast: Boolean) {
            findCachedView<TextView>(ViewIds.widgetTitle).text = info.title
                ?: findCachedView<TextView>(ViewIds.widgetTitle).text

            info.icon?.let { icon ->
                ImageLoaders.loadImage(findCachedView<RXImageView>(ViewIds.imagePhoneBig), icon)
            }

            // Unlike the plain holder, this one never touches a divider.
            getContainerView().setOnClickListener { onCardClicked(this@CustomApiAdapter, info, it) }
        }
        @Suppress("UNCHECKED_CAST")
        private fun <T : View> findCachedView(id: Int): T {
            return views.getOrPut(id) { getContainerView().findViewById(id) } as T
        }
    }
}
