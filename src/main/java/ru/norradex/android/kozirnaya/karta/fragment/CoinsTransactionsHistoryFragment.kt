/*
 * The coins history screen. The view model is created once through the injected factory, and its
 * transaction list feeds an adapter that is kept for the fragment's whole life. Every resume asks
 * for the page again, and snack events from the view model are shown as they arrive. Back
 * navigates up.
 */
package ru.norradex.android.kozirnaya.karta.fragment

import app.actions.ui.TransactionAdapter2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.map2.BaseMVVMFragment
import app.binding.CoinsTransactionsHistoryBinding
import app.viewmodel.TransactionsViewModelFactory
import javax.inject.Inject
import app.ui.state.ViewState
import app.viewmodel2.TransactionsViewModel2

/** The coins history: gift reservations and system coin entries, grouped by day. */
class CoinsTransactionsHistoryFragment : BaseMVVMFragment<CoinsTransactionsHistoryBinding>() {

    /**
     * The factory is set through its setter by injection and must be present before
     * onActivityCreated.
     */
    @set:Inject
    lateinit var factory: TransactionsViewModelFactory
    private lateinit var viewModel: TransactionsViewModel2

    // Kept across view recreation; each new recycler view gets the same adapter.
    private val adapter = TransactionAdapter2()
    private fun onMessage(state: ViewState) {
        handleSnack(state)
    }

    private fun onBackClick(view: View) {
        findNavController().navigateUp()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CoinsTransactionsHistoryBinding {
        return CoinsTransactionsHistoryBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Asks the server for the page on every resume; the list reloads when it answers.
        viewModel.refreshTransactions()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.root.setOnClickListener { onBackClick(it) }
        // The same adapter is attached to each new recycler, so a recreated view shows the items
        // it already had.
        binding.historyRecycler.adapter = adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is created only once, and later view creations reuse it.
        if (!::viewModel.isInitialized) {
            viewModel = factory.create(TransactionsViewModel2::class.java)
        }
        // Observers are bound to viewLifecycleOwner, so they are dropped with the view and added
        // again for each new one.
        viewModel.transactions.observe(viewLifecycleOwner) { items ->
            adapter.submitItems(items)
        }
        viewModel.events.observe(viewLifecycleOwner) { state ->
            onMessage(state)
        }
    }

    override fun getContentType(): String
        = "История операций с монетами"
}
