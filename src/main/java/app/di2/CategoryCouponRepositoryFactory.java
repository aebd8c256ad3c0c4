package app.di2;

import app.backend.ChatApiClient;
import app.coupon.CategoryCouponRepository;
import h8.c_2;
import h8.f_2;
import ru.norradex.android.domain.room.db.AppDatabase;
import s9.a_2;

/**
 * Supplies CategoryCouponRepository through the held ServiceModule instance. Nothing is cached, so
 * each get() goes through the module again.
 */
public final class CategoryCouponRepositoryFactory implements c_2<CategoryCouponRepository> {
  private final ServiceModule module;

  private final a_2<ChatApiClient> apiClientProvider;

  private final a_2<AppDatabase> databaseProvider;

  public CategoryCouponRepositoryFactory(ServiceModule module, a_2<ChatApiClient> apiClientProvider,
      a_2<AppDatabase> databaseProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CategoryCouponRepository get() {
    // The api client is fetched before the database, because Java evaluates arguments left to
    // right.
    return provideCategoryCouponRepository(module, apiClientProvider.get(), databaseProvider.get());
  }

  public static CategoryCouponRepositoryFactory create(ServiceModule module,
      a_2<ChatApiClient> apiClientProvider, a_2<AppDatabase> databaseProvider) {
    return new CategoryCouponRepositoryFactory(module, apiClientProvider, databaseProvider);
  }

  public static CategoryCouponRepository provideCategoryCouponRepository(ServiceModule instance,
      ChatApiClient apiClient, AppDatabase database) {
    // Maps to provideCouponsListInteractor, so search by that name when tracing the module side.
    return f_2.e(instance.provideCouponsListInteractor(apiClient, database));
  }
}
