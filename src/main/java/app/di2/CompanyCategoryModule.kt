/*
 * Builds a CompanyCategoryOffersViewModelFactory from a BrandCategoriesRepository and an
 * OffersInteractor, passed positionally in that order, and creates a new factory on each call.
 */
package app.di2

import app.repository.BrandCategoriesRepository
import app.repository.OffersInteractor
import app.viewmodels.CompanyCategoryOffersViewModelFactory

object CompanyCategoryModule {

    fun provideCompanyCategory(
        companyCategoryInteractor: BrandCategoriesRepository,
        offersInteractor: OffersInteractor,
    ): CompanyCategoryOffersViewModelFactory {
        return CompanyCategoryOffersViewModelFactory(companyCategoryInteractor, offersInteractor)
    }
}
