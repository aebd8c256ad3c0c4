/*
 * Dagger factory for SettingsDataInteractor, created by
 * InteractorFactory.provideSettingsDataInteractor from a ChatApiClient, the AppDatabase and
 * AppSettings. Its output type is the input that both OfferFactory and OfferListFactory consume.
 * The module is held as an instance, and the three other inputs are fetched from their providers
 * only when get() runs.
 */
package app.di2;

import app.backend.ChatApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.repository.SettingsDataInteractor;
import ru.norradex.android.domain.room.db.AppDatabase;
import javax.inject.Provider;
import app.settings.AppSettings;

public final class OfferDaoFactory implements Factory<SettingsDataInteractor> {
    private final InteractorFactory module;
    private final Provider<ChatApiClient> configProvider;
    private final Provider<AppDatabase> databaseProvider;
    /**
     * Resolved only inside get(), alongside the client and database that every
     * InteractorFactory-based factory in this package takes.
     */
    private final Provider<AppSettings> appSettingsProvider;
    public OfferDaoFactory(InteractorFactory interactorFactory, Provider<ChatApiClient> configProvider, Provider<AppDatabase> databaseProvider, Provider<AppSettings> appSettingsProvider) {
        this.module = interactorFactory;
        this.configProvider = configProvider;
        this.databaseProvider = databaseProvider;
        this.appSettingsProvider = appSettingsProvider;
    }
    public static OfferDaoFactory create(InteractorFactory interactorFactory, Provider<ChatApiClient> configProvider, Provider<AppDatabase> databaseProvider, Provider<AppSettings> appSettingsProvider) {
        return new OfferDaoFactory(interactorFactory, configProvider, databaseProvider, appSettingsProvider);
    }
    /**
     * A null from provideSettingsDataInteractor throws NullPointerException, so this binding never
     * yields null.
     */
    public static SettingsDataInteractor provideOfferDao(InteractorFactory interactorFactory, ChatApiClient chatApiClient, AppDatabase appDatabase, AppSettings appSettings) {
        return Preconditions.checkNotNullFromProvides(interactorFactory.provideSettingsDataInteractor(chatApiClient, appDatabase, appSettings));
    }
    @Override
    public SettingsDataInteractor get() {
        return provideOfferDao(this.module, this.configProvider.get(), this.databaseProvider.get(), this.appSettingsProvider.get());
    }
}
