/*
 * Shows one news item, picked by the id and alias read from the fragment arguments in onCreate.
 * onActivityCreated creates the view model once and loads the news, then observes its news and
 * events streams with the view lifecycle. Each emitted item is bound to the views and passed to
 * markNewsSeen. onResume asks for a refresh, so a new emission rebinds the screen.
 */
package ru.norradex.android.kozirnaya.karta.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.NewsViewBinding
import app.map2.BaseMVVMFragment
import app.news.model.NewsModel
import app.ui.hideView
import app.ui.showView
import app.ui.state.ViewState
import app.viewmodel2.NewsViewModel2
import app.viewmodels.BonusViewModelFactory
import javax.inject.Inject
import app.format.DateFormatter as TimeFormatter
import imageloader.ImageLoaders as ImageLoader
import androidx.navigation.fragment.NavHostFragment as NavigationHelper
import ru.norradex.android.kozirnaya.karta.R
import androidx.transition.TransitionManager as TransitionHelper

class NewsViewFragment : BaseMVVMFragment<NewsViewBinding>() {

    /**
     * Created only in onActivityCreated; the isInitialized check keeps one instance and one
     * loadNews call when the view is recreated.
     */
    lateinit private var viewModel: NewsViewModel2
    @Inject
    lateinit var factory: BonusViewModelFactory

    /**
     * Both stay null when there is no arguments bundle; they are always passed together to
     * loadNews and refreshNews.
     */
    private var newsId: Long? = null
    private var newsAlias: String? = null
    /**
     * Comes from the BACK_TO_MAIN argument; other code can read it, but only this class sets it.
     */
    var backToMain = false
        private set
    /**
     * Runs on every emission, so each refresh that emits again also marks the item seen again.
     */
    private fun handleNews(newsModel: NewsModel) {
        bindNews(newsModel)
        viewModel.markNewsSeen(newsModel.id)
    }

    private fun handleState(state: ViewState) {
        handleSnack(state)
    }

    private fun onBackClicked(view: View) {
        NavigationHelper.findNavController(this).navigateUp()
    }

    private fun bindNews(news: NewsModel) {
        // Animates, within the fragment's root view, the layout changes made by the assignments
        // below.
        TransitionHelper.beginDelayedTransition(view as ViewGroup)
        binding.newsTitle.text = news.title
        // A null date leaves the date text empty instead of formatting.
        binding.newsDate.text = news.date?.let { TimeFormatter.format(it) }
        binding.shareButton.setOnClickListener { openNewsLink(news) }
        news.src?.let {
            ImageLoader.load(binding.newsPhoto, it, {}, {}, R.drawable.bg_card_placeholder)
        }
        // With null or blank text the method stops here, so the description, the navigate button,
        // the photo click and the scroll reset keep their previous state.
        if (news.text.isNullOrBlank()) return
        binding.newsDescription.text = news.text ?: ""
        // The button and the photo both lead to navigateByRef with the same reference; the button
        // label changes only when the reference has a title.
        if (news.reference != null) {
            binding.navigateToNewsWrapper.showView()
            binding.navigateToNewsButton.setOnClickListener { onNavigateButtonClicked(news) }
            binding.newsPhoto.setOnClickListener { onPhotoClicked(news) }
            news.reference?.title?.let {
                binding.navigateToNewsButton.text = it
            }
        } else {
            binding.navigateToNewsWrapper.hideView()
        }
        // Posting waits until the new text has been laid out, so the scroll reset applies to the
        // updated content.
        binding.root.post { refreshLayout() }
    }

    private fun refreshLayout() {
        binding.newsScroll.invalidate()
        binding.newsDescription.scrollTo(0, 0)
    }

    private fun openNewsLink(news: NewsModel) {
        // With no share text the share button does nothing.
        val shareText = news.shareText ?: return
        shareText(shareText)
    }

    private fun onNavigateButtonClicked(news: NewsModel) {
        navigateByRef(news.reference)
    }

    private fun onPhotoClicked(news: NewsModel) {
        navigateByRef(news.reference)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getLong gives 0 for a missing key, so newsId is non-null whenever arguments
            // exist.
            newsId = it.getLong("NEWS_ID")
            newsAlias = it.getString("NEWS_ALIAS")
            backToMain = it.getBoolean("BACK_TO_MAIN")
        }
    }

    override fun onResume() {
        super.onResume()
        // Also runs on the first resume, right after loadNews from onActivityCreated.
        viewModel.refreshNews(newsId, newsAlias)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.backButton.setOnClickListener { onBackClicked(it) }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NewsViewBinding {
        return NewsViewBinding.inflate(inflater, container, false)
    }

    override fun isViewItemTracked(): Boolean {
        return true
    }

    override fun getContentType(): String {
        return "Просмотр новости"
    }

    override fun addContentParams(bundle: Bundle): Bundle {
        // The content parameter is added only when an id is known.
        newsId?.let {
            bundle.putLong("content", it)
        }
        return super.addContentParams(bundle)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!this::viewModel.isInitialized) {
            viewModel = factory.create(NewsViewModel2::class.java)
            viewModel.loadNews(newsId, newsAlias)
        }
        viewModel.news.observe(viewLifecycleOwner, { handleNews(it) })
        viewModel.events.observe(viewLifecycleOwner, { handleState(it) })
    }

    companion object

}
