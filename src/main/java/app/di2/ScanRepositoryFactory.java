/*
 * Produces a FavoritesLoader by calling provideCompanyDetailInteractor on the held ServiceModule
 * with a ChatApiClient, an AppDatabase and a CompanyRepository. The CompanyRepository is the type
 * CardRepositoryFactory builds, and every get() asks cardProvider for one. The three providers are
 * queried in this order: API client, database, repository.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.backend.ChatApiClient;
import app.companies.CompanyRepository;
import app.repository.FavoritesLoader;
import ru.norradex.android.domain.room.db.AppDatabase;

public final class ScanRepositoryFactory implements Factory<FavoritesLoader> {
  private final ServiceModule moduleProvider;

  private final Provider<ChatApiClient> dataProvider;

  private final Provider<AppDatabase> databaseProvider;

  /**
   * Supplies the CompanyRepository passed as the last argument.
   */
  private final Provider<CompanyRepository> cardProvider;

  public ScanRepositoryFactory(ServiceModule moduleProvider, Provider<ChatApiClient> dataProvider,
      Provider<AppDatabase> databaseProvider, Provider<CompanyRepository> cardProvider) {
    this.moduleProvider = moduleProvider;
    this.dataProvider = dataProvider;
    this.databaseProvider = databaseProvider;
    this.cardProvider = cardProvider;
  }

  public static ScanRepositoryFactory create(ServiceModule moduleProvider,
      Provider<ChatApiClient> dataProvider, Provider<AppDatabase> databaseProvider,
      Provider<CompanyRepository> cardProvider) {
    return new ScanRepositoryFactory(moduleProvider, dataProvider, databaseProvider, cardProvider);
  }

  public static FavoritesLoader provideScanRepository(ServiceModule instance, ChatApiClient source,
      AppDatabase dbSource, CompanyRepository repository) {
    // A null result from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCompanyDetailInteractor(source, dbSource, repository));
  }

  @Override
  public FavoritesLoader get() {
    return provideScanRepository(moduleProvider, dataProvider.get(), databaseProvider.get(), cardProvider.get());
  }
}
