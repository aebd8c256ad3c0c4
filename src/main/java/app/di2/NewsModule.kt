/*
 * Wraps a NewsRepository in a new app.viewmodels ProfileViewModelFactory, which is a different
 * class from factory.ProfileViewModelFactory.
 */
package app.di2

import app.repository.NewsRepository
import app.viewmodels.ProfileViewModelFactory

object NewsModule {

    fun provideNews(
        newsInteractor: NewsRepository,
    ): ProfileViewModelFactory {
        return ProfileViewModelFactory(newsInteractor)
    }
}
