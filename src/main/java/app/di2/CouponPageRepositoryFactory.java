package app.di2;

import app.backend.ChatApiClient;
import app.coupon.CouponPageRepository;
import h8.c_2;
import h8.f_2;
import ru.norradex.android.domain.room.db.AppDatabase;
import s9.a_2;

/**
 * Supplies CouponPageRepository through the held ServiceModule. Nothing is cached, so every get()
 * goes through the module.
 */
public final class CouponPageRepositoryFactory implements c_2<CouponPageRepository> {
  private final ServiceModule module;

  private final a_2<ChatApiClient> apiClientProvider;

  private final a_2<AppDatabase> databaseProvider;

  public CouponPageRepositoryFactory(ServiceModule module, a_2<ChatApiClient> apiClientProvider,
      a_2<AppDatabase> databaseProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CouponPageRepository get() {
    // The api client is fetched before the database, following argument order.
    return provideCouponPageRepository(module, apiClientProvider.get(), databaseProvider.get());
  }

  public static CouponPageRepositoryFactory create(ServiceModule module,
      a_2<ChatApiClient> apiClientProvider, a_2<AppDatabase> databaseProvider) {
    return new CouponPageRepositoryFactory(module, apiClientProvider, databaseProvider);
  }

  public static CouponPageRepository provideCouponPageRepository(ServiceModule instance,
      ChatApiClient apiClient, AppDatabase database) {
    // Maps to provideShopListInteractor, so search by that name on the module side.
    return f_2.e(instance.provideShopListInteractor(apiClient, database));
  }
}
