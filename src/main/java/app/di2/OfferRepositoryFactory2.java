package app.di2;

import app.backend.ChatApiClient;
import app.badge.BrandBadgeCounter;
import app.repository.BrandCategoriesRepository;
import ru.norradex.android.domain.room.db.AppDatabase;

/**
 * Supplies BrandCategoriesRepository via ServiceModule.provideCompanyCategoryInteractor, which
 * needs the chat API client, the database and a BrandBadgeCounter.
 */
public final class OfferRepositoryFactory2 implements h8.Factory<BrandCategoriesRepository> {
  private final ServiceModule moduleProvider;

  private final s9.Provider<ChatApiClient> sessionProvider;

  private final s9.Provider<AppDatabase> databaseProvider;

  private final s9.Provider<BrandBadgeCounter> repositoryProvider;

  public OfferRepositoryFactory2(ServiceModule moduleProvider,
      s9.Provider<ChatApiClient> sessionProvider, s9.Provider<AppDatabase> databaseProvider,
      s9.Provider<BrandBadgeCounter> repositoryProvider) {
    this.moduleProvider = moduleProvider;
    this.sessionProvider = sessionProvider;
    this.databaseProvider = databaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static OfferRepositoryFactory2 create(ServiceModule moduleProvider,
      s9.Provider<ChatApiClient> sessionProvider, s9.Provider<AppDatabase> databaseProvider,
      s9.Provider<BrandBadgeCounter> repositoryProvider) {
    return new OfferRepositoryFactory2(moduleProvider, sessionProvider, databaseProvider,
        repositoryProvider);
  }

  /**
   * Parameter order follows the module method: client, database, badge counter. This is static so
   * it can be called with values already in hand.
   */
  public static BrandCategoriesRepository provideOfferRepository(ServiceModule instance,
      ChatApiClient session, AppDatabase dbSource, BrandBadgeCounter source) {
    return h8.Preconditions.e(instance.provideCompanyCategoryInteractor(session, dbSource, source));
  }

  @Override
  public BrandCategoriesRepository get() {
    // Arguments are evaluated left to right, so the providers are asked in that same order on each
    // call.
    return provideOfferRepository(moduleProvider, sessionProvider.get(), databaseProvider.get(), repositoryProvider.get());
  }
}
