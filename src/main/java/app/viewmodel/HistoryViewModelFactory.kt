/*
 * Supplies TransactionsViewModel to ViewModelProvider, injecting the TransactionListRepository
 * that was given when the factory was built.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.TransactionListRepository
import app.viewmodel2.TransactionsViewModel

// Creates TransactionsViewModel instances with the given interactor
class HistoryViewModelFactory(private val transactionsInteractor: TransactionListRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TransactionsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TransactionsViewModel(transactionsInteractor) as T
        }
        // Any class other than TransactionsViewModel or one of its supertypes ends here, so this
        // factory serves exactly one view model type.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
