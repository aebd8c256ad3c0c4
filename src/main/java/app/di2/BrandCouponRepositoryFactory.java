package app.di2;

import app.backend.ChatApiClient;
import app.coupon.BrandCouponRepository;
import h8.c_2;
import h8.f_2;
import ru.norradex.android.domain.room.db.AppDatabase;
import s9.a_2;

/**
 * Supplies BrandCouponRepository through the held ServiceModule. Nothing is cached, so every get()
 * goes through the module again.
 */
public final class BrandCouponRepositoryFactory implements c_2<BrandCouponRepository> {
  private final ServiceModule module;

  private final a_2<ChatApiClient> apiClientProvider;

  private final a_2<AppDatabase> databaseProvider;

  public BrandCouponRepositoryFactory(ServiceModule module, a_2<ChatApiClient> apiClientProvider,
      a_2<AppDatabase> databaseProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BrandCouponRepository get() {
    // Java evaluates arguments left to right, so the api client is fetched before the database.
    return provideBrandCouponRepository(module, apiClientProvider.get(), databaseProvider.get());
  }

  public static BrandCouponRepositoryFactory create(ServiceModule module,
      a_2<ChatApiClient> apiClientProvider, a_2<AppDatabase> databaseProvider) {
    return new BrandCouponRepositoryFactory(module, apiClientProvider, databaseProvider);
  }

  public static BrandCouponRepository provideBrandCouponRepository(ServiceModule instance,
      ChatApiClient apiClient, AppDatabase database) {
    // Maps to provideCouponsMapInteractor, so search by that name on the module side.
    return f_2.e(instance.provideCouponsMapInteractor(apiClient, database));
  }
}
