/*
 * Creates NewsViewModel2 from the NewsRepository it was given. This is the only class the factory
 * serves.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.NewsRepository
import app.viewmodel2.NewsViewModel2

class BonusViewModelFactory (
    private val interactor: NewsRepository
): ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for NewsViewModel2 or a supertype of it succeeds. Any other class is rejected
        // with IllegalArgumentException.
        if (modelClass.isAssignableFrom(NewsViewModel2::class.java)) {
            return NewsViewModel2(interactor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
