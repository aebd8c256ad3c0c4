package app.di2;

import app.badge.ActionBadgeCounter;
import h8.c_2;
import h8.f_2;
import ru.norradex.android.domain.room.db.AppDatabase;
import s9.a_2;

/**
 * Supplies ActionBadgeCounter from AppModule.provideGiftsBadges. Besides the held module, it needs
 * only the database.
 */
public final class RepositoryFactory implements c_2<ActionBadgeCounter> {
    private final AppModule module;
    private final a_2<AppDatabase> databaseProvider;
    /**
     * It takes the module as an argument, so it can run without a factory instance.
     */
    public static ActionBadgeCounter provideRepository(AppModule appModule, AppDatabase appDatabase) {
        return f_2.e(appModule.provideGiftsBadges(appDatabase));
    }
    public static RepositoryFactory create(AppModule appModule, a_2<AppDatabase> databaseProvider) {
        return new RepositoryFactory(appModule, databaseProvider);
    }
    public RepositoryFactory(AppModule appModule, a_2<AppDatabase> databaseProvider) {
        this.module = appModule;
        this.databaseProvider = databaseProvider;
    }
    @Override
    public ActionBadgeCounter get() {
        return provideRepository(this.module, this.databaseProvider.get());
    }
}
