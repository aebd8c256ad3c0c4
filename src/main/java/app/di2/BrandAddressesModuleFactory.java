package app.di2;

import app.repository.BrandAddressesRepository;
import app.viewmodels.BrandAddressesViewModelFactory;
import h8.c_2;
import h8.f_2;
import s9.a_2;

/**
 * Builds BrandAddressesViewModelFactory through the static BrandAddressesModule.instance, so no
 * module is passed in.
 */
public final class BrandAddressesModuleFactory implements c_2<BrandAddressesViewModelFactory> {
  private final a_2<BrandAddressesRepository> brandAddressesProvider;

  private final a_2<app.repository.OffersInteractor> offersProvider;

  public BrandAddressesModuleFactory(a_2<BrandAddressesRepository> brandAddressesProvider,
      a_2<app.repository.OffersInteractor> offersProvider) {
    this.brandAddressesProvider = brandAddressesProvider;
    this.offersProvider = offersProvider;
  }

  @Override
  public BrandAddressesViewModelFactory get() {
    // Each call fetches both dependencies again, the repository first and offers second, matching
    // the parameter order.
    return provideBrandAddresses(brandAddressesProvider.get(), offersProvider.get());
  }

  public static BrandAddressesModuleFactory create(a_2<BrandAddressesRepository> brandAddressesProvider,
      a_2<app.repository.OffersInteractor> offersProvider) {
    return new BrandAddressesModuleFactory(brandAddressesProvider, offersProvider);
  }

  public static BrandAddressesViewModelFactory provideBrandAddresses(
      BrandAddressesRepository brandAddresses, app.repository.OffersInteractor offers) {
    // The result passes through f_2.e before it is returned.
    return f_2.e(BrandAddressesModule.instance.provideBrandAddresses(brandAddresses, offers));
  }
}
