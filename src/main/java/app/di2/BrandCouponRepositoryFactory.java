/*
 * Builds the brand coupon repository from a ServiceModule instance, the API client and the Room
 * database. Unlike the factories that use a module object, it holds the module itself and calls an
 * instance method on it.
 */
package app.di2;

import app.backend.ChatApiClient;
import app.coupon.BrandCouponRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.norradex.android.domain.room.db.AppDatabase;
import javax.inject.Provider;

public final class BrandCouponRepositoryFactory implements Factory<BrandCouponRepository> {
  /**
   * Fixed at construction and reused for every get(); the API client and database are resolved
   * from their providers again on each call.
   */
  private final ServiceModule module;

  private final Provider<ChatApiClient> apiClientProvider;

  private final Provider<AppDatabase> databaseProvider;

  public BrandCouponRepositoryFactory(ServiceModule module, Provider<ChatApiClient> apiClientProvider,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BrandCouponRepository get() {
    return provideBrandCouponRepository(module, apiClientProvider.get(), databaseProvider.get());
  }

  public static BrandCouponRepositoryFactory create(ServiceModule module,
      Provider<ChatApiClient> apiClientProvider, Provider<AppDatabase> databaseProvider) {
    return new BrandCouponRepositoryFactory(module, apiClientProvider, databaseProvider);
  }

  public static BrandCouponRepository provideBrandCouponRepository(ServiceModule instance,
      ChatApiClient apiClient, AppDatabase database) {
    // Returns what provideCouponsMapInteractor builds as this type; a null return raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCouponsMapInteractor(apiClient, database));
  }
}
