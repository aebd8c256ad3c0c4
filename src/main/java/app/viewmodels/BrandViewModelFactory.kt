/*
 * Creates BrandViewModel instances around the BrandRepository given at construction.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.BrandRepository
import app.viewmodel2.BrandViewModel

class BrandViewModelFactory (
    private var brandInteractor: BrandRepository
): ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast to T holds because only BrandViewModel or a supertype of it passes this check.
        // Anything else throws.
        if (modelClass.isAssignableFrom(BrandViewModel::class.java)) {
            return BrandViewModel(brandInteractor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
