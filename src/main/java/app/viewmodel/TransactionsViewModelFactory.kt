/*
 * Hands ViewModelProvider a TransactionsViewModel2 wired to the CoinsTransactionsRepository stored
 * here; every request for another class is refused.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.CoinsTransactionsRepository
import app.viewmodel2.TransactionsViewModel2

// Creates TransactionsViewModel2 instances with the given interactor
class TransactionsViewModelFactory(private val transactionsInteractor: CoinsTransactionsRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for ViewModel or another supertype of TransactionsViewModel2 also lands here,
        // and the cast to T still holds.
        if (modelClass.isAssignableFrom(TransactionsViewModel2::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TransactionsViewModel2(transactionsInteractor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
