/*
 * Wires a CategoryCouponRepository into the coupons-of-category view-model factory, fetching the
 * repository from its provider each time get() is called.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.coupon.CategoryCouponRepository;
import coupons.CouponsOfCategoryViewModelFactory;

/**
 * Supplies CouponsOfCategoryViewModelFactory from the static
 * CouponDetailModule.provideCouponDetailViewModel, given one CategoryCouponRepository.
 */
public final class CategoryListFactory implements Factory<CouponsOfCategoryViewModelFactory> {
  private final Provider<CategoryCouponRepository> useCaseProvider;

  public CategoryListFactory(Provider<CategoryCouponRepository> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static CategoryListFactory create(Provider<CategoryCouponRepository> useCaseProvider) {
    return new CategoryListFactory(useCaseProvider);
  }

  public static CouponsOfCategoryViewModelFactory provideCategoryList(
      CategoryCouponRepository useCaseSource) {
    // This is a static method on CouponDetailModule, unlike the module calls elsewhere that go
    // through an INSTANCE field, and checkNotNullFromProvides rejects a null result with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(CouponDetailModule.provideCouponDetailViewModel(useCaseSource));
  }

  @Override
  public CouponsOfCategoryViewModelFactory get() {
    return provideCategoryList(useCaseProvider.get());
  }
}
