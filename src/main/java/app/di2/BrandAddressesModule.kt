/*
 * Builds a new BrandAddressesViewModelFactory from a BrandAddressesRepository and an
 * OffersInteractor, passed to its constructor in that order; nothing is cached between calls.
 */
package app.di2

import app.repository.BrandAddressesRepository
import app.repository.OffersInteractor
import app.viewmodels.BrandAddressesViewModelFactory

object BrandAddressesModule {

    fun provideBrandAddresses(
        brandAddressesInteractor: BrandAddressesRepository,
        offersInteractor: OffersInteractor,
    ): BrandAddressesViewModelFactory {
        return BrandAddressesViewModelFactory(brandAddressesInteractor, offersInteractor)
    }
}
