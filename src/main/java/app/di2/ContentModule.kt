/*
 * Returns a new AddressViewModelFactory wrapping the given AddressRepository on each call.
 */
package app.di2

import app.repository.AddressRepository
import app.viewmodels.AddressViewModelFactory

object ContentModule {

    fun provideContent(
        interactor: AddressRepository,
    ): AddressViewModelFactory {
        return AddressViewModelFactory(interactor)
    }
}
