/*
 * Serves news from a local table and from backend pages, with each public method doing its work on
 * the IO scheduler and delivering on the Android main thread. buildNewsItem finds a news row by id
 * or alias, decodes its optional JSON reference with Gson, and builds a NewsModel with an image
 * source and a share link. markNewsRead stores a visit row and then reloads the news badge
 * counter.
 */
package app.repository

import app.backend.ChatApiClient
import app.badge.NewsBadgeCounter
import links.formatUrl
import app.images.newsPhotoImage
import app.json.JsonLookup
import app.model.News
import app.model.Visited
import app.news.model.NewsModel
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.norradex.android.domain.common.news.RefData
import ru.norradex.android.domain.room.db.AppDatabase
import io.reactivex.Flowable
import io.reactivex.Single

class NewsRepository(
    api: ChatApiClient,
    database: AppDatabase,
    private val newsBadges: NewsBadgeCounter
) : BaseInteractor(api, database) {

    private val newsDao = db.addressPhotoDao
    private val gson = Gson()

    private fun requestNewsListPage(): JsonLookup =
        api.getData(*arrayOf("name" to NEWS_LIST_PAGE_NAME))

    private fun requestNewsPage(idNews: Long?, alias: String?): JsonLookup {
        // The numeric id wins when present, and the alias is sent in the same new_id parameter;
        // calling with both null throws NullPointerException.
        val newId = (idNews?.toString() ?: alias!!)
        return api.getData(
            *arrayOf("name" to NEWS_PAGE_NAME, "new_id" to newId)
        )
    }

    /**
     * Newest first, because the arguments to compareValues are swapped.
     */
    private fun sortByDate(list: List<News>): List<News> =
        list.sortedWith { a, b -> compareValues(b.date, a.date) }

    private fun buildNewsItem(idNews: Long?, alias: String?): NewsModel {
        val user = getUser()
        // Falls back to the alias both when idNews is null and when no row has that id; if neither
        // finds a row, it throws.
        val news = (idNews?.let { newsDao.getById(it) } ?: alias?.let { newsDao.getByAlias(it) })
            ?: throw NullPointerException("Новость не найдена")

        // Blank systemData, or JSON that Gson cannot parse, gives a null reference instead of
        // failing the whole item.
        val refData = try {
            news.systemData?.takeIf { it.isNotEmpty() }?.let {
                gson.fromJson(it, RefData::class.java)
            }
        } catch (e: Exception) {
            null
        }?.let { ref ->
            if (ref.target == "url") {
                ref.copy(targetParamValue = formatUrl(ref.targetParamValue, user))
            } else ref
        }

        // The share link exists only for a non-empty alias; otherwise shareText is null.
        val updLink = news.alias?.takeIf { it.isNotEmpty() }?.let { "https://shop.example/news/${it}" }

        return NewsModel(
            id = news.id!!,
            title = news.title,
            text = news.text,
            subtitle = news.subtitle,
            date = news.date,
            src = api.newsPhotoImage(news),
            reference = refData,
            shareText = updLink
        )
    }

    private fun sendNewsEvent(idNews: Long?) {
        // A null id is stored as 0, and the badge counter is reloaded only after the insert.
        db.cityDao.insert(Visited("news", idNews ?: 0, true))
        newsBadges.load()
    }

    fun fetchNewsPage(idNews: Long?, alias: String?): Single<JsonLookup> =
        Single.fromCallable { requestNewsPage(idNews, alias) }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Each emission of the DAO stream is sorted again before it reaches subscribers.
     */
    fun getAllNews(): Flowable<List<News>> =
        newsDao.getAll().map { sortByDate(it) }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun fetchNewsItem(idNews: Long?, alias: String?): Single<NewsModel> =
        Single.fromCallable { buildNewsItem(idNews, alias) }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun markNewsRead(idNews: Long?): Single<Unit> =
        Single.fromCallable { sendNewsEvent(idNews) }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun fetchNewsListPage(): Single<JsonLookup> =
        Single.fromCallable { requestNewsListPage() }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    companion object {
        private const val NEWS_LIST_PAGE_NAME = "news_list_page"
        private const val NEWS_PAGE_NAME = "new_page"
    }
}
