/*
 * Builds the interactors and repositories for user, news, offers, scanning, settings and promo
 * code data. Each starts from the backend client and the database and adds whatever settings,
 * tracker, company repository or badge counter it needs. As a subclass of ServiceModule, one
 * instance also offers all of that class's providers. Every method calls a constructor, so each
 * call gives a fresh object.
 */
package app.di2

import app.backend.AppsFlyerTracker
import app.backend.ChatApiClient
import app.badge.ActionBadgeCounter
import app.badge.BrandBadgeCounter
import app.badge.NewsBadgeCounter
import app.companies.CompanyRepository
import app.repository.ActionDetailRepository
import app.repository.ActionListRepository
import app.repository.BuyGameAttemptsRepository
import app.repository.NewsRepository
import app.repository.OffersInteractor
import app.repository.PromoCodeRepository
import app.repository.QrScanRepository
import app.repository.RegistrationRepository
import app.repository.SettingsDataInteractor
import app.settings.AppSettings
import ru.norradex.android.domain.room.db.AppDatabase

/**
 * The interactors that the component builds through InteractorFactory; it is also the component's
 * ServiceModule.
 */
class InteractorFactory : ServiceModule() {

    fun provideAppInfoInteractor(api: ChatApiClient, database: AppDatabase) =
        BuyGameAttemptsRepository(api, database)

    fun provideUserInteractor(api: ChatApiClient, database: AppDatabase, settingsModel: AppSettings, appsFlayer: AppsFlyerTracker) =
        RegistrationRepository(api, database, settingsModel, appsFlayer)

    /**
     * ActionListRepository and the QR scan repository both take a CompanyRepository, and each gets
     * whatever instance the caller supplies.
     */
    fun provideBonusesListInteractor(api: ChatApiClient, database: AppDatabase, bonusesHelper: CompanyRepository) =
        ActionListRepository(api, database, bonusesHelper)

    /**
     * ServiceModule's news loader takes the same counter type, so passing one instance to both
     * keeps them on one counter.
     */
    fun provideNewsInteractor(api: ChatApiClient, database: AppDatabase, newsBadges: NewsBadgeCounter) =
        NewsRepository(api, database, newsBadges)

    fun provideScanPartnersInteractor(api: ChatApiClient, database: AppDatabase, bonusesHelper: CompanyRepository) =
        QrScanRepository(api, database, bonusesHelper)

    fun provideSettingsDataInteractor(api: ChatApiClient, database: AppDatabase, settingsModel: AppSettings) =
        SettingsDataInteractor(api, database, settingsModel)

    /**
     * This is the only provider here that takes two badge counters: both the brand and the action
     * counters reach OffersInteractor.
     */
    fun provideOffersInteractor(api: ChatApiClient, database: AppDatabase, bonusesHelper: CompanyRepository, settingsModel: AppSettings, partnersBadges: BrandBadgeCounter, companyActionsBadges: ActionBadgeCounter) =
        OffersInteractor(api, database, bonusesHelper, settingsModel, partnersBadges, companyActionsBadges)

    fun provideCompanyActionsInteractor(api: ChatApiClient, database: AppDatabase, companyActionsBadges: ActionBadgeCounter) =
        ActionDetailRepository(api, database, companyActionsBadges)

    fun provideAppsFlyerInteractor(api: ChatApiClient, database: AppDatabase, appsFlayer: AppsFlyerTracker) =
        PromoCodeRepository(api, database, appsFlayer)
}
