/*
 * Provides the main-page news section as a flag that says whether to show it, plus up to N news
 * items, where N is a count taken from the app settings. The load runs on an io thread and the
 * result arrives on the main thread. Items come out newest first, each with a formatted date and a
 * square photo path.
 */
package app.repository

import app.backend.ChatApiClient
import io.reactivex.android.schedulers.AndroidSchedulers
import app.badge.NewsBadgeCounter
import app.dao.TagLookupRepository
import app.flow.mapSafely
import app.model.News
import app.news.model.NewsMainPageModel
import app.settings.AppSettings
import app.format.DateFormatter
import io.reactivex.schedulers.Schedulers
import ru.norradex.android.domain.room.db.AppDatabase
import io.reactivex.Single

class NewsLoader(
        api: ChatApiClient,
        appDatabase: AppDatabase,
        private val settingsModel: AppSettings,
        val newsBadges: NewsBadgeCounter
) : BaseInteractor(api, appDatabase) {
    private val newsDao: TagLookupRepository = db.addressPhotoDao

    /**
     * Read from the settings on every access, so a changed setting takes effect on the next load.
     */
    private val newsFlag: Int?
        get() = settingsModel.mainpageNewsCount

    fun observeNewsState(): Single<Pair<Boolean, List<NewsMainPageModel>>> {
        return Single.fromCallable { loadNewsStateOnce() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun loadNewsStateOnce(): Pair<Boolean, List<NewsMainPageModel>> {
        val categories = newsFlag
        // Null, zero or a negative count hides the section and skips the query; 3 shows it with at
        // most 3 items.
        val showSection = categories != null && categories > 0
        val newsModels = if (showSection) buildNewsList(categories!!) else emptyList()
        return Pair(showSection, newsModels)
    }

    /**
     * The limit goes to the query and is applied again by take after mapping; a news item without
     * a date gets a null date instead of failing.
     */
    private fun buildNewsList(queryLimit: Int): List<NewsMainPageModel> {
        return newsDao.getRecent(queryLimit)
            .sortedWith(NewsComparator())
            .asSequence().mapSafely {
                NewsMainPageModel(
                    id = it.id!!,
                    title = it.title,
                    date = it.date?.let { dateInMS -> DateFormatter.format(dateInMS) },
                    src = api.imagePathOrNull("new_photo_square", it.photoSquare)
                )
            }.take(queryLimit).toList()
    }

    private class NewsComparator : Comparator<News> {
        override fun compare(o1: News, o2: News): Int {
            // The swapped arguments sort by date descending, and because compareValues ranks null
            // lowest, undated news goes last.
            return compareValues(o2.date, o1.date)
        }
    }

}
