/*
 * Builds a BadgedCouponRepository through ServiceModule.provideShopInteractor, whose name differs
 * from the type it returns. The four providers are read in a fixed order on each get. The resolved
 * values pass through the static provideInstance, so the same check applies whether the caller
 * holds providers or ready objects.
 */
package app.di2;

import app.backend.ChatApiClient;
import app.badge.CouponBadgeCounter;
import app.coupon.BadgedCouponRepository;
import app.settings.AppSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.norradex.android.domain.room.db.AppDatabase;

/**
 * Supplies BadgedCouponRepository through ServiceModule. It uses AppSettings and CouponBadgeCounter
 * besides the client and database. No instance is kept, so each get() builds again.
 */
public final class BalanceRepositoryFactory implements Factory<BadgedCouponRepository> {
    private final ServiceModule module;

    /**
     * Gives the ChatApiClient that the module method takes first.
     */
    private final Provider<ChatApiClient> sessionProvider;

    private final Provider<AppDatabase> databaseProvider;

    private final Provider<AppSettings> sessionStoreProvider;

    /**
     * Gives the CouponBadgeCounter that is passed last, as orderStore.
     */
    private final Provider<CouponBadgeCounter> orderStoreProvider;

    public BalanceRepositoryFactory(ServiceModule module, Provider<ChatApiClient> sessionProvider,
            Provider<AppDatabase> databaseProvider, Provider<AppSettings> sessionStoreProvider,
            Provider<CouponBadgeCounter> orderStoreProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.databaseProvider = databaseProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.orderStoreProvider = orderStoreProvider;
    }

    public static BalanceRepositoryFactory create(ServiceModule module,
            Provider<ChatApiClient> sessionProvider, Provider<AppDatabase> databaseProvider,
            Provider<AppSettings> sessionStoreProvider,
            Provider<CouponBadgeCounter> orderStoreProvider) {
        return new BalanceRepositoryFactory(module, sessionProvider, databaseProvider, sessionStoreProvider, orderStoreProvider);
    }

    public static BadgedCouponRepository provideInstance(ServiceModule module, ChatApiClient chatApiClient,
            AppDatabase database, AppSettings sessionStore, CouponBadgeCounter orderStore) {
        // checkNotNullFromProvides turns a null from provideShopInteractor into a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideShopInteractor(chatApiClient, database, sessionStore, orderStore));
    }

    @Override
    public BadgedCouponRepository get() {
        // Provider calls run left to right: client, database, settings, then badge counter.
        return provideInstance(module, sessionProvider.get(), databaseProvider.get(), sessionStoreProvider.get(), orderStoreProvider.get());
    }
}
