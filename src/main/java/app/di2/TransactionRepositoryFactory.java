/*
 * Builds a StoriesRepository through ServiceModule.provideStoriesRepository from a ChatApiClient,
 * the AppDatabase and a StoriesHelper. Construction keeps only references. get resolves the three
 * providers on each call and hands them to the static provideInstance, so the module is called
 * again every time.
 */
package app.di2;

import app.backend.ChatApiClient;
import app.repository.StoriesRepository;
import app.stories.StoriesHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.norradex.android.domain.room.db.AppDatabase;

public final class TransactionRepositoryFactory implements Factory<StoriesRepository> {
    private final ServiceModule module;

    private final Provider<ChatApiClient> sessionProvider;

    private final Provider<AppDatabase> databaseProvider;

    /**
     * Supplies the StoriesHelper that the module receives as paymentStore.
     */
    private final Provider<StoriesHelper> paymentStoreProvider;

    public TransactionRepositoryFactory(ServiceModule module,
            Provider<ChatApiClient> sessionProvider, Provider<AppDatabase> databaseProvider,
            Provider<StoriesHelper> paymentStoreProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.databaseProvider = databaseProvider;
        this.paymentStoreProvider = paymentStoreProvider;
    }

    public static TransactionRepositoryFactory create(ServiceModule module,
            Provider<ChatApiClient> sessionProvider, Provider<AppDatabase> databaseProvider,
            Provider<StoriesHelper> paymentStoreProvider) {
        return new TransactionRepositoryFactory(module, sessionProvider, databaseProvider, paymentStoreProvider);
    }

    public static StoriesRepository provideInstance(ServiceModule module,
            ChatApiClient chatApiClient, AppDatabase database, StoriesHelper paymentStore) {
        // A null from provideStoriesRepository leads to NullPointerException rather than a null
        // repository.
        return Preconditions.checkNotNullFromProvides(module.provideStoriesRepository(chatApiClient, database, paymentStore));
    }

    @Override
    public StoriesRepository get() {
        // Providers are called left to right: client, database, then StoriesHelper.
        return provideInstance(module, sessionProvider.get(), databaseProvider.get(), paymentStoreProvider.get());
    }
}
