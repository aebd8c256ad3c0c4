/*
 * Creates ViewActionViewModel instances for a ViewModelProvider, around one
 * ActionDetailRepository.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.ActionDetailRepository
import app.viewmodel2.ViewActionViewModel

class ViewActionViewModelFactory (
    private val viewActionInteractor: ActionDetailRepository
): ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Requests for ViewActionViewModel or a supertype get a new instance. Any other class ends
        // in IllegalArgumentException.
        if (modelClass.isAssignableFrom(ViewActionViewModel::class.java)) {
            return ViewActionViewModel(viewActionInteractor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
