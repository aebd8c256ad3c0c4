package app.di2;

import app.backend.ChatApiClient;
import app.companies.CompanyRepository;
import app.repository.FavoritesLoader;
import ru.norradex.android.domain.room.db.AppDatabase;

/**
 * Supplies FavoritesLoader through ServiceModule.provideCompanyDetailInteractor, which needs the
 * chat API client, the database and a CompanyRepository.
 */
public final class ScanRepositoryFactory implements h8.Factory<FavoritesLoader> {
  private final ServiceModule moduleProvider;

  private final s9.Provider<ChatApiClient> dataProvider;

  private final s9.Provider<AppDatabase> databaseProvider;

  private final s9.Provider<CompanyRepository> cardProvider;

  public ScanRepositoryFactory(ServiceModule moduleProvider, s9.Provider<ChatApiClient> dataProvider,
      s9.Provider<AppDatabase> databaseProvider, s9.Provider<CompanyRepository> cardProvider) {
    this.moduleProvider = moduleProvider;
    this.dataProvider = dataProvider;
    this.databaseProvider = databaseProvider;
    this.cardProvider = cardProvider;
  }

  public static ScanRepositoryFactory create(ServiceModule moduleProvider,
      s9.Provider<ChatApiClient> dataProvider, s9.Provider<AppDatabase> databaseProvider,
      s9.Provider<CompanyRepository> cardProvider) {
    return new ScanRepositoryFactory(moduleProvider, dataProvider, databaseProvider, cardProvider);
  }

  /**
   * The argument order matches the module method: client, database, then company repository.
   */
  public static FavoritesLoader provideScanRepository(ServiceModule instance, ChatApiClient source,
      AppDatabase dbSource, CompanyRepository repository) {
    return h8.Preconditions.e(instance.provideCompanyDetailInteractor(source, dbSource, repository));
  }

  @Override
  public FavoritesLoader get() {
    // Each call makes four lookups. CompanyRepository comes last, after the client and database
    // providers have been asked.
    return provideScanRepository(moduleProvider, dataProvider.get(), databaseProvider.get(), cardProvider.get());
  }
}
