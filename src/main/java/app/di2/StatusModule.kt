/*
 * Creates a StatusViewModelFactory around the given BonusRepository, one per call.
 */
package app.di2

import app.repository.BonusRepository
import app.viewmodel.StatusViewModelFactory

object StatusModule {

    fun provideStatusViewModel(
        statusInteractor: BonusRepository
    ) = StatusViewModelFactory(statusInteractor)
}
