/*
 * Provides a NewsBadgeCounter built by AppModule.provideNewsBadges from the AppDatabase. get
 * fetches the database from its provider on every call and passes it through the static
 * provideInstance, which callers may also use directly.
 */
package app.di2;

import app.badge.NewsBadgeCounter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.norradex.android.domain.room.db.AppDatabase;

public final class SettingsStoreFactory implements Factory<NewsBadgeCounter> {
    private final AppModule module;

    private final Provider<AppDatabase> databaseProvider;

    public SettingsStoreFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static SettingsStoreFactory create(AppModule module,
            Provider<AppDatabase> databaseProvider) {
        return new SettingsStoreFactory(module, databaseProvider);
    }

    public static NewsBadgeCounter provideInstance(AppModule module, AppDatabase database) {
        // If provideNewsBadges returns null, checkNotNullFromProvides throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideNewsBadges(database));
    }

    @Override
    public NewsBadgeCounter get() {
        return provideInstance(module, databaseProvider.get());
    }
}
