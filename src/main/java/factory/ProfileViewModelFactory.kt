/*
 * Supplies a ViewModelProvider with ProfileViewModel instances, passing them three dependencies:
 * the registration repository, the gift repository and the app settings.
 */
package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.gifts3.ProfileViewModel
import app.settings.AppSettings
import app.repository.GiftRepository
import app.repository.RegistrationRepository

class ProfileViewModelFactory(
    private val userInteractor: RegistrationRepository,
    private val giftsInteractor: GiftRepository,
    private val settingsModel: AppSettings
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        if (modelClass.isAssignableFrom(ProfileViewModel::class.java)) {
            // The arguments are positional, so their order must match the ProfileViewModel
            // constructor: user repository, then gift repository, then settings.
            return ProfileViewModel(userInteractor, giftsInteractor, settingsModel) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
