package app.di2;

import app.backend.ChatApiClient;
import app.badge.ActionBadgeCounter;
import h8.c_2;
import h8.f_2;
import app.repository.ActionDetailRepository;
import ru.norradex.android.domain.room.db.AppDatabase;
import s9.a_2;

/**
 * Yields ActionDetailRepository from provideCompanyActionsInteractor, using the client, database
 * and ActionBadgeCounter.
 */
public final class StoreDaoFactory implements c_2<ActionDetailRepository> {
    /**
     * The module is held directly, so every get() reuses this module object.
     */
    private final InteractorFactory module;
    private final a_2<ChatApiClient> configProvider;
    private final a_2<AppDatabase> databaseProvider;
    private final a_2<ActionBadgeCounter> actionBadgeCounterProvider;
    public StoreDaoFactory(InteractorFactory interactorFactory, a_2<ChatApiClient> configProvider, a_2<AppDatabase> databaseProvider, a_2<ActionBadgeCounter> actionBadgeCounterProvider) {
        this.module = interactorFactory;
        this.configProvider = configProvider;
        this.databaseProvider = databaseProvider;
        this.actionBadgeCounterProvider = actionBadgeCounterProvider;
    }
    public static StoreDaoFactory create(InteractorFactory interactorFactory, a_2<ChatApiClient> configProvider, a_2<AppDatabase> databaseProvider, a_2<ActionBadgeCounter> actionBadgeCounterProvider) {
        return new StoreDaoFactory(interactorFactory, configProvider, databaseProvider, actionBadgeCounterProvider);
    }
    public static ActionDetailRepository provideStoreDao(InteractorFactory interactorFactory, ChatApiClient chatApiClient, AppDatabase appDatabase, ActionBadgeCounter actionBadgeCounter) {
        return f_2.e(interactorFactory.provideCompanyActionsInteractor(chatApiClient, appDatabase, actionBadgeCounter));
    }
    /**
     * All three inputs are requested again on each call, and this class caches nothing.
     */
    @Override
    public ActionDetailRepository get() {
        return provideStoreDao(this.module, this.configProvider.get(), this.databaseProvider.get(), this.actionBadgeCounterProvider.get());
    }
}
