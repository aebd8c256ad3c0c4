/*
 * Shows stories in a full-height, non-hideable bottom sheet whose ViewPager2 pages change only
 * through taps and flings on a click area, not through pager swipes. The StoryBundle from the
 * arguments is shown first, and its id is handed to StoriesViewModel. Later pages arrive through
 * the stories LiveData after openNextStory or openPreviousStory, and isRequesting blocks
 * overlapping requests until that data comes back. A 30 ms loop on the view lifecycle calls the
 * current holder's onLoopIncrement while the photo is ready and no finger is down. Closing, an
 * empty result, reaching the end or following a reference all reload the parent's stories and then
 * dismiss.
 */
package app.stories2

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.actions.ui.StoryAdapter2
import app.backend.ChatApiClient
import app.binding.StoryBinding
import imagecache.isImageReady
import app.map2.BaseMVVMFragment
import app.stories.StoriesHelper
import app.viewmodel2.StoriesViewModel
import app.viewmodels.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.norradex.android.domain.common.story.StoryBundle
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.fragment.MainScreenFragment

class StoriesDialogFragment : BottomSheetDialogFragment() {
    companion object {
    }

    lateinit var binding: StoryBinding

    @Inject
    lateinit var factory: ViewModelFactory
    private lateinit var viewModel: StoriesViewModel

    @Inject
    lateinit var chatApiClient: ChatApiClient

