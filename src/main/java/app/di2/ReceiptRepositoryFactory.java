/*
 * Produces a FeedbackRepository by calling provideCompanyListInteractor on the held ServiceModule
 * with a ChatApiClient and an AppDatabase. The module is a plain field fixed at construction,
 * while the client and database are taken from providers each time get() runs.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.backend.ChatApiClient;
import app.repository.FeedbackRepository;
import ru.norradex.android.domain.room.db.AppDatabase;

public final class ReceiptRepositoryFactory implements Factory<FeedbackRepository> {
  private final ServiceModule moduleProvider;

  private final Provider<ChatApiClient> dataProvider;

  private final Provider<AppDatabase> databaseProvider;

  public ReceiptRepositoryFactory(ServiceModule moduleProvider,
      Provider<ChatApiClient> dataProvider, Provider<AppDatabase> databaseProvider) {
    this.moduleProvider = moduleProvider;
    this.dataProvider = dataProvider;
    this.databaseProvider = databaseProvider;
  }

  public static ReceiptRepositoryFactory create(ServiceModule moduleProvider,
      Provider<ChatApiClient> dataProvider, Provider<AppDatabase> databaseProvider) {
    return new ReceiptRepositoryFactory(moduleProvider, dataProvider, databaseProvider);
  }

  public static FeedbackRepository provideReceiptRepository(ServiceModule instance,
      ChatApiClient source, AppDatabase dbSource) {
    // Arguments go in as API client, then database, the order provideCompanyListInteractor
    // declares, and checkNotNullFromProvides throws a NullPointerException on a null return.
    return Preconditions.checkNotNullFromProvides(instance.provideCompanyListInteractor(source, dbSource));
  }

  @Override
  public FeedbackRepository get() {
    return provideReceiptRepository(moduleProvider, dataProvider.get(), databaseProvider.get());
  }
}
