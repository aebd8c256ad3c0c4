/*
 * Builds repositories and interactors for brands, coupons, chat, bonuses, addresses, gifts, news,
 * categories, feedback, FAQ, stories and transactions. Every method calls one constructor with the
 * backend client and the database first. It then passes any of the company repository, settings, a
 * badge counter, the chat core or the stories helper. Each call therefore returns a new object
 * that shares only what it is handed. The class is open so that InteractorFactory can inherit
 * these providers.
 */
package app.di2

import app.backend.ChatApiClient
import app.badge.BrandBadgeCounter
import app.badge.CouponBadgeCounter
import app.badge.GiftBadgeCounter
import app.badge.NewsBadgeCounter
import app.companies.CompanyRepository
import app.coupon.BadgedCouponRepository
import app.coupon.BrandCouponRepository
import app.coupon.CategoryCouponRepository
import app.coupon.CouponDetailRepository
import app.coupon.CouponPageRepository
import app.coupon.CouponsRepository
import app.coupon.MyCouponsRepository
import app.repository.AddressRepository
import app.repository.BonusRepository
import app.repository.BrandAddressesRepository
import app.repository.BrandCategoriesRepository
import app.repository.BrandRepository
import app.repository.BrandRepository2
import app.repository.ChatRepository
import app.repository.CoinsTransactionsRepository
import app.repository.FaqRepository
import app.repository.FavoritesLoader
import app.repository.FeedbackRepository
import app.repository.GiftRepository
import app.repository.GiftsRepository
import app.repository.NewsLoader
import app.repository.ReviewRepository
import app.repository.StoriesRepository
import app.repository.TransactionListRepository
import app.settings.AppSettings
import app.stories.StoriesHelper
import chat.CoreChat
import ru.norradex.android.domain.room.db.AppDatabase

/**
 * Repositories and interactors of the component, each built over the backend client and the
 * database. The component hands one InteractorFactory to every factory of this module.
 */
open class ServiceModule {

    /**
     * provideBrandRepository2 takes the same four arguments for BrandRepository2, but each call
     * still builds its own instance.
     */
    fun provideBrandRepository(api: ChatApiClient, database: AppDatabase, bonusesHelper: CompanyRepository, partnersBadges: BrandBadgeCounter) =
        BrandRepository(api, database, bonusesHelper, partnersBadges)

    /**
     * provideCouponsMainPageInteractor builds the same BadgedCouponRepository type from the same
     * arguments. Calling both gives two separate objects, which share a counter only when the
     * caller passes one.
     */
    fun provideShopInteractor(api: ChatApiClient, database: AppDatabase, settingsModel: AppSettings, couponsBadges: CouponBadgeCounter) =
        BadgedCouponRepository(api, database, settingsModel, couponsBadges)

    fun provideCouponsMapInteractor(api: ChatApiClient, database: AppDatabase) =
        BrandCouponRepository(api, database)

    fun provideCouponsListInteractor(api: ChatApiClient, database: AppDatabase) =
        CategoryCouponRepository(api, database)

    /**
     * The chat core comes from the caller, so the repository can share one CoreChat with anything
     * else given that instance.
     */
    fun provideChatRepository(api: ChatApiClient, database: AppDatabase, coreChat: CoreChat) =
        ChatRepository(api, database, coreChat)

    fun provideShopListInteractor(api: ChatApiClient, database: AppDatabase) =
        CouponPageRepository(api, database)

    /**
     * The company repository passed as bonusesHelper also goes into the address, brand address,
     * brand and favourites providers, so one instance can serve all of them.
     */
    fun provideBonusRepository(api: ChatApiClient, database: AppDatabase, bonusesHelper: CompanyRepository) =
        BonusRepository(api, database, bonusesHelper)

    fun provideAddressRepository(api: ChatApiClient, database: AppDatabase, bonusesHelper: CompanyRepository) =
        AddressRepository(api, database, bonusesHelper)

    /**
     * GiftsRepository also takes the gift counter, so passing one counter to both keeps the gift
     * badges on one object.
     */
    fun provideGiftsInteractor(api: ChatApiClient, database: AppDatabase, giftsBadges: GiftBadgeCounter) =
        GiftRepository(api, database, giftsBadges)

    fun provideMyCouponsInteractor(api: ChatApiClient, database: AppDatabase, settingsModel: AppSettings) =
        MyCouponsRepository(api, database, settingsModel)

    /**
     * NewsLoader needs settings and the news counter. InteractorFactory's provideNewsInteractor
     * builds NewsRepository with the counter but without settings.
     */
    fun provideNewsMainPageInteractor(api: ChatApiClient, database: AppDatabase, settingsModel: AppSettings, newsBadges: NewsBadgeCounter) =
        NewsLoader(api, database, settingsModel, newsBadges)

    fun provideCoinsTransactionsRepository(api: ChatApiClient, database: AppDatabase) =
        CoinsTransactionsRepository(api, database)

    fun provideCompanyCategoryInteractor(api: ChatApiClient, database: AppDatabase, partnersBadges: BrandBadgeCounter) =
        BrandCategoriesRepository(api, database, partnersBadges)

    fun provideGiftsRepository(api: ChatApiClient, database: AppDatabase, settingsModel: AppSettings, giftsBadges: GiftBadgeCounter) =
        GiftsRepository(api, database, settingsModel, giftsBadges)

    fun provideBrandAddressesRepository(api: ChatApiClient, database: AppDatabase, bonusesHelper: CompanyRepository) =
        BrandAddressesRepository(api, database, bonusesHelper)

    fun provideCompanyListInteractor(api: ChatApiClient, database: AppDatabase) =
        FeedbackRepository(api, database)

    fun provideCouponsDetailInteractor(api: ChatApiClient, database: AppDatabase) =
        CouponsRepository(api, database)

    fun provideFeedInteractor(api: ChatApiClient, database: AppDatabase) =
        ReviewRepository(api, database)

    fun provideCompanyDetailInteractor(api: ChatApiClient, database: AppDatabase, bonusesHelper: CompanyRepository) =
        FavoritesLoader(api, database, bonusesHelper)

    fun provideCouponsMainPageInteractor(api: ChatApiClient, database: AppDatabase, settingsModel: AppSettings, couponsBadges: CouponBadgeCounter) =
        BadgedCouponRepository(api, database, settingsModel, couponsBadges)

    fun provideCompanyMapInteractor(api: ChatApiClient, database: AppDatabase) =
        FaqRepository(api, database)

    /**
     * Of the coupon providers that take the coupon counter, this is the only one that gets no
     * settings.
     */
    fun provideCouponsInteractor(api: ChatApiClient, database: AppDatabase, couponsBadges: CouponBadgeCounter) =
        CouponDetailRepository(api, database, couponsBadges)

    /**
     * The stories helper is built by AppModule from settings and the client, and it arrives here
     * ready-made.
     */
    fun provideStoriesRepository(api: ChatApiClient, database: AppDatabase, storiesHelper: StoriesHelper) =
        StoriesRepository(api, database, storiesHelper)

    fun provideBrandRepository2(api: ChatApiClient, database: AppDatabase, bonusesHelper: CompanyRepository, partnersBadges: BrandBadgeCounter) =
        BrandRepository2(api, database, bonusesHelper, partnersBadges)

    fun provideTransactionListRepository(api: ChatApiClient, database: AppDatabase) =
        TransactionListRepository(api, database)
}
