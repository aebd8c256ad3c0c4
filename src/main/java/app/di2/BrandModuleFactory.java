/*
 * Wraps a Provider of the brand repository as a Dagger Factory; the static provideBrand lets the
 * same construction run without a factory instance.
 */
package app.di2;

import app.repository.BrandRepository;
import app.viewmodels.BrandViewModelFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies BrandViewModelFactory via BrandModule.INSTANCE. The repository is requested again on
 * every get().
 */
public final class BrandModuleFactory implements Factory<BrandViewModelFactory> {
  private final Provider<BrandRepository> provider;

  public BrandModuleFactory(Provider<BrandRepository> provider) {
    this.provider = provider;
  }

  @Override
  public BrandViewModelFactory get() {
    return provideBrand(provider.get());
  }

  public static BrandModuleFactory create(Provider<BrandRepository> provider) {
    return new BrandModuleFactory(provider);
  }

  /**
   * The repository is passed through unchanged; a null result from the module throws
   * NullPointerException rather than being returned.
   */
  public static BrandViewModelFactory provideBrand(BrandRepository brandRepository) {
    return Preconditions.checkNotNullFromProvides(BrandModule.INSTANCE.provideBrand(brandRepository));
  }
}
