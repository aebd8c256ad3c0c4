package app.di2;

import app.backend.ChatApiClient;
import app.coupon.CouponsRepository;
import ru.norradex.android.domain.room.db.AppDatabase;

/**
 * Supplies CouponsRepository from ServiceModule.provideCouponsDetailInteractor. The module
 * instance is held directly, while the client and database come through holders.
 */
public final class RepositoryFactory2 implements h8.c_2<CouponsRepository> {
    private final ServiceModule module;
    private final s9.a_2<ChatApiClient> repository;
    private final s9.a_2<AppDatabase> database;

    public RepositoryFactory2(ServiceModule module, s9.a_2<ChatApiClient> repository,
            s9.a_2<AppDatabase> database) {
        this.module = module;
        this.repository = repository;
        this.database = database;
    }

    public static RepositoryFactory2 create(ServiceModule module, s9.a_2<ChatApiClient> repository,
            s9.a_2<AppDatabase> database) {
        return new RepositoryFactory2(module, repository, database);
    }

    public static CouponsRepository provide(ServiceModule module, ChatApiClient repository,
            AppDatabase database) {
        // Static, so callers that already hold resolved instances can build one without this
        // factory.
        return h8.f_2.e(module.provideCouponsDetailInteractor(repository, database));
    }

    @Override
    public CouponsRepository get() {
        // Nothing is cached: each call fetches both dependencies again and asks the module anew.
        return provide(this.module, this.repository.get(), this.database.get());
    }
}
