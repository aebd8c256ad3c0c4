/*
 * A ViewModelProvider factory that builds only SplashViewModel with the registration repository.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.RegistrationRepository
import viewmodel.SplashViewModel

class SplashViewModelFactory (
    private var registrationInteractor: RegistrationRepository
): ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for SplashViewModel or any supertype of it passes; every other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(SplashViewModel::class.java)) {
            return SplashViewModel(registrationInteractor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
