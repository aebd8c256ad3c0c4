/*
 * Builds the object imported as AccountViewModelFactory from the RegistrationRepository it is
 * given, a new one per call.
 */
package app.di2

import app.account.AccountViewModel as AccountViewModelFactory
import app.repository.RegistrationRepository

object AccountModule {

    fun provideAccountViewModel(
        userInteractor: RegistrationRepository
    ) = AccountViewModelFactory(userInteractor)
}
