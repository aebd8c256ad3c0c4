/*
 * Produces a CouponDetailRepository from ServiceModule.provideCouponsInteractor, given a
 * ChatApiClient, an AppDatabase and a CouponBadgeCounter. The module is a plain field, while get()
 * pulls the three inputs from providers on each call, in that order.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.backend.ChatApiClient;
import app.badge.CouponBadgeCounter;
import app.coupon.CouponDetailRepository;
import ru.norradex.android.domain.room.db.AppDatabase;

public final class ShopSearchFactory implements Factory<CouponDetailRepository> {
  private final ServiceModule moduleProvider;

  private final Provider<ChatApiClient> dataProvider;

  private final Provider<AppDatabase> databaseProvider;

  /**
   * Supplies the CouponBadgeCounter passed as the third argument to provideCouponsInteractor.
   */
  private final Provider<CouponBadgeCounter> filterProvider;

  public ShopSearchFactory(ServiceModule moduleProvider, Provider<ChatApiClient> dataProvider,
      Provider<AppDatabase> databaseProvider, Provider<CouponBadgeCounter> filterProvider) {
    this.moduleProvider = moduleProvider;
    this.dataProvider = dataProvider;
    this.databaseProvider = databaseProvider;
    this.filterProvider = filterProvider;
  }

  public static ShopSearchFactory create(ServiceModule moduleProvider,
      Provider<ChatApiClient> dataProvider, Provider<AppDatabase> databaseProvider,
      Provider<CouponBadgeCounter> filterProvider) {
    return new ShopSearchFactory(moduleProvider, dataProvider, databaseProvider, filterProvider);
  }

  public static CouponDetailRepository provideShopSearch(ServiceModule instance,
      ChatApiClient source, AppDatabase dbSource, CouponBadgeCounter badgeCounter) {
    // The badge counter here is a CouponBadgeCounter, not the BrandBadgeCounter that
    // OfferRepositoryFactory2 uses; a null result from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCouponsInteractor(source, dbSource, badgeCounter));
  }

  @Override
  public CouponDetailRepository get() {
    return provideShopSearch(moduleProvider, dataProvider.get(), databaseProvider.get(), filterProvider.get());
  }
}
