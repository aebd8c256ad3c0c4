/*
 * Dagger factory for ActionListRepository, obtained from
 * InteractorFactory.provideBonusesListInteractor given a ChatApiClient, the AppDatabase and a
 * CompanyRepository. The InteractorFactory arrives as a plain instance at construction. The three
 * other inputs are pulled from their providers whenever get() runs, then passed straight through
 * provideGameDao.
 */
package app.di2;

import app.backend.ChatApiClient;
import app.companies.CompanyRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.repository.ActionListRepository;
import ru.norradex.android.domain.room.db.AppDatabase;
import javax.inject.Provider;

public final class GameDaoFactory implements Factory<ActionListRepository> {
    private final InteractorFactory module;
    private final Provider<ChatApiClient> configProvider;
    private final Provider<AppDatabase> databaseProvider;
    /**
     * Held lazily like the client and database providers, so the CompanyRepository is only created
     * or fetched when an ActionListRepository is requested.
     */
    private final Provider<CompanyRepository> companyRepositoryProvider;
    public GameDaoFactory(InteractorFactory interactorFactory, Provider<ChatApiClient> configProvider, Provider<AppDatabase> databaseProvider, Provider<CompanyRepository> companyRepositoryProvider) {
        this.module = interactorFactory;
        this.configProvider = configProvider;
        this.databaseProvider = databaseProvider;
        this.companyRepositoryProvider = companyRepositoryProvider;
    }
    public static GameDaoFactory create(InteractorFactory interactorFactory, Provider<ChatApiClient> configProvider, Provider<AppDatabase> databaseProvider, Provider<CompanyRepository> companyRepositoryProvider) {
        return new GameDaoFactory(interactorFactory, configProvider, databaseProvider, companyRepositoryProvider);
    }
    /**
     * A null from provideBonusesListInteractor surfaces as NullPointerException here rather than
     * later at the injection site.
     */
    public static ActionListRepository provideGameDao(InteractorFactory interactorFactory, ChatApiClient chatApiClient, AppDatabase appDatabase, CompanyRepository companyRepository) {
        return Preconditions.checkNotNullFromProvides(interactorFactory.provideBonusesListInteractor(chatApiClient, appDatabase, companyRepository));
    }
    @Override
    public ActionListRepository get() {
        return provideGameDao(this.module, this.configProvider.get(), this.databaseProvider.get(), this.companyRepositoryProvider.get());
    }
}
