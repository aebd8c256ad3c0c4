/*
 * Shows the transaction history list. TransactionsViewModel is created once per fragment instance.
 * Its transactions LiveData fills the adapter, and its events are shown through handleSnack. Every
 * resume calls refresh. The adapter is a fragment field: it is attached to the recycler in
 * onViewCreated and detached in onDestroyView.
 */
package ru.norradex.android.kozirnaya.karta.fragment

import app.actions.ui.TransactionAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.map2.BaseMVVMFragment
import app.binding.TransactionsHistoryBinding
import app.viewmodel.HistoryViewModelFactory
import javax.inject.Inject
import app.ui.state.ViewState
import app.viewmodel2.TransactionsViewModel

class TransactionsHistoryFragment : BaseMVVMFragment<TransactionsHistoryBinding>() {

    @set:Inject
    lateinit var factory: HistoryViewModelFactory
    private lateinit var viewModel: TransactionsViewModel

    /**
     * Lives as long as the fragment, not the view, so a recreated view gets the same adapter and
     * its items.
     */
    private val adapter = TransactionAdapter()
    private fun onMessage(state: ViewState) {
        handleSnack(state)
    }

    private fun onBackClick(view: View) {
        val navController = findNavController()
        navController.navigateUp()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TransactionsHistoryBinding {
        return TransactionsHistoryBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        // viewModel is set in onActivityCreated, which runs before onResume. The list reloads on
        // every return to this screen.
        viewModel.refresh()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonBack.root.setOnClickListener { onBackClick(it) }
        binding.historyRecycler.adapter = adapter
    }

    override fun onDestroyView() {
        // RecyclerView and its adapter keep references to each other. Clearing the adapter stops
        // the fragment-held adapter from keeping the destroyed view alive.
        binding.historyRecycler.adapter = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Survives view recreation, so the existing view model is reused and only the observers
        // are re-registered.
        if (!::viewModel.isInitialized) {
            viewModel = factory.create(TransactionsViewModel::class.java)
        }
        viewModel.transactions.observe(viewLifecycleOwner) { items ->
            adapter.setItems(items)
        }
        viewModel.events.observe(viewLifecycleOwner) { state ->
            onMessage(state)
        }
    }

    override fun getContentType(): String
        = "История операций"
}
