/*
 * Supplies a TransactionListRepository made by ServiceModule.provideTransactionListRepository from
 * a ChatApiClient and the AppDatabase. get resolves both providers on every call. The static
 * provideInstance can also be called directly by code that already has both objects.
 */
package app.di2;

import app.backend.ChatApiClient;
import app.repository.TransactionListRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.norradex.android.domain.room.db.AppDatabase;

public final class WalletRepositoryFactory implements Factory<TransactionListRepository> {
    private final ServiceModule module;

    /**
     * Supplies the ChatApiClient that is passed first to the module method.
     */
    private final Provider<ChatApiClient> sessionProvider;

    private final Provider<AppDatabase> databaseProvider;

    public WalletRepositoryFactory(ServiceModule module, Provider<ChatApiClient> sessionProvider,
            Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.databaseProvider = databaseProvider;
    }

    public static WalletRepositoryFactory create(ServiceModule module,
            Provider<ChatApiClient> sessionProvider, Provider<AppDatabase> databaseProvider) {
        return new WalletRepositoryFactory(module, sessionProvider, databaseProvider);
    }

    public static TransactionListRepository provideInstance(ServiceModule module,
            ChatApiClient chatApiClient, AppDatabase database) {
        // If the module returns null, checkNotNullFromProvides throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideTransactionListRepository(chatApiClient, database));
    }

    @Override
    public TransactionListRepository get() {
        // The client provider is resolved before the database provider, matching argument order.
        return provideInstance(module, sessionProvider.get(), databaseProvider.get());
    }
}
