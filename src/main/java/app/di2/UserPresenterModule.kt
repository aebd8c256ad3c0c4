/*
 * Builds the user presenter over the registration repository, keeping no state.
 */
package app.di2

import app.repository.RegistrationRepository
import presenters.UserPresenter

object UserPresenterModule {

    fun createUserPresenter(registrationRepository: RegistrationRepository) = UserPresenter(registrationRepository)
}
