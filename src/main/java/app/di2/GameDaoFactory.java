package app.di2;

import app.backend.ChatApiClient;
import app.companies.CompanyRepository;
import h8.c_2;
import h8.f_2;
import app.repository.ActionListRepository;
import ru.norradex.android.domain.room.db.AppDatabase;
import s9.a_2;

/**
 * Yields ActionListRepository from provideBonusesListInteractor, using the client, database and
 * CompanyRepository. LoyaltyDaoFactory takes the same inputs for a different module method.
 */
public final class GameDaoFactory implements c_2<ActionListRepository> {
    private final InteractorFactory module;
    private final a_2<ChatApiClient> configProvider;
    private final a_2<AppDatabase> databaseProvider;
    private final a_2<CompanyRepository> companyRepositoryProvider;
    public GameDaoFactory(InteractorFactory interactorFactory, a_2<ChatApiClient> configProvider, a_2<AppDatabase> databaseProvider, a_2<CompanyRepository> companyRepositoryProvider) {
        this.module = interactorFactory;
        this.configProvider = configProvider;
        this.databaseProvider = databaseProvider;
        this.companyRepositoryProvider = companyRepositoryProvider;
    }
    public static GameDaoFactory create(InteractorFactory interactorFactory, a_2<ChatApiClient> configProvider, a_2<AppDatabase> databaseProvider, a_2<CompanyRepository> companyRepositoryProvider) {
        return new GameDaoFactory(interactorFactory, configProvider, databaseProvider, companyRepositoryProvider);
    }
    /**
     * The argument order mirrors provideBonusesListInteractor after the module.
     */
    public static ActionListRepository provideGameDao(InteractorFactory interactorFactory, ChatApiClient chatApiClient, AppDatabase appDatabase, CompanyRepository companyRepository) {
        return f_2.e(interactorFactory.provideBonusesListInteractor(chatApiClient, appDatabase, companyRepository));
    }
    @Override
    public ActionListRepository get() {
        return provideGameDao(this.module, this.configProvider.get(), this.databaseProvider.get(), this.companyRepositoryProvider.get());
    }
}
