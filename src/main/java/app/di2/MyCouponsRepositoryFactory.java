package app.di2;

import app.backend.ChatApiClient;
import app.coupon.MyCouponsRepository;
import app.settings.AppSettings;
import h8.c_2;
import h8.f_2;
import ru.norradex.android.domain.room.db.AppDatabase;
import s9.a_2;

/**
 * Supplies MyCouponsRepository through the held ServiceModule. Unlike the other coupon
 * repositories here, it also takes AppSettings.
 */
public final class MyCouponsRepositoryFactory implements c_2<MyCouponsRepository> {
  private final ServiceModule module;

  private final a_2<ChatApiClient> apiClientProvider;

  private final a_2<AppDatabase> databaseProvider;

  private final a_2<AppSettings> settingsProvider;

  public MyCouponsRepositoryFactory(ServiceModule module, a_2<ChatApiClient> apiClientProvider,
      a_2<AppDatabase> databaseProvider, a_2<AppSettings> settingsProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.databaseProvider = databaseProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public MyCouponsRepository get() {
    // Dependencies are fetched in parameter order: api client, database, then settings. Nothing is
    // cached.
    return provideMyCouponsRepository(module, apiClientProvider.get(), databaseProvider.get(), settingsProvider.get());
  }

  public static MyCouponsRepositoryFactory create(ServiceModule module,
      a_2<ChatApiClient> apiClientProvider, a_2<AppDatabase> databaseProvider,
      a_2<AppSettings> settingsProvider) {
    return new MyCouponsRepositoryFactory(module, apiClientProvider, databaseProvider, settingsProvider);
  }

  public static MyCouponsRepository provideMyCouponsRepository(ServiceModule instance,
      ChatApiClient apiClient, AppDatabase database, AppSettings settings) {
    // Maps to provideMyCouponsInteractor, and the result passes through f_2.e.
    return f_2.e(instance.provideMyCouponsInteractor(apiClient, database, settings));
  }
}
