/*
 * ViewModelProvider factory whose only product is StatusViewModel, built around the
 * BonusRepository held by the factory.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.BonusRepository
import app.viewmodel2.StatusViewModel

// Creates StatusViewModel instances with the given interactor
class StatusViewModelFactory(private val statusInteractor: BonusRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for an unrelated ViewModel class skips this branch and gets
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(StatusViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return StatusViewModel(statusInteractor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
