/*
 * Returns a new UserViewModelFactory wrapping the given RegistrationRepository on each call.
 */
package app.di2

import app.repository.RegistrationRepository
import app.viewmodel.UserViewModelFactory

object UserModule {

    fun provideUser(
        userInteractor: RegistrationRepository
    ): UserViewModelFactory {
        return UserViewModelFactory(userInteractor)
    }
}
