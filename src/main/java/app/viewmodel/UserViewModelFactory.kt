/*
 * Builds PhoneViewModel for ViewModelProvider, passing it the RegistrationRepository held by this
 * factory, since PhoneViewModel cannot be built without one.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.RegistrationRepository
import app.viewmodel2.PhoneViewModel

// Creates PhoneViewModel instances with the given interactor
class UserViewModelFactory(private val userInteractor: RegistrationRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PhoneViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PhoneViewModel(userInteractor) as T
        }
        // Reached for any class that is not PhoneViewModel or a supertype of it.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
