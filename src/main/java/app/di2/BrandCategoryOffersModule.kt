/*
 * Assembles a BrandCategoryViewModelFactory from three collaborators, the BrandRepository2, the
 * BrandCategoriesRepository and the OffersInteractor, passed to the constructor in exactly that
 * order; every call yields a new factory.
 */
package app.di2

import app.repository.BrandCategoriesRepository
import app.repository.BrandRepository2
import app.repository.OffersInteractor
import app.viewmodels.BrandCategoryViewModelFactory

object BrandCategoryOffersModule {

    fun provideBrandCategoryOffers(
        brandInteractor: BrandRepository2,
        categoryInteractor: BrandCategoriesRepository,
        offersInteractor: OffersInteractor,
    ): BrandCategoryViewModelFactory {
        return BrandCategoryViewModelFactory(brandInteractor, categoryInteractor, offersInteractor)
    }
}
