/*
 * Creates CompanyCategoryViewModel instances for a ViewModelProvider, each wrapping the same
 * BrandCategoriesRepository.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.BrandCategoriesRepository
import app.viewmodel2.CompanyCategoryViewModel

class CompanyCategoryViewModelFactory(
    private val companyCategoryInteractor: BrandCategoriesRepository
) : ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only a request for CompanyCategoryViewModel or one of its supertypes is served. Other
        // classes fall through to the exception below.
        if (modelClass.isAssignableFrom(CompanyCategoryViewModel::class.java)) {
            return CompanyCategoryViewModel(companyCategoryInteractor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
