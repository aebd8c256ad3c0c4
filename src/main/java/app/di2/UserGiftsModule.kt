/*
 * Combines the registration repository, the gift repository and AppSettings into a new
 * factory.ProfileViewModelFactory, passed in that order; it is a different class from the one
 * NewsModule returns.
 */
package app.di2

import app.repository.GiftRepository
import app.repository.RegistrationRepository
import app.settings.AppSettings
import factory.ProfileViewModelFactory

object UserGiftsModule {

    fun provideUserGifts(
        userInteractor: RegistrationRepository,
        giftsInteractor: GiftRepository,
        settingsModel: AppSettings
    ): ProfileViewModelFactory {
        return ProfileViewModelFactory(userInteractor, giftsInteractor, settingsModel)
    }
}
