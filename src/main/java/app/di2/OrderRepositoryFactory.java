/*
 * Builds a GiftsRepository through ServiceModule.provideGiftsRepository from four inputs: a
 * ChatApiClient, the AppDatabase, AppSettings and a GiftBadgeCounter. create and the constructor
 * only keep references. get resolves all four providers on each call and hands them to the static
 * provideInstance. No repository is retained, so each call goes back to the module.
 */
package app.di2;

import app.backend.ChatApiClient;
import app.badge.GiftBadgeCounter;
import app.repository.GiftsRepository;
import app.settings.AppSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.norradex.android.domain.room.db.AppDatabase;

public final class OrderRepositoryFactory implements Factory<GiftsRepository> {
    private final ServiceModule module;

    private final Provider<ChatApiClient> sessionProvider;

    private final Provider<AppDatabase> databaseProvider;

    /**
     * Provides the AppSettings that is passed as sessionStore.
     */
    private final Provider<AppSettings> sessionStoreProvider;

    /**
     * Provides the GiftBadgeCounter that is passed as walletStore.
     */
    private final Provider<GiftBadgeCounter> walletStoreProvider;

    public OrderRepositoryFactory(ServiceModule module, Provider<ChatApiClient> sessionProvider,
            Provider<AppDatabase> databaseProvider, Provider<AppSettings> sessionStoreProvider,
            Provider<GiftBadgeCounter> walletStoreProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.databaseProvider = databaseProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.walletStoreProvider = walletStoreProvider;
    }

    public static OrderRepositoryFactory create(ServiceModule module,
            Provider<ChatApiClient> sessionProvider, Provider<AppDatabase> databaseProvider,
            Provider<AppSettings> sessionStoreProvider,
            Provider<GiftBadgeCounter> walletStoreProvider) {
        return new OrderRepositoryFactory(module, sessionProvider, databaseProvider, sessionStoreProvider, walletStoreProvider);
    }

    public static GiftsRepository provideInstance(ServiceModule module,
            ChatApiClient chatApiClient, AppDatabase database, AppSettings sessionStore,
            GiftBadgeCounter walletStore) {
        // A null result from provideGiftsRepository is turned into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideGiftsRepository(chatApiClient, database, sessionStore, walletStore));
    }

    @Override
    public GiftsRepository get() {
        // Arguments are fetched left to right: client, database, settings, then badge counter.
        return provideInstance(module, sessionProvider.get(), databaseProvider.get(), sessionStoreProvider.get(), walletStoreProvider.get());
    }
}
