/*
 * A ViewModelProvider factory that builds only StoriesViewModel from the stories repository.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.StoriesRepository
import app.viewmodel2.StoriesViewModel

class ViewModelFactory (
    private val interactor: StoriesRepository
): ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for StoriesViewModel or one of its supertypes passes; any other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(StoriesViewModel::class.java)) {
            return StoriesViewModel(interactor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
