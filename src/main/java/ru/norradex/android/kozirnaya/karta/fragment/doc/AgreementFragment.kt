/*
 * Displays an HTML document in a WebView under a back button that navigates up. onViewCreated
 * wires the button. onActivityCreated runs after it: it builds a HelpViewModel once through the
 * injected factory, starts its load, and observes the help text and the event stream against the
 * view lifecycle, passing each text to showHtml.
 */
package ru.norradex.android.kozirnaya.karta.fragment.doc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.binding.AgreementBinding
import app.viewmodel.factory.SettingsViewModelFactory
import javax.inject.Inject
import app.map2.BaseMVVMFragment
import app.viewmodel3.HelpViewModel

class AgreementFragment : BaseMVVMFragment<AgreementBinding>() {

    @Inject
    lateinit var factory: SettingsViewModelFactory

    private lateinit var viewModel: HelpViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonBack.root.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AgreementBinding {
        return AgreementBinding.inflate(inflater, container, false)
    }

    override fun getContentType(): String {
        return "Пользовательское соглашение"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Creation and loadHelp run once per fragment instance. If only the view is recreated, the
        // same view model is kept and the observers below are registered again for the new view.
        if (!this::viewModel.isInitialized) {
            viewModel = factory.create(HelpViewModel::class.java)
            viewModel.loadHelp()
        }

        viewModel.getHelpText().observe(viewLifecycleOwner) { showHtml(it) }
        viewModel.events.observe(viewLifecycleOwner, this::handleSnack)
    }

    private fun showHtml(html: String) {
        binding.agreementWebView.loadDataWithBaseURL(null, html, "text/html","UTF-8", null)
    }
}
