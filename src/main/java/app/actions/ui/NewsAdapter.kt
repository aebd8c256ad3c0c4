/*
 * Lists News entries as cards showing a title, subtitle and formatted date, and reports taps by
 * pushing the news id into the public clickSubject. setItems replaces the list and redraws all
 * rows. Ids come from each entry's id, so RecyclerView can keep rows matched.
 */
package app.actions.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.News
import ru.norradex.android.kozirnaya.karta.R.id as ViewIds
import io.reactivex.subjects.PublishSubject
import ru.norradex.android.kozirnaya.karta.R
import app.format.DateFormatter as TimeFormatter

class NewsAdapter(
    list: List<News>
) : RecyclerView.Adapter<NewsAdapter.NewsHolder>() {

    private var items = list

    /**
     * Subscribers receive the tapped entry's id as a Long; an entry without an id emits nothing.
     */
    val clickSubject: PublishSubject<Long> = PublishSubject.create()

    init {
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: NewsHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsHolder =
        NewsHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.card_news_item, parent, false),
        )

    fun setItems(l: List<News>) {
        items = l
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // Throws when an entry's id is null.
        return items[position].id!!
    }

    inner class NewsHolder(private val containerView: View) : RecyclerView.ViewHolder(containerView) {

        /**
         * Caches findViewById results per holder, so rebinding does not search the view tree
         * again.
         */
        private val views = mutableMapOf<Int, View?>()
        private fun onNewsClicked(news: News, adapter: NewsAdapter, view: View) {
            news.id
                ?.let { adapter.clickSubject.onNext(it.toLong()) }
        }

        @SuppressLint("SetTextI18n")
        fun bind(news: News) {
            // Rebinding replaces the listener, so a reused card always reports the entry it now
            // shows.
            containerView.setOnClickListener { view -> onNewsClicked(news, adapter = this@NewsAdapter, view) }
            findCachedView<TextView>(ViewIds.newsTitle).text = news.title
            findCachedView<TextView>(ViewIds.newsSubtitle).text = news.subtitle
            // A null date clears the field rather than leaving the previous row's date.
            findCachedView<TextView>(ViewIds.newsDate).text = news.date?.let { TimeFormatter.format(it) }
        }
        @Suppress("UNCHECKED_CAST")
        private fun <T : View> findCachedView(id: Int): T {
            return views.getOrPut(id) { containerView.findViewById(id) } as T
        }
    }
}
