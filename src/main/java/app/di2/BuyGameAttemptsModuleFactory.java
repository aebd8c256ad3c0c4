package app.di2;

import app.repository.BuyGameAttemptsRepository;
import app.repository.SettingsDataInteractor;
import app.coupon.CouponsRepository;
import app.viewmodel.factory.GameAttemptsViewModelFactory;
import h8.c_2;
import h8.f_2;
import s9.a_2;

/**
 * Supplies GameAttemptsViewModelFactory via BuyGameAttemptsModule.instance. It is built from the
 * settings interactor, the attempts repository and the coupons repository.
 */
public final class BuyGameAttemptsModuleFactory implements c_2<GameAttemptsViewModelFactory> {
  private final a_2<SettingsDataInteractor> settingsProvider;

  private final a_2<BuyGameAttemptsRepository> buyGameAttemptsProvider;

  private final a_2<CouponsRepository> couponsProvider;

  public BuyGameAttemptsModuleFactory(a_2<SettingsDataInteractor> settingsProvider,
      a_2<BuyGameAttemptsRepository> buyGameAttemptsProvider, a_2<CouponsRepository> couponsProvider) {
    this.settingsProvider = settingsProvider;
    this.buyGameAttemptsProvider = buyGameAttemptsProvider;
    this.couponsProvider = couponsProvider;
  }

  @Override
  public GameAttemptsViewModelFactory get() {
    // All three dependencies are requested on every get(), in the order settings, attempts,
    // coupons.
    return provideBuyGameAttempts(settingsProvider.get(), buyGameAttemptsProvider.get(), couponsProvider.get());
  }

  public static BuyGameAttemptsModuleFactory create(a_2<SettingsDataInteractor> settingsProvider,
      a_2<BuyGameAttemptsRepository> buyGameAttemptsProvider, a_2<CouponsRepository> couponsProvider) {
    return new BuyGameAttemptsModuleFactory(settingsProvider, buyGameAttemptsProvider, couponsProvider);
  }

  /**
   * Static path for callers that already hold all three dependencies. The result passes through
   * f_2.e.
   */
  public static GameAttemptsViewModelFactory provideBuyGameAttempts(SettingsDataInteractor settings,
      BuyGameAttemptsRepository buyGameAttempts, CouponsRepository coupons) {
    return f_2.e(BuyGameAttemptsModule.instance.provideBuyGameAttempts(settings, buyGameAttempts, coupons));
  }
}
