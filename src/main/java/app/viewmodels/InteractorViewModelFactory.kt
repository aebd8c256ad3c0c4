/*
 * Serves one class, FaqViewModel, built around the FaqRepository given at construction.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.FaqRepository
import app.viewmodel2.FaqViewModel

class InteractorViewModelFactory (
        private val interactor: FaqRepository
): ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class ends in IllegalArgumentException, so this factory builds no
        // other view model.
        if (modelClass.isAssignableFrom(FaqViewModel::class.java)) {
            return FaqViewModel(interactor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
