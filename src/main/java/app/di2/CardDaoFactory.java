package app.di2;

import app.backend.ChatApiClient;
import h8.c_2;
import h8.f_2;
import app.repository.BuyGameAttemptsRepository;
import ru.norradex.android.domain.room.db.AppDatabase;
import s9.a_2;

/**
 * Yields BuyGameAttemptsRepository through provideAppInfoInteractor. Besides the held module, it
 * needs only the client and the database.
 */
public final class CardDaoFactory implements c_2<BuyGameAttemptsRepository> {
    private final InteractorFactory module;
    private final a_2<ChatApiClient> configProvider;
    private final a_2<AppDatabase> databaseProvider;
    public CardDaoFactory(InteractorFactory interactorFactory, a_2<ChatApiClient> configProvider, a_2<AppDatabase> databaseProvider) {
        this.module = interactorFactory;
        this.configProvider = configProvider;
        this.databaseProvider = databaseProvider;
    }
    public static CardDaoFactory create(InteractorFactory interactorFactory, a_2<ChatApiClient> configProvider, a_2<AppDatabase> databaseProvider) {
        return new CardDaoFactory(interactorFactory, configProvider, databaseProvider);
    }
    /**
     * This static form serves callers that already hold resolved instances, and its argument order
     * matches the module call.
     */
    public static BuyGameAttemptsRepository provideCardDao(InteractorFactory interactorFactory, ChatApiClient chatApiClient, AppDatabase appDatabase) {
        return f_2.e(interactorFactory.provideAppInfoInteractor(chatApiClient, appDatabase));
    }
    @Override
    public BuyGameAttemptsRepository get() {
        return provideCardDao(this.module, this.configProvider.get(), this.databaseProvider.get());
    }
}
