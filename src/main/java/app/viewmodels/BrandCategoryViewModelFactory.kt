/*
 * Builds BrandOffersViewModel for a ViewModelProvider. One BrandRepository2, one
 * BrandCategoriesRepository and one OffersInteractor are shared across every instance it returns.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.BrandCategoriesRepository
import app.repository.BrandRepository2
import app.repository.OffersInteractor
import app.viewmodel2.BrandOffersViewModel

class BrandCategoryViewModelFactory (
    private val brandInteractor: BrandRepository2,
    private val companyCategoryInteractor: BrandCategoriesRepository,
    private val offersInteractor: OffersInteractor
): ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class that BrandOffersViewModel can be assigned to gets a new instance, with the
        // three dependencies in constructor order. Other classes throw IllegalArgumentException.
        if (modelClass.isAssignableFrom(BrandOffersViewModel::class.java)) {
            return BrandOffersViewModel(brandInteractor, companyCategoryInteractor, offersInteractor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
