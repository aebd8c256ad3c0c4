/*
 * Sends typed feedback through the view model and swaps the form for a success view when the view
 * model reports that it was sent. The send button first hides the keyboard, then passes on only
 * text that is not blank. Failures and other events arrive as snackbars. The view model is made
 * once from the factory, and its observers are tied to each view's lifecycle.
 */
package ru.norradex.android.kozirnaya.karta.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FeedbackBinding
import app.map2.BaseMVVMFragment
import app.viewmodel2.FeedbackViewModel
import app.viewmodels.FeedbackViewModelFactory
import utils.ActivityHelper

/**
 * A written note to the company; once it is sent the success message replaces the form.
 */
class FeedbackFragment : BaseMVVMFragment<FeedbackBinding>() {

    lateinit var factory: FeedbackViewModelFactory
    private lateinit var viewModel: FeedbackViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FeedbackBinding =
        FeedbackBinding.inflate(inflater, container, false)

    override fun getContentType(): String
        = "Отзыв"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.backButton.setOnClickListener { navController.navigateUp() }
        binding.sendButton.setOnClickListener {
            activity?.let { ActivityHelper.hideKeyboard(it) }
            // A null editable becomes an empty string, and text made only of whitespace also
            // counts as blank, so neither reaches sendFeedback.
            val text = binding.feedbackInput.text?.toString().orEmpty()
            // An empty note is not sent.
            if (text.isNotBlank()) viewModel.sendFeedback(text)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!::viewModel.isInitialized) {
            viewModel = factory.create(FeedbackViewModel::class.java)
        }
        // Every value of feedbackSent shows the success view; the value itself is not read.
        viewModel.feedbackSent.observe(viewLifecycleOwner) { showSuccess() }
        viewModel.events.observe(viewLifecycleOwner) { handleSnack(it) }
    }

    private fun showSuccess() {
        binding.feedbackInput.text?.clear()
        // Both the input frame and the send button are hidden, so nothing more can be sent from
        // this view.
        binding.inputFrame.visibility = View.GONE
        binding.sendButton.visibility = View.GONE
        // A ViewStub can be inflated once; later it is only shown again.
        if (binding.successStub.parent != null) binding.successStub.inflate() else binding.successStub.visibility = View.VISIBLE
    }
}
