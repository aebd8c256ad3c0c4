/*
 * A ViewModelProvider factory that builds a PhoneValidationViewModel with no arguments whenever
 * the requested class is assignable from it. Any other class throws IllegalArgumentException.
 */
package presenters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import viewmodel.PhoneValidationViewModel

class DefaultViewModel : ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PhoneValidationViewModel::class.java)) {
            return PhoneValidationViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
