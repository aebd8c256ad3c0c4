/*
 * Loads an HTML document through PrivacyUrlViewModel and shows it in a WebView, with a back button
 * that navigates up. The view model is created from the injected factory and loaded on the first
 * onActivityCreated only. Later calls just re-attach the observers for the value and for events to
 * the new view lifecycle, and each value reaches showHtml.
 */
package ru.norradex.android.kozirnaya.karta.fragment.doc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.binding.FragmentExpirationRulesBinding
import app.viewmodel.factory.SettingsViewModelFactory3
import javax.inject.Inject
import app.map2.BaseMVVMFragment
import app.viewmodel3.PrivacyUrlViewModel

class ExpirationRulesFragment : BaseMVVMFragment<FragmentExpirationRulesBinding>() {

    @Inject
    lateinit var factory: SettingsViewModelFactory3

    private lateinit var viewModel: PrivacyUrlViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonBack.root.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentExpirationRulesBinding {
        return FragmentExpirationRulesBinding.inflate(inflater, container, false)
    }

    override fun getContentType(): String {
        return "Правила бонусов"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (!this::viewModel.isInitialized) {
            viewModel = factory.create(PrivacyUrlViewModel::class.java)
            viewModel.loadPrivacyUrl()
        }

        // Observation starts after onViewCreated, so binding and the WebView already exist when a
        // value arrives.
        viewModel.getPrivacyUrl().observe(viewLifecycleOwner, this::showHtml)
        viewModel.events.observe(viewLifecycleOwner, this::handleSnack)
    }

    private fun showHtml(html: String) {
        // The null base URL and history URL leave relative links in the markup without an origin.
        binding.expirationRulesWebView.loadDataWithBaseURL(null, html, "text/html","UTF-8", null)
    }
}
