/*
 * Builds story bundles from rows read through storyDao and fetches single story pages from the
 * backend, both on the IO scheduler. Each recent parent row becomes a StoryBundle of its child
 * rows, and a child without parseable button JSON inherits its parent's.
 */
package app.repository

import app.backend.ChatApiClient
import app.json.JsonLookup
import app.stories.StoriesHelper
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.norradex.android.domain.common.news.RefData
import ru.norradex.android.domain.common.story.StoryBundle
import ru.norradex.android.domain.common.story.StoryData
import ru.norradex.android.domain.room.db.AppDatabase

class StoriesRepository(
    api: ChatApiClient,
    database: AppDatabase,
    private val storiesHelper: StoriesHelper
) : BaseInteractor(api, database) {

    private val storyDao = db.settingsDao
    private val gson = Gson()

    fun getStories(): Single<List<StoryBundle>> =
        Single.fromCallable { buildStoryBundles() }.subscribeOn(Schedulers.io())

    fun getStoryPage(parentId: Long): Single<JsonLookup> {
        return Single.fromCallable {
            api.getData(
                "name" to "stories_page",
                "parent_story" to parentId.toString()
            )
        }.subscribeOn(Schedulers.io())
    }

    private fun buildStoryBundles(): List<StoryBundle> {
        // When stories are disabled, this returns an empty list without touching the database.
        if (!storiesHelper.isStoriesEnabled()) {
            return emptyList()
        }

        val recent = storyDao.getRecent(storiesHelper.getDisplayTime().toInt())
        val bundles = recent.map { dbRow ->
            val refData = try {
                // Missing or empty systemData and malformed JSON both give null RefData rather
                // than failing the whole list.
                if (dbRow.systemData.isNullOrEmpty()) null
                else gson.fromJson(dbRow.systemData, RefData::class.java)
            } catch (e: Exception) {
                null
            }

            val storyDataList = buildStoryData(dbRow.id, refData)
            // A bundle stays highlighted while any of its stories has not been shown.
            val isAllSeen = storyDataList.all { storiesHelper.isStoryShown(it.id) }

            StoryBundle(
                id = dbRow.id,
                title = dbRow.title ?: "",
                photo = api.imagePathOrNull("story_photo_widget", dbRow.photo),
                list = storyDataList,
                highlighted = !isAllSeen
            )
        }
        // Bundles with no child stories are dropped, so a parent whose getByUser returns nothing
        // never appears.
        return bundles.filter { it.list.isNotEmpty() }
    }

    /**
     * Maps the child rows of the given parent id; each child takes its parent's RefData when its
     * own is missing or cannot be parsed.
     */
    private fun buildStoryData(id: Long, parentRefData: RefData?): List<StoryData> =
        storyDao.getByUser(id).map { dbRow ->
            val refData = try {
                if (dbRow.systemData.isNullOrEmpty()) null
                else gson.fromJson(dbRow.systemData, RefData::class.java)
            } catch (e: Exception) {
                null
            } ?: parentRefData

            StoryData(
                id = dbRow.id,
                photo = api.imagePathOrNull("story_photo_page", dbRow.photo),
                buttonData = refData
            )
        }
}
