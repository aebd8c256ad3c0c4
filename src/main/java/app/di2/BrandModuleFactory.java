package app.di2;

import app.repository.BrandRepository;
import app.viewmodels.BrandViewModelFactory;
import h8.c_2;
import h8.f_2;
import s9.a_2;

/**
 * Supplies BrandViewModelFactory via BrandModule.instance. The repository is requested again on
 * every get().
 */
public final class BrandModuleFactory implements c_2<BrandViewModelFactory> {
  private final a_2<BrandRepository> provider;

  public BrandModuleFactory(a_2<BrandRepository> provider) {
    this.provider = provider;
  }

  @Override
  public BrandViewModelFactory get() {
    return provideBrand(provider.get());
  }

  public static BrandModuleFactory create(a_2<BrandRepository> provider) {
    return new BrandModuleFactory(provider);
  }

  /**
   * Static path for a repository that is already resolved.
   */
  public static BrandViewModelFactory provideBrand(BrandRepository brandRepository) {
    return f_2.e(BrandModule.instance.provideBrand(brandRepository));
  }
}
