/*
 * Provides a CouponBadgeCounter that AppModule.provideCouponsBadges builds from the AppDatabase.
 * get reads the database provider on each call and routes the result through provideInstance.
 * provideInstance is declared before create here, which has no effect on behaviour.
 */
package app.di2;

import app.badge.CouponBadgeCounter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.norradex.android.domain.room.db.AppDatabase;

public final class DatabaseDaoFactory implements Factory<CouponBadgeCounter> {
    private final AppModule module;

    private final Provider<AppDatabase> databaseProvider;

    public DatabaseDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static CouponBadgeCounter provideInstance(AppModule module, AppDatabase database) {
        // The module's return value must be non-null; otherwise checkNotNullFromProvides throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideCouponsBadges(database));
    }

    public static DatabaseDaoFactory create(AppModule module,
            Provider<AppDatabase> databaseProvider) {
        return new DatabaseDaoFactory(module, databaseProvider);
    }

    @Override
    public CouponBadgeCounter get() {
        return provideInstance(module, databaseProvider.get());
    }
}
