package app.di2;

import app.backend.ChatApiClient;
import app.badge.NewsBadgeCounter;
import h8.c_2;
import h8.f_2;
import app.repository.NewsRepository;
import ru.norradex.android.domain.room.db.AppDatabase;
import s9.a_2;

/**
 * Despite its name, this supplies the NewsRepository from provideNewsInteractor, using the client,
 * database and NewsBadgeCounter.
 */
public final class GiftDaoFactory implements c_2<NewsRepository> {
    /**
     * The module is held directly, so the same module object serves every get().
     */
    private final InteractorFactory module;
    private final a_2<ChatApiClient> configProvider;
    private final a_2<AppDatabase> databaseProvider;
    private final a_2<NewsBadgeCounter> newsBadgeCounterProvider;
    public GiftDaoFactory(InteractorFactory interactorFactory, a_2<ChatApiClient> configProvider, a_2<AppDatabase> databaseProvider, a_2<NewsBadgeCounter> newsBadgeCounterProvider) {
        this.module = interactorFactory;
        this.configProvider = configProvider;
        this.databaseProvider = databaseProvider;
        this.newsBadgeCounterProvider = newsBadgeCounterProvider;
    }
    public static GiftDaoFactory create(InteractorFactory interactorFactory, a_2<ChatApiClient> configProvider, a_2<AppDatabase> databaseProvider, a_2<NewsBadgeCounter> newsBadgeCounterProvider) {
        return new GiftDaoFactory(interactorFactory, configProvider, databaseProvider, newsBadgeCounterProvider);
    }
    /**
     * The order matters: module, ChatApiClient, AppDatabase, then NewsBadgeCounter, matching
     * provideNewsInteractor.
     */
    public static NewsRepository provideGiftDao(InteractorFactory interactorFactory, ChatApiClient chatApiClient, AppDatabase appDatabase, NewsBadgeCounter newsBadgeCounter) {
        return f_2.e(interactorFactory.provideNewsInteractor(chatApiClient, appDatabase, newsBadgeCounter));
    }
    @Override
    public NewsRepository get() {
        return provideGiftDao(this.module, this.configProvider.get(), this.databaseProvider.get(), this.newsBadgeCounterProvider.get());
    }
}
