/*
 * Renders a document supplied by CurrencyViewModel as HTML in a WebView, with a back button that
 * navigates up. The view model comes from the injected factory and is created and loaded only on
 * the first onActivityCreated. The currency text and events are then observed with
 * viewLifecycleOwner, so observation ends when the view is destroyed.
 */
package ru.norradex.android.kozirnaya.karta.fragment.doc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.binding.CoinsRulesBinding
import app.viewmodel.factory.SettingsViewModelFactory2
import javax.inject.Inject
import app.map2.BaseMVVMFragment
import app.viewmodel3.CurrencyViewModel

class CoinsRulesFragment : BaseMVVMFragment<CoinsRulesBinding>() {

    @Inject
    lateinit var factory: SettingsViewModelFactory2

    private lateinit var viewModel: CurrencyViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.root.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CoinsRulesBinding {
        return CoinsRulesBinding.inflate(inflater, container, false)
    }

    override fun getContentType(): String {
        return "Правила монет"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // factory must already be injected at this point, because reading an unset lateinit
        // property throws.
        if (!this::viewModel.isInitialized) {
            viewModel = factory.create(CurrencyViewModel::class.java)
            viewModel.loadCurrency()
        }
        // Each emitted string replaces the whole content of the WebView.
        viewModel.getCurrency().observe(viewLifecycleOwner, this::showHtml)
        viewModel.events.observe(viewLifecycleOwner, this::handleSnack)
    }

    private fun showHtml(html: String) {
        binding.rulesWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }
}
