/*
 * Builds UserViewModel2 on request from ViewModelProvider; every instance it makes receives the
 * same RegistrationRepository object.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.RegistrationRepository
import app.viewmodel2.UserViewModel2

// Creates UserViewModel2 instances with the given interactor
class ProfileViewModelFactory(private val userInteractor: RegistrationRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for UserViewModel2 or any class it extends; every other request falls through to
        // the exception.
        if (modelClass.isAssignableFrom(UserViewModel2::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return UserViewModel2(userInteractor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
