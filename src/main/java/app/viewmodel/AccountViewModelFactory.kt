/*
 * Lets ViewModelProvider construct UserViewModel, which needs a RegistrationRepository constructor
 * argument that the default no-argument factory cannot supply.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.RegistrationRepository
import app.viewmodel2.UserViewModel

// Creates UserViewModel instances with the given interactor
class AccountViewModelFactory(private val userInteractor: RegistrationRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of UserViewModel, such as ViewModel itself,
        // and the cast still holds.
        if (modelClass.isAssignableFrom(UserViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return UserViewModel(userInteractor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
