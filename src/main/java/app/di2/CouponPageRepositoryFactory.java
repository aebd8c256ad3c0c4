/*
 * Produces CouponPageRepository from a held ServiceModule by calling its provideShopListInteractor
 * with the resolved API client and database. get() and the static method share that single path.
 */
package app.di2;

import app.backend.ChatApiClient;
import app.coupon.CouponPageRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.norradex.android.domain.room.db.AppDatabase;
import javax.inject.Provider;

public final class CouponPageRepositoryFactory implements Factory<CouponPageRepository> {
  /**
   * Supplied once at construction and never replaced, so every repository this factory yields
   * comes from the same module object.
   */
  private final ServiceModule module;

  private final Provider<ChatApiClient> apiClientProvider;

  private final Provider<AppDatabase> databaseProvider;

  public CouponPageRepositoryFactory(ServiceModule module, Provider<ChatApiClient> apiClientProvider,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CouponPageRepository get() {
    return provideCouponPageRepository(module, apiClientProvider.get(), databaseProvider.get());
  }

  public static CouponPageRepositoryFactory create(ServiceModule module,
      Provider<ChatApiClient> apiClientProvider, Provider<AppDatabase> databaseProvider) {
    return new CouponPageRepositoryFactory(module, apiClientProvider, databaseProvider);
  }

  public static CouponPageRepository provideCouponPageRepository(ServiceModule instance,
      ChatApiClient apiClient, AppDatabase database) {
    // Whatever provideShopListInteractor returns is handed back as the CouponPageRepository; a
    // null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideShopListInteractor(apiClient, database));
  }
}
