/*
 * Shows a news list from a NewsViewModel that the injected factory creates once per fragment
 * instance, and reloads it on every resume. The adapter lives as long as the fragment: it is
 * attached to each new list in onViewCreated and detached in onDestroyView. Its click subscription
 * is made once in onCreate. A click opens the news detail screen with NEWS_ID.
 */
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
import androidx.navigation.fragment.NavHostFragment
import app.viewmodel2.NewsViewModel

class NewsFragment : BaseMVVMFragment<NewsBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NewsBinding {
        return NewsBinding.inflate(inflater, container, false)
    }

    /**
     * Starts empty and keeps its items across view recreation.
     */
    private val newsAdapter = NewsAdapter(emptyList())

    @Inject
    lateinit var factory: ProfileViewModelFactory

    private lateinit var viewModel: NewsViewModel

    override fun getContentType(): String {
        return "Новости"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to the fragment's destruction rather than to its view, so one subscription serves
        // every view.
        newsAdapter.clickSubject.subscribe { openViewAction(it) }.disposeOnDestroy()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Reuses the existing view model when only the view was recreated.
        if (!::viewModel.isInitialized) {
            viewModel = factory.create(NewsViewModel::class.java)
        }
        // Observers follow viewLifecycleOwner, so each view gets its own and they end with that
        // view.
        viewModel.news.observe(viewLifecycleOwner) { submitNews(it) }
        viewModel.events.observe(viewLifecycleOwner) { handleSnack(it) }
    }

    private fun openViewAction(it: Long) {
        Bundle().let { args ->
            args.putLong("NEWS_ID", it)
            navigateSafe(R.id.action_newsFragment_to_newsViewFragment, args)
        }
    }

    override fun onResume() {
        super.onResume()
        // Relies on onActivityCreated having already set viewModel.
        viewModel.refreshNews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.backButton.setOnClickListener {
            // navigateUp, not popBackStack, so the back button follows the nav graph's up
            // behaviour.
            NavHostFragment.findNavController(this).navigateUp()
        }
        binding.newsList.adapter = newsAdapter
    }

    override fun onDestroyView() {
        // Cleared before super so the outgoing list stops referencing the longer-lived adapter.
        binding.newsList.adapter = null
        super.onDestroyView()
    }

    private fun submitNews(news: List<News>) {
        // Replaces the adapter's whole list with each emission.
        newsAdapter.setItems(news)
    }
}
