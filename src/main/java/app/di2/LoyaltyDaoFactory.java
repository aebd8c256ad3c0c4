/*
 * Dagger factory for QrScanRepository, built by InteractorFactory.provideScanPartnersInteractor
 * from a ChatApiClient, the AppDatabase and a CompanyRepository. It has the same inputs as
 * GameDaoFactory but calls a different module method and yields a different type. The module
 * instance is fixed at construction; the other three inputs are resolved from providers at each
 * get().
 */
package app.di2;

import app.backend.ChatApiClient;
import app.companies.CompanyRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.repository.QrScanRepository;
import ru.norradex.android.domain.room.db.AppDatabase;
import javax.inject.Provider;

public final class LoyaltyDaoFactory implements Factory<QrScanRepository> {
    /**
     * Module instance passed in by the component; its provideScanPartnersInteractor method does
     * the actual construction.
     */
    private final InteractorFactory module;
    private final Provider<ChatApiClient> configProvider;
    private final Provider<AppDatabase> databaseProvider;
    private final Provider<CompanyRepository> companyRepositoryProvider;
    public LoyaltyDaoFactory(InteractorFactory interactorFactory, Provider<ChatApiClient> configProvider, Provider<AppDatabase> databaseProvider, Provider<CompanyRepository> companyRepositoryProvider) {
        this.module = interactorFactory;
        this.configProvider = configProvider;
        this.databaseProvider = databaseProvider;
        this.companyRepositoryProvider = companyRepositoryProvider;
    }
    public static LoyaltyDaoFactory create(InteractorFactory interactorFactory, Provider<ChatApiClient> configProvider, Provider<AppDatabase> databaseProvider, Provider<CompanyRepository> companyRepositoryProvider) {
        return new LoyaltyDaoFactory(interactorFactory, configProvider, databaseProvider, companyRepositoryProvider);
    }
    /**
     * Rejects a null module result with NullPointerException, so injected QrScanRepository values
     * are never null.
     */
    public static QrScanRepository provideLoyaltyDao(InteractorFactory interactorFactory, ChatApiClient chatApiClient, AppDatabase appDatabase, CompanyRepository companyRepository) {
        return Preconditions.checkNotNullFromProvides(interactorFactory.provideScanPartnersInteractor(chatApiClient, appDatabase, companyRepository));
    }
    @Override
    public QrScanRepository get() {
        return provideLoyaltyDao(this.module, this.configProvider.get(), this.databaseProvider.get(), this.companyRepositoryProvider.get());
    }
}
