/*
 * Declares Story list reads by user id, or recent ones given an Int limit.
 */
package app.dao

import ru.norradex.android.domain.model.Story

interface StoryRepository {
    fun getByUser(id: Long): List<Story>
    fun getRecent(limit: Int): List<Story>
}
