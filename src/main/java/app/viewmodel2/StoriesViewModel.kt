/*
 * Moves through a list of story bundles and loads the pages for individual stories. openNextStory
 * and openPreviousStory fetch the whole list, find the bundle with the given id and pick its
 * neighbour. They set currentStoryId to that neighbour and then call loadStory. loadStory returns
 * early while isLoading is set; otherwise it requests the story page. On both success and failure
 * it reloads the list into stories. If no neighbour exists, endReached emits true.
 */
package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.json.JsonLookup
import app.repository.StoriesRepository
import app.ui.state.BaseViewModel
import app.ui.state.SingleLiveEvent
import kotlin.math.max
import ru.norradex.android.domain.common.story.StoryBundle
import logging.Logger

class StoriesViewModel(private val storiesInteractor: StoriesRepository) : BaseViewModel() {

    val stories = MutableLiveData<List<StoryBundle>>()

    /**
     * Kept private; the UI reads it through getEndReached as read-only LiveData.
     */
    private val endReached = SingleLiveEvent<Boolean>()

    /**
     * -1 until a neighbouring story is chosen; it changes only in the two find methods.
     */
    var currentStoryId = -1L

    fun getEndReached(): LiveData<Boolean> = endReached

    fun openNextStory(id: Long) {
        publishLoading()
        // The neighbour lookup runs as a side effect inside map and yields Unit, so the success
        // callback has nothing to use.
        val d = storiesInteractor.getStories().map {
            onNextStoryFound(id, it)
        }.subscribe(
                { onNextStoryOpened(it) },
                { onNextOpenError(it) }
        )
        addDisposable(d)
    }

    private fun onNextStoryFound(id: Long, list: List<StoryBundle>) {
        val current = list.indexOfFirst {
            it.id == id
        }
        // Example with ids [10, 20, 30]: id 20 picks 30, id 30 gives getOrNull(3) = null and
        // endReached fires, and an unknown id gives index -1, so getOrNull(0) picks 10.
        val newStory = list.getOrNull(current + 1)

        if (newStory != null) {
            Logger.debug("Запросили следующую сторис")
            currentStoryId = newStory.id
            // loadStory returns early while a load is in flight, but currentStoryId has already
            // moved to the new id.
            loadStory(newStory.id)
        } else {
            endReached.postValue(true)
        }

        return Unit
    }

    private fun onNextStoryOpened(v: Unit) {

    }

    private fun onNextOpenError(e: Throwable) {
        publishFailure()
        e.printStackTrace()
    }

    fun openPreviousStory(id: Long) {
        publishLoading()
        val d = storiesInteractor.getStories().map {
            onPreviousStoryFound(id, it)
        }.subscribe(
                { onPreviousStoryOpened(it) },
                { onPreviousOpenError(it) }
        )
        addDisposable(d)
    }

    private fun onPreviousStoryFound(id: Long, list: List<StoryBundle>) {
        val current = list.indexOfFirst {
            it.id == id
        }
        // max clamps the index at 0: id 10 in [10, 20, 30] loads 10 again and an unknown id loads
        // the first story. The result is null only for an empty list, and then endReached fires.
        val newStory = list.getOrNull(max(0, current - 1))

        if (newStory != null) {
            Logger.debug("Запросили предыдущую сторис")
            currentStoryId = newStory.id
            loadStory(newStory.id)
        } else {
            endReached.postValue(true)
        }

        return Unit
    }

    private fun onPreviousStoryOpened(v: Unit) {

    }

    private fun onPreviousOpenError(e: Throwable) {
        publishFailure()
        e.printStackTrace()
    }

    private fun loadStories() {
        val d = storiesInteractor.getStories().subscribe(
                { onStoriesLoaded(it) },
                { onStoriesError(it) }
        )
        addDisposable(d)
    }

    private fun onStoriesLoaded(list: List<StoryBundle>) {
        stories.postValue(list)
    }

    private fun onStoriesError(e: Throwable) {
        resetLoading()
        Logger.error(e)
    }

    /**
     * The page payload is ignored; a successful load only triggers a refresh of the full list.
     */
    private fun onStoryLoaded(b: JsonLookup) {
        loadStories()
    }

    private fun onStoryError(e: Throwable) {
        // The list is reloaded even when the page request fails, and loading is then reset.
        loadStories()
        resetLoading()
        Logger.error(e)
    }

    fun loadStory(id: Long) {

        synchronized (isLoading) {
            if (isLoading) {
                Logger.debug("Catch try of duplicate singleRequest")
                return
            } else {
                isLoading = true
            }
        }

        publishLoading()

        val d = executeRequest(
                single = storiesInteractor.getStoryPage(id),
                onSuccess = { b -> onStoryLoaded(b) },
                onError = { e -> onStoryError(e) }
        )

        addDisposable(d)
    }

}
