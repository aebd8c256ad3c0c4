/*
 * Builds a BonusRepository with ServiceModule.provideBonusRepository from a ChatApiClient, the
 * AppDatabase and a CompanyRepository. The constructor and create only store references; the work
 * happens in get, which resolves the three providers and hands them to the static provideInstance.
 * Each get builds anew, since no result is kept.
 */
package app.di2;

import app.backend.ChatApiClient;
import app.companies.CompanyRepository;
import app.repository.BonusRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.norradex.android.domain.room.db.AppDatabase;

public final class DatabaseGatewayFactory implements Factory<BonusRepository> {
    private final ServiceModule module;

    private final Provider<ChatApiClient> sessionProvider;

    private final Provider<AppDatabase> databaseProvider;

    /**
     * Supplies the CompanyRepository that is passed to the module as companyApi.
     */
    private final Provider<CompanyRepository> serviceProvider;

    public DatabaseGatewayFactory(ServiceModule module, Provider<ChatApiClient> sessionProvider,
            Provider<AppDatabase> databaseProvider, Provider<CompanyRepository> serviceProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.databaseProvider = databaseProvider;
        this.serviceProvider = serviceProvider;
    }

    public static DatabaseGatewayFactory create(ServiceModule module,
            Provider<ChatApiClient> sessionProvider, Provider<AppDatabase> databaseProvider,
            Provider<CompanyRepository> serviceProvider) {
        return new DatabaseGatewayFactory(module, sessionProvider, databaseProvider, serviceProvider);
    }

    public static BonusRepository provideInstance(ServiceModule module,
            ChatApiClient chatApiClient, AppDatabase database, CompanyRepository companyApi) {
        // NullPointerException is thrown if provideBonusRepository returns null.
        return Preconditions.checkNotNullFromProvides(module.provideBonusRepository(chatApiClient, database, companyApi));
    }

    @Override
    public BonusRepository get() {
        // Providers are called left to right: client, database, then company repository.
        return provideInstance(module, sessionProvider.get(), databaseProvider.get(), serviceProvider.get());
    }
}
