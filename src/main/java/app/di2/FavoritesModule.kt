/*
 * Wraps a FavoritesLoader in a new FavoritesViewModelFactory on each call and keeps no state.
 */
package app.di2

import app.repository.FavoritesLoader
import app.viewmodels.FavoritesViewModelFactory

object FavoritesModule {

    fun provideFavorites(
        favoritesInteractor: FavoritesLoader
    ): FavoritesViewModelFactory {
        return FavoritesViewModelFactory(favoritesInteractor)
    }
}
