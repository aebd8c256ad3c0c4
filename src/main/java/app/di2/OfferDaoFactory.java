package app.di2;

import app.backend.ChatApiClient;
import h8.c_2;
import h8.f_2;
import app.repository.SettingsDataInteractor;
import ru.norradex.android.domain.room.db.AppDatabase;
import s9.a_2;
import app.settings.AppSettings;

/**
 * Supplies SettingsDataInteractor from provideSettingsDataInteractor. OfferFactory and
 * OfferListFactory both take a SettingsDataInteractor as their input.
 */
public final class OfferDaoFactory implements c_2<SettingsDataInteractor> {
    private final InteractorFactory module;
    private final a_2<ChatApiClient> configProvider;
    private final a_2<AppDatabase> databaseProvider;
    private final a_2<AppSettings> appSettingsProvider;
    public OfferDaoFactory(InteractorFactory interactorFactory, a_2<ChatApiClient> configProvider, a_2<AppDatabase> databaseProvider, a_2<AppSettings> appSettingsProvider) {
        this.module = interactorFactory;
        this.configProvider = configProvider;
        this.databaseProvider = databaseProvider;
        this.appSettingsProvider = appSettingsProvider;
    }
    public static OfferDaoFactory create(InteractorFactory interactorFactory, a_2<ChatApiClient> configProvider, a_2<AppDatabase> databaseProvider, a_2<AppSettings> appSettingsProvider) {
        return new OfferDaoFactory(interactorFactory, configProvider, databaseProvider, appSettingsProvider);
    }
    /**
     * The order is client, database, then settings, matching the module method.
     */
    public static SettingsDataInteractor provideOfferDao(InteractorFactory interactorFactory, ChatApiClient chatApiClient, AppDatabase appDatabase, AppSettings appSettings) {
        return f_2.e(interactorFactory.provideSettingsDataInteractor(chatApiClient, appDatabase, appSettings));
    }
    @Override
    public SettingsDataInteractor get() {
        return provideOfferDao(this.module, this.configProvider.get(), this.databaseProvider.get(), this.appSettingsProvider.get());
    }
}
