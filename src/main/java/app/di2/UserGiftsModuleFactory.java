/*
 * Builds ProfileViewModelFactory from three providers: the registration repository, the gift
 * repository and AppSettings. get() resolves them and passes them through the static
 * provideUserGifts to UserGiftsModule.INSTANCE.
 */
package app.di2;

import app.repository.RegistrationRepository;
import app.repository.GiftRepository;
import app.settings.AppSettings;
import factory.ProfileViewModelFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserGiftsModuleFactory implements Factory<ProfileViewModelFactory> {
  /**
   * The three providers are stored unresolved, so constructing this factory calls none of them.
   */
  private final Provider<RegistrationRepository> registrationProvider;

  private final Provider<GiftRepository> giftsProvider;

  private final Provider<AppSettings> settingsProvider;

  public UserGiftsModuleFactory(Provider<RegistrationRepository> registrationProvider,
      Provider<GiftRepository> giftsProvider, Provider<AppSettings> settingsProvider) {
    this.registrationProvider = registrationProvider;
    this.giftsProvider = giftsProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ProfileViewModelFactory get() {
    // Resolution order is registration, then gifts, then settings, matching the parameters of
    // provideUserGifts.
    return provideUserGifts(registrationProvider.get(), giftsProvider.get(), settingsProvider.get());
  }

  public static UserGiftsModuleFactory create(Provider<RegistrationRepository> registrationProvider,
      Provider<GiftRepository> giftsProvider, Provider<AppSettings> settingsProvider) {
    return new UserGiftsModuleFactory(registrationProvider, giftsProvider, settingsProvider);
  }

  public static ProfileViewModelFactory provideUserGifts(RegistrationRepository user,
      GiftRepository userGifts, AppSettings settings) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(UserGiftsModule.INSTANCE.provideUserGifts(user, userGifts, settings));
  }
}
