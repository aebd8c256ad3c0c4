/*
 * Bundles three providers into a Factory for GameAttemptsViewModelFactory and forwards their
 * resolved values to the module object in a fixed order.
 */
package app.di2;

import app.repository.BuyGameAttemptsRepository;
import app.repository.SettingsDataInteractor;
import app.coupon.CouponsRepository;
import app.viewmodel.factory.GameAttemptsViewModelFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies GameAttemptsViewModelFactory via BuyGameAttemptsModule.INSTANCE. It is built from the
 * settings interactor, the attempts repository and the coupons repository.
 */
public final class BuyGameAttemptsModuleFactory implements Factory<GameAttemptsViewModelFactory> {
  /**
   * Each of the three providers is held unresolved. Resolution happens only inside get(), so
   * constructing this factory creates none of the dependencies.
   */
  private final Provider<SettingsDataInteractor> settingsProvider;

  private final Provider<BuyGameAttemptsRepository> buyGameAttemptsProvider;

  private final Provider<CouponsRepository> couponsProvider;

  public BuyGameAttemptsModuleFactory(Provider<SettingsDataInteractor> settingsProvider,
      Provider<BuyGameAttemptsRepository> buyGameAttemptsProvider, Provider<CouponsRepository> couponsProvider) {
    this.settingsProvider = settingsProvider;
    this.buyGameAttemptsProvider = buyGameAttemptsProvider;
    this.couponsProvider = couponsProvider;
  }

  @Override
  public GameAttemptsViewModelFactory get() {
    // Providers are called left to right: settings, then the attempts repository, then coupons.
    // This order matches the parameter list of provideBuyGameAttempts.
    return provideBuyGameAttempts(settingsProvider.get(), buyGameAttemptsProvider.get(), couponsProvider.get());
  }

  public static BuyGameAttemptsModuleFactory create(Provider<SettingsDataInteractor> settingsProvider,
      Provider<BuyGameAttemptsRepository> buyGameAttemptsProvider, Provider<CouponsRepository> couponsProvider) {
    return new BuyGameAttemptsModuleFactory(settingsProvider, buyGameAttemptsProvider, couponsProvider);
  }

  /**
   * Usable without a factory instance; a null from the module method becomes a
   * NullPointerException here.
   */
  public static GameAttemptsViewModelFactory provideBuyGameAttempts(SettingsDataInteractor settings,
      BuyGameAttemptsRepository buyGameAttempts, CouponsRepository coupons) {
    return Preconditions.checkNotNullFromProvides(BuyGameAttemptsModule.INSTANCE.provideBuyGameAttempts(settings, buyGameAttempts, coupons));
  }
}
