/*
 * Shows HTML from SupportEmailViewModel in a WebView, with a back button that navigates up. Unlike
 * the other document screens here, it extends ScreenFragment, overrides no getContentType and
 * observes no events stream. The view model is built from the injected factory and loaded once per
 * fragment instance, and its value is observed against the view lifecycle.
 */
package ru.norradex.android.kozirnaya.karta.fragment.doc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.binding.PrivacyPolicyBinding
import app.viewmodel.factory.SettingsViewModelFactory4
import javax.inject.Inject
import app.ui2.ScreenFragment
import app.viewmodel3.SupportEmailViewModel

class PrivacyPolicyFragment : ScreenFragment<PrivacyPolicyBinding>() {

    @Inject
    lateinit var factory: SettingsViewModelFactory4

    private lateinit var viewModel: SupportEmailViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PrivacyPolicyBinding {
        return PrivacyPolicyBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.root.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (!this::viewModel.isInitialized) {
            viewModel = factory.create(SupportEmailViewModel::class.java)
            viewModel.loadSupportEmail()
        }

        // Each value is passed to showHtml as markup and replaces whatever the WebView showed
        // before.
        viewModel.getSupportEmail().observe(viewLifecycleOwner, this::showHtml)
    }

    private fun showHtml(html: String) {
        binding.privacyWebView.loadDataWithBaseURL(null, html, "text/html","UTF-8", null)
    }

}
