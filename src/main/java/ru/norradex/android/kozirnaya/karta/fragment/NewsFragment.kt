package ru.norradex.android.kozirnaya.karta.fragment

import app.actions.ui.NewsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.map2.BaseMVVMFragment
import app.binding.NewsBinding
import app.viewmodels.ProfileViewModelFactory
import javax.inject.Inject
import app.model.News
import ru.norradex.android.kozirnaya.karta.R
import v0.d_2
import app.viewmodel2.NewsViewModel

class NewsFragment : BaseMVVMFragment<NewsBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NewsBinding {
        return NewsBinding.inflate(inflater, container, false)
    }

    /**
     * Created with the fragment rather than its view, so it survives view recreation and is
     * reattached in onViewCreated.
     */
    private val newsAdapter = NewsAdapter(emptyList())

    @Inject
    lateinit var factory: ProfileViewModelFactory

    private lateinit var viewModel: NewsViewModel

    override fun getContentType(): String {
        return "Новости"
    }

    override fun C0(savedInstanceState: Bundle?) {
        super.C0(savedInstanceState)
        // The subscription is handed to disposeOnDestroy instead of being held here.
        newsAdapter.clickAction.subscribe { openViewAction(it) }.also(::disposeOnDestroy)
    }

    override fun w0(savedInstanceState: Bundle?) {
        super.w0(savedInstanceState)
        // Kept across view recreation; only the observers are re-registered.
        if (!::viewModel.isInitialized) {
            viewModel = factory.create(NewsViewModel::class.java)
        }
        viewModel.news.observe(viewLifecycleOwner) { submitNews(it) }
        viewModel.events.observe(viewLifecycleOwner) { handleSnack(it) }
    }

    private fun openViewAction(it: Long) {
        Bundle().let { args ->
            args.putLong("NEWS_ID", it)
            navigateSafe(R.id.action_newsFragment_to_newsViewFragment, args)
        }
    }

    override fun Z0() {
        super.Z0()
        // viewModel must already be set by w0, or this throws.
        viewModel.refreshNews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.backButton.setOnClickListener {
            d_2.a(this).T()
        }
        binding.newsList.adapter = newsAdapter
    }

    private fun submitNews(news: List<News>) {
        newsAdapter.setItems(news)
    }
}
