package app.repository

import app.backend.ChatApiClient
import app.badge.NewsBadgeCounter
import app.format.UserUrlFormatter
import app.images.newsPhotoImage
import app.json.JsonLookup
import app.model.News
import app.model.Visited
import app.news.model.NewsModel
import k6.e_2
import q9.a_2
import ru.norradex.android.domain.common.news.RefData
import ru.norradex.android.domain.room.db.AppDatabase
import u8.f_2
import u8.r_2

class NewsRepository(
    api: ChatApiClient,
    database: AppDatabase,
    private val newsBadges: NewsBadgeCounter
) : BaseInteractor(api, database) {

    private val newsDao = db.getAddressPhotoDao()
    private val gson = e_2()

    private fun requestNewsListPage(): JsonLookup =
        api.invoke("get", arrayOf("name" to NEWS_LIST_PAGE_NAME))

    private fun requestNewsPage(idNews: Long?, alias: String?): JsonLookup {
        // The numeric id takes precedence over the alias. If both are null, alias!! throws
        // NullPointerException.
        val newId = (idNews?.toString() ?: alias!!)
        return api.invoke(
            "get",
            arrayOf("name" to NEWS_PAGE_NAME, "new_id" to newId)
        )
    }

    /**
     * Newest first. compareValues treats null as smallest, so news without a date sorts last.
     */
    private fun sortByDate(list: List<News>): List<News> =
        list.sortedWith { a, b -> compareValues(b.date, a.date) }

    private fun buildNewsItem(idNews: Long?, alias: String?): NewsModel {
        val user = authorize()
        // The alias is tried whenever the id lookup yields nothing, including when an id was given
        // but not found. The lookup throws only if neither matches.
        val news = (idNews?.let { newsDao.findById(it) } ?: alias?.let { newsDao.findByAlias(it) })
            ?: throw NullPointerException("Новость не найдена")

        // Missing, empty or unparsable systemData yields a null refData instead of failing the
        // whole item.
        val refData = try {
            news.systemData?.takeIf { it.isNotEmpty() }?.let {
                gson.h(it, RefData::class.java)
            }
        } catch (e: Exception) {
            null
        }?.let { ref ->
            if (ref.target == "url") {
                ref.copy(targetParamValue = UserUrlFormatter.format(ref.targetParamValue, user))
            } else ref
        }

        // An empty alias gives no link, the same as a null one.
        val updLink = news.alias?.takeIf { it.isNotEmpty() }?.let { "https://shop.example/news/${it}" }

        return NewsModel(
            id = news.id!!,
            title = news.title,
            text = news.text,
            subtitle = news.subtitle,
            date = news.date,
            photoPath = api.newsPhotoImage(news),
            refData = refData,
            updLink = updLink
        )
    }

    private fun sendNewsEvent(idNews: Long?) {
        // A null id is recorded as visit 0.
        db.getCityDao().insert(Visited("news", idNews ?: 0, true))
        // Reloaded after the insert so the badge count includes this visit.
        newsBadges.load()
    }

    fun fetchNewsPage(idNews: Long?, alias: String?): r_2<JsonLookup> =
        r_2.j { requestNewsPage(idNews, alias) }.r(a_2.c())

    fun getAllNews(): f_2<List<News>> =
        newsDao.getAll().i { sortByDate(it) }.r(a_2.c())

    fun fetchNewsItem(idNews: Long?, alias: String?): r_2<NewsModel> =
        r_2.j { buildNewsItem(idNews, alias) }.r(a_2.c())

    fun markNewsRead(idNews: Long?): r_2<Unit> =
        r_2.j { sendNewsEvent(idNews) }.r(a_2.c())

    fun fetchNewsListPage(): r_2<JsonLookup> =
        r_2.j { requestNewsListPage() }.r(a_2.c())

    companion object {
        private const val NEWS_LIST_PAGE_NAME = "news_list_page"
        private const val NEWS_PAGE_NAME = "new_page"
    }
}
