/*
 * Supplies AppSettings by calling provideSettingsModel on a held AppModule, passing an AppDatabase
 * drawn from its provider. The module is stored directly rather than behind a Provider, so one
 * instance serves every get() while the database is resolved anew each time.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.settings.AppSettings;
import ru.norradex.android.domain.room.db.AppDatabase;

public final class CacheRepositoryFactory implements Factory<AppSettings> {
  private final AppModule moduleProvider;

  private final Provider<AppDatabase> databaseProvider;

  public CacheRepositoryFactory(AppModule moduleProvider,
      Provider<AppDatabase> databaseProvider) {
    this.moduleProvider = moduleProvider;
    this.databaseProvider = databaseProvider;
  }

  public static CacheRepositoryFactory create(AppModule moduleProvider,
      Provider<AppDatabase> databaseProvider) {
    return new CacheRepositoryFactory(moduleProvider, databaseProvider);
  }

  /**
   * A null from the module throws here.
   */
  public static AppSettings provideCacheRepository(AppModule instance, AppDatabase dbSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsModel(dbSource));
  }

  @Override
  public AppSettings get() {
    return provideCacheRepository(moduleProvider, databaseProvider.get());
  }
}
