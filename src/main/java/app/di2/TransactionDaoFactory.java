/*
 * Dagger factory for PromoCodeRepository, built by InteractorFactory.provideAppsFlyerInteractor
 * from a ChatApiClient, the AppDatabase and an AppsFlyerTracker. The module instance is fixed at
 * construction, while the three inputs stay behind providers and are resolved in that order on
 * each get(). CouponDaoFactory also takes an AppsFlyerTracker, together with AppSettings, to build
 * a RegistrationRepository.
 */
package app.di2;

import app.backend.AppsFlyerTracker;
import app.backend.ChatApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.repository.PromoCodeRepository;
import ru.norradex.android.domain.room.db.AppDatabase;
import javax.inject.Provider;

public final class TransactionDaoFactory implements Factory<PromoCodeRepository> {
    private final InteractorFactory module;
    private final Provider<ChatApiClient> configProvider;
    private final Provider<AppDatabase> databaseProvider;
    /**
     * Looked up only when get() runs, so constructing the factory never creates the tracker.
     */
    private final Provider<AppsFlyerTracker> appsFlyerTrackerProvider;
    public TransactionDaoFactory(InteractorFactory interactorFactory, Provider<ChatApiClient> configProvider, Provider<AppDatabase> databaseProvider, Provider<AppsFlyerTracker> appsFlyerTrackerProvider) {
        this.module = interactorFactory;
        this.configProvider = configProvider;
        this.databaseProvider = databaseProvider;
        this.appsFlyerTrackerProvider = appsFlyerTrackerProvider;
    }
    public static TransactionDaoFactory create(InteractorFactory interactorFactory, Provider<ChatApiClient> configProvider, Provider<AppDatabase> databaseProvider, Provider<AppsFlyerTracker> appsFlyerTrackerProvider) {
        return new TransactionDaoFactory(interactorFactory, configProvider, databaseProvider, appsFlyerTrackerProvider);
    }
    /**
     * Callable directly with resolved values; a null from provideAppsFlyerInteractor throws
     * NullPointerException.
     */
    public static PromoCodeRepository provideTransactionDao(InteractorFactory interactorFactory, ChatApiClient chatApiClient, AppDatabase appDatabase, AppsFlyerTracker appsFlyerTracker) {
        return Preconditions.checkNotNullFromProvides(interactorFactory.provideAppsFlyerInteractor(chatApiClient, appDatabase, appsFlyerTracker));
    }
    @Override
    public PromoCodeRepository get() {
        return provideTransactionDao(this.module, this.configProvider.get(), this.databaseProvider.get(), this.appsFlyerTrackerProvider.get());
    }
}
