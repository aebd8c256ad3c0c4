/*
 * Shows story buttons and reports taps through storyClicks. ListAdapter diffs each list passed to
 * submitStories, and once it is committed the list scrolls back to the first story. The
 * RecyclerView is held through a weak reference taken on attach, so scrolling does nothing once
 * that view has been collected.
 */
package app.actions.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.StoryButtonItemBinding
import ru.norradex.android.domain.common.story.StoryBundle
import java.lang.ref.WeakReference

class StoryAdapter :
    ListAdapter<StoryBundle, StoryAdapter.StoryViewHolder>(DIFF_CALLBACK) {

    val storyClicks = io.reactivex.subjects.PublishSubject.create<StoryBundle>()
    var recyclerViewRef = WeakReference<RecyclerView>(null)
        private set

    init {
        setHasStableIds(true)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<StoryBundle>() {
            override fun areItemsTheSame(oldItem: StoryBundle, newItem: StoryBundle): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: StoryBundle,
                newItem: StoryBundle
            ): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }

    private fun scrollToTop() = recyclerViewRef.get()?.scrollToPosition(0)

    fun submitStories(list: List<StoryBundle>) {
        submitList(list) {
            scrollToTop()
        }
    }

    /**
     * The story id serves as the stable row id that setHasStableIds in init relies on.
     */
    override fun getItemId(position: Int): Long = getItem(position).id

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViewRef = WeakReference(recyclerView)
    }

    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) =
        holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        StoryViewHolder(StoryButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), storyClicks)

    /**
     * Taps are forwarded to the subject passed in at creation, because this nested class has no
     * access to the adapter.
     */
    class StoryViewHolder(private val binding: StoryButtonItemBinding, private val clickAction: io.reactivex.subjects.PublishSubject<StoryBundle>) : RecyclerView.ViewHolder(binding.root) {

        private var story: StoryBundle? = null

        // The listener is installed once per holder and reads story at tap time, so a recycled
        // holder emits whichever story it was last bound to; before any bind it emits nothing.
        init {
            binding.root.setOnClickListener {
                story?.let { clickAction.onNext(it) }
            }
        }

        fun bind(storyBundle: StoryBundle) {
            story = storyBundle
            binding.title.text = storyBundle.title
            // Activation is the inverse of highlighted, so highlighted stories show the
            // non-activated state.
            binding.button.isActivated = !storyBundle.highlighted
            binding.button.bindImage(storyBundle.photo)
        }
    }
}
