/*
 * Builds a HistoryViewModelFactory around the given TransactionListRepository, creating a new
 * factory every time provideTransactions is called.
 */
package app.di2

import app.repository.TransactionListRepository
import app.viewmodel.HistoryViewModelFactory

object TransactionsModule {

    fun provideTransactions(
        transactionsInteractor: TransactionListRepository
    ): HistoryViewModelFactory {
        return HistoryViewModelFactory(transactionsInteractor)
    }
}
