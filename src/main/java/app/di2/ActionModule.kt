/*
 * Creates a new ActionsViewModelFactory around the given ActionListRepository on every call.
 */
package app.di2

import app.repository.ActionListRepository
import app.viewmodels.ActionsViewModelFactory

object ActionModule {

    fun provideAction(
        interactor: ActionListRepository,
    ): ActionsViewModelFactory {
        return ActionsViewModelFactory(interactor)
    }
}
