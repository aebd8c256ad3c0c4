package app.repository

import app.backend.ChatApiClient
import app.badge.NewsBadgeCounter
import app.dao.TagLookupRepository
import app.flow.safeMap
import app.model.News
import app.news.model.NewsMainPageModel
import app.settings.AppSettings
import formatting.DateFormatter
import q9.a_2
import ru.norradex.android.domain.room.db.AppDatabase
import u8.r_2

class NewsLoader(
        api: ChatApiClient,
        appDatabase: AppDatabase,
        private val settingsModel: AppSettings,
        val newsBadges: NewsBadgeCounter
) : BaseInteractor(api, appDatabase) {
    private val newsDao: TagLookupRepository = db.getAddressPhotoDao()

    /**
     * Null or a value of 0 or less hides the news section.
     */
    private val newsFlag: Int?
        get() = settingsModel.mainpageNewsCount

    fun observeNewsState(): r_2<Pair<Boolean, List<NewsMainPageModel>>> {
        return r_2.j { loadNewsStateOnce() }
                .r(a_2.c())
    }

    private fun loadNewsStateOnce(): Pair<Boolean, List<NewsMainPageModel>> {
        val categories = newsFlag
        val showSection = categories != null && categories > 0
        // When the section is hidden, the DAO is not queried and the list is empty.
        val newsModels = if (showSection) buildNewsList(categories!!) else emptyList()
        return Pair(showSection, newsModels)
    }

    private fun buildNewsList(queryLimit: Int): List<NewsMainPageModel> {
        // The same limit bounds both the query and the final list.
        return newsDao.getRecent(queryLimit)
            .sortedWith(NewsComparator())
            .safeMap {
                NewsMainPageModel(
                    id = it.id!!,
                    title = it.title,
                    date = it.date?.let { dateInMS -> DateFormatter.format(dateInMS) },
                    logoLink = api.getImagePath("new_photo_square", it.photoSquare)
                )
            }.take(queryLimit)
    }

    private class NewsComparator : Comparator<News> {
        override fun compare(o1: News, o2: News): Int {
            // Arguments are swapped so that newer dates come first, and news without a date goes
            // last.
            return compareValues(o2.date, o1.date)
        }
    }

}
