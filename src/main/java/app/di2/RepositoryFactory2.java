/*
 * Builds a CouponsRepository from the ChatApiClient and AppDatabase bindings by calling
 * provideCouponsDetailInteractor on a stored ServiceModule instance. get resolves the client
 * provider first, then the database provider, and passes both, along with the module, to provide.
 */
package app.di2;

import app.backend.ChatApiClient;
import app.coupon.CouponsRepository;
import ru.norradex.android.domain.room.db.AppDatabase;

public final class RepositoryFactory2 implements dagger.internal.Factory<CouponsRepository> {
    private final ServiceModule module;
    /**
     * Supplies the ChatApiClient passed as the first argument to the module method.
     */
    private final javax.inject.Provider<ChatApiClient> repository;
    private final javax.inject.Provider<AppDatabase> database;

    public RepositoryFactory2(ServiceModule module, javax.inject.Provider<ChatApiClient> repository,
            javax.inject.Provider<AppDatabase> database) {
        this.module = module;
        this.repository = repository;
        this.database = database;
    }

    public static RepositoryFactory2 create(ServiceModule module, javax.inject.Provider<ChatApiClient> repository,
            javax.inject.Provider<AppDatabase> database) {
        return new RepositoryFactory2(module, repository, database);
    }

    public static CouponsRepository provide(ServiceModule module, ChatApiClient repository,
            AppDatabase database) {
        // A null from the module method raises NullPointerException here instead of reaching the
        // injection site.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCouponsDetailInteractor(repository, database));
    }

    @Override
    public CouponsRepository get() {
        return provide(this.module, this.repository.get(), this.database.get());
    }
}
