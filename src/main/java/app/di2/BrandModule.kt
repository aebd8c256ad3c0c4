/*
 * Creates a new BrandViewModelFactory around the supplied BrandRepository on each call.
 */
package app.di2

import app.repository.BrandRepository
import app.viewmodels.BrandViewModelFactory

object BrandModule {

    fun provideBrand(
        brandInteractor: BrandRepository,
    ): BrandViewModelFactory {
        return BrandViewModelFactory(brandInteractor)
    }
}
