/*
 * Creates a SplashViewModelFactory around the RegistrationRepository it receives, a new one per
 * call.
 */
package app.di2

import app.repository.RegistrationRepository
import app.viewmodels.SplashViewModelFactory

object ProfileModule {

    fun provideUserViewModel(
        userInteractor: RegistrationRepository
    ) = SplashViewModelFactory(userInteractor)
}
