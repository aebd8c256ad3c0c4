/*
 * Builds NewsLoader from a held ServiceModule plus four dependencies resolved per call: the API
 * client, Room database, AppSettings and the news badge counter. The static provideNewsLoader
 * forwards them to the module's provideNewsMainPageInteractor and null-checks the result; get()
 * only resolves the providers and calls it.
 */
package app.di2;

import app.backend.ChatApiClient;
import app.badge.NewsBadgeCounter;
import app.repository.NewsLoader;
import app.settings.AppSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.norradex.android.domain.room.db.AppDatabase;
import javax.inject.Provider;

public final class NewsLoaderFactory implements Factory<NewsLoader> {
  /**
   * The only dependency not behind a Provider; every get() reuses it.
   */
  private final ServiceModule module;

  private final Provider<ChatApiClient> apiClientProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<AppSettings> settingsProvider;

  private final Provider<NewsBadgeCounter> badgeCounterProvider;

  public NewsLoaderFactory(ServiceModule module, Provider<ChatApiClient> apiClientProvider,
      Provider<AppDatabase> databaseProvider, Provider<AppSettings> settingsProvider,
      Provider<NewsBadgeCounter> badgeCounterProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.databaseProvider = databaseProvider;
    this.settingsProvider = settingsProvider;
    this.badgeCounterProvider = badgeCounterProvider;
  }

  @Override
  public NewsLoader get() {
    // Four provider calls happen in argument order: client, database, settings, badge counter. If
    // any of them throws, the remaining ones are skipped and the module is never reached.
    return provideNewsLoader(module, apiClientProvider.get(), databaseProvider.get(), settingsProvider.get(), badgeCounterProvider.get());
  }

  public static NewsLoaderFactory create(ServiceModule module,
      Provider<ChatApiClient> apiClientProvider, Provider<AppDatabase> databaseProvider,
      Provider<AppSettings> settingsProvider, Provider<NewsBadgeCounter> badgeCounterProvider) {
    return new NewsLoaderFactory(module, apiClientProvider, databaseProvider, settingsProvider, badgeCounterProvider);
  }

  public static NewsLoader provideNewsLoader(ServiceModule instance,
      ChatApiClient apiClient, AppDatabase database, AppSettings settings, NewsBadgeCounter badgeCounter) {
    // A null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsMainPageInteractor(apiClient, database, settings, badgeCounter));
  }
}
