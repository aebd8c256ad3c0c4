/*
 * Wraps the given ActionDetailRepository in a new ViewActionViewModelFactory each time
 * provideActionView is called, with nothing cached.
 */
package app.di2

import app.repository.ActionDetailRepository
import app.viewmodels.ViewActionViewModelFactory

object ActionViewModule {

    fun provideActionView(
        actionViewInteractor: ActionDetailRepository,
    ): ViewActionViewModelFactory {
        return ViewActionViewModelFactory(actionViewInteractor)
    }
}
