/*
 * Combines two providers, the brand addresses repository and the offers interactor, into a Factory
 * for BrandAddressesViewModelFactory. get() resolves both and passes them to
 * BrandAddressesModule.INSTANCE through the static provideBrandAddresses.
 */
package app.di2;

import app.repository.BrandAddressesRepository;
import app.viewmodels.BrandAddressesViewModelFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BrandAddressesModuleFactory implements Factory<BrandAddressesViewModelFactory> {
  private final Provider<BrandAddressesRepository> brandAddressesProvider;

  private final Provider<app.repository.OffersInteractor> offersProvider;

  public BrandAddressesModuleFactory(Provider<BrandAddressesRepository> brandAddressesProvider,
      Provider<app.repository.OffersInteractor> offersProvider) {
    this.brandAddressesProvider = brandAddressesProvider;
    this.offersProvider = offersProvider;
  }

  @Override
  public BrandAddressesViewModelFactory get() {
    // Both providers are resolved in argument order on every call, addresses first and then
    // offers; the factory keeps no result between calls.
    return provideBrandAddresses(brandAddressesProvider.get(), offersProvider.get());
  }

  public static BrandAddressesModuleFactory create(Provider<BrandAddressesRepository> brandAddressesProvider,
      Provider<app.repository.OffersInteractor> offersProvider) {
    return new BrandAddressesModuleFactory(brandAddressesProvider, offersProvider);
  }

  public static BrandAddressesViewModelFactory provideBrandAddresses(
      BrandAddressesRepository brandAddresses, app.repository.OffersInteractor offers) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(BrandAddressesModule.INSTANCE.provideBrandAddresses(brandAddresses, offers));
  }
}
