/*
 * Dagger factory whose get() resolves the AppDatabase provider and calls the module method through
 * provideRepository; the ActionBadgeCounter it gets back is not cached here.
 */
package app.di2;

import app.badge.ActionBadgeCounter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.norradex.android.domain.room.db.AppDatabase;
import javax.inject.Provider;

/**
 * Supplies ActionBadgeCounter from AppModule.provideCompanyActionsBadges. Besides the held module, it needs
 * only the database.
 */
public final class RepositoryFactory implements Factory<ActionBadgeCounter> {
    /**
     * Module object handed in at construction, unlike the factories here that call a static
     * INSTANCE module.
     */
    private final AppModule module;
    private final Provider<AppDatabase> databaseProvider;
    /**
     * Static so a component with the database already resolved can call it directly; a null from
     * provideCompanyActionsBadges throws NullPointerException.
     */
    public static ActionBadgeCounter provideRepository(AppModule appModule, AppDatabase appDatabase) {
        return Preconditions.checkNotNullFromProvides(appModule.provideCompanyActionsBadges(appDatabase));
    }
    public static RepositoryFactory create(AppModule appModule, Provider<AppDatabase> databaseProvider) {
        return new RepositoryFactory(appModule, databaseProvider);
    }
    public RepositoryFactory(AppModule appModule, Provider<AppDatabase> databaseProvider) {
        this.module = appModule;
        this.databaseProvider = databaseProvider;
    }
    @Override
    public ActionBadgeCounter get() {
        return provideRepository(this.module, this.databaseProvider.get());
    }
}
