package app.di2;

import app.coupon.MyCouponsRepository;
import app.coupon.BadgedCouponRepository;
import app.repository.GiftsRepository;
import app.viewmodels.ShopPresenter;

/**
 * Builds a ShopPresenter through ShopPresenterModule.INSTANCE from three dependencies. No result
 * is stored in this class, so each get() returns whatever the module gives for that call.
 */
public final class SessionProviderFactory implements h8.Factory<ShopPresenter> {
  private final s9.Provider<BadgedCouponRepository> shopInteractorProvider;

  private final s9.Provider<MyCouponsRepository> myCouponsProvider;

  private final s9.Provider<GiftsRepository> giftsProvider;

  public SessionProviderFactory(s9.Provider<BadgedCouponRepository> shopInteractorProvider,
      s9.Provider<MyCouponsRepository> myCouponsProvider, s9.Provider<GiftsRepository> giftsProvider) {
    this.shopInteractorProvider = shopInteractorProvider;
    this.myCouponsProvider = myCouponsProvider;
    this.giftsProvider = giftsProvider;
  }

  public static SessionProviderFactory create(s9.Provider<BadgedCouponRepository> shopInteractorProvider,
      s9.Provider<MyCouponsRepository> myCouponsProvider, s9.Provider<GiftsRepository> giftsProvider) {
    return new SessionProviderFactory(shopInteractorProvider, myCouponsProvider, giftsProvider);
  }

  /**
   * This is static, so a caller that already holds the three values can build the presenter
   * without providers.
   */
  public static ShopPresenter provideSession(BadgedCouponRepository session, MyCouponsRepository source,
      GiftsRepository wallet) {
    return h8.Preconditions.e(ShopPresenterModule.INSTANCE.createShopPresenter(session, source, wallet));
  }

  @Override
  public ShopPresenter get() {
    // Java evaluates arguments left to right, so the interactor provider is asked first, then
    // coupons, then gifts.
    return provideSession(shopInteractorProvider.get(), myCouponsProvider.get(), giftsProvider.get());
  }
}
