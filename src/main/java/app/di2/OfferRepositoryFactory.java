/*
 * Supplies a CoinsTransactionsRepository made by ServiceModule.provideCoinsTransactionsRepository
 * from a ChatApiClient and the AppDatabase. Both providers are resolved on every get. The static
 * provideInstance is shared with callers that already hold the two objects.
 */
package app.di2;

import app.backend.ChatApiClient;
import app.repository.CoinsTransactionsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.norradex.android.domain.room.db.AppDatabase;

public final class OfferRepositoryFactory implements Factory<CoinsTransactionsRepository> {
    private final ServiceModule module;

    /**
     * Supplies the ChatApiClient that is passed first to the module.
     */
    private final Provider<ChatApiClient> sessionProvider;

    private final Provider<AppDatabase> databaseProvider;

    public OfferRepositoryFactory(ServiceModule module, Provider<ChatApiClient> sessionProvider,
            Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.databaseProvider = databaseProvider;
    }

    public static OfferRepositoryFactory create(ServiceModule module,
            Provider<ChatApiClient> sessionProvider, Provider<AppDatabase> databaseProvider) {
        return new OfferRepositoryFactory(module, sessionProvider, databaseProvider);
    }

    public static CoinsTransactionsRepository provideInstance(ServiceModule module,
            ChatApiClient chatApiClient, AppDatabase database) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideCoinsTransactionsRepository(chatApiClient, database));
    }

    @Override
    public CoinsTransactionsRepository get() {
        // The client provider is called before the database provider, following argument order.
        return provideInstance(module, sessionProvider.get(), databaseProvider.get());
    }
}
