/*
 * Builds a BrandAddressesRepository with ServiceModule.provideBrandAddressesRepository from a
 * ChatApiClient, the AppDatabase and a CompanyRepository. The constructor stores the providers
 * without resolving them. Resolution happens in get, on every call, before the values go to the
 * static provideInstance, so no result is kept between calls.
 */
package app.di2;

import app.backend.ChatApiClient;
import app.companies.CompanyRepository;
import app.repository.BrandAddressesRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.norradex.android.domain.room.db.AppDatabase;

public final class ProfileRepositoryFactory implements Factory<BrandAddressesRepository> {
    private final ServiceModule module;

    private final Provider<ChatApiClient> sessionProvider;

    private final Provider<AppDatabase> databaseProvider;

    /**
     * Supplies the CompanyRepository that is passed to the module as companyApi.
     */
    private final Provider<CompanyRepository> serviceProvider;

    public ProfileRepositoryFactory(ServiceModule module, Provider<ChatApiClient> sessionProvider,
            Provider<AppDatabase> databaseProvider, Provider<CompanyRepository> serviceProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.databaseProvider = databaseProvider;
        this.serviceProvider = serviceProvider;
    }

    public static ProfileRepositoryFactory create(ServiceModule module,
            Provider<ChatApiClient> sessionProvider, Provider<AppDatabase> databaseProvider,
            Provider<CompanyRepository> serviceProvider) {
        return new ProfileRepositoryFactory(module, sessionProvider, databaseProvider, serviceProvider);
    }

    public static BrandAddressesRepository provideInstance(ServiceModule module,
            ChatApiClient chatApiClient, AppDatabase database, CompanyRepository companyApi) {
        // checkNotNullFromProvides throws NullPointerException if provideBrandAddressesRepository
        // returns null.
        return Preconditions.checkNotNullFromProvides(module.provideBrandAddressesRepository(chatApiClient, database, companyApi));
    }

    @Override
    public BrandAddressesRepository get() {
        // Providers are resolved in argument order: client, database, then company repository.
        return provideInstance(module, sessionProvider.get(), databaseProvider.get(), serviceProvider.get());
    }
}
