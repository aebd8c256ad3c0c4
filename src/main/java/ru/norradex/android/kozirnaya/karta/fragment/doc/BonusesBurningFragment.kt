/*
 * Shows a document as HTML in a WebView, with a back button that navigates up. A
 * PrivacyUrlViewModel from the injected factory is created and loaded once. Its getPrivacyUrl
 * value and its events are then observed for the lifetime of the current view, and each value goes
 * to showHtml.
 */
package ru.norradex.android.kozirnaya.karta.fragment.doc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.binding.BonusesBurningBinding
import app.viewmodel.factory.SettingsViewModelFactory3
import javax.inject.Inject
import app.map2.BaseMVVMFragment
import app.viewmodel3.PrivacyUrlViewModel

class BonusesBurningFragment : BaseMVVMFragment<BonusesBurningBinding>() {

    @Inject
    lateinit var factory: SettingsViewModelFactory3

    private lateinit var viewModel: PrivacyUrlViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonBack.root.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BonusesBurningBinding {
        return BonusesBurningBinding.inflate(inflater, container, false)
    }

    override fun getContentType(): String {
        return "Правила сгорания бонусов"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The guard means a recreated view reuses the existing view model and does not trigger
        // loadPrivacyUrl again.
        if (!this::viewModel.isInitialized) {
            viewModel = factory.create(PrivacyUrlViewModel::class.java)
            viewModel.loadPrivacyUrl()
        }

        viewModel.getPrivacyUrl().observe(viewLifecycleOwner, this::showHtml)
        viewModel.events.observe(viewLifecycleOwner, this::handleSnack)
    }

    private fun showHtml(html: String) {
        // The string is rendered as markup rather than fetched as an address. With a null base
        // URL, relative links in it have no origin to resolve against.
        binding.bonusesWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

}
