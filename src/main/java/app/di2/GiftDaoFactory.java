/*
 * Dagger factory yielding NewsRepository via InteractorFactory.provideNewsInteractor, which takes
 * a ChatApiClient, the AppDatabase and a NewsBadgeCounter. get() resolves those three providers in
 * parameter order and forwards them together with the module instance stored at construction.
 * Nothing is cached, so each get() invokes the module again.
 */
package app.di2;

import app.backend.ChatApiClient;
import app.badge.NewsBadgeCounter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.repository.NewsRepository;
import ru.norradex.android.domain.room.db.AppDatabase;
import javax.inject.Provider;

public final class GiftDaoFactory implements Factory<NewsRepository> {
    private final InteractorFactory module;
    private final Provider<ChatApiClient> configProvider;
    private final Provider<AppDatabase> databaseProvider;
    /**
     * Supplies the badge counter handed to the news interactor; it is resolved only inside get(),
     * so building this factory does not touch it.
     */
    private final Provider<NewsBadgeCounter> newsBadgeCounterProvider;
    public GiftDaoFactory(InteractorFactory interactorFactory, Provider<ChatApiClient> configProvider, Provider<AppDatabase> databaseProvider, Provider<NewsBadgeCounter> newsBadgeCounterProvider) {
        this.module = interactorFactory;
        this.configProvider = configProvider;
        this.databaseProvider = databaseProvider;
        this.newsBadgeCounterProvider = newsBadgeCounterProvider;
    }
    public static GiftDaoFactory create(InteractorFactory interactorFactory, Provider<ChatApiClient> configProvider, Provider<AppDatabase> databaseProvider, Provider<NewsBadgeCounter> newsBadgeCounterProvider) {
        return new GiftDaoFactory(interactorFactory, configProvider, databaseProvider, newsBadgeCounterProvider);
    }
    /**
     * Callable without a factory instance; Dagger's provides check converts a null module result
     * into NullPointerException.
     */
    public static NewsRepository provideGiftDao(InteractorFactory interactorFactory, ChatApiClient chatApiClient, AppDatabase appDatabase, NewsBadgeCounter newsBadgeCounter) {
        return Preconditions.checkNotNullFromProvides(interactorFactory.provideNewsInteractor(chatApiClient, appDatabase, newsBadgeCounter));
    }
    @Override
    public NewsRepository get() {
        return provideGiftDao(this.module, this.configProvider.get(), this.databaseProvider.get(), this.newsBadgeCounterProvider.get());
    }
}
