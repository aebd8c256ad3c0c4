package app.di2;

import app.repository.SettingsDataInteractor;
import app.viewmodel.factory.SettingsViewModelFactory3;

/**
 * Supplies SettingsViewModelFactory3 through SettingsModule2.INSTANCE.provideSettingsViewModel,
 * given a SettingsDataInteractor.
 */
public final class TrackingFactory implements h8.Factory<SettingsViewModelFactory3> {
  private final s9.Provider<SettingsDataInteractor> sourceProvider;

  public TrackingFactory(s9.Provider<SettingsDataInteractor> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static TrackingFactory create(s9.Provider<SettingsDataInteractor> sourceProvider) {
    return new TrackingFactory(sourceProvider);
  }

  public static SettingsViewModelFactory3 provideTracking(
      SettingsDataInteractor settingsDataInteractor) {
    return h8.Preconditions.e(SettingsModule2.INSTANCE.provideSettingsViewModel(settingsDataInteractor));
  }

  @Override
  public SettingsViewModelFactory3 get() {
    // The interactor is fetched on every call, and nothing is cached.
    return provideTracking(sourceProvider.get());
  }
}
