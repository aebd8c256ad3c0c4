/*
 * Supplies CategoryCouponRepository by calling provideCouponsListInteractor on a held
 * ServiceModule instance, passing the API client and database resolved from providers.
 */
package app.di2;

import app.backend.ChatApiClient;
import app.coupon.CategoryCouponRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.norradex.android.domain.room.db.AppDatabase;
import javax.inject.Provider;

public final class CategoryCouponRepositoryFactory implements Factory<CategoryCouponRepository> {
  /**
   * The module instance is shared across all get() calls; only the API client and database are
   * fetched per call.
   */
  private final ServiceModule module;

  private final Provider<ChatApiClient> apiClientProvider;

  private final Provider<AppDatabase> databaseProvider;

  public CategoryCouponRepositoryFactory(ServiceModule module, Provider<ChatApiClient> apiClientProvider,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CategoryCouponRepository get() {
    // Resolves the API client before the database, then delegates to the static method so both
    // entry points share one construction route.
    return provideCategoryCouponRepository(module, apiClientProvider.get(), databaseProvider.get());
  }

  public static CategoryCouponRepositoryFactory create(ServiceModule module,
      Provider<ChatApiClient> apiClientProvider, Provider<AppDatabase> databaseProvider) {
    return new CategoryCouponRepositoryFactory(module, apiClientProvider, databaseProvider);
  }

  public static CategoryCouponRepository provideCategoryCouponRepository(ServiceModule instance,
      ChatApiClient apiClient, AppDatabase database) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCouponsListInteractor(apiClient, database));
  }
}
