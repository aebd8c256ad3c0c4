/*
 * Dagger factory for BuyGameAttemptsRepository that delegates to
 * InteractorFactory.provideAppInfoInteractor, feeding it a ChatApiClient and an AppDatabase
 * fetched from providers at get() time. The InteractorFactory is a fixed module instance captured
 * at construction, while the other two inputs are re-requested on every get().
 */
package app.di2;

import app.backend.ChatApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.repository.BuyGameAttemptsRepository;
import ru.norradex.android.domain.room.db.AppDatabase;
import javax.inject.Provider;

public final class CardDaoFactory implements Factory<BuyGameAttemptsRepository> {
    private final InteractorFactory module;
    private final Provider<ChatApiClient> configProvider;
    private final Provider<AppDatabase> databaseProvider;
    public CardDaoFactory(InteractorFactory interactorFactory, Provider<ChatApiClient> configProvider, Provider<AppDatabase> databaseProvider) {
        this.module = interactorFactory;
        this.configProvider = configProvider;
        this.databaseProvider = databaseProvider;
    }
    public static CardDaoFactory create(InteractorFactory interactorFactory, Provider<ChatApiClient> configProvider, Provider<AppDatabase> databaseProvider) {
        return new CardDaoFactory(interactorFactory, configProvider, databaseProvider);
    }
    /**
     * Takes already-resolved values so a component can build the repository directly; a null from
     * the module throws NullPointerException.
     */
    public static BuyGameAttemptsRepository provideCardDao(InteractorFactory interactorFactory, ChatApiClient chatApiClient, AppDatabase appDatabase) {
        return Preconditions.checkNotNullFromProvides(interactorFactory.provideAppInfoInteractor(chatApiClient, appDatabase));
    }
    @Override
    public BuyGameAttemptsRepository get() {
        return provideCardDao(this.module, this.configProvider.get(), this.databaseProvider.get());
    }
}
