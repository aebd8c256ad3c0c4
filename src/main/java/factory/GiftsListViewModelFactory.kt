/*
 * Supplies a ViewModelProvider with GiftBookingViewModel instances built around the given
 * GiftRepository.
 */
package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.gifts3.GiftBookingViewModel
import app.repository.GiftRepository

class GiftsListViewModelFactory(private val giftsInteractor: GiftRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // The check also accepts a supertype of GiftBookingViewModel, since isAssignableFrom tests
        // whether the requested class can hold it. Any other class throws.
        if (modelClass.isAssignableFrom(GiftBookingViewModel::class.java)) {
            return GiftBookingViewModel(giftsInteractor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
