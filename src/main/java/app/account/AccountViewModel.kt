/*
 * Hands out view models to a ViewModelProvider, building CheckUserViewModel around the given
 * RegistrationRepository and refusing any other requested class.
 */
package app.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.RegistrationRepository
import viewmodel.CheckUserViewModel

/** Builds the code check's view model. */
class AccountViewModel(
    private val registrationInteractor: RegistrationRepository
) : ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for CheckUserViewModel or any supertype of it, such as ViewModel itself.
        if (modelClass.isAssignableFrom(CheckUserViewModel::class.java)) {
            return CheckUserViewModel(registrationInteractor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
