package app.di2;

import app.backend.AppsFlyerTracker;
import app.backend.ChatApiClient;
import h8.c_2;
import h8.f_2;
import app.repository.RegistrationRepository;
import ru.norradex.android.domain.room.db.AppDatabase;
import s9.a_2;
import app.settings.AppSettings;

/**
 * Despite its name, this yields a RegistrationRepository that provideUserInteractor builds on the
 * held InteractorFactory.
 */
public final class CouponDaoFactory implements c_2<RegistrationRepository> {
    /**
     * The module is held as a plain object, so all calls share it; only the other four inputs are
     * resolved per call.
     */
    private final InteractorFactory module;
    /**
     * This holds the ChatApiClient source, although its name does not match that type.
     */
    private final a_2<ChatApiClient> configProvider;
    private final a_2<AppDatabase> databaseProvider;
    private final a_2<AppSettings> appSettingsProvider;
    private final a_2<AppsFlyerTracker> appsFlyerTrackerProvider;
    public CouponDaoFactory(InteractorFactory interactorFactory, a_2<ChatApiClient> configProvider, a_2<AppDatabase> databaseProvider, a_2<AppSettings> appSettingsProvider, a_2<AppsFlyerTracker> appsFlyerTrackerProvider) {
        this.module = interactorFactory;
        this.configProvider = configProvider;
        this.databaseProvider = databaseProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.appsFlyerTrackerProvider = appsFlyerTrackerProvider;
    }
    public static CouponDaoFactory create(InteractorFactory interactorFactory, a_2<ChatApiClient> configProvider, a_2<AppDatabase> databaseProvider, a_2<AppSettings> appSettingsProvider, a_2<AppsFlyerTracker> appsFlyerTrackerProvider) {
        return new CouponDaoFactory(interactorFactory, configProvider, databaseProvider, appSettingsProvider, appsFlyerTrackerProvider);
    }
    /**
     * The argument order follows provideUserInteractor: client, database, settings, then
     * AppsFlyerTracker.
     */
    public static RegistrationRepository provideCouponDao(InteractorFactory interactorFactory, ChatApiClient chatApiClient, AppDatabase appDatabase, AppSettings appSettings, AppsFlyerTracker appsFlyerTracker) {
        return f_2.e(interactorFactory.provideUserInteractor(chatApiClient, appDatabase, appSettings, appsFlyerTracker));
    }
    @Override
    public RegistrationRepository get() {
        return provideCouponDao(this.module, this.configProvider.get(), this.databaseProvider.get(), this.appSettingsProvider.get(), this.appsFlyerTrackerProvider.get());
    }
}
