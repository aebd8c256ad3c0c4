package app.di2;

import app.backend.AppsFlyerTracker;
import app.backend.ChatApiClient;
import h8.c_2;
import h8.f_2;
import app.repository.PromoCodeRepository;
import ru.norradex.android.domain.room.db.AppDatabase;
import s9.a_2;

/**
 * Despite the name, this yields a PromoCodeRepository from provideAppsFlyerInteractor, using the
 * client, database and AppsFlyerTracker.
 */
public final class TransactionDaoFactory implements c_2<PromoCodeRepository> {
    /**
     * The module is shared across calls and is not resolved through a provider like the other
     * inputs.
     */
    private final InteractorFactory module;
    private final a_2<ChatApiClient> configProvider;
    private final a_2<AppDatabase> databaseProvider;
    private final a_2<AppsFlyerTracker> appsFlyerTrackerProvider;
    public TransactionDaoFactory(InteractorFactory interactorFactory, a_2<ChatApiClient> configProvider, a_2<AppDatabase> databaseProvider, a_2<AppsFlyerTracker> appsFlyerTrackerProvider) {
        this.module = interactorFactory;
        this.configProvider = configProvider;
        this.databaseProvider = databaseProvider;
        this.appsFlyerTrackerProvider = appsFlyerTrackerProvider;
    }
    public static TransactionDaoFactory create(InteractorFactory interactorFactory, a_2<ChatApiClient> configProvider, a_2<AppDatabase> databaseProvider, a_2<AppsFlyerTracker> appsFlyerTrackerProvider) {
        return new TransactionDaoFactory(interactorFactory, configProvider, databaseProvider, appsFlyerTrackerProvider);
    }
    public static PromoCodeRepository provideTransactionDao(InteractorFactory interactorFactory, ChatApiClient chatApiClient, AppDatabase appDatabase, AppsFlyerTracker appsFlyerTracker) {
        return f_2.e(interactorFactory.provideAppsFlyerInteractor(chatApiClient, appDatabase, appsFlyerTracker));
    }
    /**
     * Each call resolves the client, database and tracker again, and nothing is kept between
     * calls.
     */
    @Override
    public PromoCodeRepository get() {
        return provideTransactionDao(this.module, this.configProvider.get(), this.databaseProvider.get(), this.appsFlyerTrackerProvider.get());
    }
}
