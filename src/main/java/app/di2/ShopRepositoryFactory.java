package app.di2;

import app.backend.ChatApiClient;
import app.repository.FaqRepository;
import ru.norradex.android.domain.room.db.AppDatabase;

/**
 * Supplies FaqRepository via ServiceModule.provideCompanyMapInteractor, using the chat API client
 * and the database.
 */
public final class ShopRepositoryFactory implements h8.Factory<FaqRepository> {
  private final ServiceModule moduleProvider;

  private final s9.Provider<ChatApiClient> dataProvider;

  private final s9.Provider<AppDatabase> databaseProvider;

  public ShopRepositoryFactory(ServiceModule moduleProvider, s9.Provider<ChatApiClient> dataProvider,
      s9.Provider<AppDatabase> databaseProvider) {
    this.moduleProvider = moduleProvider;
    this.dataProvider = dataProvider;
    this.databaseProvider = databaseProvider;
  }

  public static ShopRepositoryFactory create(ServiceModule moduleProvider,
      s9.Provider<ChatApiClient> dataProvider, s9.Provider<AppDatabase> databaseProvider) {
    return new ShopRepositoryFactory(moduleProvider, dataProvider, databaseProvider);
  }

  public static FaqRepository provideShopRepository(ServiceModule instance, ChatApiClient source,
      AppDatabase dbSource) {
    // The client goes first and the database second, matching the module method's parameters. The
    // same module instance serves every call.
    return h8.Preconditions.e(instance.provideCompanyMapInteractor(source, dbSource));
  }

  @Override
  public FaqRepository get() {
    return provideShopRepository(moduleProvider, dataProvider.get(), databaseProvider.get());
  }
}
