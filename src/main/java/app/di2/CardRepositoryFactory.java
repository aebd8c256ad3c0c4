package app.di2;

import app.backend.ChatApiClient;
import app.companies.CompanyRepository;
import ru.norradex.android.domain.room.db.AppDatabase;

/**
 * Supplies CompanyRepository through AppModule.provideBonusesHelper. ScanRepositoryFactory takes a
 * provider of this same type.
 */
public final class CardRepositoryFactory implements h8.Factory<CompanyRepository> {
  private final AppModule moduleProvider;

  private final s9.Provider<AppDatabase> databaseProvider;

  private final s9.Provider<ChatApiClient> chatApiProvider;

  public CardRepositoryFactory(AppModule moduleProvider, s9.Provider<AppDatabase> databaseProvider,
      s9.Provider<ChatApiClient> chatApiProvider) {
    this.moduleProvider = moduleProvider;
    this.databaseProvider = databaseProvider;
    this.chatApiProvider = chatApiProvider;
  }

  public static CardRepositoryFactory create(AppModule moduleProvider,
      s9.Provider<AppDatabase> databaseProvider, s9.Provider<ChatApiClient> chatApiProvider) {
    return new CardRepositoryFactory(moduleProvider, databaseProvider, chatApiProvider);
  }

  public static CompanyRepository provideCardRepository(AppModule instance,
      AppDatabase dbSource, ChatApiClient src) {
    // The database comes before the chat client here, the reverse of the ServiceModule factories.
    // The order must match provideBonusesHelper.
    return h8.Preconditions.e(instance.provideBonusesHelper(dbSource, src));
  }

  @Override
  public CompanyRepository get() {
    return provideCardRepository(moduleProvider, databaseProvider.get(), chatApiProvider.get());
  }
}
