/*
 * Gives a ViewModelProvider AddressViewModel instances that all wrap the one AddressRepository
 * passed in.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.AddressRepository
import app.viewmodel2.AddressViewModel

class AddressViewModelFactory (
    private var addressInteractor: AddressRepository
): ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when the requested class is AddressViewModel or a supertype of it. Anything else
        // ends in IllegalArgumentException.
        if (modelClass.isAssignableFrom(AddressViewModel::class.java)) {
            return AddressViewModel(addressInteractor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
