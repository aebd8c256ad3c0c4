/*
 * Provides a GiftBadgeCounter built by AppModule.provideGiftsBadges from the AppDatabase. get
 * resolves the database provider on every call and passes the database through the static
 * provideInstance, which callers holding a database can also call directly.
 */
package app.di2;

import app.badge.GiftBadgeCounter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.norradex.android.domain.room.db.AppDatabase;

public final class DatabaseStoreFactory implements Factory<GiftBadgeCounter> {
    private final AppModule module;

    private final Provider<AppDatabase> databaseProvider;

    public DatabaseStoreFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static DatabaseStoreFactory create(AppModule module,
            Provider<AppDatabase> databaseProvider) {
        return new DatabaseStoreFactory(module, databaseProvider);
    }

    public static GiftBadgeCounter provideInstance(AppModule module, AppDatabase database) {
        // If provideGiftsBadges returns null, checkNotNullFromProvides throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideGiftsBadges(database));
    }

    @Override
    public GiftBadgeCounter get() {
        return provideInstance(module, databaseProvider.get());
    }
}
