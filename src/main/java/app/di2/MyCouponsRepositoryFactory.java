/*
 * Produces MyCouponsRepository by calling provideMyCouponsInteractor on a held ServiceModule with
 * the API client, Room database and AppSettings, each resolved from its provider. get() and the
 * static provideMyCouponsRepository share the same construction, so both entry points build the
 * repository the same way.
 */
package app.di2;

import app.backend.ChatApiClient;
import app.coupon.MyCouponsRepository;
import app.settings.AppSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.norradex.android.domain.room.db.AppDatabase;
import javax.inject.Provider;

public final class MyCouponsRepositoryFactory implements Factory<MyCouponsRepository> {
  /**
   * Fixed at construction; only the three providers are consulted per call.
   */
  private final ServiceModule module;

  private final Provider<ChatApiClient> apiClientProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<AppSettings> settingsProvider;

  public MyCouponsRepositoryFactory(ServiceModule module, Provider<ChatApiClient> apiClientProvider,
      Provider<AppDatabase> databaseProvider, Provider<AppSettings> settingsProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.databaseProvider = databaseProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public MyCouponsRepository get() {
    // Resolves the client, then the database, then settings, matching the module method's
    // parameter order.
    return provideMyCouponsRepository(module, apiClientProvider.get(), databaseProvider.get(), settingsProvider.get());
  }

  public static MyCouponsRepositoryFactory create(ServiceModule module,
      Provider<ChatApiClient> apiClientProvider, Provider<AppDatabase> databaseProvider,
      Provider<AppSettings> settingsProvider) {
    return new MyCouponsRepositoryFactory(module, apiClientProvider, databaseProvider, settingsProvider);
  }

  public static MyCouponsRepository provideMyCouponsRepository(ServiceModule instance,
      ChatApiClient apiClient, AppDatabase database, AppSettings settings) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMyCouponsInteractor(apiClient, database, settings));
  }
}
