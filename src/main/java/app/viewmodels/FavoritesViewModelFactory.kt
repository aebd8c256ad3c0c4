/*
 * Builds FavoritesViewModel around the FavoritesLoader passed in. It is the only view model this
 * factory makes.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.FavoritesLoader
import app.viewmodel2.FavoritesViewModel

class FavoritesViewModelFactory (
    private val favoritesInteractor: FavoritesLoader
): ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matching on assignability keeps the unchecked cast to T sound. A request for any other
        // class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(FavoritesViewModel::class.java)) {
            return FavoritesViewModel(favoritesInteractor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
