/*
 * Dagger factory for RegistrationRepository, built by InteractorFactory.provideUserInteractor from
 * four inputs: a ChatApiClient, the AppDatabase, AppSettings and an AppsFlyerTracker. The module
 * is stored directly, while each of the four inputs stays behind a Provider and is resolved in
 * get(), in the same order as the parameters of provideCouponDao. No result is cached here, so
 * every get() calls the module again.
 */
package app.di2;

import app.backend.AppsFlyerTracker;
import app.backend.ChatApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.repository.RegistrationRepository;
import ru.norradex.android.domain.room.db.AppDatabase;
import javax.inject.Provider;
import app.settings.AppSettings;

public final class CouponDaoFactory implements Factory<RegistrationRepository> {
    /**
     * Module instance supplied by the component; unlike the inputs, it is not looked up per call.
     */
    private final InteractorFactory module;
    private final Provider<ChatApiClient> configProvider;
    private final Provider<AppDatabase> databaseProvider;
    private final Provider<AppSettings> appSettingsProvider;
    private final Provider<AppsFlyerTracker> appsFlyerTrackerProvider;
    public CouponDaoFactory(InteractorFactory interactorFactory, Provider<ChatApiClient> configProvider, Provider<AppDatabase> databaseProvider, Provider<AppSettings> appSettingsProvider, Provider<AppsFlyerTracker> appsFlyerTrackerProvider) {
        this.module = interactorFactory;
        this.configProvider = configProvider;
        this.databaseProvider = databaseProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.appsFlyerTrackerProvider = appsFlyerTrackerProvider;
    }
    public static CouponDaoFactory create(InteractorFactory interactorFactory, Provider<ChatApiClient> configProvider, Provider<AppDatabase> databaseProvider, Provider<AppSettings> appSettingsProvider, Provider<AppsFlyerTracker> appsFlyerTrackerProvider) {
        return new CouponDaoFactory(interactorFactory, configProvider, databaseProvider, appSettingsProvider, appsFlyerTrackerProvider);
    }
    /**
     * Static entry point for components that already hold the resolved values; a null returned by
     * the module becomes a NullPointerException.
     */
    public static RegistrationRepository provideCouponDao(InteractorFactory interactorFactory, ChatApiClient chatApiClient, AppDatabase appDatabase, AppSettings appSettings, AppsFlyerTracker appsFlyerTracker) {
        return Preconditions.checkNotNullFromProvides(interactorFactory.provideUserInteractor(chatApiClient, appDatabase, appSettings, appsFlyerTracker));
    }
    @Override
    public RegistrationRepository get() {
        return provideCouponDao(this.module, this.configProvider.get(), this.databaseProvider.get(), this.appSettingsProvider.get(), this.appsFlyerTrackerProvider.get());
    }
}
