/*
 * Supplies a ViewModelProvider with GiftOrderViewModel instances built around the given
 * GiftRepository.
 */
package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.gifts3.GiftOrderViewModel
import app.repository.GiftRepository

class GiftsViewModelFactory(private val giftsInteractor: GiftRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // Unmatched classes throw IllegalArgumentException instead of returning null, so a wrong
        // request fails at once.
        if (modelClass.isAssignableFrom(GiftOrderViewModel::class.java)) {
            return GiftOrderViewModel(giftsInteractor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
