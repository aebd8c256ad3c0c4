package app.di2;

import app.coupon.CategoryCouponRepository;
import coupons.CouponsViewModelFactory3;

/**
 * Supplies CouponsViewModelFactory3 from the static
 * CouponDetailModule.provideCouponDetailViewModel, given one CategoryCouponRepository.
 */
public final class CategoryListFactory implements h8.Factory<CouponsViewModelFactory3> {
  private final s9.Provider<CategoryCouponRepository> useCaseProvider;

  public CategoryListFactory(s9.Provider<CategoryCouponRepository> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static CategoryListFactory create(s9.Provider<CategoryCouponRepository> useCaseProvider) {
    return new CategoryListFactory(useCaseProvider);
  }

  public static CouponsViewModelFactory3 provideCategoryList(
      CategoryCouponRepository useCaseSource) {
    return h8.Preconditions.e(CouponDetailModule.provideCouponDetailViewModel(useCaseSource));
  }

  @Override
  public CouponsViewModelFactory3 get() {
    // The repository is fetched on each call, and nothing is stored.
    return provideCategoryList(useCaseProvider.get());
  }
}
