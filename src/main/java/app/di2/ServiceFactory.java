package app.di2;

import app.backend.ChatApiClient;
import app.badge.CouponBadgeCounter;
import app.coupon.BadgedCouponRepository;
import app.settings.AppSettings;
import ru.norradex.android.domain.room.db.AppDatabase;

/**
 * Supplies BadgedCouponRepository from ServiceModule.provideCouponsMainPageInteractor. It shares
 * the client and database types with RepositoryFactory2 and also needs AppSettings and
 * CouponBadgeCounter.
 */
public final class ServiceFactory implements h8.c_2<BadgedCouponRepository> {
    private final ServiceModule module;
    private final s9.a_2<ChatApiClient> repository;
    private final s9.a_2<AppDatabase> database;
    private final s9.a_2<AppSettings> config;
    private final s9.a_2<CouponBadgeCounter> session;

    public ServiceFactory(ServiceModule module, s9.a_2<ChatApiClient> repository,
            s9.a_2<AppDatabase> database, s9.a_2<AppSettings> config,
            s9.a_2<CouponBadgeCounter> session) {
        this.module = module;
        this.repository = repository;
        this.database = database;
        this.config = config;
        this.session = session;
    }

    public static ServiceFactory create(ServiceModule module, s9.a_2<ChatApiClient> repository,
            s9.a_2<AppDatabase> database, s9.a_2<AppSettings> config, s9.a_2<CouponBadgeCounter> session) {
        return new ServiceFactory(module, repository, database, config, session);
    }

    public static BadgedCouponRepository provide(ServiceModule module, ChatApiClient repository,
            AppDatabase database, AppSettings config, CouponBadgeCounter session) {
        // Order must match provideCouponsMainPageInteractor's parameters. The types are distinct,
        // so the compiler rejects a swap.
        return h8.f_2.e(module.provideCouponsMainPageInteractor(repository, database, config, session));
    }

    @Override
    public BadgedCouponRepository get() {
        // Every call resolves all four dependencies again, and no result is kept.
        return provide(this.module, this.repository.get(), this.database.get(), this.config.get(), this.session.get());
    }
}
