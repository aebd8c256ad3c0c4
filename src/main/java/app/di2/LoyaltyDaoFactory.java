package app.di2;

import app.backend.ChatApiClient;
import app.companies.CompanyRepository;
import h8.c_2;
import h8.f_2;
import app.repository.QrScanRepository;
import ru.norradex.android.domain.room.db.AppDatabase;
import s9.a_2;

/**
 * Despite its name, this supplies a QrScanRepository from provideScanPartnersInteractor, which
 * also takes the CompanyRepository.
 */
public final class LoyaltyDaoFactory implements c_2<QrScanRepository> {
    /**
     * The module is held as a plain object and shared by all calls, not resolved per call.
     */
    private final InteractorFactory module;
    private final a_2<ChatApiClient> configProvider;
    private final a_2<AppDatabase> databaseProvider;
    private final a_2<CompanyRepository> companyRepositoryProvider;
    public LoyaltyDaoFactory(InteractorFactory interactorFactory, a_2<ChatApiClient> configProvider, a_2<AppDatabase> databaseProvider, a_2<CompanyRepository> companyRepositoryProvider) {
        this.module = interactorFactory;
        this.configProvider = configProvider;
        this.databaseProvider = databaseProvider;
        this.companyRepositoryProvider = companyRepositoryProvider;
    }
    public static LoyaltyDaoFactory create(InteractorFactory interactorFactory, a_2<ChatApiClient> configProvider, a_2<AppDatabase> databaseProvider, a_2<CompanyRepository> companyRepositoryProvider) {
        return new LoyaltyDaoFactory(interactorFactory, configProvider, databaseProvider, companyRepositoryProvider);
    }
    /**
     * The order follows the module method: client, database, then company repository.
     */
    public static QrScanRepository provideLoyaltyDao(InteractorFactory interactorFactory, ChatApiClient chatApiClient, AppDatabase appDatabase, CompanyRepository companyRepository) {
        return f_2.e(interactorFactory.provideScanPartnersInteractor(chatApiClient, appDatabase, companyRepository));
    }
    @Override
    public QrScanRepository get() {
        return provideLoyaltyDao(this.module, this.configProvider.get(), this.databaseProvider.get(), this.companyRepositoryProvider.get());
    }
}
