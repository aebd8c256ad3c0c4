package app.di2;

import app.coupon.BrandCouponRepository;
import coupons.CouponsViewModelFactory2;

/**
 * Supplies CouponsViewModelFactory2 from the static
 * CouponsMapPresenterModule.createCouponsMapPresenter, given one BrandCouponRepository.
 */
public final class CategoryProviderFactory implements h8.Factory<CouponsViewModelFactory2> {
  private final s9.Provider<BrandCouponRepository> useCaseProvider;

  public CategoryProviderFactory(s9.Provider<BrandCouponRepository> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static CategoryProviderFactory create(s9.Provider<BrandCouponRepository> useCaseProvider) {
    return new CategoryProviderFactory(useCaseProvider);
  }

  public static CouponsViewModelFactory2 provideCategoryUseCase(
      BrandCouponRepository useCaseSource) {
    return h8.Preconditions.e(CouponsMapPresenterModule.createCouponsMapPresenter(useCaseSource));
  }

  @Override
  public CouponsViewModelFactory2 get() {
    // The repository provider is asked on every call, and nothing is cached here.
    return provideCategoryUseCase(useCaseProvider.get());
  }
}
