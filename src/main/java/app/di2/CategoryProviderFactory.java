/*
 * Wires a BrandCouponRepository into a CouponsOfBrandViewModelFactory, asking the provider for the
 * repository on each get() and passing construction to the static provideCategoryUseCase.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.coupon.BrandCouponRepository;
import coupons.CouponsOfBrandViewModelFactory;

/**
 * Supplies CouponsOfBrandViewModelFactory from the static
 * CouponsMapPresenterModule.createCouponsMapPresenter, given one BrandCouponRepository.
 */
public final class CategoryProviderFactory implements Factory<CouponsOfBrandViewModelFactory> {
  private final Provider<BrandCouponRepository> useCaseProvider;

  public CategoryProviderFactory(Provider<BrandCouponRepository> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static CategoryProviderFactory create(Provider<BrandCouponRepository> useCaseProvider) {
    return new CategoryProviderFactory(useCaseProvider);
  }

  public static CouponsOfBrandViewModelFactory provideCategoryUseCase(
      BrandCouponRepository useCaseSource) {
    // CouponsMapPresenterModule.createCouponsMapPresenter does the work, and a null return from it
    // becomes a NullPointerException here rather than a null handed to whatever requested the
    // binding.
    return Preconditions.checkNotNullFromProvides(CouponsMapPresenterModule.createCouponsMapPresenter(useCaseSource));
  }

  @Override
  public CouponsOfBrandViewModelFactory get() {
    return provideCategoryUseCase(useCaseProvider.get());
  }
}
