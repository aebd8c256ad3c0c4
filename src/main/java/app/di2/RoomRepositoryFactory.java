package app.di2;

import app.backend.ChatApiClient;
import app.badge.ActionBadgeCounter;
import app.badge.BrandBadgeCounter;
import app.companies.CompanyRepository;
import h8.c_2;
import h8.f_2;
import app.repository.OffersInteractor;
import ru.norradex.android.domain.room.db.AppDatabase;
import s9.a_2;
import app.settings.AppSettings;

/**
 * Supplies the OffersInteractor from the held InteractorFactory. It combines the client, database,
 * company data, settings and two badge counters.
 */
public final class RoomRepositoryFactory implements c_2<OffersInteractor> {
    /**
     * This is held directly, not through a provider, so every get() uses this same module object.
     */
    private final InteractorFactory module;
    /**
     * Despite the name, this provides the ChatApiClient that is passed first.
     */
    private final a_2<ChatApiClient> configProvider;
    private final a_2<AppDatabase> databaseProvider;
    private final a_2<CompanyRepository> companyRepositoryProvider;
    private final a_2<AppSettings> appSettingsProvider;
    private final a_2<BrandBadgeCounter> brandBadgeCounterProvider;
    private final a_2<ActionBadgeCounter> actionBadgeCounterProvider;
    public RoomRepositoryFactory(InteractorFactory interactorFactory, a_2<ChatApiClient> configProvider, a_2<AppDatabase> databaseProvider, a_2<CompanyRepository> companyRepositoryProvider, a_2<AppSettings> appSettingsProvider, a_2<BrandBadgeCounter> brandBadgeCounterProvider, a_2<ActionBadgeCounter> actionBadgeCounterProvider) {
        this.module = interactorFactory;
        this.configProvider = configProvider;
        this.databaseProvider = databaseProvider;
        this.companyRepositoryProvider = companyRepositoryProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.brandBadgeCounterProvider = brandBadgeCounterProvider;
        this.actionBadgeCounterProvider = actionBadgeCounterProvider;
    }
    public static RoomRepositoryFactory create(InteractorFactory interactorFactory, a_2<ChatApiClient> configProvider, a_2<AppDatabase> databaseProvider, a_2<CompanyRepository> companyRepositoryProvider, a_2<AppSettings> appSettingsProvider, a_2<BrandBadgeCounter> brandBadgeCounterProvider, a_2<ActionBadgeCounter> actionBadgeCounterProvider) {
        return new RoomRepositoryFactory(interactorFactory, configProvider, databaseProvider, companyRepositoryProvider, appSettingsProvider, brandBadgeCounterProvider, actionBadgeCounterProvider);
    }
    /**
     * The parameter order mirrors provideOffersInteractor after the module, and the brand badge
     * counter comes before the action one.
     */
    public static OffersInteractor provideRepository(InteractorFactory interactorFactory, ChatApiClient chatApiClient, AppDatabase appDatabase, CompanyRepository companyRepository, AppSettings appSettings, BrandBadgeCounter brandBadgeCounter, ActionBadgeCounter actionBadgeCounter) {
        return f_2.e(interactorFactory.provideOffersInteractor(chatApiClient, appDatabase, companyRepository, appSettings, brandBadgeCounter, actionBadgeCounter));
    }
    /**
     * Each get() resolves all six dependencies again before the module call.
     */
    @Override
    public OffersInteractor get() {
        return provideRepository(this.module, this.configProvider.get(), this.databaseProvider.get(), this.companyRepositoryProvider.get(), this.appSettingsProvider.get(), this.brandBadgeCounterProvider.get(), this.actionBadgeCounterProvider.get());
    }
}
