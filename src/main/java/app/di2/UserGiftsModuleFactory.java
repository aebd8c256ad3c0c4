package app.di2;

import app.repository.RegistrationRepository;
import app.repository.GiftRepository;
import app.settings.AppSettings;
import factory.ProfileViewModelFactory;
import h8.c_2;
import h8.f_2;
import s9.a_2;

/**
 * Supplies ProfileViewModelFactory via UserGiftsModule.instance, combining registration, gift and
 * settings sources.
 */
public final class UserGiftsModuleFactory implements c_2<ProfileViewModelFactory> {
  private final a_2<RegistrationRepository> registrationProvider;

  private final a_2<GiftRepository> giftsProvider;

  private final a_2<AppSettings> settingsProvider;

  public UserGiftsModuleFactory(a_2<RegistrationRepository> registrationProvider,
      a_2<GiftRepository> giftsProvider, a_2<AppSettings> settingsProvider) {
    this.registrationProvider = registrationProvider;
    this.giftsProvider = giftsProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ProfileViewModelFactory get() {
    // All three dependencies are requested again on every get(), with registration fetched first.
    return provideUserGifts(registrationProvider.get(), giftsProvider.get(), settingsProvider.get());
  }

  public static UserGiftsModuleFactory create(a_2<RegistrationRepository> registrationProvider,
      a_2<GiftRepository> giftsProvider, a_2<AppSettings> settingsProvider) {
    return new UserGiftsModuleFactory(registrationProvider, giftsProvider, settingsProvider);
  }

  /**
   * The module receives RegistrationRepository as user and GiftRepository as userGifts, in that
   * order.
   */
  public static ProfileViewModelFactory provideUserGifts(RegistrationRepository user,
      GiftRepository userGifts, AppSettings settings) {
    return f_2.e(UserGiftsModule.instance.provideUserGifts(user, userGifts, settings));
  }
}
