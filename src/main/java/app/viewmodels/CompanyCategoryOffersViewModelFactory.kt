/*
 * Builds OffersViewModel from a BrandCategoriesRepository and an OffersInteractor, reusing those
 * two objects for every instance.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.BrandCategoriesRepository
import app.repository.OffersInteractor
import app.viewmodel2.OffersViewModel

class CompanyCategoryOffersViewModelFactory (
    private val companyCategoryInteractor: BrandCategoriesRepository,
    private val offersInteractor: OffersInteractor
): ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Requests for OffersViewModel or a supertype get a new instance with both dependencies in
        // constructor order. Any other class ends in IllegalArgumentException.
        if (modelClass.isAssignableFrom(OffersViewModel::class.java)) {
            return OffersViewModel(companyCategoryInteractor, offersInteractor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
