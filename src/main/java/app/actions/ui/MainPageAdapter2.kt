/*
 * Shows news cards on the main page followed by one trailing item, using ListAdapter so that
 * updates are diffed rather than redrawn wholesale. setNews wraps each model as MainPageItem.News
 * and appends MainPageItem.AllNews. getItemViewType maps each kind to its layout, and
 * onCreateViewHolder maps that layout back to a holder. A tap on either kind pushes an id into
 * clickSubject, which callers reach through getClickSubject.
 */
package app.actions.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.news.model.NewsMainPageModel
import ru.norradex.android.kozirnaya.karta.R.id as ViewIds
import io.reactivex.subjects.PublishSubject
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageView

class MainPageAdapter2 :
    ListAdapter<MainPageAdapter2.MainPageItem, MainPageAdapter2.MainPageHolder>(DIFF_CALLBACK) {

    var page: Int = 0

    init {
        setHasStableIds(true)
    }

    /**
     * Two row kinds; getId supplies both the stable ids and part of the diff.
     */
    sealed class MainPageItem {

        abstract fun getId(): Long

        /**
         * The id defaults to -1, so the trailing item gets the same id every time setNews runs.
         */
        data class AllNews(
            private val id: Long = -1,
        ) : MainPageItem() {

            override fun getId(): Long {
                return id
            }
        }

        data class News(
            private val id: Long,
            val item: NewsMainPageModel,
        ) : MainPageItem() {
            override fun getId(): Long {
                return id
            }
        }
    }

    var onReachEnd: (() -> Unit)? = null

    /**
     * Emits the news id when a card is tapped, and the AllNews id (-1 by default) when the
     * trailing item is tapped.
     */
    private val clickSubject: PublishSubject<Long> = PublishSubject.create()
    fun getClickSubject() = clickSubject

    fun setNews(newList: List<NewsMainPageModel>) {
        // For example, models with ids 5 and 8 give [News(5), News(8), AllNews(-1)]. An empty list
        // still yields the single AllNews row.
        submitList(newList.map { MainPageItem.News(it.id, it) } + MainPageItem.AllNews())
    }

    override fun getItemId(position: Int): Long {
        // Stable ids come from getId, so News rows keep their model id and the AllNews row keeps
        // -1.
        return getItem(position).getId()
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        return when (item) {
            is MainPageItem.News -> R.layout.card_news_mainpage_item
            is MainPageItem.AllNews -> R.layout.layout_all_news_item
        }
    }

    override fun onBindViewHolder(holder: MainPageHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainPageHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(viewType, parent, false)

        return when (viewType) {
            // News rows use CouponHolder and the AllNews row uses NewsItemHolder; any other view
            // type throws.
            R.layout.card_news_mainpage_item -> CouponHolder(view)
            R.layout.layout_all_news_item -> NewsItemHolder(view)
            else -> throw IllegalArgumentException("onCreateViewHolder")
        }
    }

    abstract class MainPageHolder(private val containerView: View) : RecyclerView.ViewHolder(containerView) {

        fun getContainerView() = containerView

        abstract fun bind(item: MainPageItem)
    }

    inner class CouponHolder(containerView: View) : MainPageHolder(containerView) {

        private fun onCouponClicked(adapter: MainPageAdapter2, couponModel: MainPageItem, view: View) {
            // Emits the model's own id, which setNews also used as the row id.
            adapter.clickSubject.onNext((couponModel as MainPageItem.News).item.id)
        }

        @SuppressLint("SetTextI18n")
        override fun bind(couponModel: MainPageItem) {
            // Throws if an AllNews item is bound here, which getItemViewType keeps from happening.
            require(couponModel is MainPageItem.News)

            getContainerView()
                .findViewById<RXImageView>(ViewIds.mainPageNewsImage)
                .loadWithPlaceholder(couponModel.item.src, R.drawable.logo_placeholder)
            getContainerView().findViewById<TextView>(ViewIds.mainPageNewsDate).text = couponModel.item.date
            getContainerView().findViewById<AppCompatTextView>(ViewIds.mainPageNewsTitle).text = couponModel.item.title
            getContainerView().setOnClickListener { onCouponClicked(this@MainPageAdapter2, couponModel, it) }
        }
    }

    inner class NewsItemHolder(containerView: View) : MainPageHolder(containerView) {

        private fun onNewsClicked(adapter: MainPageAdapter2, newsModel: MainPageItem, view: View) {
            adapter.clickSubject.onNext(newsModel.getId())
        }

        @SuppressLint("SetTextI18n")
        override fun bind(newsModel: MainPageItem) {
            // Binding sets only the click listener; no text or image is filled in here.
            getContainerView().setOnClickListener { onNewsClicked(this@MainPageAdapter2, newsModel, it) }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MainPageItem>() {

            override fun areItemsTheSame(oldItem: MainPageItem, newItem: MainPageItem): Boolean {
                // Two News rows count as the same item only when their models are equal, so a
                // model whose fields change is handled as a removal plus an insertion. Any other
                // pair is matched by id.
                return if (oldItem is MainPageItem.News && newItem is MainPageItem.News) {
                    oldItem.item == newItem.item
                } else {
                    oldItem.getId() == newItem.getId()
                }
            }

            override fun areContentsTheSame(oldItem: MainPageItem, newItem: MainPageItem): Boolean {
                // Compares ids only, so a change to other fields of a matched row does not trigger
                // a rebind.
                return oldItem.getId() == newItem.getId()
            }
        }
    }
}
