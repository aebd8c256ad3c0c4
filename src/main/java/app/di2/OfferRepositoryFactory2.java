/*
 * Produces a BrandCategoriesRepository through ServiceModule.provideCompanyCategoryInteractor,
 * feeding it a ChatApiClient, an AppDatabase and a BrandBadgeCounter. The ServiceModule is held as
 * a plain instance, while the other three sit behind providers and are resolved on every get().
 * The BrandBadgeCounter input is the type DatabaseRepositoryFactory2 supplies.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.backend.ChatApiClient;
import app.badge.BrandBadgeCounter;
import app.repository.BrandCategoriesRepository;
import ru.norradex.android.domain.room.db.AppDatabase;

public final class OfferRepositoryFactory2 implements Factory<BrandCategoriesRepository> {
  private final ServiceModule moduleProvider;

  private final Provider<ChatApiClient> sessionProvider;

  private final Provider<AppDatabase> databaseProvider;

  /**
   * Supplies the BrandBadgeCounter passed as the last argument.
   */
  private final Provider<BrandBadgeCounter> repositoryProvider;

  public OfferRepositoryFactory2(ServiceModule moduleProvider,
      Provider<ChatApiClient> sessionProvider, Provider<AppDatabase> databaseProvider,
      Provider<BrandBadgeCounter> repositoryProvider) {
    this.moduleProvider = moduleProvider;
    this.sessionProvider = sessionProvider;
    this.databaseProvider = databaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static OfferRepositoryFactory2 create(ServiceModule moduleProvider,
      Provider<ChatApiClient> sessionProvider, Provider<AppDatabase> databaseProvider,
      Provider<BrandBadgeCounter> repositoryProvider) {
    return new OfferRepositoryFactory2(moduleProvider, sessionProvider, databaseProvider,
        repositoryProvider);
  }

  public static BrandCategoriesRepository provideOfferRepository(ServiceModule instance,
      ChatApiClient session, AppDatabase dbSource, BrandBadgeCounter source) {
    // Arguments follow the order of provideCompanyCategoryInteractor: API client, database, badge
    // counter. A null result raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCompanyCategoryInteractor(session, dbSource, source));
  }

  @Override
  public BrandCategoriesRepository get() {
    return provideOfferRepository(moduleProvider, sessionProvider.get(), databaseProvider.get(), repositoryProvider.get());
  }
}
