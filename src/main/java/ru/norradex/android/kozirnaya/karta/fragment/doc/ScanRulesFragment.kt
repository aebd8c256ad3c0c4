/*
 * Reuses the agreement layout to show a document from TermsViewModel as HTML, retitling the label
 * and wiring a back button that navigates up. The view model is created from the injected factory
 * and loaded once per fragment instance. getTermsUrl is then observed against the view lifecycle
 * and each value is rendered by showHtml; no events stream is observed.
 */
package ru.norradex.android.kozirnaya.karta.fragment.doc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.binding.AgreementBinding
import app.viewmodel.factory.SettingsViewModelFactory5
import javax.inject.Inject
import app.map2.BaseMVVMFragment
import ru.norradex.android.kozirnaya.karta.R
import app.viewmodel3.TermsViewModel

class ScanRulesFragment : BaseMVVMFragment<AgreementBinding>() {

    @Inject
    lateinit var factory: SettingsViewModelFactory5

    private lateinit var viewModel: TermsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation because the layout is shared with AgreementFragment, so
        // the label is overwritten with R.string.rules_scan.
        binding.agreementLabel.text = getString(R.string.rules_scan)
        binding.buttonBack.root.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AgreementBinding {
        return AgreementBinding.inflate(inflater, container, false)
    }

    override fun getContentType(): String {
        return "Правила сканирования"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (!this::viewModel.isInitialized) {
            viewModel = factory.create(TermsViewModel::class.java)
            viewModel.loadTerms()
        }

        viewModel.getTermsUrl().observe(viewLifecycleOwner, this::showHtml)
    }

    private fun showHtml(html: String) {
        binding.agreementWebView.loadDataWithBaseURL(null, html, "text/html","UTF-8", null)
    }

}
