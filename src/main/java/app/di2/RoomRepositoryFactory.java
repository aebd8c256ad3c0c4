/*
 * Dagger factory for OffersInteractor, the widest factory in this package:
 * InteractorFactory.provideOffersInteractor takes a ChatApiClient, the AppDatabase, a
 * CompanyRepository, AppSettings, a BrandBadgeCounter and an ActionBadgeCounter. Each of those six
 * inputs is held as a Provider and resolved inside get() in parameter order, while the module is a
 * fixed instance from construction. OffersInteractor is the input type that PresenterFactory and
 * ServiceBridgeFactory both take.
 */
package app.di2;

import app.backend.ChatApiClient;
import app.badge.ActionBadgeCounter;
import app.badge.BrandBadgeCounter;
import app.companies.CompanyRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.repository.OffersInteractor;
import ru.norradex.android.domain.room.db.AppDatabase;
import javax.inject.Provider;
import app.settings.AppSettings;

public final class RoomRepositoryFactory implements Factory<OffersInteractor> {
    private final InteractorFactory module;
    private final Provider<ChatApiClient> configProvider;
    private final Provider<AppDatabase> databaseProvider;
    private final Provider<CompanyRepository> companyRepositoryProvider;
    private final Provider<AppSettings> appSettingsProvider;
    /**
     * The two badge counters are separate inputs; RepositoryFactory is the factory in this package
     * whose output type is ActionBadgeCounter.
     */
    private final Provider<BrandBadgeCounter> brandBadgeCounterProvider;
    private final Provider<ActionBadgeCounter> actionBadgeCounterProvider;
    public RoomRepositoryFactory(InteractorFactory interactorFactory, Provider<ChatApiClient> configProvider, Provider<AppDatabase> databaseProvider, Provider<CompanyRepository> companyRepositoryProvider, Provider<AppSettings> appSettingsProvider, Provider<BrandBadgeCounter> brandBadgeCounterProvider, Provider<ActionBadgeCounter> actionBadgeCounterProvider) {
        this.module = interactorFactory;
        this.configProvider = configProvider;
        this.databaseProvider = databaseProvider;
        this.companyRepositoryProvider = companyRepositoryProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.brandBadgeCounterProvider = brandBadgeCounterProvider;
        this.actionBadgeCounterProvider = actionBadgeCounterProvider;
    }
    public static RoomRepositoryFactory create(InteractorFactory interactorFactory, Provider<ChatApiClient> configProvider, Provider<AppDatabase> databaseProvider, Provider<CompanyRepository> companyRepositoryProvider, Provider<AppSettings> appSettingsProvider, Provider<BrandBadgeCounter> brandBadgeCounterProvider, Provider<ActionBadgeCounter> actionBadgeCounterProvider) {
        return new RoomRepositoryFactory(interactorFactory, configProvider, databaseProvider, companyRepositoryProvider, appSettingsProvider, brandBadgeCounterProvider, actionBadgeCounterProvider);
    }
    /**
     * Static so the component can call it with resolved values; its name matches
     * RepositoryFactory.provideRepository, but this one returns an OffersInteractor. A null module
     * result throws NullPointerException.
     */
    public static OffersInteractor provideRepository(InteractorFactory interactorFactory, ChatApiClient chatApiClient, AppDatabase appDatabase, CompanyRepository companyRepository, AppSettings appSettings, BrandBadgeCounter brandBadgeCounter, ActionBadgeCounter actionBadgeCounter) {
        return Preconditions.checkNotNullFromProvides(interactorFactory.provideOffersInteractor(chatApiClient, appDatabase, companyRepository, appSettings, brandBadgeCounter, actionBadgeCounter));
    }
    @Override
    public OffersInteractor get() {
        return provideRepository(this.module, this.configProvider.get(), this.databaseProvider.get(), this.companyRepositoryProvider.get(), this.appSettingsProvider.get(), this.brandBadgeCounterProvider.get(), this.actionBadgeCounterProvider.get());
    }
}
