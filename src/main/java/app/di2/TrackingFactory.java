/*
 * Supplies a SettingsViewModelFactory3 by fetching a SettingsDataInteractor from its provider and
 * passing it through the static provideTracking to
 * SettingsModule2.INSTANCE.provideSettingsViewModel.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.repository.SettingsDataInteractor;
import app.viewmodel.factory.SettingsViewModelFactory3;

public final class TrackingFactory implements Factory<SettingsViewModelFactory3> {
  private final Provider<SettingsDataInteractor> sourceProvider;

  public TrackingFactory(Provider<SettingsDataInteractor> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static TrackingFactory create(Provider<SettingsDataInteractor> sourceProvider) {
    return new TrackingFactory(sourceProvider);
  }

  public static SettingsViewModelFactory3 provideTracking(
      SettingsDataInteractor settingsDataInteractor) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // null view-model factory reaches callers.
    return Preconditions.checkNotNullFromProvides(SettingsModule2.INSTANCE.provideSettingsViewModel(settingsDataInteractor));
  }

  @Override
  public SettingsViewModelFactory3 get() {
    return provideTracking(sourceProvider.get());
  }
}
