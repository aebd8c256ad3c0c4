/*
 * Builds the profile view-model factory over the registration repository, which is passed in as
 * mapper.
 */
package app.di2

import app.repository.RegistrationRepository
import app.viewmodel.ProfileViewModelFactory

object UserStatsPresenterModule {

    fun createUserStatsPresenter(mapper: RegistrationRepository) = ProfileViewModelFactory(mapper)
}
