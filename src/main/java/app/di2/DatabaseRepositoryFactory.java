/*
 * Creates an AddressRepository through ServiceModule.provideAddressRepository, using a
 * ChatApiClient, the AppDatabase and a CompanyRepository. Construction only keeps the module and
 * the providers. Each get resolves those providers afresh and passes them to the static
 * provideInstance, so successive calls each go back to the module.
 */
package app.di2;

import app.backend.ChatApiClient;
import app.companies.CompanyRepository;
import app.repository.AddressRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.norradex.android.domain.room.db.AppDatabase;

public final class DatabaseRepositoryFactory implements Factory<AddressRepository> {
    private final ServiceModule module;

    private final Provider<ChatApiClient> sessionProvider;

    private final Provider<AppDatabase> databaseProvider;

    /**
     * Supplies the CompanyRepository that the module receives as companyApi.
     */
    private final Provider<CompanyRepository> serviceProvider;

    public DatabaseRepositoryFactory(ServiceModule module, Provider<ChatApiClient> sessionProvider,
            Provider<AppDatabase> databaseProvider, Provider<CompanyRepository> serviceProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.databaseProvider = databaseProvider;
        this.serviceProvider = serviceProvider;
    }

    public static DatabaseRepositoryFactory create(ServiceModule module,
            Provider<ChatApiClient> sessionProvider, Provider<AppDatabase> databaseProvider,
            Provider<CompanyRepository> serviceProvider) {
        return new DatabaseRepositoryFactory(module, sessionProvider, databaseProvider, serviceProvider);
    }

    public static AddressRepository provideInstance(ServiceModule module,
            ChatApiClient chatApiClient, AppDatabase database, CompanyRepository companyApi) {
        // checkNotNullFromProvides rejects a null from provideAddressRepository by throwing
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideAddressRepository(chatApiClient, database, companyApi));
    }

    @Override
    public AddressRepository get() {
        // The argument expressions run in order: client first, then database, then company
        // repository.
        return provideInstance(module, sessionProvider.get(), databaseProvider.get(), serviceProvider.get());
    }
}
