/*
 * Builds the company category view-model factory over a brand categories repository, keeping no
 * state.
 */
package app.di2

import app.repository.BrandCategoriesRepository
import app.viewmodels.CompanyCategoryViewModelFactory

object CompanyCategoryPresenterModule {

    fun createCompanyCategoryPresenter(brandCategoriesRepository: BrandCategoriesRepository) = CompanyCategoryViewModelFactory(brandCategoriesRepository)
}
