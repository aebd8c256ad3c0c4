/*
 * Builds MainViewModel from the ReviewRepository passed in. It is the only view model this factory
 * creates.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.ReviewRepository
import app.viewmodel2.MainViewModel

class MainActivityViewModelFactory (
    private var mainActivityInteractor: ReviewRepository
): ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Requests for MainViewModel or a supertype get a new instance. Any other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(MainViewModel::class.java)) {
            return MainViewModel(mainActivityInteractor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
