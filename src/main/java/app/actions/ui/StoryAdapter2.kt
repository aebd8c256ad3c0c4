/*
 * Plays story bundles one story at a time, with each row showing one StoryBundle. Each call of a
 * holder's onLoopIncrement adds 30 ms to the current story, moves to the next story once its
 * duration has passed, and calls onEnd after the last one. The position is held in the adapter's
 * index and elapsed fields, shared by every holder, and bind, submitStories and the end of a
 * bundle reset it. advance and rewind step through a bundle by hand. Showing a story marks it as
 * shown, loads its photo and wires the link button to onRefClick.
 */
package app.actions.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.BundleStoryItemBinding
import app.imagepath.isValid
import imageloader.ImageLoaders as ImageLoader
import logging.Logger
import app.stories.StoriesHelper
import app.ui.hideView
import app.ui.showView
import io.reactivex.subjects.PublishSubject
import ru.norradex.android.domain.common.news.RefData
import ru.norradex.android.domain.common.story.StoryBundle
import ru.norradex.android.domain.common.story.StoryData
import ru.norradex.android.kozirnaya.karta.AppKK

class StoryAdapter2
    : ListAdapter<StoryBundle, StoryAdapter2.StoryViewHolder>(diffCallback) {

    lateinit var storiesHelper: StoriesHelper
    var onRefClick: ((RefData) -> Unit)? = null
    var onEnd: (() -> Unit)? = null
    // Index of the current story in the bound bundle and the milliseconds spent on it; every
    // holder reads and moves these same two fields.
    var index: Int = 0
    var elapsed: Long = 0L
    private val subject: PublishSubject<Long> = PublishSubject.create()

    fun resetPosition() {
        elapsed = 0L
        index = 0
    }

    fun submitStories(newList: List<StoryBundle>){
        submitList(newList)
        resetPosition()
    }

    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StoryViewHolder {
        return StoryViewHolder(
            BundleStoryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<StoryBundle>() {
            override fun areItemsTheSame(
                oldItem: StoryBundle,
                newItem: StoryBundle
            ) = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: StoryBundle,
                newItem: StoryBundle
            ) = oldItem.id == newItem.id
        }

        /**
         * A single instance is shared by all holders: one full turn about the view's centre every
         * 500 ms, repeated forever at constant speed.
         */
        private val spinAnimation: RotateAnimation =
            RotateAnimation(
                0f,
                360f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                repeatCount = Animation.INFINITE
                interpolator = LinearInterpolator()
                duration = 500
            }

        fun animation(): RotateAnimation {
            return spinAnimation
        }

    }

    inner class StoryViewHolder(private val binding: BundleStoryItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set by bind; currentStory, the button and onLoopIncrement read it, so none of them may
         * run before the first bind.
         */
        lateinit var lastItem : StoryBundle
        private val imageCache : StoriesHelper =
            (binding.root.context.applicationContext as AppKK).appComponent.getDependencies()

        // Advances playback of the current bundle by one tick; the argument is the story duration
        val onLoopIncrement : (Int) -> Unit = { duration ->
            lastItem.list.let {br ->
                if (br.isNotEmpty()) {
                    if (index >= br.size) {
                        index = br.size - 1
                        onEnd?.invoke()
                        resetPosition()
                        Logger.log("next?.invoke()")
                    } else {
                        // With a duration of 5000, 167 calls bring elapsed to 5010, which passes
                        // 5000. index then moves on and elapsed restarts at 0 on the next image,
                        // but past the last story onEnd runs and the position resets.
                        elapsed += 30L
                        if (elapsed > duration) {
                            elapsed = duration + 1L
                            index++
                            if (index >= br.size) {
                                index = br.size - 1
                                onEnd?.invoke()
                                resetPosition()
                                Logger.log("next?.invoke()")
                            } else {
                                elapsed = 0
                                refreshImage()
                            }
                        }
                        // Gets the story count, the current index and the share of the current
                        // story already played; for example, 2500 of 5000 gives 0.5.
                        binding.storiesProgress.setProgress(
                            br.size,
                            index,
                            elapsed.toFloat() / duration
                        )
                    }
                } else {
                    Logger.log("increase empty $br")
                }
            }
        }

        init {
            binding.imageLoader.startAnimation(animation())
            binding.buttonRef.setOnClickListener {
                currentStory().buttonData?.let {
                    onRefClick?.invoke(it)
                }
            }
        }

        fun bind(story : StoryBundle) {
            Logger.log("bind $story")
            // Binding any holder resets the shared position, so a newly bound bundle starts from
            // its first story.
            resetPosition()
            lastItem = story
            binding.storiesProgress.setProgress(story.list.size, 0, 0F)
            if (story.list.isNotEmpty()) {
                // An empty bundle only gets an empty progress bar, since currentStory cannot pick
                // a story from it.
                refreshImage()
            }
        }

        fun currentStory() : StoryData {
            // An index past the end falls back to the last story; last() throws when the list is
            // empty.
            return lastItem.list.getOrNull(index) ?: lastItem.list.last()
        }

        fun advance() {
            elapsed = 0L
            // No upper bound is applied here: past the end the last story is still shown, and the
            // next onLoopIncrement call ends the bundle.
            index += 1
            refreshImage()
            binding.storiesProgress.setProgress(lastItem.list.size, index, 0F)
        }

        fun rewind() {
            // Within the first second this steps back, never below 0; after that it restarts the
            // current story. Elapsed 400 at index 2 gives index 1, while 3000 keeps index 2.
            if (elapsed < 1000L) {
                index = maxOf(0, index - 1)
            }
            elapsed = 0L
            refreshImage()
            binding.storiesProgress.setProgress(lastItem.list.size, index, 0F)
        }

        fun refreshImage(showPlaceholder : Boolean = false) {
            currentStory().let {
                showStory(it, showPlaceholder)
                Logger.log("refreshImage $it")
            }
        }

        fun showStory(story : StoryData, placeholder : Boolean) {
            Logger.log("show $story")
            // Hidden first, then shown at once only for a valid photo with button data; otherwise
            // it can still appear once the image has loaded.
            binding.buttonRef.hideView()
            if (story.photo?.isValid() == true 
                && story.buttonData != null) {
                binding.buttonRef.showView()
            }
            imageCache.markStoryShown(story.id)
            if (placeholder)
                binding.storyImage.showPlaceholder(0)
            ImageLoader.load(
                binding.storyImage,
                story.photo,
                onLoaded = {
                    story.buttonData?.let {
                        binding.buttonRef.showView()
                    }
                },
                onError = {
                    Logger.log("story image error")
                }
            )
            val data = story.buttonData
            // Without button data the previous title is kept.
            binding.buttonRef.text = data?.title ?: binding.buttonRef.text
            // Replaces the listener set in init, so a click uses this story's data rather than
            // whatever story is current at click time.
            binding.buttonRef.setOnClickListener {
                data?.let {
                    onRefClick?.let { it(data) }
                }
            }
            binding.imageLoader.startAnimation(animation())
        }

    }

}
