/*
 * Builds ActionsViewModel instances for a ViewModelProvider, around one shared
 * ActionListRepository.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.ActionListRepository
import app.viewmodel2.ActionsViewModel

class ActionsViewModelFactory (
    private val actionsInteractor: ActionListRepository
): ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches when the requested class is ActionsViewModel or one of its supertypes, so the
        // cast to T holds. Any other class throws.
        if (modelClass.isAssignableFrom(ActionsViewModel::class.java)) {
            return ActionsViewModel(actionsInteractor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
