/*
 * Supplies a FaqRepository by calling provideCompanyMapInteractor on the held ServiceModule with a
 * ChatApiClient and an AppDatabase, both resolved from providers whenever get() runs. It has the
 * same structure as ReceiptRepositoryFactory and differs only in the module method it calls and
 * the type it returns.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.backend.ChatApiClient;
import app.repository.FaqRepository;
import ru.norradex.android.domain.room.db.AppDatabase;

public final class ShopRepositoryFactory implements Factory<FaqRepository> {
  private final ServiceModule moduleProvider;

  private final Provider<ChatApiClient> dataProvider;

  private final Provider<AppDatabase> databaseProvider;

  public ShopRepositoryFactory(ServiceModule moduleProvider, Provider<ChatApiClient> dataProvider,
      Provider<AppDatabase> databaseProvider) {
    this.moduleProvider = moduleProvider;
    this.dataProvider = dataProvider;
    this.databaseProvider = databaseProvider;
  }

  public static ShopRepositoryFactory create(ServiceModule moduleProvider,
      Provider<ChatApiClient> dataProvider, Provider<AppDatabase> databaseProvider) {
    return new ShopRepositoryFactory(moduleProvider, dataProvider, databaseProvider);
  }

  public static FaqRepository provideShopRepository(ServiceModule instance, ChatApiClient source,
      AppDatabase dbSource) {
    // The client goes first and the database second, as provideCompanyMapInteractor expects, and a
    // null return becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCompanyMapInteractor(source, dbSource));
  }

  @Override
  public FaqRepository get() {
    return provideShopRepository(moduleProvider, dataProvider.get(), databaseProvider.get());
  }
}
