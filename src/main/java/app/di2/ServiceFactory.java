/*
 * Assembles a BadgedCouponRepository from four bindings, ChatApiClient, AppDatabase, AppSettings
 * and CouponBadgeCounter, by calling provideCouponsMainPageInteractor on a stored ServiceModule
 * instance. The constructor, or the static create, captures the module and the providers. get
 * resolves the providers in that order and delegates to provide, which can also be called directly
 * with ready values.
 */
package app.di2;

import app.backend.ChatApiClient;
import app.badge.CouponBadgeCounter;
import app.coupon.BadgedCouponRepository;
import app.settings.AppSettings;
import ru.norradex.android.domain.room.db.AppDatabase;

public final class ServiceFactory implements dagger.internal.Factory<BadgedCouponRepository> {
    private final ServiceModule module;
    private final javax.inject.Provider<ChatApiClient> repository;
    private final javax.inject.Provider<AppDatabase> database;
    /**
     * Supplies the AppSettings passed as the third argument to the module method.
     */
    private final javax.inject.Provider<AppSettings> config;
    /**
     * Supplies the CouponBadgeCounter, the last argument of the module call.
     */
    private final javax.inject.Provider<CouponBadgeCounter> session;

    public ServiceFactory(ServiceModule module, javax.inject.Provider<ChatApiClient> repository,
            javax.inject.Provider<AppDatabase> database, javax.inject.Provider<AppSettings> config,
            javax.inject.Provider<CouponBadgeCounter> session) {
        this.module = module;
        this.repository = repository;
        this.database = database;
        this.config = config;
        this.session = session;
    }

    public static ServiceFactory create(ServiceModule module, javax.inject.Provider<ChatApiClient> repository,
            javax.inject.Provider<AppDatabase> database, javax.inject.Provider<AppSettings> config, javax.inject.Provider<CouponBadgeCounter> session) {
        return new ServiceFactory(module, repository, database, config, session);
    }

    public static BadgedCouponRepository provide(ServiceModule module, ChatApiClient repository,
            AppDatabase database, AppSettings config, CouponBadgeCounter session) {
        // checkNotNullFromProvides throws NullPointerException when the module method returns
        // null, so a null repository is never handed out.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCouponsMainPageInteractor(repository, database, config, session));
    }

    @Override
    public BadgedCouponRepository get() {
        return provide(this.module, this.repository.get(), this.database.get(), this.config.get(), this.session.get());
    }
}
