/*
 * Builds a BrandRepository2 through ServiceModule.provideBrandRepository2 from the same four input
 * types the BrandRepository factory uses: a ChatApiClient, the AppDatabase, a CompanyRepository
 * and a BrandBadgeCounter. The constructor and create store the providers. Each get resolves all
 * four and passes them to the static provideInstance, so nothing is reused across calls.
 */
package app.di2;

import app.backend.ChatApiClient;
import app.badge.BrandBadgeCounter;
import app.companies.CompanyRepository;
import app.repository.BrandRepository2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.norradex.android.domain.room.db.AppDatabase;

public final class UserRepositoryFactory implements Factory<BrandRepository2> {
    private final ServiceModule module;

    private final Provider<ChatApiClient> sessionProvider;

    private final Provider<AppDatabase> databaseProvider;

    /**
     * Supplies the CompanyRepository that is passed to the module as companyApi.
     */
    private final Provider<CompanyRepository> serviceProvider;

    /**
     * Supplies the BrandBadgeCounter that is passed last, as preferences.
     */
    private final Provider<BrandBadgeCounter> preferencesProvider;

    public UserRepositoryFactory(ServiceModule module, Provider<ChatApiClient> sessionProvider,
            Provider<AppDatabase> databaseProvider, Provider<CompanyRepository> serviceProvider,
            Provider<BrandBadgeCounter> preferencesProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.databaseProvider = databaseProvider;
        this.serviceProvider = serviceProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static UserRepositoryFactory create(ServiceModule module,
            Provider<ChatApiClient> sessionProvider, Provider<AppDatabase> databaseProvider,
            Provider<CompanyRepository> serviceProvider,
            Provider<BrandBadgeCounter> preferencesProvider) {
        return new UserRepositoryFactory(module, sessionProvider, databaseProvider, serviceProvider, preferencesProvider);
    }

    public static BrandRepository2 provideInstance(ServiceModule module,
            ChatApiClient chatApiClient, AppDatabase database, CompanyRepository companyApi,
            BrandBadgeCounter preferences) {
        // checkNotNullFromProvides throws NullPointerException if provideBrandRepository2 returns
        // null.
        return Preconditions.checkNotNullFromProvides(module.provideBrandRepository2(chatApiClient, database, companyApi, preferences));
    }

    @Override
    public BrandRepository2 get() {
        // Argument order fixes the call order: client, database, company repository, then badge
        // counter.
        return provideInstance(module, sessionProvider.get(), databaseProvider.get(), serviceProvider.get(), preferencesProvider.get());
    }
}
