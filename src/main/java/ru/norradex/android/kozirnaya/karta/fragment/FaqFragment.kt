/*
 * Shows the FAQ list. The view model's faqs feed the adapter and its events become snackbars. A
 * row click reported by the adapter scrolls the list to that position. The view model is made once
 * from factory in onActivityCreated, so factory must be assigned before then. Its observers are
 * tied to each view's lifecycle, and it is asked to refresh on every resume.
 */
package ru.norradex.android.kozirnaya.karta.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.actions.ui.FaqAdapter
import app.binding.FragmentFaqBinding
import app.map2.BaseMVVMFragment
import app.viewmodel2.FaqViewModel
import app.viewmodels.InteractorViewModelFactory

/**
 * Questions and answers; a tapped question opens its answer and is scrolled into view.
 */
class FaqFragment : BaseMVVMFragment<FragmentFaqBinding>() {

    lateinit var factory: InteractorViewModelFactory
    private lateinit var viewModel: FaqViewModel

    /**
     * The adapter lives as long as the fragment, not the view; onDestroyView unhooks it from the
     * list so a new view can take it again.
     */
    private val faqAdapter = FaqAdapter()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFaqBinding =
        FragmentFaqBinding.inflate(inflater, container, false)

    override fun getContentType(): String
        = "Вопросы и ответы"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonBack.backButton.setOnClickListener { navController.navigateUp() }
        binding.recyclerFaq.adapter = faqAdapter
        faqAdapter.onItemClick = { binding.recyclerFaq.smoothScrollToPosition(it) }
    }

    override fun onDestroyView() {
        binding.recyclerFaq.adapter = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!::viewModel.isInitialized) {
            viewModel = factory.create(FaqViewModel::class.java)
        }
        viewModel.faqs.observe(viewLifecycleOwner) { faqAdapter.setItems(it) }
        viewModel.events.observe(viewLifecycleOwner) { handleSnack(it) }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onActivityCreated, so viewModel is already set when refreshFaq is
        // called.
        viewModel.refreshFaq()
    }
}
