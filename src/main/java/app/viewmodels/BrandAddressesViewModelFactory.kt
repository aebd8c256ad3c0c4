/*
 * Builds BrandDetailsViewModel from a BrandAddressesRepository and an OffersInteractor, handing
 * the same two objects to each instance it creates.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.BrandAddressesRepository
import app.repository.OffersInteractor
import app.viewmodel2.BrandDetailsViewModel

class BrandAddressesViewModelFactory (
    private val brandAddressesInteractor: BrandAddressesRepository,
    private val offersInteractor: OffersInteractor
): ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only BrandDetailsViewModel or a supertype of it is served. The two dependencies go in
        // constructor order, and any other requested class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(BrandDetailsViewModel::class.java)) {
            return BrandDetailsViewModel(brandAddressesInteractor, offersInteractor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
