/*
 * A ViewModelProvider factory that builds LoginCheckViewModel and passes it the
 * RegistrationRepository given at construction. Any class that LoginCheckViewModel cannot be
 * assigned to throws IllegalArgumentException.
 */
package presenters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.RegistrationRepository
import viewmodel.LoginCheckViewModel

class UserPresenter(
    private val registrationInteractor: RegistrationRepository
) : ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LoginCheckViewModel::class.java)) {
            return LoginCheckViewModel(registrationInteractor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
