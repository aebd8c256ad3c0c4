/*
 * Builds a new TransactionsViewModelFactory from the CoinsTransactionsRepository it is given, once
 * per call.
 */
package app.di2

import app.repository.CoinsTransactionsRepository
import app.viewmodel.TransactionsViewModelFactory

object TransactionsModule2 {

    fun provideTransactionsViewModel(
        transactionsInteractor: CoinsTransactionsRepository
    ) = TransactionsViewModelFactory(transactionsInteractor)
}
