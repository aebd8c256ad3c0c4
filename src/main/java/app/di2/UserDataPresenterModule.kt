/*
 * Builds the account view-model factory over the registration repository.
 */
package app.di2

import app.repository.RegistrationRepository
import app.viewmodel.AccountViewModelFactory

object UserDataPresenterModule {

    fun createUserDataPresenter(repo: RegistrationRepository) = AccountViewModelFactory(repo)
}
