package app.di2;

import app.backend.ChatApiClient;
import app.badge.NewsBadgeCounter;
import app.repository.NewsLoader;
import app.settings.AppSettings;
import h8.c_2;
import h8.f_2;
import ru.norradex.android.domain.room.db.AppDatabase;
import s9.a_2;

/**
 * Supplies NewsLoader through the held ServiceModule from an api client, a database, settings and
 * a NewsBadgeCounter. Nothing is cached here.
 */
public final class NewsLoaderFactory implements c_2<NewsLoader> {
  private final ServiceModule module;

  private final a_2<ChatApiClient> apiClientProvider;

  private final a_2<AppDatabase> databaseProvider;

  private final a_2<AppSettings> settingsProvider;

  private final a_2<NewsBadgeCounter> badgeCounterProvider;

  /**
   * Only stores the module and providers. Nothing is fetched until get().
   */
  public NewsLoaderFactory(ServiceModule module, a_2<ChatApiClient> apiClientProvider,
      a_2<AppDatabase> databaseProvider, a_2<AppSettings> settingsProvider,
      a_2<NewsBadgeCounter> badgeCounterProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.databaseProvider = databaseProvider;
    this.settingsProvider = settingsProvider;
    this.badgeCounterProvider = badgeCounterProvider;
  }

  @Override
  public NewsLoader get() {
    // Dependencies are fetched left to right: api client, database, settings, then badge counter.
    return provideNewsLoader(module, apiClientProvider.get(), databaseProvider.get(), settingsProvider.get(), badgeCounterProvider.get());
  }

  public static NewsLoaderFactory create(ServiceModule module,
      a_2<ChatApiClient> apiClientProvider, a_2<AppDatabase> databaseProvider,
      a_2<AppSettings> settingsProvider, a_2<NewsBadgeCounter> badgeCounterProvider) {
    return new NewsLoaderFactory(module, apiClientProvider, databaseProvider, settingsProvider, badgeCounterProvider);
  }

  public static NewsLoader provideNewsLoader(ServiceModule instance,
      ChatApiClient apiClient, AppDatabase database, AppSettings settings, NewsBadgeCounter badgeCounter) {
    // Maps to provideNewsMainPageInteractor, so search by that name on the module side.
    return f_2.e(instance.provideNewsMainPageInteractor(apiClient, database, settings, badgeCounter));
  }
}
