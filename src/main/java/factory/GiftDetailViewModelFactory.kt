/*
 * Supplies a ViewModelProvider with GiftListViewModel instances built around the given
 * GiftRepository, so that this view model can take a constructor argument.
 */
package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.gifts3.GiftListViewModel
import app.repository.GiftRepository

class GiftDetailViewModelFactory(private val giftsInteractor: GiftRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // Any other class fails with IllegalArgumentException, and the cast to T holds only
        // because this check passed.
        if (modelClass.isAssignableFrom(GiftListViewModel::class.java)) {
            return GiftListViewModel(giftsInteractor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
