/*
 * Supplies a StoriesHelper by calling provideStoriesHelper on the held AppModule with AppSettings
 * and a ChatApiClient. The AppSettings input is the type CacheRepositoryFactory produces, and
 * get() pulls both inputs from their providers on each call, settings first.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.backend.ChatApiClient;
import app.settings.AppSettings;
import app.stories.StoriesHelper;

public final class PromoFactory implements Factory<StoriesHelper> {
  private final AppModule moduleProvider;

  private final Provider<AppSettings> cacheProvider;

  private final Provider<ChatApiClient> dataProvider;

  public PromoFactory(AppModule moduleProvider, Provider<AppSettings> cacheProvider,
      Provider<ChatApiClient> dataProvider) {
    this.moduleProvider = moduleProvider;
    this.cacheProvider = cacheProvider;
    this.dataProvider = dataProvider;
  }

  public static PromoFactory create(AppModule moduleProvider,
      Provider<AppSettings> cacheProvider, Provider<ChatApiClient> dataProvider) {
    return new PromoFactory(moduleProvider, cacheProvider, dataProvider);
  }

  public static StoriesHelper providePromo(AppModule instance, AppSettings cacheRepository,
      ChatApiClient src) {
    // Settings go to the module before the API client, matching the parameter order of
    // provideStoriesHelper; a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStoriesHelper(cacheRepository, src));
  }

  @Override
  public StoriesHelper get() {
    return providePromo(moduleProvider, cacheProvider.get(), dataProvider.get());
  }
}
