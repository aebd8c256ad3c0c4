/*
 * Builds a ShopPresenter by passing a BadgedCouponRepository, a MyCouponsRepository and a
 * GiftsRepository to ShopPresenterModule.INSTANCE.createShopPresenter. get() resolves the three
 * providers in that order and hands them to the static provideSession, which a caller can also use
 * directly with ready instances.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.coupon.MyCouponsRepository;
import app.coupon.BadgedCouponRepository;
import app.repository.GiftsRepository;
import app.viewmodels.ShopPresenter;

public final class SessionProviderFactory implements Factory<ShopPresenter> {
  private final Provider<BadgedCouponRepository> shopInteractorProvider;

  private final Provider<MyCouponsRepository> myCouponsProvider;

  private final Provider<GiftsRepository> giftsProvider;

  public SessionProviderFactory(Provider<BadgedCouponRepository> shopInteractorProvider,
      Provider<MyCouponsRepository> myCouponsProvider, Provider<GiftsRepository> giftsProvider) {
    this.shopInteractorProvider = shopInteractorProvider;
    this.myCouponsProvider = myCouponsProvider;
    this.giftsProvider = giftsProvider;
  }

  public static SessionProviderFactory create(Provider<BadgedCouponRepository> shopInteractorProvider,
      Provider<MyCouponsRepository> myCouponsProvider, Provider<GiftsRepository> giftsProvider) {
    return new SessionProviderFactory(shopInteractorProvider, myCouponsProvider, giftsProvider);
  }

  /**
   * Here session carries the BadgedCouponRepository, source the MyCouponsRepository and wallet the
   * GiftsRepository; a null presenter from the module throws a NullPointerException.
   */
  public static ShopPresenter provideSession(BadgedCouponRepository session, MyCouponsRepository source,
      GiftsRepository wallet) {
    return Preconditions.checkNotNullFromProvides(ShopPresenterModule.INSTANCE.createShopPresenter(session, source, wallet));
  }

  @Override
  public ShopPresenter get() {
    return provideSession(shopInteractorProvider.get(), myCouponsProvider.get(), giftsProvider.get());
  }
}
