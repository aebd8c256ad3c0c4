/*
 * Dagger factory for ActionDetailRepository, which
 * InteractorFactory.provideCompanyActionsInteractor builds from a ChatApiClient, the AppDatabase
 * and an ActionBadgeCounter. The module is stored at construction, and the three other inputs are
 * taken from their providers in parameter order on each get(). RepositoryFactory is the factory in
 * this package whose output type is ActionBadgeCounter.
 */
package app.di2;

import app.backend.ChatApiClient;
import app.badge.ActionBadgeCounter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.repository.ActionDetailRepository;
import ru.norradex.android.domain.room.db.AppDatabase;
import javax.inject.Provider;

public final class StoreDaoFactory implements Factory<ActionDetailRepository> {
    private final InteractorFactory module;
    private final Provider<ChatApiClient> configProvider;
    private final Provider<AppDatabase> databaseProvider;
    /**
     * Resolved lazily like the other inputs, so the badge counter is fetched only when an
     * ActionDetailRepository is requested.
     */
    private final Provider<ActionBadgeCounter> actionBadgeCounterProvider;
    public StoreDaoFactory(InteractorFactory interactorFactory, Provider<ChatApiClient> configProvider, Provider<AppDatabase> databaseProvider, Provider<ActionBadgeCounter> actionBadgeCounterProvider) {
        this.module = interactorFactory;
        this.configProvider = configProvider;
        this.databaseProvider = databaseProvider;
        this.actionBadgeCounterProvider = actionBadgeCounterProvider;
    }
    public static StoreDaoFactory create(InteractorFactory interactorFactory, Provider<ChatApiClient> configProvider, Provider<AppDatabase> databaseProvider, Provider<ActionBadgeCounter> actionBadgeCounterProvider) {
        return new StoreDaoFactory(interactorFactory, configProvider, databaseProvider, actionBadgeCounterProvider);
    }
    /**
     * A null module result becomes NullPointerException via Dagger's provides check.
     */
    public static ActionDetailRepository provideStoreDao(InteractorFactory interactorFactory, ChatApiClient chatApiClient, AppDatabase appDatabase, ActionBadgeCounter actionBadgeCounter) {
        return Preconditions.checkNotNullFromProvides(interactorFactory.provideCompanyActionsInteractor(chatApiClient, appDatabase, actionBadgeCounter));
    }
    @Override
    public ActionDetailRepository get() {
        return provideStoreDao(this.module, this.configProvider.get(), this.databaseProvider.get(), this.actionBadgeCounterProvider.get());
    }
}