    @Inject
    lateinit var storiesHelper: StoriesHelper
    /**
     * The ticking loop started in onViewCreated; it is cancelled in onDestroyView and before each
     * restart.
     */
    var loadingJob: Job? = null
    private val adapter = StoryAdapter2()
    /**
     * True from a touch-down until its lift or cancel; while it is set, the loop skips ticks,
     * which pauses the story.
     */
    private var isTouching = false
    /**
     * The url last seen on the current holder, with null kept as an empty string, so
     * updateImageState can tell a new photo from the same one.
     */
    private var lastImageUrl = ""
    /**
     * Whether refreshImage has been called for lastImageUrl, so a photo that becomes ready later
     * is refreshed exactly once.
     */
    private var imageLoaded = false
    /**
     * Set while an open-next or open-previous request is pending; cleared when showStories
     * receives data.
     */
    private var isRequesting = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference callback and stops the loop, so neither touches the destroyed view.
        adapter.onRefClick = null
        loadingJob?.cancel()
        isTouching = false
    }

    /**
     * Refreshes the current holder's image at most once per url and reports whether its photo is
     * ready, which gates the loop's progress. Example: the url changes to a photo that is not yet
     * ready, so imageLoaded becomes false; a later tick with the same url finds it ready,
     * refreshes it and sets imageLoaded.
     */
    private fun updateImageState(): Boolean {
        // With no bound holder, this tick makes no progress.
        val holder = getCurrentHolder() ?: return false
        val url = holder.currentStory().photo?.url

        if (url != lastImageUrl) {
            lastImageUrl = url ?: ""
            if (holder.currentStory().photo != null && isImageReady(holder.currentStory().photo!!)) {
                holder.refreshImage(true)
                imageLoaded = true
            }
            else imageLoaded = false
        } else if (holder.currentStory().photo != null && isImageReady(holder.currentStory().photo!!) && !imageLoaded) {
            holder.refreshImage(true)
            imageLoaded = true
        }

        return holder.currentStory().photo != null && isImageReady(holder.currentStory().photo!!)
    }


    /**
     * ViewPager2's first child is its internal RecyclerView; the holder is null while the current
     * page is not yet laid out.
     */
    private fun getCurrentHolder(): StoryAdapter2.StoryViewHolder? {
        val position = binding.storyPager.currentItem
        val recyclerView =
            if (binding.storyPager.childCount > 0) binding.storyPager.getChildAt(0) as? RecyclerView else null
        return recyclerView?.findViewHolderForAdapterPosition(position) as? StoryAdapter2.StoryViewHolder
    }

    /**
     * The thresholds are compared with MotionEvent coordinates in pixels and with GestureDetector
     * velocities in pixels per second.
     */
    private fun createGestureDetector(): GestureDetector {
        val minDistance = 100
        val minVelocity = 100

        return GestureDetector(
            binding.root.context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onDown(e: MotionEvent): Boolean {
                    isTouching = true
                    return super.onDown(e)
                }

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    val x = e.x
                    // Taps on the right half advance and taps on the left half rewind; with a
                    // width of 1080, an x of 540 counts as the right half.
                    if (x >= binding.root.width / 2f) {
                        getCurrentHolder()?.advance()
                    } else {
                        getCurrentHolder()?.rewind()
                    }
                    isTouching = false
                    return super.onSingleTapUp(e)
                }

                override fun onFling(
                    e1: MotionEvent,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    try {
                        val diffY = e2.y - e1.y
                        val diffX = e2.x - e1.x
                        // A fling counts only when it is mainly horizontal and passes both
                        // thresholds; for example diffX -150, diffY 40 and velocityX -300 make a
                        // left swipe, while a diffX of 80 is ignored.
                        if (abs(diffX) > abs(diffY)
                            && abs(diffX) > minDistance
                            && abs(velocityX) > minVelocity
                        ) {
                            if (diffX > 0) {
                                onSwipeRight()
                            } else {
                                onSwipeLeft()
                            }
                            return true
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                    return false
                }

                private fun onSwipeRight() {
                    goToPreviousStory()
                }

                private fun onSwipeLeft() {
                    Log.d("swipe", "onSwipeLeft")
                }
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter.storiesHelper = storiesHelper

        // Disables pager swipes, so pages change only through the gesture handling and the next
        // and previous requests.
        binding.storyPager.isUserInputEnabled = false

        binding.closeStories.setOnClickListener {
            (parentFragment as? MainScreenFragment)?.viewModel?.loadStories()
            dismiss()
        }

        // Without a StoryBundle argument, no adapter, loop or touch handling is set up.
        val storyBundle = requireArguments().getParcelable<StoryBundle>("story_key") ?: return

        setupAdapter()

        adapter.run {
            submitStories(listOf(storyBundle))
        }

        // currentStoryId is the anchor that later next and previous requests start from.
        viewModel.currentStoryId = storyBundle.id
        viewModel.loadStory(storyBundle.id)

        viewLifecycleOwner.lifecycleScope.launch {
            val screenScope = this
            // The display time is multiplied by 1000 into milliseconds (5 gives 5000) and passed
            // to each tick.
            val durationMs = storiesHelper.getDisplayTimeSuspend() * 1000

            loadingJob?.cancel()
            loadingJob = launch(Dispatchers.Default) {
                while (true) {
                    delay(30)
                    // Once the fragment is no longer visible, the outer scope is cancelled, and
                    // this loop with it.
                    if (!isVisible) screenScope.cancel()
                    if (!isTouching) {
                        // Holder and view access must run on the main thread, so each tick
                        // switches back from Default.
                        withContext(Dispatchers.Main) {
                            val shouldLoop = updateImageState()
                            if (shouldLoop) {
                                getCurrentHolder()?.onLoopIncrement?.invoke(durationMs)
                            }
                        }
                    }
                }
            }
        }

        setupTouchHandling()
    }

    private fun setupAdapter() {
        binding.run {
            storyPager.adapter = adapter

            adapter.onRefClick = {
                (parentFragment as? BaseMVVMFragment<*>)?.navigateByRef(it)
                (parentFragment as? MainScreenFragment)?.viewModel?.loadStories()
                dismiss()
            }

            // Runs when the adapter reports the end of the current story and moves on to the next
            // one.
            adapter.onEnd = {
                requestNextStories()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchHandling() {
        val gestureDetector = createGestureDetector()

        binding.clickArea.setOnClickListener {
        }

        // Returning true receives the whole event stream, so the detector sees every down, up and
        // fling.
        binding.clickArea.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)

            // Ends the pause on finger lift or cancel even when no tap or fling was detected.
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                isTouching = false
            }

            true
        }
    }


    private fun setFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

        bottomSheet.layoutParams = layoutParams
    }

    /**
     * Any reply clears isRequesting; a null or empty list reloads the parent's stories and closes
     * the sheet.
     */
    private fun showStories(data: List<StoryBundle>?) {
        isRequesting = false
        if (data.isNullOrEmpty()) {
            (parentFragment as? MainScreenFragment)?.viewModel?.loadStories()
            dismiss()
        } else {
            adapter.submitStories(data)
        }
    }

    private fun requestNextStories() {
        // Repeated end callbacks while a request is pending are ignored.
        if (isRequesting) return

        getCurrentHolder()
        val id = viewModel.currentStoryId

        // An id of -1 means there is no current story, so nothing is requested.
        if (id == -1L) return

        isRequesting = true

        viewModel.openNextStory(id)
        // Moves the pager forward one page right away, before the response arrives.
        binding.storyPager.currentItem = binding.storyPager.currentItem + 1
    }

    private fun goToPreviousStory() {
        if (isRequesting) return

        val id = viewModel.currentStoryId
        // Does nothing on the first page, so a right swipe there has no effect.
        if (id != -1L && binding.storyPager.currentItem != 0) {
            isRequesting = true
            viewModel.openPreviousStory(id)
            binding.storyPager.currentItem = binding.storyPager.currentItem - 1
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)

        // The sheet view exists only once the dialog is shown, so its height and state are set
        // here; making it non-hideable and expanded keeps it from being dragged closed.
        bottomSheetDialog.setOnShowListener { dialog ->
            val bottomSheet: View? =
                (dialog as BottomSheetDialog).findViewById(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                setFullHeight(it)
                behavior.isHideable = false
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return bottomSheetDialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The observers follow the fragment's lifecycle; viewModel already exists because onAttach
        // runs first.
        viewModel.stories.observe(this, ::showStories)

        viewModel.getEndReached().observe(this) {
            (parentFragment as? MainScreenFragment)?.viewModel?.loadStories()
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach and before the factory call, because factory is an
        // injected field.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        viewModel = factory.create(StoriesViewModel::class.java)

    }
}
