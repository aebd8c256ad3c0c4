/*
 * Builds a CompanyRepository by calling AppModule.provideBonusesHelper with an AppDatabase and a
 * ChatApiClient. The AppModule is held as a plain instance, and get() fetches the database and
 * then the API client from their providers on each call.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.backend.ChatApiClient;
import app.companies.CompanyRepository;
import ru.norradex.android.domain.room.db.AppDatabase;

public final class CardRepositoryFactory implements Factory<CompanyRepository> {
  private final AppModule moduleProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<ChatApiClient> chatApiProvider;

  public CardRepositoryFactory(AppModule moduleProvider, Provider<AppDatabase> databaseProvider,
      Provider<ChatApiClient> chatApiProvider) {
    this.moduleProvider = moduleProvider;
    this.databaseProvider = databaseProvider;
    this.chatApiProvider = chatApiProvider;
  }

  public static CardRepositoryFactory create(AppModule moduleProvider,
      Provider<AppDatabase> databaseProvider, Provider<ChatApiClient> chatApiProvider) {
    return new CardRepositoryFactory(moduleProvider, databaseProvider, chatApiProvider);
  }

  public static CompanyRepository provideCardRepository(AppModule instance,
      AppDatabase dbSource, ChatApiClient src) {
    // checkNotNullFromProvides turns a null result from provideBonusesHelper into a
    // NullPointerException, so a null is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideBonusesHelper(dbSource, src));
  }

  @Override
  public CompanyRepository get() {
    // This class stores no result, so each call returns whatever provideBonusesHelper builds for
    // that call.
    return provideCardRepository(moduleProvider, databaseProvider.get(), chatApiProvider.get());
  }
}
