/*
 * Wires the application's object graph out of providers. One root component holds
 * DoubleCheck-wrapped providers for analytics, the database, the API client, five badge counters,
 * six notification channel and handler pairs, the push center, app settings and about thirty
 * repositories. Builder.build() runs initialize once, and initialize only links providers, so each
 * object is created on its first get and then reused. Injecting the application hands it a
 * two-entry class-keyed injector. Injecting MainActivity hands it a 54-entry injector, from which
 * each fragment gets a new short-lived subcomponent that reads the shared providers and caches its
 * own view-model factory.
 */
package app.di;

import android.app.NotificationManager;
import android.content.Context;





import app.account.AccountViewModel;
import app.viewmodel.AccountViewModelFactory;
import app.viewmodel.HistoryViewModelFactory;
import app.viewmodel.StatusViewModelFactory;
import app.viewmodel.TransactionsViewModelFactory;
import app.viewmodel.UserViewModelFactory;
import app.viewmodel.factory.GameAttemptsViewModelFactory;
import app.viewmodel.factory.SettingsViewModelFactory;
import app.viewmodel.factory.SettingsViewModelFactory2;
import app.viewmodel.factory.SettingsViewModelFactory3;
import app.viewmodel.factory.SettingsViewModelFactory4;
import app.viewmodel.factory.SettingsViewModelFactory5;
import app.viewmodels.ActionsViewModelFactory;
import app.viewmodels.AddressViewModelFactory;
import app.viewmodels.BonusViewModelFactory;
import app.viewmodels.BrandAddressesViewModelFactory;
import app.viewmodels.BrandCategoryViewModelFactory;
import app.viewmodels.BrandViewModelFactory;
import app.viewmodels.CompanyCategoryOffersViewModelFactory;
import app.viewmodels.CompanyCategoryViewModelFactory;
import app.viewmodels.FavoritesViewModelFactory;
import app.viewmodels.FeedbackViewModelFactory;
import app.viewmodels.InteractorViewModelFactory;
import app.viewmodels.MainPageViewModelFactory;
import app.viewmodels.OffersPresenter;
import app.viewmodels.PushViewModelFactory;
import app.viewmodels.ScanPartnersPresenter;
import app.viewmodels.ShopPresenter;
import app.viewmodels.ShortMainPageViewModelFactory;
import app.viewmodels.SplashViewModelFactory;
import app.viewmodels.ViewActionViewModelFactory;
import app.viewmodels.ViewModelFactory;
import coupons.CouponViewModelFactory;
import coupons.CouponsOfBrandViewModelFactory;
import coupons.CouponsOfCategoryViewModelFactory;
import coupons.CouponsViewModelFactory;
import coupons.MyCouponViewModelFactory;
import coupons.MyCouponsViewModelFactory;
import factory.GiftDetailViewModelFactory;
import factory.GiftsListViewModelFactory;
import factory.GiftsViewModelFactory;
import presenters.DefaultViewModel;
import presenters.UserPresenter;

import app.backend.AppsFlyerTracker;
import app.backend.ChatApiClient;

import app.badge.ActionBadgeCounter;
import app.badge.BrandBadgeCounter;
import app.badge.CouponBadgeCounter;
import app.badge.GiftBadgeCounter;
import app.badge.NewsBadgeCounter;


import chat.CoreChat;

import app.chat.ChatNotificationChannel;
import app.chat.ChatPushHandler;

import welsaria.CodeNotificationChannel;
import welsaria.WelsaRiaHandler;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.companies.CompanyRepository;

import app.coupon.BadgedCouponRepository;
import app.coupon.BrandCouponRepository;
import app.coupon.CategoryCouponRepository;
import app.coupon.CouponDetailRepository;
import app.coupon.CouponPageRepository;
import app.coupon.CouponsRepository;
import app.coupon.MyCouponsRepository;
import app.coupon.BadgedCouponRepository;



import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;





import app.gifts.GiftsNotificationChannel;
import app.gifts.GiftsPushHandler;



import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;

import app.di2.AccountRepositoryFactory;
import app.di2.ActionViewFragmentInjector;
import app.di2.ActionViewModuleFactory;
import app.di2.ActionsFragmentInjector;
import app.di2.ActionModuleFactory;
import app.di2.ScreenInjector2;
import app.di2.AddressViewFragmentInjector;
import app.di2.ModelFactory;
import app.di2.AgreementInjector;
import app.di2.OfferFactory;
import app.di2.PushNewsChannelFactory;
import app.di2.AnalyticsFactory;
import app.di2.AnalyticsRepositoryFactory;
import app.di2.ApiServiceFactory;
import app.di2.AppModule;
import app.di2.BalanceRepositoryFactory;
import app.di2.BonusesBurningInjector;
import app.di2.BrandAddressesInjector;
import app.di2.BrandAddressesModuleFactory;
import app.di2.DatabaseRepositoryFactory2;
import app.di2.OfferRepositoryFactory2;
import app.di2.BrandCouponRepositoryFactory;
import app.di2.BrandInjector;
import app.di2.BrandNotificationBinderFactory;
import app.di2.BrandNotificationFactory;
import app.di2.BrandModuleFactory;
import app.di2.BuyGameAttemptInjector;
import app.di2.BuyGameAttemptsModuleFactory;
import app.di2.CacheRepositoryFactory;
import app.di2.CardDaoFactory;
import app.di2.CardRepositoryFactory;
import app.di2.CategoryCouponRepositoryFactory;
import app.di2.CertainCategoryFragmentSubcomponent;
import app.di2.PresenterFactory;
import app.di2.ChangeNumberFragmentSubcomponent;
import app.di2.CatalogFactory;
import app.di2.ChatFragmentSubcomponent;
import app.di2.NotificationChannelFactory2;
import app.di2.FilterFactory;
import app.di2.CodeVerifyFragmentInjector;
import app.di2.MapperFactory2;
import app.di2.CoinsRepositoryFactory;
import app.di2.CoinsRulesFragmentSubcomponent;
import app.di2.OfferListFactory;
import app.di2.CoinsTransactionsHistoryFragmentSubcomponent;
import app.di2.AnalyticsFactory2;
import app.di2.ConfigStoreFactory;
import app.di2.ContentBindingFragmentInjector;
import app.di2.CouponDaoFactory;
import app.di2.CouponPageRepositoryFactory;
import app.di2.CouponViewSubcomponent;
import app.di2.ListenerFactory;
import app.di2.CouponsOfBrandSubcomponent;
import app.di2.CategoryProviderFactory;
import app.di2.CouponsOfCategorySubcomponent;
import app.di2.CategoryListFactory;
import app.di2.RepositoryFactory2;
import app.di2.CouponsSubcomponent;
import app.di2.ConfigMapperFactory;
import app.di2.DatabaseDaoFactory;
import app.di2.DatabaseFactory;
import app.di2.DatabaseGatewayFactory;
import app.di2.DatabaseRepositoryFactory;
import app.di2.DatabaseStoreFactory;
import app.di2.ExpirationRulesSubcomponent;
import app.di2.FaqSubcomponent;
import app.di2.InteractorFactory2;
import app.di2.FavoritesSubcomponent;
import app.di2.FavoritesModuleFactory;
import app.di2.FeedbackFragmentInjector;
import app.di2.FeedbackModuleFactory;
import app.di2.GameDaoFactory;
import app.di2.GameFragmentSubcomponent;
import app.di2.GiftDaoFactory;
import app.di2.GiftRepositoryFactory;
import app.di2.GiftViewFragmentInjector;
import app.di2.DataSourceFactory;
import app.di2.GiftsFragmentInjector;
import app.di2.GiftsPushHandlerFactory;
import app.di2.UserGiftsModuleFactory;
import app.di2.InteractorFactory;
import app.di2.KKFirebaseServiceInjector;
import app.di2.LocalNotificationFactory;
import app.di2.LoyaltyDaoFactory;
import app.di2.MainActivityInjector;
import app.di2.MainScreenFragmentInjector;
import app.di2.CheckoutUseCaseFactory;
import app.di2.MoreFragmentInjector;
import app.di2.SearchUseCaseFactory;
import app.di2.MyCouponViewInjector;
import app.di2.PresenterFactory2;
import app.di2.MyCouponsInjector;
import app.di2.MyCouponsRepositoryFactory;
import app.di2.CouponsModuleFactory;
import app.di2.MyGiftViewInjector;
import app.di2.AltDataSourceFactory;
import app.di2.MyGiftsInjector;
import app.di2.GiftsModuleFactory;
import app.di2.NearbyOffersInjector;
import app.di2.ServiceBridgeFactory;
import app.di2.NewsInjector;
import app.di2.NewsLoaderFactory;
import app.di2.NewsPushHandlerFactory;
import app.di2.NewsViewFragmentSubcomponent;
import app.di2.GiftRepoFactory;
import app.di2.NotificationHelperFactory;
import app.di2.NotificationManagerFactory;
import app.di2.NotificationServiceFactory;
import app.di2.OfferDaoFactory;
import app.di2.OfferRepositoryFactory;
import app.di2.OrderRepositoryFactory;
import app.di2.PartnersFragmentSubcomponent;
import app.di2.SettingsFactory;
import app.di2.PersonalDataFragmentSubcomponent;
import app.di2.MapperFactory;
import app.di2.PreferencesFactory;
import app.di2.PrivacyPolicyFragmentSubcomponent;
import app.di2.ReportListenerFactory;
import app.di2.ProfileRepositoryFactory;
import app.di2.ProfileSourceFactory;
import app.di2.PromoCodeFragmentSubcomponent;
import app.di2.ErrorMapperFactory;
import app.di2.PromoFactory;
import app.di2.PushCenterFactory;
import app.di2.QrScanSubcomponent;
import app.di2.CouponFactory;
import app.di2.ReceiptRepositoryFactory;
import app.di2.RegisterFragmentSubcomponent;
import app.di2.RegisterUserSubcomponent;
import app.di2.ProfileFactory;
import app.di2.EmptyStateFactory;
import app.di2.ReminderNotificationFactory;
import app.di2.RepositoryFactory;
import app.di2.ReviewRepositoryFactory;
import app.di2.RoomRepositoryFactory;
import app.di2.TrackingFactory;
import app.di2.ScanRepositoryFactory;
import app.di2.ScanRulesSubcomponent;
import app.di2.ReportMapperFactory;
import app.di2.ServiceFactory;
import app.di2.SettingsStoreFactory;
import app.di2.SettingsSubcomponent;
import app.di2.ReportDetailMapperFactory;
import app.di2.ShopRepositoryFactory;
import app.di2.ShopSearchFactory;
import app.di2.ShopSubcomponent;
import app.di2.SessionProviderFactory;
import app.di2.SplashScreenSubcomponent;
import app.di2.ProfileUseCaseFactory;
import app.di2.StatusSubcomponent;
import app.di2.ImageLoaderFactory;
import app.di2.StoreDaoFactory;
import app.di2.ScreenInjector;
import app.di2.TransactionDaoFactory;
import app.di2.TransactionRepositoryFactory;
import app.di2.TransactionsHistoryFragmentInjector;
import app.di2.TransactionsModuleFactory;
import app.di2.TutorialFragmentInjector;
import app.di2.UpdateFragmentInjector;
import app.di2.UseCaseFactory;
import app.di2.UserRepositoryFactory;
import app.di2.WalletRepositoryFactory;

import news.NewsChannel;
import news.NewsPushHandler;

import push.PushChannel;
import push.PushHandler;

import pushcenter.PushCenter;

import app.repository.ActionDetailRepository;
import app.repository.ActionListRepository;
import app.repository.AddressRepository;
import app.repository.BonusRepository;
import app.repository.BrandAddressesRepository;
import app.repository.BrandCategoriesRepository;
import app.repository.BrandRepository;
import app.repository.BuyGameAttemptsRepository;
import app.repository.BrandRepository2;
import app.repository.ChatRepository;
import app.repository.CoinsTransactionsRepository;
import app.repository.FaqRepository;
import app.repository.FavoritesLoader;
import app.repository.FeedbackRepository;
import app.repository.GiftRepository;
import app.repository.GiftsRepository;
import app.repository.NewsLoader;
import app.repository.NewsRepository;
import app.repository.OffersInteractor;
import app.repository.PromoCodeRepository;
import app.repository.QrScanRepository;
import app.repository.RegistrationRepository;
import app.repository.ReviewRepository;
import app.repository.SettingsDataInteractor;
import app.repository.StoriesRepository;
import app.repository.TransactionListRepository;

import ru.norradex.android.domain.room.db.AppDatabase;
import ru.norradex.android.kozirnaya.karta.AppKK;
import ru.norradex.android.kozirnaya.karta.activity.MainActivity;
import ru.norradex.android.kozirnaya.karta.firebase.KKFirebaseService;
import ru.norradex.android.kozirnaya.karta.fragment.ActionViewFragment;
import ru.norradex.android.kozirnaya.karta.fragment.ActionsFragment;
import ru.norradex.android.kozirnaya.karta.fragment.AddressViewFragment;
import ru.norradex.android.kozirnaya.karta.fragment.BrandAddressesFragment;
import ru.norradex.android.kozirnaya.karta.fragment.BrandFragment;
import ru.norradex.android.kozirnaya.karta.fragment.CertainCategoryFragment;
import ru.norradex.android.kozirnaya.karta.fragment.ChatFragment;
import ru.norradex.android.kozirnaya.karta.fragment.CoinsTransactionsHistoryFragment;
import ru.norradex.android.kozirnaya.karta.fragment.FaqFragment;
import ru.norradex.android.kozirnaya.karta.fragment.FavoritesFragment;
import ru.norradex.android.kozirnaya.karta.fragment.FeedbackFragment;
import ru.norradex.android.kozirnaya.karta.fragment.GameFragment;
import ru.norradex.android.kozirnaya.karta.fragment.MainScreenFragment;
import ru.norradex.android.kozirnaya.karta.fragment.MoreFragment;
import ru.norradex.android.kozirnaya.karta.fragment.NearbyOffersFragment;
import ru.norradex.android.kozirnaya.karta.fragment.NewsFragment;
import ru.norradex.android.kozirnaya.karta.fragment.NewsViewFragment;
import ru.norradex.android.kozirnaya.karta.fragment.PartnersFragment;
import ru.norradex.android.kozirnaya.karta.fragment.PromoCodeFragment;
import ru.norradex.android.kozirnaya.karta.fragment.QrScanFragment;
import ru.norradex.android.kozirnaya.karta.fragment.ShopFragment;
import ru.norradex.android.kozirnaya.karta.fragment.SplashScreenFragment;
import ru.norradex.android.kozirnaya.karta.fragment.TransactionsHistoryFragment;
import ru.norradex.android.kozirnaya.karta.fragment.TutorialFragment;
import ru.norradex.android.kozirnaya.karta.fragment.UpdateFragment;
import ru.norradex.android.kozirnaya.karta.fragment.auth.CodeVerifyFragment;
import ru.norradex.android.kozirnaya.karta.fragment.auth.RegisterFragment;
import ru.norradex.android.kozirnaya.karta.fragment.auth.RegisterUserFragment;
import ru.norradex.android.kozirnaya.karta.fragment.coupons.CouponViewFragment;
import ru.norradex.android.kozirnaya.karta.fragment.coupons.CouponsFragment;
import ru.norradex.android.kozirnaya.karta.fragment.coupons.CouponsOfBrandFragment;
import ru.norradex.android.kozirnaya.karta.fragment.coupons.CouponsOfCategoryFragment;
import ru.norradex.android.kozirnaya.karta.fragment.coupons.MyCouponViewFragment;
import ru.norradex.android.kozirnaya.karta.fragment.coupons.MyCouponsFragment;
import ru.norradex.android.kozirnaya.karta.fragment.doc.AgreementFragment;
import ru.norradex.android.kozirnaya.karta.fragment.doc.BonusesBurningFragment;
import ru.norradex.android.kozirnaya.karta.fragment.doc.CoinsRulesFragment;
import ru.norradex.android.kozirnaya.karta.fragment.doc.ExpirationRulesFragment;
import ru.norradex.android.kozirnaya.karta.fragment.doc.PrivacyPolicyFragment;
import ru.norradex.android.kozirnaya.karta.fragment.doc.ScanRulesFragment;
import ru.norradex.android.kozirnaya.karta.fragment.game.BuyGameAttemptFragment;
import ru.norradex.android.kozirnaya.karta.fragment.gifts.GiftViewFragment;
import ru.norradex.android.kozirnaya.karta.fragment.gifts.GiftsFragment;
import ru.norradex.android.kozirnaya.karta.fragment.gifts.MyGiftViewFragment;
import ru.norradex.android.kozirnaya.karta.fragment.gifts.MyGiftsFragment;
import ru.norradex.android.kozirnaya.karta.fragment.user.ChangeNumberFragment;
import ru.norradex.android.kozirnaya.karta.fragment.user.PersonalDataFragment;
import ru.norradex.android.kozirnaya.karta.fragment.user.SettingsFragment;
import ru.norradex.android.kozirnaya.karta.fragment.user.StatusFragment;

import app.stories2.AddressFragment;
import app.stories2.ContentBindingFragment;
import app.stories2.StoriesDialogFragment;

import app.settings.AppSettings;

import app.stories.StoriesHelper;

import app.update.UpdateChecker;


import app.viewmodel.StatusViewModelFactory;

import app.viewmodels.MainActivityViewModelFactory;

/**
 * Root component. All of its state sits in provider fields that initialize assigns once, from the
 * constructor. Nested subcomponents read those fields through their component reference when they
 * inject. That is safe because the constructor finishes initialize before builder().build()
 * returns, so no inject can run against a half-wired graph.
 */
public final class AppComponentImpl implements AppComponent {

    /**
     * Built by ShopRepositoryFactory from interactorFactoryParam, the API client and the database.
     * Only the FAQ subcomponent reads it, wrapping it with InteractorFactory2.
     */
    private Provider<FaqRepository> faqRepositoryProvider;

    /**
     * One counter instance, made by SettingsStoreFactory from the app module and database. It is
     * given to newsRepositoryProvider, newsLoaderProvider and KKFirebaseService's setNewsBadges,
     * so all three readers draw from the same DoubleCheck.
     */
    private Provider<NewsBadgeCounter> newsBadgeCounterProvider;

    /**
     * Made by GiftDaoFactory with the news badge counter as its fourth input. The news list
     * subcomponent reaches it through GiftRepoFactory; the news detail subcomponent passes it
     * straight to a new BonusViewModelFactory.
     */
    private Provider<NewsRepository> newsRepositoryProvider;

    /**
     * Made by LoyaltyDaoFactory, whose fourth input is companyRepositoryProvider. Only the QR scan
     * subcomponent reads it, through CouponFactory.
     */
    private Provider<QrScanRepository> qrScanRepositoryProvider;

    /**
     * Made by GameDaoFactory from the same four inputs as the QR scan repository. The actions list
     * subcomponent wraps it with ActionModuleFactory.
     */
    private Provider<ActionListRepository> actionListRepositoryProvider;

    /**
     * Made by OfferRepositoryFactory from the three common inputs alone. The coins transactions
     * history subcomponent reads it through AnalyticsFactory2.
     */
    private Provider<CoinsTransactionsRepository> coinsTransactionsRepositoryProvider;

    /**
     * Badge counter built by RepositoryFactory from the app module and database. Three readers
     * share this one instance: actionDetailRepositoryProvider, offersInteractorProvider and
     * KKFirebaseService's setCompanyActionsBadges.
     */
    private Provider<ActionBadgeCounter> actionBadgeCounterProvider;

    /**
     * Made by StoreDaoFactory with actionBadgeCounterProvider as its fourth input. The action
     * detail subcomponent wraps it with ActionViewModuleFactory.
     */
    private Provider<ActionDetailRepository> actionDetailRepositoryProvider;

    /**
     * Badge counter from DatabaseRepositoryFactory2, with the widest reach of the five counters.
     * Brand categories, the offers interactor, brand, category brands and KKFirebaseService's
     * setPartnersBadges all receive this provider.
     */
    private Provider<BrandBadgeCounter> brandBadgeCounterProvider;

    /**
     * Made by OfferRepositoryFactory2 with the brand badge counter. Three subcomponents read it:
     * certain category through PresenterFactory, nearby offers through ServiceBridgeFactory, and
     * partners through SettingsFactory.
     */
    private Provider<BrandCategoriesRepository> brandCategoriesRepositoryProvider;

    /**
     * Made by OfferDaoFactory with appSettingsProvider as its fourth input. Seven fragment
     * subcomponents read it, each through its own factory: bonuses burning, expiration rules, buy
     * game attempt, scan rules, agreement, coins rules and privacy policy.
     */
    private Provider<SettingsDataInteractor> settingsDataInteractorProvider;

    /**
     * Built by ConfigStoreFactory from the app module and the context; unlike the repositories, it
     * takes no database. registrationRepositoryProvider and promoCodeRepositoryProvider receive
     * it.
     */
    private Provider<AppsFlyerTracker> appsFlyerTrackerProvider;

    /**
     * Made by CouponDaoFactory with app settings and appsFlyerTrackerProvider. Nine fragment
     * subcomponents read it, more than any other repository: splash, register user, change number,
     * code verify, settings, personal data, main screen, more and gifts.
     */
    private Provider<RegistrationRepository> registrationRepositoryProvider;

    /**
     * Badge counter from DatabaseStoreFactory. giftRepositoryProvider, giftsRepositoryProvider and
     * KKFirebaseService's setGiftsBadges share it.
     */
    private Provider<GiftBadgeCounter> giftBadgeCounterProvider;

    /**
     * Made by GiftRepositoryFactory with the gift badge counter. Six subcomponents read it, each
     * through a different factory: main screen, more, my gifts, my gift view, gift view and gifts.
     */
    private Provider<GiftRepository> giftRepositoryProvider;

    /**
     * Made by RoomRepositoryFactory from seven providers, the most inputs of any repository here:
     * the common three, company repository, app settings, and the brand and action badge counters.
     * Main screen, more, certain category, brand addresses and nearby offers read it.
     */
    private Provider<OffersInteractor> offersInteractorProvider;

    /**
     * WalletRepositoryFactory output. The transactions history subcomponent is its only reader,
     * through TransactionsModuleFactory.
     */
    private Provider<TransactionListRepository> transactionListRepositoryProvider;

    /**
     * DatabaseGatewayFactory output, built with the company repository. The status subcomponent
     * passes it to ImageLoaderFactory.
     */
    private Provider<BonusRepository> bonusRepositoryProvider;

    /**
     * CardDaoFactory output. Only BuyGameAttemptsModuleFactory reads it, together with the
     * settings interactor and the coupons repository.
     */
    private Provider<BuyGameAttemptsRepository> buyGameAttemptsRepositoryProvider;

    /**
     * RepositoryFactory2 output. The coupons list subcomponent (through ConfigMapperFactory) and
     * the buy game attempt subcomponent share it.
     */
    private Provider<CouponsRepository> couponsRepositoryProvider;

    /**
     * AccountRepositoryFactory output, built with the company repository and the brand badge
     * counter. The brand subcomponent reads it through BrandModuleFactory.
     */
    private Provider<BrandRepository> brandRepositoryProvider;

    /**
     * DatabaseRepositoryFactory output; besides the common three it takes
     * companyRepositoryProvider as a fourth input.
     */
    private Provider<AddressRepository> addressRepositoryProvider;

    /**
     * ScanRepositoryFactory output, built with the company repository. The favorites subcomponent
     * wraps it with FavoritesModuleFactory.
     */
    private Provider<FavoritesLoader> favoritesLoaderProvider;

    /**
     * Badge counter from DatabaseDaoFactory. It is shared by badgedCouponRepositoryProvider,
     * couponDetailRepositoryProvider, shopInteractorProvider and KKFirebaseService's
     * setCouponsBadges.
     */
    private Provider<CouponBadgeCounter> couponBadgeCounterProvider;

    /**
     * ServiceFactory output, built with app settings and the coupon badge counter. The main screen
     * and more subcomponents read it.
     */
    private Provider<BadgedCouponRepository> badgedCouponRepositoryProvider;

    /**
     * NewsLoaderFactory output, built with app settings and the news badge counter, so it gets the
     * same counter provider as newsRepositoryProvider. The main screen and more subcomponents read
     * it.
     */
    private Provider<NewsLoader> newsLoaderProvider;

    /**
     * ProfileRepositoryFactory output, built with the company repository. The brand addresses
     * subcomponent pairs it with offersInteractorProvider.
     */
    private Provider<BrandAddressesRepository> brandAddressesRepositoryProvider;

    /**
     * Wraps the builder's Context in an InstanceFactory, which hands back that same object on
     * every get, so it needs no DoubleCheck. It is assigned inside the first statement of
     * initialize.
     */
    private Provider<Context> contextProvider;

    /**
     * Declared as BrandRepository2 and made by UserRepositoryFactory with the company repository
     * and the brand badge counter. Only the certain category subcomponent reads it.
     */
    private Provider<BrandRepository2> categoryBrandsRepositoryProvider;

    /**
     * AnalyticsFactory output from the app module and context. Besides feeding the API client
     * factory, its single instance is set on the application, on MainActivity, and on every
     * fragment injected here except the stories dialog.
     */
    private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    /**
     * ReceiptRepositoryFactory output; read only by the feedback subcomponent.
     */
    private Provider<FeedbackRepository> feedbackRepositoryProvider;

    /**
     * Not memoized: each get builds a new MainActivitySubcomponentFactory bound to this component.
     * The app map and MainActivity's fragment map both store this very provider under
     * MainActivity.class.
     */
    private Provider<MainActivityInjector.MainActivityInjectorBuilder>
        mainActivityInjectorBuilderProvider;

    /**
     * TransactionRepositoryFactory output that takes storiesHelperProvider, so it has to be
     * assigned after that field. The main screen factory and the stories dialog's ViewModelFactory
     * read it.
     */
    private Provider<StoriesRepository> storiesRepositoryProvider;

    /**
     * Not memoized: each get returns a new KKFirebaseServiceSubcomponentFactory. It is keyed under
     * KKFirebaseService.class in both injector maps.
     */
    private Provider<KKFirebaseServiceInjector.KKFirebaseServiceInjectorBuilder>
        kkFirebaseServiceInjectorBuilderProvider;

    /**
     * MyCouponsRepositoryFactory output, built with app settings. The my coupons subcomponent
     * reads it, and so does the shop subcomponent alongside two other providers.
     */
    private Provider<MyCouponsRepository> myCouponsRepositoryProvider;

    /**
     * PreferencesFactory output that depends only on the app module. It is an input to the API
     * client factory and is set on MainActivity and UpdateFragment through setInterrupter.
     */
    private Provider<UpdateChecker> updateCheckerProvider;

    /**
     * CouponPageRepositoryFactory output. The my coupon view subcomponent wraps it with
     * PresenterFactory2.
     */
    private Provider<CouponPageRepository> couponPageRepositoryProvider;

    /**
     * DatabaseFactory output from the app module and context. The five badge counters, app
     * settings, the company repository, the API client and every repository from
     * interactorFactoryParam take this provider, so DoubleCheck gives them all one AppDatabase.
     */
    private Provider<AppDatabase> appDatabaseProvider;

    /**
     * ShopSearchFactory output, built with the coupon badge counter. The coupon view subcomponent
     * reads it through ListenerFactory.
     */
    private Provider<CouponDetailRepository> couponDetailRepositoryProvider;

    /**
     * AnalyticsRepositoryFactory output from the app module, context, update checker, database and
     * analytics. It feeds the company repository, stories helper, core chat and every repository
     * from interactorFactoryParam. It is also set directly on KKFirebaseService, GameFragment and
     * StoriesDialogFragment.
     */
    private Provider<ChatApiClient> chatApiClientProvider;

    /**
     * CategoryCouponRepositoryFactory output. Only the coupons of category subcomponent reads it,
     * through CategoryListFactory.
     */
    private Provider<CategoryCouponRepository> categoryCouponRepositoryProvider;

    /**
     * CardRepositoryFactory output from the app module, database and API client. Nothing is
     * injected with it directly; nine repositories take it as an input, among them the offers
     * interactor and the QR scan, brand and address repositories.
     */
    private Provider<CompanyRepository> companyRepositoryProvider;

    /**
     * BrandCouponRepositoryFactory output. Its only reader is CategoryProviderFactory in the
     * coupons of brand subcomponent.
     */
    private Provider<BrandCouponRepository> brandCouponRepositoryProvider;

    /**
     * NotificationManagerFactory output, built from the context alone. Each of the six
     * notification channel providers takes it together with the context.
     */
    private Provider<NotificationManager> notificationManagerProvider;

    /**
     * TransactionDaoFactory output that, like the registration repository, takes
     * appsFlyerTrackerProvider. The promo code subcomponent reads it through ErrorMapperFactory.
     */
    private Provider<PromoCodeRepository> promoCodeRepositoryProvider;

    /**
     * Declared as news.NewsChannel, not the app.push.NewsChannel held by alertChannelProvider. It
     * is built by NotificationServiceFactory and read only by NewsPushHandlerFactory.
     */
    private Provider<NewsChannel> newsChannelProvider;

    /**
     * ProfileSourceFactory output from the app module and API client. chatRepositoryProvider is
     * its only reader.
     */
    private Provider<CoreChat> coreChatProvider;

    /**
     * news.NewsPushHandler built from newsChannelProvider. It is the first argument to
     * PushCenterFactory and is also set on MainActivity through setPushSettings.
     */
    private Provider<NewsPushHandler> newsPushHandlerProvider;

    /**
     * CoinsRepositoryFactory output that takes coreChatProvider as its fourth input. The chat
     * subcomponent pairs it with the push center.
     */
    private Provider<ChatRepository> chatRepositoryProvider;

    /**
     * app.push.NewsChannel from PushNewsChannelFactory; alertPushHandlerProvider is its only
     * reader.
     */
    private Provider<app.push.NewsChannel> alertChannelProvider;

    /**
     * Declared with the same type as badgedCouponRepositoryProvider, but it is a separate
     * DoubleCheck over BalanceRepositoryFactory with the same kinds of inputs. Only the shop
     * subcomponent reads this one.
     */
    private Provider<BadgedCouponRepository> shopInteractorProvider;

    /**
     * app.push.NewsPushHandler; the second handler argument to PushCenterFactory.
     */
    private Provider<app.push.NewsPushHandler> alertPushHandlerProvider;

    /**
     * OrderRepositoryFactory output, built with app settings and the gift badge counter, so it
     * gets the same counter provider as giftRepositoryProvider. Only the shop subcomponent reads
     * it.
     */
    private Provider<GiftsRepository> giftsRepositoryProvider;

    /**
     * ReminderNotificationFactory output; only pushHandlerProvider takes it.
     */
    private Provider<PushChannel> pushChannelProvider;

    /**
     * UseCaseFactory output from pushChannelProvider. It is PushCenterFactory's third handler and
     * the value MainActivity gets through setCommonPush.
     */
    private Provider<PushHandler> pushHandlerProvider;

    /**
     * NotificationHelperFactory output; only giftsPushHandlerProvider takes it.
     */
    private Provider<GiftsNotificationChannel> giftsNotificationChannelProvider;

    /**
     * PushCenterFactory's fourth handler; no other member in this file reads it.
     */
    private Provider<GiftsPushHandler> giftsPushHandlerProvider;

    /**
     * LocalNotificationFactory output that feeds chatPushHandlerProvider.
     */
    private Provider<ChatNotificationChannel> chatNotificationChannelProvider;

    /**
     * The fifth of the six handlers passed to PushCenterFactory.
     */
    private Provider<ChatPushHandler> chatPushHandlerProvider;

    /**
     * BrandNotificationFactory output; only welsaRiaHandlerProvider reads it.
     */
    private Provider<CodeNotificationChannel> codeNotificationChannelProvider;

    /**
     * BrandNotificationBinderFactory output from codeNotificationChannelProvider; it is the last
     * argument to PushCenterFactory.
     */
    private Provider<WelsaRiaHandler> welsaRiaHandlerProvider;

    /**
     * PushCenterFactory output, one instance per component once first requested.
     */
    private Provider<PushCenter> pushCenterProvider;

    /**
     * CacheRepositoryFactory output from the app module and database. Nine repositories and
     * helpers take it, and the gifts subcomponent passes it directly to its view-model factory as
     * well.
     */
    private Provider<AppSettings> appSettingsProvider;

    /**
     * PromoFactory output from the app module, app settings and API client.
     * storiesRepositoryProvider depends on it, getDependencies returns it, and
     * StoriesDialogFragment receives it.
     */
    private Provider<StoriesHelper> storiesHelperProvider;

    /**
     * ReviewRepositoryFactory output. Each MainActivity injection wraps it in a new
     * MainActivityViewModelFactory.
     */
    private Provider<ReviewRepository> reviewRepositoryProvider;

    /**
     * Reference that the two anonymous providers in initialize pass to the subcomponent factories
     * they build.
     */
    private final AppComponentImpl component = this;

    /**
     * Returns a new Builder on each call; build() throws unless setContext was called first.
     */
    public static AppComponentBuilder builder() {
        return new Builder();
    }

    /**
     * Builds a new DispatchingAndroidInjector on each call, from the two-entry class map and an
     * empty string-keyed map. At inject time it looks up the factory by the instance's runtime
     * class, so only MainActivity and KKFirebaseService resolve through it; for any other class,
     * inject throws IllegalArgumentException.
     */
    private DispatchingAndroidInjector<Object> activityInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(
            getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Runs once from the constructor and only wires providers: DoubleCheck calls its wrapped
     * provider's get on its own first get, so no service or repository is built here. Each
     * statement may pass only fields assigned earlier, because a field read before its assignment
     * is still null and that null is what the factory receives.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
            final AppModule appModuleParam,
            final InteractorFactory interactorFactoryParam,
            final Context contextParam) {

        // contextProvider is assigned inside this argument list, before AnalyticsFactory.create
        // runs. Every later statement that reads contextProvider therefore sees the
        // InstanceFactory; moving a context-using statement above this one would pass null
        // instead.
        this.firebaseAnalyticsProvider =
                DoubleCheck.provider(
                        AnalyticsFactory.create(
                                appModuleParam, this.contextProvider = InstanceFactory.create(contextParam)));
        // These two anonymous providers capture only the component, and the subcomponents they
        // produce read component fields when they inject rather than now, so their position in
        // this sequence carries no ordering requirement.
        this.mainActivityInjectorBuilderProvider =
                new Provider<MainActivityInjector.MainActivityInjectorBuilder>() {
                            @Override
                            public MainActivityInjector.MainActivityInjectorBuilder get() {
                                return new MainActivitySubcomponentFactory(component);
                            }
                        };

        // Unlike nearly every provider above and below, this one has no DoubleCheck, so two
        // service injections get two factories and two subcomponents.
        this.kkFirebaseServiceInjectorBuilderProvider =
                new Provider<KKFirebaseServiceInjector.KKFirebaseServiceInjectorBuilder>() {
                    @Override
                    public KKFirebaseServiceInjector.KKFirebaseServiceInjectorBuilder get() {
                        return new KKFirebaseServiceSubcomponentFactory(component);
                    }
                };

        // Must come before chatApiClientProvider, which takes it.
        this.updateCheckerProvider =
                DoubleCheck.provider(PreferencesFactory.create(appModuleParam));
        // Needs contextProvider from the first statement, and must come before the API client, the
        // badge counters, app settings and all repositories.
        this.appDatabaseProvider =
                DoubleCheck.provider(DatabaseFactory.create(appModuleParam, contextProvider));
        // Consumes updateCheckerProvider, appDatabaseProvider and firebaseAnalyticsProvider, all
        // assigned above, and must itself come before companyRepositoryProvider, coreChatProvider,
        // storiesHelperProvider and every repository.
        this.chatApiClientProvider =
                DoubleCheck.provider(
                        AnalyticsRepositoryFactory.create(
                                appModuleParam,
                                contextProvider,
                                updateCheckerProvider,
                                appDatabaseProvider,
                                firebaseAnalyticsProvider));
        // Reads the database and the API client, so it sits after both and before the nine
        // repositories that take it.
        this.companyRepositoryProvider =
                DoubleCheck.provider(
                        CardRepositoryFactory.create(
                                appModuleParam, appDatabaseProvider, chatApiClientProvider));
        // Starts the notification chain: the manager, then six channel and handler pairs, then the
        // push center that takes all six handlers.
        this.notificationManagerProvider =
                DoubleCheck.provider(NotificationManagerFactory.create(contextProvider));
        // First pair. The channel comes first because NewsPushHandlerFactory takes the channel
        // provider.
        this.newsChannelProvider =
                DoubleCheck.provider(
                        NotificationServiceFactory.create(
                                contextProvider, notificationManagerProvider));
        this.newsPushHandlerProvider =
                DoubleCheck.provider(NewsPushHandlerFactory.create(newsChannelProvider));
        // Second pair, using the app.push types; the channel again precedes its handler.
        this.alertChannelProvider =
                DoubleCheck.provider(
                        PushNewsChannelFactory.create(contextProvider, notificationManagerProvider));
        // Built by ApiServiceFactory from alertChannelProvider. MainActivity also receives this
        // handler as RatingActivity.ratingPush.
        this.alertPushHandlerProvider =
                DoubleCheck.provider(ApiServiceFactory.create(alertChannelProvider));
        // Third pair: a ReminderNotificationFactory channel, then the UseCaseFactory handler built
        // on it.
        this.pushChannelProvider =
                DoubleCheck.provider(
                        ReminderNotificationFactory.create(
                                contextProvider, notificationManagerProvider));
        this.pushHandlerProvider =
                DoubleCheck.provider(UseCaseFactory.create(pushChannelProvider));
        // Fourth pair: the NotificationHelperFactory channel, then GiftsPushHandlerFactory.
        this.giftsNotificationChannelProvider =
                DoubleCheck.provider(
                        NotificationHelperFactory.create(
                                contextProvider, notificationManagerProvider));
        this.giftsPushHandlerProvider =
                DoubleCheck.provider(GiftsPushHandlerFactory.create(giftsNotificationChannelProvider));
        // Fifth pair: the LocalNotificationFactory channel, then the handler built below.
        this.chatNotificationChannelProvider =
                DoubleCheck.provider(
                        LocalNotificationFactory.create(
                                contextProvider, notificationManagerProvider));
        // NotificationChannelFactory2 is the only handler factory here that also takes the context. The
        // same field reaches MainActivity and ChatFragment as well as PushCenterFactory.
        this.chatPushHandlerProvider =
                DoubleCheck.provider(
                        NotificationChannelFactory2.create(
                                contextProvider, chatNotificationChannelProvider));
        // Sixth pair: the BrandNotificationFactory channel, then welsaRiaHandlerProvider built on
        // it.
        this.codeNotificationChannelProvider =
                DoubleCheck.provider(
                        BrandNotificationFactory.create(contextProvider, notificationManagerProvider));
        this.welsaRiaHandlerProvider =
                DoubleCheck.provider(
                        BrandNotificationBinderFactory.create(codeNotificationChannelProvider));
        // PushCenterFactory takes the context and all six push handlers, so this statement must
        // stay after every channel and handler pair above. The same field is injected into
        // MainActivity and KKFirebaseService, and through FilterFactory it also
        // reaches ChatFragment's view model.
        this.pushCenterProvider =
                DoubleCheck.provider(
                        PushCenterFactory.create(
                                contextProvider,
                                newsPushHandlerProvider,
                                alertPushHandlerProvider,
                                pushHandlerProvider,
                                giftsPushHandlerProvider,
                                chatPushHandlerProvider,
                                welsaRiaHandlerProvider));
        // Built from the app module and database. It is placed ahead of storiesHelperProvider and
        // the other nine providers that take it.
        this.appSettingsProvider =
                DoubleCheck.provider(
                        CacheRepositoryFactory.create(appModuleParam, appDatabaseProvider));
        // Must come before storiesRepositoryProvider, which takes it.
        this.storiesHelperProvider =
                DoubleCheck.provider(
                        PromoFactory.create(
                                appModuleParam, appSettingsProvider, chatApiClientProvider));
        // From here on, every repository factory takes interactorFactoryParam,
        // chatApiClientProvider and appDatabaseProvider as its first three inputs; extra inputs,
        // when present, follow them.
        this.reviewRepositoryProvider =
                DoubleCheck.provider(
                        ReviewRepositoryFactory.create(
                                interactorFactoryParam, chatApiClientProvider, appDatabaseProvider));
        // The three common inputs only; the result reaches only the FAQ screen.
        this.faqRepositoryProvider =
                DoubleCheck.provider(
                        ShopRepositoryFactory.create(
                                interactorFactoryParam, chatApiClientProvider, appDatabaseProvider));
        // Each badge counter is assigned before the repositories that take it; this one comes
        // before newsRepositoryProvider just below and newsLoaderProvider further down.
        this.newsBadgeCounterProvider =
                DoubleCheck.provider(
                        SettingsStoreFactory.create(appModuleParam, appDatabaseProvider));
        // The fourth input is the news badge counter assigned just above.
        this.newsRepositoryProvider =
                DoubleCheck.provider(
                        GiftDaoFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                newsBadgeCounterProvider));
        // The fourth input is companyRepositoryProvider from near the top of this method.
        this.qrScanRepositoryProvider =
                DoubleCheck.provider(
                        LoyaltyDaoFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                companyRepositoryProvider));
        // Same inputs as the QR scan repository, but through GameDaoFactory, so it is a separate
        // singleton.
        this.actionListRepositoryProvider =
                DoubleCheck.provider(
                        GameDaoFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                companyRepositoryProvider));
        // The three common inputs only.
        this.coinsTransactionsRepositoryProvider =
                DoubleCheck.provider(
                        OfferRepositoryFactory.create(
                                interactorFactoryParam, chatApiClientProvider, appDatabaseProvider));
        // Must come before actionDetailRepositoryProvider just below and offersInteractorProvider
        // further down.
        this.actionBadgeCounterProvider =
                DoubleCheck.provider(RepositoryFactory.create(appModuleParam, appDatabaseProvider));
        // The fourth input is the action badge counter assigned just above.
        this.actionDetailRepositoryProvider =
                DoubleCheck.provider(
                        StoreDaoFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                actionBadgeCounterProvider));
        // Must come before its four repository readers: brand categories, offers interactor, brand
        // and category brands.
        this.brandBadgeCounterProvider =
                DoubleCheck.provider(
                        DatabaseRepositoryFactory2.create(appModuleParam, appDatabaseProvider));
        // The fourth input is the brand badge counter assigned just above.
        this.brandCategoriesRepositoryProvider =
                DoubleCheck.provider(
                        OfferRepositoryFactory2.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                brandBadgeCounterProvider));
        // The fourth input is appSettingsProvider.
        this.settingsDataInteractorProvider =
                DoubleCheck.provider(
                        OfferDaoFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                appSettingsProvider));
        // Must come before registrationRepositoryProvider just below and
        // promoCodeRepositoryProvider further down.
        this.appsFlyerTrackerProvider =
                DoubleCheck.provider(ConfigStoreFactory.create(appModuleParam, contextProvider));
        // Five inputs: the common three, app settings and the tracker from the line above.
        this.registrationRepositoryProvider =
                DoubleCheck.provider(
                        CouponDaoFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                appSettingsProvider,
                                appsFlyerTrackerProvider));
        // Must come before giftRepositoryProvider just below and giftsRepositoryProvider at the
        // end.
        this.giftBadgeCounterProvider =
                DoubleCheck.provider(DatabaseStoreFactory.create(appModuleParam, appDatabaseProvider));
        // The fourth input is the gift badge counter assigned just above.
        this.giftRepositoryProvider =
                DoubleCheck.provider(
                        GiftRepositoryFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                giftBadgeCounterProvider));
        // Placed after all seven of its inputs: the company repository, app settings, and both the
        // brand and action badge counters.
        this.offersInteractorProvider =
                DoubleCheck.provider(
                        RoomRepositoryFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                companyRepositoryProvider,
                                appSettingsProvider,
                                brandBadgeCounterProvider,
                                actionBadgeCounterProvider));
        // The three common inputs only.
        this.transactionListRepositoryProvider =
                DoubleCheck.provider(
                        WalletRepositoryFactory.create(
                                interactorFactoryParam, chatApiClientProvider, appDatabaseProvider));
        // The fourth input is the company repository.
        this.bonusRepositoryProvider =
                DoubleCheck.provider(
                        DatabaseGatewayFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                companyRepositoryProvider));
        // The three common inputs only.
        this.buyGameAttemptsRepositoryProvider =
                DoubleCheck.provider(
                        CardDaoFactory.create(
                                interactorFactoryParam, chatApiClientProvider, appDatabaseProvider));
        // The three common inputs only; two screens read the result.
        this.couponsRepositoryProvider =
                DoubleCheck.provider(
                        RepositoryFactory2.create(
                                interactorFactoryParam, chatApiClientProvider, appDatabaseProvider));
        // Five inputs, ending with the company repository and the brand badge counter.
        this.brandRepositoryProvider =
                DoubleCheck.provider(
                        AccountRepositoryFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                companyRepositoryProvider,
                                brandBadgeCounterProvider));
        // addressRepositoryProvider is shared by AddressFragment and AddressViewFragment, each of
        // which reaches it through ModelFactory.
        this.addressRepositoryProvider =
                DoubleCheck.provider(
                        DatabaseRepositoryFactory.create(
                                interactorFactoryParam, chatApiClientProvider, appDatabaseProvider,companyRepositoryProvider));
        // The fourth input is the company repository.
        this.favoritesLoaderProvider =
                DoubleCheck.provider(
                        ScanRepositoryFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                companyRepositoryProvider));
        // The last badge counter; it must come before the three coupon repositories below that
        // take it.
        this.couponBadgeCounterProvider =
                DoubleCheck.provider(DatabaseDaoFactory.create(appModuleParam, appDatabaseProvider));
        // Five inputs: the common three, app settings and the coupon badge counter.
        this.badgedCouponRepositoryProvider =
                DoubleCheck.provider(
                        ServiceFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                appSettingsProvider,
                                couponBadgeCounterProvider));
        // Five inputs: the common three, app settings and the news badge counter assigned near the
        // start of this part.
        this.newsLoaderProvider =
                DoubleCheck.provider(
                        NewsLoaderFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                appSettingsProvider,
                                newsBadgeCounterProvider));
        // The fourth input is the company repository.
        this.brandAddressesRepositoryProvider =
                DoubleCheck.provider(
                        ProfileRepositoryFactory.create(
                                interactorFactoryParam, chatApiClientProvider, appDatabaseProvider,companyRepositoryProvider));
        // Five inputs, the same kinds as the brand repository's: company repository and brand
        // badge counter.
        this.categoryBrandsRepositoryProvider =
                DoubleCheck.provider(
                        UserRepositoryFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                companyRepositoryProvider,
                                brandBadgeCounterProvider));
        // The three common inputs only.
        this.feedbackRepositoryProvider =
                DoubleCheck.provider(
                        ReceiptRepositoryFactory.create(
                                interactorFactoryParam, chatApiClientProvider, appDatabaseProvider));
        // The fourth input is storiesHelperProvider, assigned earlier in this method.
        this.storiesRepositoryProvider =
                DoubleCheck.provider(
                        TransactionRepositoryFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                storiesHelperProvider));
        // The fourth input is appSettingsProvider.
        this.myCouponsRepositoryProvider =
                DoubleCheck.provider(
                        MyCouponsRepositoryFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                appSettingsProvider));
        // The three common inputs only.
        this.couponPageRepositoryProvider =
                DoubleCheck.provider(
                        CouponPageRepositoryFactory.create(
                                interactorFactoryParam, chatApiClientProvider, appDatabaseProvider));
        // The fourth input is the coupon badge counter.
        this.couponDetailRepositoryProvider =
                DoubleCheck.provider(
                        ShopSearchFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                couponBadgeCounterProvider));
        // The three common inputs only.
        this.categoryCouponRepositoryProvider =
                DoubleCheck.provider(
                        CategoryCouponRepositoryFactory.create(
                                interactorFactoryParam, chatApiClientProvider, appDatabaseProvider));
        // The three common inputs only.
        this.brandCouponRepositoryProvider =
                DoubleCheck.provider(
                        BrandCouponRepositoryFactory.create(
                                interactorFactoryParam, chatApiClientProvider, appDatabaseProvider));
        // The fourth input is the tracker also given to the registration repository.
        this.promoCodeRepositoryProvider =
                DoubleCheck.provider(
                        TransactionDaoFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                appsFlyerTrackerProvider));
        // Built from the app module and the API client, and placed just before its only reader.
        this.coreChatProvider =
                DoubleCheck.provider(ProfileSourceFactory.create(appModuleParam, chatApiClientProvider));
        // The fourth input is coreChatProvider from the line above.
        this.chatRepositoryProvider =
                DoubleCheck.provider(
                        CoinsRepositoryFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                coreChatProvider));
        // Takes the same kinds of inputs as badgedCouponRepositoryProvider but through
        // BalanceRepositoryFactory.
        this.shopInteractorProvider =
                DoubleCheck.provider(
                        BalanceRepositoryFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                appSettingsProvider,
                                couponBadgeCounterProvider));
        // The final assignment; it takes app settings and the gift badge counter.
        this.giftsRepositoryProvider =
                DoubleCheck.provider(
                        OrderRepositoryFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                appSettingsProvider,
                                giftBadgeCounterProvider));
    }

    /**
     * Sets the two members the application receives. The analytics get may be the first one and so
     * create the instance; the dispatching injector is a fresh object built over the two-entry
     * map.
     */
    private AppKK injectApp(AppKK instance) {
        instance.setFirebaseAnalytics(firebaseAnalyticsProvider.get());
        instance.setDispatchingAndroidInjector(activityInjector());
        return instance;
    }

    /**
     * App-level class-keyed map of injector factories. The 2 passed first equals the number of
     * entries, just as 54 does in the activity map; keep each count equal to its entry list. The
     * raw (Provider) casts store providers typed with specific builder interfaces under the map's
     * value type, and the suppression covers those casts.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
        return MapBuilder
                .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(2)
                .put(MainActivity.class, (Provider) mainActivityInjectorBuilderProvider)
                .put(KKFirebaseService.class, (Provider) kkFirebaseServiceInjectorBuilderProvider)
                .build();
    }

    /**
     * Entry point for the application object; it delegates to injectApp and drops its return
     * value.
     */
    @Override
    public void inject(AppKK app) {
        injectApp(app);
    }

    /**
     * Returns the memoized StoriesHelper, so repeated calls give back one instance per component.
     */
    @Override
    public StoriesHelper getDependencies() {
        return storiesHelperProvider.get();
    }

    /**
     * Private, so instances come only from Builder.build(); every provider field is assigned
     * before the constructor returns.
     */
    private AppComponentImpl(AppModule appModuleParam,
                             InteractorFactory interactorFactoryParam, Context contextParam
    ) {
        initialize(appModuleParam, interactorFactoryParam, contextParam);
    }

    /**
     * Collects the one required input. Each build() call creates a fresh AppModule and
     * InteractorFactory, so two builds produce two independent graphs with separate singletons.
     */
    private static final class Builder implements AppComponentBuilder {
        /**
         * Stays null until setContext runs, and build() refuses to continue while it is null.
         */
        private Context appContext;

        @Override
        public Builder setContext(Context instance) {
            // Rejects null at once with a NullPointerException, so build() only ever sees a
            // context that was set to a real object or never set at all.
            appContext = Preconditions.checkNotNull(instance);
            return this;
        }

        @Override
        public AppComponent build() {
            // Throws IllegalStateException when setContext was never called.
            Preconditions.checkBuilderRequirement(appContext, Context.class);
            return new AppComponentImpl(new AppModule(), new InteractorFactory(),
                                        appContext
            );
        }
    }

    /**
     * Injector for KKFirebaseService. It creates nothing of its own: every member it sets comes
     * from a component-level DoubleCheck, so the service shares the push center, the API client
     * and all five badge counters with the rest of the app.
     */
    private static final class KKFirebaseServiceSubcomponentImpl
        implements KKFirebaseServiceInjector {

        private final KKFirebaseServiceSubcomponentImpl self = this;

        private final AppComponentImpl component;

        /**
         * Sets seven members. The first service injection may trigger creation of the push center,
         * its six handlers and their channels; later injections reuse those instances.
         */
        private KKFirebaseService injectKKFirebaseService(KKFirebaseService instance) {
            instance.setPushCenter(component.pushCenterProvider.get());
            instance.setApiWrapper(component.chatApiClientProvider.get());
            instance.setCompanyActionsBadges(component.actionBadgeCounterProvider.get());
            instance.setCouponsBadges(component.couponBadgeCounterProvider.get());
            instance.setGiftsBadges(component.giftBadgeCounterProvider.get());
            instance.setNewsBadges(component.newsBadgeCounterProvider.get());
            instance.setPartnersBadges(component.brandBadgeCounterProvider.get());
            return instance;
        }

        @Override
        public void inject(KKFirebaseService service) {
            injectKKFirebaseService(service);
        }

        /**
         * Keeps only the component; the service instance to fill arrives later through inject.
         */
        private KKFirebaseServiceSubcomponentImpl(AppComponentImpl component,
                                                  KKFirebaseService service) {
            this.component = component;
        }

    }

    /**
     * Per-activity subcomponent, built anew each time MainActivity's factory create runs. Its 52
     * builder provider fields each produce a fresh fragment factory tied to this component and
     * this subcomponent. Together with the component's two entries they make up the 54-entry
     * fragment injector map.
     */
    private static final class MainActivitySubcomponentImpl implements MainActivityInjector {

        /**
         * Each builder provider field in this class is assigned once in initialize and read only
         * by getMapOfClassOfAndProviderOfFactoryOf.
         */
        private Provider<MyGiftsInjector.Builder> myGiftsFragmentSubcomponentBuilderProvider;

        private Provider<FavoritesSubcomponent.Builder>
            favoritesFragmentSubcomponentBuilderProvider;

        private Provider<MoreFragmentInjector.MoreFragmentInjectorBuilder>
            moreFragmentInjectorBuilderProvider;

        private Provider<BrandAddressesInjector.Builder>
            brandAddressesFragmentSubcomponentBuilderProvider;

        private Provider<CertainCategoryFragmentSubcomponent.Builder>
            certainCategoryFragmentSubcomponentBuilderProvider;

        private Provider<SplashScreenSubcomponent.Builder>
            splashScreenFragmentSubcomponentBuilderProvider;

        private Provider<FeedbackFragmentInjector.Builder>
            feedbackFragmentSubcomponentBuilderProvider;

        private Provider<PersonalDataFragmentSubcomponent.Builder>
            personalDataFragmentSubcomponentBuilderProvider;

        private Provider<SettingsSubcomponent.Builder>
            settingsFragmentSubcomponentBuilderProvider;

        private Provider<CodeVerifyFragmentInjector.Builder>
            codeVerifyFragmentSubcomponentBuilderProvider;

        private Provider<ChangeNumberFragmentSubcomponent.Builder>
            changeNumberFragmentSubcomponentBuilderProvider;

        private Provider<RegisterFragmentSubcomponent.Builder>
            registerFragmentSubcomponentBuilderProvider;

        private Provider<RegisterUserSubcomponent.Builder>
            registerUserFragmentSubcomponentBuilderProvider;

        private Provider<MainScreenFragmentInjector.Builder>
            mainScreenFragmentSubcomponentBuilderProvider;

        private Provider<UpdateFragmentInjector.Builder>
            updateFragmentSubcomponentBuilderProvider;

        private Provider<CouponsSubcomponent.Builder>
            couponsFragmentSubcomponentBuilderProvider;

        private Provider<MyCouponsInjector.Builder>
            myCouponsFragmentSubcomponentBuilderProvider;

        private Provider<MyCouponViewInjector.Builder>
            myCouponViewFragmentSubcomponentBuilderProvider;

        private Provider<CouponViewSubcomponent.Builder>
            couponViewFragmentSubcomponentBuilderProvider;

        private Provider<CouponsOfCategorySubcomponent.Builder>
            couponsOfCategoryFragmentSubcomponentBuilderProvider;

        private Provider<CouponsOfBrandSubcomponent.Builder>
            couponsOfBrandFragmentSubcomponentBuilderProvider;

        private Provider<GameFragmentSubcomponent.Builder>
            gameFragmentSubcomponentBuilderProvider;

        private Provider<PromoCodeFragmentSubcomponent.Builder>
            promoCodeFragmentSubcomponentBuilderProvider;

        private Provider<ContentBindingFragmentInjector.Builder>
            contentBindingFragmentSubcomponentBuilderProvider;

        private Provider<TutorialFragmentInjector.Builder>
            tutorialFragmentSubcomponentBuilderProvider;

        private Provider<ChatFragmentSubcomponent.Builder>
            chatFragmentSubcomponentBuilderProvider;

        private Provider<ScreenInjector.Builder>
            storiesDialogSubcomponentBuilderProvider;

        private Provider<ShopSubcomponent.Builder>
            shopFragmentSubcomponentBuilderProvider;

        private Provider<FaqSubcomponent.Builder> faqFragmentSubcomponentBuilderProvider;

        private Provider<NewsInjector.Builder> newsFragmentSubcomponentBuilderProvider;

        private Provider<QrScanSubcomponent.Builder>
            qrScanFragmentSubcomponentBuilderProvider;

        private Provider<ActionsFragmentInjector.ActionsFragmentInjectorBuilder>
            actionsFragmentInjectorBuilderProvider;

        private Provider<CoinsTransactionsHistoryFragmentSubcomponent.Builder>
            coinsTransactionsHistoryFragmentSubcomponentBuilderProvider;

        private Provider<ActionViewFragmentInjector.ActionViewFragmentInjectorBuilder>
            actionViewFragmentInjectorBuilderProvider;

        private Provider<NewsViewFragmentSubcomponent.Builder>
            newsViewFragmentSubcomponentBuilderProvider;

        private Provider<PartnersFragmentSubcomponent.Builder>
            partnersFragmentSubcomponentBuilderProvider;

        private Provider<PrivacyPolicyFragmentSubcomponent.Builder>
            privacyPolicyFragmentSubcomponentBuilderProvider;

        private Provider<GiftsFragmentInjector.Builder> giftsFragmentSubcomponentBuilderProvider;

        private Provider<NearbyOffersInjector.Builder>
            nearbyOffersFragmentSubcomponentBuilderProvider;

        private Provider<TransactionsHistoryFragmentInjector.Builder>
            transactionsHistoryFragmentSubcomponentBuilderProvider;

        private Provider<StatusSubcomponent.Builder>
            statusFragmentSubcomponentBuilderProvider;

        private Provider<CoinsRulesFragmentSubcomponent.Builder>
            coinsRulesFragmentSubcomponentBuilderProvider;

        private Provider<AgreementInjector.Builder> agreementFragmentSubcomponentBuilderProvider;

        private Provider<ScanRulesSubcomponent.Builder>
            scanRulesFragmentSubcomponentBuilderProvider;

        private Provider<BuyGameAttemptInjector.Builder>
            buyGameAttemptFragmentSubcomponentBuilderProvider;

        private Provider<ExpirationRulesSubcomponent.Builder>
            expirationRulesFragmentSubcomponentBuilderProvider;

        private Provider<BonusesBurningInjector.Builder>
            bonusesBurningFragmentSubcomponentBuilderProvider;

        private Provider<BrandInjector.Builder> brandFragmentSubcomponentBuilderProvider;

        private Provider<AddressViewFragmentInjector.AddressViewFragmentInjectorBuilder>
            addressViewFragmentInjectorBuilderProvider;

        private Provider<ScreenInjector2.Builder>
            addressFragmentSubcomponentBuilderProvider;

        private Provider<GiftViewFragmentInjector.Builder>
            giftViewFragmentSubcomponentBuilderProvider;

        private Provider<MyGiftViewInjector.Builder>
            myGiftViewFragmentSubcomponentBuilderProvider;

        /**
         * Passed as the activity subcomponent to every fragment factory; inside the anonymous
         * providers, this would name the provider itself.
         */
        private final MainActivitySubcomponentImpl self = this;

        /**
         * Parent component whose providers every fragment subcomponent reads.
         */
        private final AppComponentImpl component;

        /**
         * Builds a new factory on each call around the shared review repository, so each
         * MainActivity injection gets its own MainActivityViewModelFactory.
         */
        private MainActivityViewModelFactory mainActivityViewModelFactory() {
            return new MainActivityViewModelFactory(component.reviewRepositoryProvider.get());
        }

        /**
         * Returns a new injector on each call, built from a freshly assembled 54-entry map. Lookup
         * uses the fragment's runtime class, so a fragment class missing from that map cannot be
         * injected through it.
         */
        private DispatchingAndroidInjector<Object> androidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(
                getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        /**
         * Assigns the 52 fragment builder providers. Each is a plain anonymous Provider with no
         * DoubleCheck, so every get returns a new factory. The assignments carry no ordering
         * requirement, because each captures only component and self.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final MainActivity activityParam) {
            // Stored under FaqFragment.class, the third entry of the map.
            this.faqFragmentSubcomponentBuilderProvider =
                new Provider<FaqSubcomponent.Builder>() {
                    @Override
                    public FaqSubcomponent.Builder get() {
                        return new FaqFragmentSubcomponentFactory(component, self);
                    }
                };

            this.newsFragmentSubcomponentBuilderProvider =
                new Provider<NewsInjector.Builder>() {
                    @Override
                    public NewsInjector.Builder get() {
                        return new NewsFragmentSubcomponentFactory(component, self);
                    }
                };

            this.qrScanFragmentSubcomponentBuilderProvider =
                new Provider<QrScanSubcomponent.Builder>() {
                    @Override
                    public QrScanSubcomponent.Builder get() {
                        return new QrScanFragmentSubcomponentFactory(component, self);
                    }
                };

            this.actionsFragmentInjectorBuilderProvider =
                new Provider<ActionsFragmentInjector.ActionsFragmentInjectorBuilder>() {
                    @Override
                    public ActionsFragmentInjector.ActionsFragmentInjectorBuilder get() {
                        return new ActionsFragmentSubcomponentFactory(component, self);
                    }
                };

            this.coinsTransactionsHistoryFragmentSubcomponentBuilderProvider =
                new Provider<CoinsTransactionsHistoryFragmentSubcomponent.Builder>() {
                    @Override
                    public CoinsTransactionsHistoryFragmentSubcomponent.Builder get() {
                        return new CoinsTransactionsHistorySubcomponentFactory(component, self);
                    }
                };

            this.actionViewFragmentInjectorBuilderProvider =
                new Provider<ActionViewFragmentInjector.ActionViewFragmentInjectorBuilder>() {
                    @Override
                    public ActionViewFragmentInjector.ActionViewFragmentInjectorBuilder get() {
                        return new ActionViewFragmentSubcomponentFactory(component, self);
                    }
                };

            this.newsViewFragmentSubcomponentBuilderProvider =
                new Provider<NewsViewFragmentSubcomponent.Builder>() {
                    @Override
                    public NewsViewFragmentSubcomponent.Builder get() {
                        return new NewsViewFragmentSubcomponentFactory(component, self);
                    }
                };

            this.partnersFragmentSubcomponentBuilderProvider =
                new Provider<PartnersFragmentSubcomponent.Builder>() {
                    @Override
                    public PartnersFragmentSubcomponent.Builder get() {
                        return new PartnersSubcomponentFactory(component, self);
                    }
                };

            this.privacyPolicyFragmentSubcomponentBuilderProvider =
                new Provider<PrivacyPolicyFragmentSubcomponent.Builder>() {
                    @Override
                    public PrivacyPolicyFragmentSubcomponent.Builder get() {
                        return new PrivacyPolicySubcomponentFactory(component, self);
                    }
                };

            this.giftsFragmentSubcomponentBuilderProvider =
                new Provider<GiftsFragmentInjector.Builder>() {
                    @Override
                    public GiftsFragmentInjector.Builder get() {
                        return new GiftsSubcomponentFactory(component, self);
                    }
                };

            this.nearbyOffersFragmentSubcomponentBuilderProvider =
                new Provider<NearbyOffersInjector.Builder>() {
                    @Override
                    public NearbyOffersInjector.Builder get() {
                        return new NearbyOffersSubcomponentFactory(component, self);
                    }
                };

            this.transactionsHistoryFragmentSubcomponentBuilderProvider =
                new Provider<TransactionsHistoryFragmentInjector.Builder>() {
                    @Override
                    public TransactionsHistoryFragmentInjector.Builder get() {
                        return new TransactionsHistorySubcomponentFactory(component, self);
                    }
                };

            this.statusFragmentSubcomponentBuilderProvider =
                new Provider<StatusSubcomponent.Builder>() {
                    @Override
                    public StatusSubcomponent.Builder get() {
                        return new StatusSubcomponentFactory(component, self);
                    }
                };

            this.coinsRulesFragmentSubcomponentBuilderProvider =
                new Provider<CoinsRulesFragmentSubcomponent.Builder>() {
                    @Override
                    public CoinsRulesFragmentSubcomponent.Builder get() {
                        return new CoinsRulesSubcomponentFactory(component, self);
                    }
                };

            this.agreementFragmentSubcomponentBuilderProvider =
                new Provider<AgreementInjector.Builder>() {
                    @Override
                    public AgreementInjector.Builder get() {
                        return new AgreementSubcomponentFactory(component, self);
                    }
                };

            this.scanRulesFragmentSubcomponentBuilderProvider =
                new Provider<ScanRulesSubcomponent.Builder>() {
                    @Override
                    public ScanRulesSubcomponent.Builder get() {
                        return new ScanRulesSubcomponentFactory(component, self);
                    }
                };

            this.buyGameAttemptFragmentSubcomponentBuilderProvider =
                new Provider<BuyGameAttemptInjector.Builder>() {
                    @Override
                    public BuyGameAttemptInjector.Builder get() {
                        return new BuyGameAttemptSubcomponentFactory(component, self);
                    }
                };

            this.expirationRulesFragmentSubcomponentBuilderProvider =
                new Provider<ExpirationRulesSubcomponent.Builder>() {
                    @Override
                    public ExpirationRulesSubcomponent.Builder get() {
                        return new ExpirationRulesSubcomponentFactory(component, self);
                    }
                };

            this.bonusesBurningFragmentSubcomponentBuilderProvider =
                new Provider<BonusesBurningInjector.Builder>() {
                    @Override
                    public BonusesBurningInjector.Builder get() {
                        return new BonusesBurningSubcomponentFactory(component, self);
                    }
                };

            this.brandFragmentSubcomponentBuilderProvider =
                new Provider<BrandInjector.Builder>() {
                    @Override
                    public BrandInjector.Builder get() {
                        return new BrandFragmentSubcomponentFactory(component, self);
                    }
                };

            this.addressViewFragmentInjectorBuilderProvider =
                new Provider<AddressViewFragmentInjector.AddressViewFragmentInjectorBuilder>() {
                    @Override
                    public AddressViewFragmentInjector.AddressViewFragmentInjectorBuilder get() {
                        return new AddressViewFragmentSubcomponentFactory(component, self);
                    }
                };

            this.addressFragmentSubcomponentBuilderProvider =
                new Provider<ScreenInjector2.Builder>() {
                    @Override
                    public ScreenInjector2.Builder get() {
                        return new AddressFragmentSubcomponentFactory(component, self);
                    }
                };

            this.giftViewFragmentSubcomponentBuilderProvider =
                new Provider<GiftViewFragmentInjector.Builder>() {
                    @Override
                    public GiftViewFragmentInjector.Builder get() {
                        return new GiftViewSubcomponentFactory(component, self);
                    }
                };

            this.myGiftViewFragmentSubcomponentBuilderProvider =
                new Provider<MyGiftViewInjector.Builder>() {
                    @Override
                    public MyGiftViewInjector.Builder get() {
                        return new MyGiftViewSubcomponentFactory(component, self);
                    }
                };

            // Stored under MyGiftsFragment.class; assigned here, although the field is declared
            // first.
            this.myGiftsFragmentSubcomponentBuilderProvider =
                new Provider<MyGiftsInjector.Builder>() {
                    @Override
                    public MyGiftsInjector.Builder get() {
                        return new MyGiftsSubcomponentFactory(component, self);
                    }
                };

            this.favoritesFragmentSubcomponentBuilderProvider =
                new Provider<FavoritesSubcomponent.Builder>() {
                    @Override
                    public FavoritesSubcomponent.Builder get() {
                        return new FavoritesFragmentSubcomponentFactory(component, self);
                    }
                };

            this.moreFragmentInjectorBuilderProvider =
                new Provider<MoreFragmentInjector.MoreFragmentInjectorBuilder>() {
                    @Override
                    public MoreFragmentInjector.MoreFragmentInjectorBuilder get() {
                        return new MoreFragmentSubcomponentFactory(component, self);
                    }
                };

            this.brandAddressesFragmentSubcomponentBuilderProvider =
                new Provider<BrandAddressesInjector.Builder>() {
                    @Override
                    public BrandAddressesInjector.Builder get() {
                        return new BrandAddressesSubcomponentFactory(component, self);
                    }
                };

            this.certainCategoryFragmentSubcomponentBuilderProvider =
                new Provider<CertainCategoryFragmentSubcomponent.Builder>() {
                    @Override
                    public CertainCategoryFragmentSubcomponent.Builder get() {
                        return new CertainCategoryFragmentSubcomponentFactory(component, self);
                    }
                };

            this.splashScreenFragmentSubcomponentBuilderProvider =
                new Provider<SplashScreenSubcomponent.Builder>() {
                    @Override
                    public SplashScreenSubcomponent.Builder get() {
                        return new SplashScreenSubcomponentFactory(component, self);
                    }
                };

            this.feedbackFragmentSubcomponentBuilderProvider =
                new Provider<FeedbackFragmentInjector.Builder>() {
                    @Override
                    public FeedbackFragmentInjector.Builder get() {
                        return new FeedbackFragmentSubcomponentFactory(component, self);
                    }
                };

            this.personalDataFragmentSubcomponentBuilderProvider =
                new Provider<PersonalDataFragmentSubcomponent.Builder>() {
                    @Override
                    public PersonalDataFragmentSubcomponent.Builder get() {
                        return new PersonalDataSubcomponentFactory(component, self);
                    }
                };

            this.settingsFragmentSubcomponentBuilderProvider =
                new Provider<SettingsSubcomponent.Builder>() {
                    @Override
                    public SettingsSubcomponent.Builder get() {
                        return new SettingsFragmentSubcomponentFactory(component, self);
                    }
                };

            this.codeVerifyFragmentSubcomponentBuilderProvider =
                new Provider<CodeVerifyFragmentInjector.Builder>() {
                    @Override
                    public CodeVerifyFragmentInjector.Builder get() {
                        return new CodeVerifySubcomponentFactory(component, self);
                    }
                };

            this.changeNumberFragmentSubcomponentBuilderProvider =
                new Provider<ChangeNumberFragmentSubcomponent.Builder>() {
                    @Override
                    public ChangeNumberFragmentSubcomponent.Builder get() {
                        return new ChangeNumberSubcomponentFactory(component, self);
                    }
                };

            this.registerFragmentSubcomponentBuilderProvider =
                new Provider<RegisterFragmentSubcomponent.Builder>() {
                    @Override
                    public RegisterFragmentSubcomponent.Builder get() {
                        return new RegisterFragmentSubcomponentFactory(component, self);
                    }
                };

            this.registerUserFragmentSubcomponentBuilderProvider =
                new Provider<RegisterUserSubcomponent.Builder>() {
                    @Override
                    public RegisterUserSubcomponent.Builder get() {
                        return new RegisterUserSubcomponentFactory(component, self);
                    }
                };

            this.mainScreenFragmentSubcomponentBuilderProvider =
                new Provider<MainScreenFragmentInjector.Builder>() {
                    @Override
                    public MainScreenFragmentInjector.Builder get() {
                        return new MainScreenFragmentSubcomponentFactory(component, self);
                    }
                };

            this.updateFragmentSubcomponentBuilderProvider =
                new Provider<UpdateFragmentInjector.Builder>() {
                    @Override
                    public UpdateFragmentInjector.Builder get() {
                        return new UpdateFragmentSubcomponentFactory(component, self);
                    }
                };

            this.couponsFragmentSubcomponentBuilderProvider =
                new Provider<CouponsSubcomponent.Builder>() {
                    @Override
                    public CouponsSubcomponent.Builder get() {
                        return new CouponsSubcomponentFactory(component, self);
                    }
                };

            this.myCouponsFragmentSubcomponentBuilderProvider =
                new Provider<MyCouponsInjector.Builder>() {
                    @Override
                    public MyCouponsInjector.Builder get() {
                        return new MyCouponsSubcomponentFactory(component, self);
                    }
                };

            this.myCouponViewFragmentSubcomponentBuilderProvider =
                new Provider<MyCouponViewInjector.Builder>() {
                    @Override
                    public MyCouponViewInjector.Builder get() {
                        return new MyCouponViewSubcomponentFactory(component, self);
                    }
                };

            this.couponViewFragmentSubcomponentBuilderProvider =
                new Provider<CouponViewSubcomponent.Builder>() {
                    @Override
                    public CouponViewSubcomponent.Builder get() {
                        return new CouponViewSubcomponentFactory(component, self);
                    }
                };

            this.couponsOfCategoryFragmentSubcomponentBuilderProvider =
                new Provider<CouponsOfCategorySubcomponent.Builder>() {
                    @Override
                    public CouponsOfCategorySubcomponent.Builder get() {
                        return new CouponsOfCategorySubcomponentFactory(component, self);
                    }
                };

            this.couponsOfBrandFragmentSubcomponentBuilderProvider =
                new Provider<CouponsOfBrandSubcomponent.Builder>() {
                    @Override
                    public CouponsOfBrandSubcomponent.Builder get() {
                        return new CouponsOfBrandSubcomponentFactory(component, self);
                    }
                };

            this.gameFragmentSubcomponentBuilderProvider =
                new Provider<GameFragmentSubcomponent.Builder>() {
                    @Override
                    public GameFragmentSubcomponent.Builder get() {
                        return new GameFragmentSubcomponentFactory(component, self);
                    }
                };

            this.promoCodeFragmentSubcomponentBuilderProvider =
                new Provider<PromoCodeFragmentSubcomponent.Builder>() {
                    @Override
                    public PromoCodeFragmentSubcomponent.Builder get() {
                        return new PromoCodeFragmentSubcomponentFactory(component, self);
                    }
                };

            this.contentBindingFragmentSubcomponentBuilderProvider =
                new Provider<ContentBindingFragmentInjector.Builder>() {
                    @Override
                    public ContentBindingFragmentInjector.Builder get() {
                        return new ContentBindingFragmentSubcomponentFactory(component, self);
                    }
                };

            this.tutorialFragmentSubcomponentBuilderProvider =
                new Provider<TutorialFragmentInjector.Builder>() {
                    @Override
                    public TutorialFragmentInjector.Builder get() {
                        return new TutorialFragmentSubcomponentFactory(component, self);
                    }
                };

            this.chatFragmentSubcomponentBuilderProvider =
                new Provider<ChatFragmentSubcomponent.Builder>() {
                    @Override
                    public ChatFragmentSubcomponent.Builder get() {
                        return new ChatFragmentSubcomponentFactory(component, self);
                    }
                };

            this.storiesDialogSubcomponentBuilderProvider =
                new Provider<ScreenInjector.Builder>() {
                    @Override
                    public ScreenInjector.Builder get() {
                        return new StoriesDialogSubcomponentFactory(component, self);
                    }
                };

            // The last of the 52 assignments; stored under ShopFragment.class, the last map entry.
            this.shopFragmentSubcomponentBuilderProvider =
                new Provider<ShopSubcomponent.Builder>() {
                    @Override
                    public ShopSubcomponent.Builder get() {
                        return new ShopFragmentSubcomponentFactory(component, self);
                    }
                };
        }

        /**
         * Sets nine members. Component-level values are shared singletons, while the view-model
         * factory and the fragment injector are new objects on each call. For example, injecting
         * MainActivity twice gives both calls the same PushCenter but two distinct
         * MainActivityViewModelFactory instances.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            instance.setPushCenter(component.pushCenterProvider.get());
            instance.setActivityVMFactory(mainActivityViewModelFactory());
            instance.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            instance.setFragmentInjector(androidInjector());
            instance.setRatingPush(component.alertPushHandlerProvider.get());
            instance.setInterrupter(component.updateCheckerProvider.get());
            instance.setCommonPush(component.pushHandlerProvider.get());
            instance.setPushSettings(component.newsPushHandlerProvider.get());
            instance.setAppSettings(component.chatPushHandlerProvider.get());
            return instance;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
            // Worked count: the component's two providers, for MainActivity and KKFirebaseService,
            // plus the 52 fragment providers from initialize make the 54 entries. Repeating the
            // component's two entries lets this injector resolve those classes too.
            return MapBuilder
                    .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(54)
                    .put(MainActivity.class, (Provider) component.mainActivityInjectorBuilderProvider)
                    .put(KKFirebaseService.class, (Provider) component.kkFirebaseServiceInjectorBuilderProvider)
                    .put(FaqFragment.class, (Provider) faqFragmentSubcomponentBuilderProvider)
                    .put(NewsFragment.class, (Provider) newsFragmentSubcomponentBuilderProvider)
                    .put(QrScanFragment.class, (Provider) qrScanFragmentSubcomponentBuilderProvider)
                    .put(ActionsFragment.class, (Provider) actionsFragmentInjectorBuilderProvider)
                    .put(
                        CoinsTransactionsHistoryFragment.class,
                        (Provider) coinsTransactionsHistoryFragmentSubcomponentBuilderProvider)
                    .put(ActionViewFragment.class, (Provider) actionViewFragmentInjectorBuilderProvider)
                    .put(NewsViewFragment.class, (Provider) newsViewFragmentSubcomponentBuilderProvider)
                    .put(PartnersFragment.class, (Provider) partnersFragmentSubcomponentBuilderProvider)
                    .put(PrivacyPolicyFragment.class, (Provider) privacyPolicyFragmentSubcomponentBuilderProvider)
                    .put(GiftsFragment.class, (Provider) giftsFragmentSubcomponentBuilderProvider)
                    .put(NearbyOffersFragment.class, (Provider) nearbyOffersFragmentSubcomponentBuilderProvider)
                    .put(
                        TransactionsHistoryFragment.class,
                        (Provider) transactionsHistoryFragmentSubcomponentBuilderProvider)
                    .put(StatusFragment.class, (Provider) statusFragmentSubcomponentBuilderProvider)
                    .put(CoinsRulesFragment.class, (Provider) coinsRulesFragmentSubcomponentBuilderProvider)
                    .put(AgreementFragment.class, (Provider) agreementFragmentSubcomponentBuilderProvider)
                    .put(ScanRulesFragment.class, (Provider) scanRulesFragmentSubcomponentBuilderProvider)
                    .put(BuyGameAttemptFragment.class, (Provider) buyGameAttemptFragmentSubcomponentBuilderProvider)
                    .put(
                        ExpirationRulesFragment.class,
                        (Provider) expirationRulesFragmentSubcomponentBuilderProvider)
                    .put(
                        BonusesBurningFragment.class, (Provider) bonusesBurningFragmentSubcomponentBuilderProvider)
                    .put(BrandFragment.class, (Provider) brandFragmentSubcomponentBuilderProvider)
                    .put(AddressViewFragment.class, (Provider) addressViewFragmentInjectorBuilderProvider)
                    .put(AddressFragment.class, (Provider) addressFragmentSubcomponentBuilderProvider)
                    .put(GiftViewFragment.class, (Provider) giftViewFragmentSubcomponentBuilderProvider)
                    .put(MyGiftViewFragment.class, (Provider) myGiftViewFragmentSubcomponentBuilderProvider)
                    .put(MyGiftsFragment.class, (Provider) myGiftsFragmentSubcomponentBuilderProvider)
                    .put(FavoritesFragment.class, (Provider) favoritesFragmentSubcomponentBuilderProvider)
                    .put(MoreFragment.class, (Provider) moreFragmentInjectorBuilderProvider)
                    .put(BrandAddressesFragment.class, (Provider) brandAddressesFragmentSubcomponentBuilderProvider)
                    .put(
                        CertainCategoryFragment.class, (Provider) certainCategoryFragmentSubcomponentBuilderProvider)
                    .put(SplashScreenFragment.class, (Provider) splashScreenFragmentSubcomponentBuilderProvider)
                    .put(FeedbackFragment.class, (Provider) feedbackFragmentSubcomponentBuilderProvider)
                    .put(PersonalDataFragment.class, (Provider) personalDataFragmentSubcomponentBuilderProvider)
                    .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentBuilderProvider)
                    .put(CodeVerifyFragment.class, (Provider) codeVerifyFragmentSubcomponentBuilderProvider)
                    .put(ChangeNumberFragment.class, (Provider) changeNumberFragmentSubcomponentBuilderProvider)
                    .put(RegisterFragment.class, (Provider) registerFragmentSubcomponentBuilderProvider)
                    .put(RegisterUserFragment.class, (Provider) registerUserFragmentSubcomponentBuilderProvider)
                    .put(MainScreenFragment.class, (Provider) mainScreenFragmentSubcomponentBuilderProvider)
                    .put(UpdateFragment.class, (Provider) updateFragmentSubcomponentBuilderProvider)
                    .put(CouponsFragment.class, (Provider) couponsFragmentSubcomponentBuilderProvider)
                    .put(MyCouponsFragment.class, (Provider) myCouponsFragmentSubcomponentBuilderProvider)
                    .put(MyCouponViewFragment.class, (Provider) myCouponViewFragmentSubcomponentBuilderProvider)
                    .put(CouponViewFragment.class, (Provider) couponViewFragmentSubcomponentBuilderProvider)
                    .put(
                        CouponsOfCategoryFragment.class,
                        (Provider) couponsOfCategoryFragmentSubcomponentBuilderProvider)
                    .put(
                        CouponsOfBrandFragment.class, (Provider) couponsOfBrandFragmentSubcomponentBuilderProvider)
                    .put(GameFragment.class, (Provider) gameFragmentSubcomponentBuilderProvider)
                    .put(PromoCodeFragment.class, (Provider) promoCodeFragmentSubcomponentBuilderProvider)
                    .put(
                        ContentBindingFragment.class,
                            (Provider) contentBindingFragmentSubcomponentBuilderProvider)
                    .put(TutorialFragment.class, (Provider) tutorialFragmentSubcomponentBuilderProvider)
                    .put(ChatFragment.class, (Provider) chatFragmentSubcomponentBuilderProvider)
                    .put(
                        StoriesDialogFragment.class,
                            (Provider) storiesDialogSubcomponentBuilderProvider)
                    .put(ShopFragment.class, (Provider) shopFragmentSubcomponentBuilderProvider)
                    .build();
        }

        /**
         * Entry point; it fills the activity this subcomponent was created for.
         */
        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        /**
         * component is stored before initialize runs, so the providers created there read a field
         * that is already set.
         */
        private MainActivitySubcomponentImpl(AppComponentImpl component,
                                             MainActivity activityParam
        ) {
            this.component = component;
            initialize(activityParam);
        }

    }

    /**
     * Injector for ShopFragment. Its view-model factory combines three component singletons, two
     * of which no other screen reads: shopInteractorProvider and giftsRepositoryProvider. The
     * third, myCouponsRepositoryProvider, is shared with the my coupons screen.
     */
    private static final class ShopFragmentSubcomponentImpl implements ShopSubcomponent {
        /**
         * Cached only within this subcomponent. A second ShopFragment injection builds a new
         * subcomponent and therefore a new ShopPresenter, over the same repositories.
         */
        private Provider<ShopPresenter> viewModelFactoryProvider;
        private final ShopFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        /**
         * Only links providers; DoubleCheck defers SessionProviderFactory's get until
         * injectShopFragment asks for the presenter.
         */
        private void initialize(ShopFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(SessionProviderFactory.create(
                component.shopInteractorProvider,
                component.myCouponsRepositoryProvider,
                component.giftsRepositoryProvider));
        }

        /**
         * Sets analytics and then the presenter; the get here is the first and only one this
         * subcomponent makes.
         */
        private ShopFragment injectShopFragment(ShopFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(ShopFragment fragment) {
            injectShopFragment(fragment);
        }

        /**
         * initialize reads component, so that field is assigned first.
         */
        private ShopFragmentSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, ShopFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for StoriesDialogFragment, the one fragment here that receives no analytics
     * instance. It holds no provider field; instead it sets the API client and the stories helper
     * directly.
     */
    private static final class StoriesDialogSubcomponentImpl implements ScreenInjector {
        private final StoriesDialogSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        /**
         * A new ViewModelFactory is built on each call around the shared stories repository. The
         * helper set here comes from the same provider the stories repository was built with and
         * that getDependencies reads.
         */
        private StoriesDialogFragment injectStoriesDialogFragment(StoriesDialogFragment fragment) {
            fragment.setFactory(storiesDialogViewModelFactory());
            fragment.setChatApiClient(component.chatApiClientProvider.get());
            fragment.setStoriesHelper(component.storiesHelperProvider.get());
            return fragment;
        }

        private ViewModelFactory storiesDialogViewModelFactory() {
            return new ViewModelFactory(component.storiesRepositoryProvider.get());
        }

        @Override
        public void inject(StoriesDialogFragment fragment) {
            injectStoriesDialogFragment(fragment);
        }

        /**
         * Only stores its parents; the fragment argument is not kept, because nothing has to be
         * prepared before inject.
         */
        private StoriesDialogSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, StoriesDialogFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Injector for ChatFragment. It links the chat repository with the push center in one
     * view-model factory, and also sets the chat push handler directly.
     */
    private static final class ChatFragmentSubcomponentImpl implements ChatFragmentSubcomponent {
        private Provider<PushViewModelFactory> viewModelFactoryProvider;
        private final ChatFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        /**
         * Both inputs are component singletons, so the view-model factory from every chat
         * injection draws on the same PushCenter and ChatRepository providers.
         */
        private void initialize(ChatFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(FilterFactory.create(
                component.chatRepositoryProvider, component.pushCenterProvider));
        }

        /**
         * Three members. The handler set last comes from the same provider that supplied
         * PushCenterFactory's fifth handler.
         */
        private ChatFragment injectChatFragment(ChatFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            fragment.setChatPushHandler(component.chatPushHandlerProvider.get());
            return fragment;
        }

        @Override
        public void inject(ChatFragment fragment) {
            injectChatFragment(fragment);
        }

        private ChatFragmentSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, ChatFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for TutorialFragment. It sets only the analytics instance, so it has no provider
     * field and no initialize step.
     */
    private static final class TutorialFragmentSubcomponentImpl implements TutorialFragmentInjector {
        private final TutorialFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private TutorialFragment injectTutorialFragment(TutorialFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            return fragment;
        }

        @Override
        public void inject(TutorialFragment fragment) {
            injectTutorialFragment(fragment);
        }

        /**
         * Keeps both parents and ignores the fragment, since nothing is prepared ahead of inject.
         */
        private TutorialFragmentSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, TutorialFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Injector for ContentBindingFragment, shaped like the tutorial one: analytics only, with no
     * view-model factory.
     */
    private static final class ContentBindingFragmentSubcomponentImpl implements ContentBindingFragmentInjector {
        private final ContentBindingFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private ContentBindingFragment injectContentBindingFragment(ContentBindingFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            return fragment;
        }

        @Override
        public void inject(ContentBindingFragment fragment) {
            injectContentBindingFragment(fragment);
        }

        private ContentBindingFragmentSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, ContentBindingFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Injector for PromoCodeFragment. Its OffersPresenter comes from ErrorMapperFactory over the
     * promo code repository, which was built with the install tracker provider.
     */
    private static final class PromoCodeFragmentSubcomponentImpl implements PromoCodeFragmentSubcomponent {
        private Provider<OffersPresenter> viewModelFactoryProvider;
        private final PromoCodeFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        /**
         * The only input is promoCodeRepositoryProvider; no other screen reads that repository.
         */
        private void initialize(PromoCodeFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(ErrorMapperFactory.create(
                component.promoCodeRepositoryProvider));
        }

        private PromoCodeFragment injectPromoCodeFragment(PromoCodeFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(PromoCodeFragment fragment) {
            injectPromoCodeFragment(fragment);
        }

        private PromoCodeFragmentSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, PromoCodeFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for GameFragment: analytics plus the shared API client, the same provider that
     * KKFirebaseService and the stories dialog read. No view-model factory is involved.
     */
    private static final class GameFragmentSubcomponentImpl implements GameFragmentSubcomponent {
        private final GameFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private GameFragment injectGameFragment(GameFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setApiWrapper(component.chatApiClientProvider.get());
            return fragment;
        }

        @Override
        public void inject(GameFragment fragment) {
            injectGameFragment(fragment);
        }

        private GameFragmentSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, GameFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Injector for CouponsOfBrandFragment. CategoryProviderFactory wraps the brand coupon
     * repository, which no other screen uses.
     */
    private static final class CouponsOfBrandSubcomponentImpl implements CouponsOfBrandSubcomponent {
        private Provider<CouponsOfBrandViewModelFactory> viewModelFactoryProvider;
        private final CouponsOfBrandSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        /**
         * Cached per subcomponent: each CouponsOfBrandFragment injection gets its own
         * CouponsOfBrandViewModelFactory, while the repository stays one per component.
         */
        private void initialize(CouponsOfBrandFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(CategoryProviderFactory.create(
                component.brandCouponRepositoryProvider));
        }

        private CouponsOfBrandFragment injectCouponsOfBrandFragment(CouponsOfBrandFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(CouponsOfBrandFragment fragment) {
            injectCouponsOfBrandFragment(fragment);
        }

        private CouponsOfBrandSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, CouponsOfBrandFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for CouponsOfCategoryFragment. CategoryListFactory wraps the category coupon
     * repository, which only this screen reads.
     */
    private static final class CouponsOfCategorySubcomponentImpl implements CouponsOfCategorySubcomponent {
        private Provider<CouponsOfCategoryViewModelFactory> viewModelFactoryProvider;
        private final CouponsOfCategorySubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        /**
         * One DoubleCheck per subcomponent, so caching lasts for a single injection.
         */
        private void initialize(CouponsOfCategoryFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(CategoryListFactory.create(
                component.categoryCouponRepositoryProvider));
        }

        private CouponsOfCategoryFragment injectCouponsOfCategoryFragment(CouponsOfCategoryFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(CouponsOfCategoryFragment fragment) {
            injectCouponsOfCategoryFragment(fragment);
        }

        private CouponsOfCategorySubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, CouponsOfCategoryFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for CouponViewFragment. ListenerFactory wraps couponDetailRepositoryProvider, whose
     * repository was built with the coupon badge counter that KKFirebaseService also gets.
     */
    private static final class CouponViewSubcomponentImpl implements CouponViewSubcomponent {
        private Provider<CouponViewModelFactory> viewModelFactoryProvider;
        private final CouponViewSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(CouponViewFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(ListenerFactory.create(
                component.couponDetailRepositoryProvider));
        }

        private CouponViewFragment injectCouponViewFragment(CouponViewFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(CouponViewFragment fragment) {
            injectCouponViewFragment(fragment);
        }

        private CouponViewSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, CouponViewFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for MyCouponViewFragment. PresenterFactory2 wraps couponPageRepositoryProvider,
     * read by no other screen.
     */
    private static final class MyCouponViewSubcomponentImpl implements MyCouponViewInjector {
        private Provider<MyCouponViewModelFactory> viewModelFactoryProvider;
        private final MyCouponViewSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(MyCouponViewFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(PresenterFactory2.create(
                component.couponPageRepositoryProvider));
        }

        private MyCouponViewFragment injectMyCouponViewFragment(MyCouponViewFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(MyCouponViewFragment fragment) {
            injectMyCouponViewFragment(fragment);
        }

        private MyCouponViewSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, MyCouponViewFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for MyCouponsFragment. CouponsModuleFactory wraps myCouponsRepositoryProvider, the
     * same provider the shop subcomponent also reads.
     */
    private static final class MyCouponsSubcomponentImpl implements MyCouponsInjector {
        private Provider<MyCouponsViewModelFactory> viewModelFactoryProvider;
        private final MyCouponsSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(MyCouponsFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(CouponsModuleFactory.create(
                component.myCouponsRepositoryProvider));
        }

        private MyCouponsFragment injectMyCouponsFragment(MyCouponsFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(MyCouponsFragment fragment) {
            injectMyCouponsFragment(fragment);
        }

        private MyCouponsSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, MyCouponsFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for CouponsFragment. ConfigMapperFactory wraps couponsRepositoryProvider, which the
     * buy game attempt screen also reads.
     */
    private static final class CouponsSubcomponentImpl implements CouponsSubcomponent {
        private Provider<CouponsViewModelFactory> viewModelFactoryProvider;
        private final CouponsSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(CouponsFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(ConfigMapperFactory.create(
                component.couponsRepositoryProvider));
        }

        private CouponsFragment injectCouponsFragment(CouponsFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(CouponsFragment fragment) {
            injectCouponsFragment(fragment);
        }

        private CouponsSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, CouponsFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for UpdateFragment: analytics plus the update checker. It has no view-model
     * factory.
     */
    private static final class UpdateFragmentSubcomponentImpl implements UpdateFragmentInjector {
        private final UpdateFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private UpdateFragment injectUpdateFragment(UpdateFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            // The same update checker instance that MainActivity receives through setInterrupter
            // and that the API client factory takes.
            fragment.setInterrupter(component.updateCheckerProvider.get());
            return fragment;
        }

        @Override
        public void inject(UpdateFragment fragment) {
            injectUpdateFragment(fragment);
        }

        private UpdateFragmentSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, UpdateFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Injector for MainScreenFragment, with the widest view-model factory here.
     * CheckoutUseCaseFactory takes six component providers, and the more screen's factory takes
     * five of the same ones, every one except storiesRepositoryProvider.
     */
    private static final class MainScreenFragmentSubcomponentImpl implements MainScreenFragmentInjector {
        private Provider<MainPageViewModelFactory> viewModelFactoryProvider;
        private final MainScreenFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        /**
         * The order is registration, offers, badged coupons, news loader, stories, gifts; each is
         * a singleton that other screens share.
         */
        private void initialize(MainScreenFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(CheckoutUseCaseFactory.create(
                component.registrationRepositoryProvider,
                component.offersInteractorProvider,
                component.badgedCouponRepositoryProvider,
                component.newsLoaderProvider,
                component.storiesRepositoryProvider,
                component.giftRepositoryProvider));
        }

        private MainScreenFragment injectMainScreenFragment(MainScreenFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(MainScreenFragment fragment) {
            injectMainScreenFragment(fragment);
        }

        private MainScreenFragmentSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, MainScreenFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for RegisterUserFragment. ProfileFactory wraps the registration repository to yield
     * a UserPresenter.
     */
    private static final class RegisterUserSubcomponentImpl implements RegisterUserSubcomponent {
        private Provider<UserPresenter> viewModelFactoryProvider;
        private final RegisterUserSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(RegisterUserFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(ProfileFactory.create(
                component.registrationRepositoryProvider));
        }

        private RegisterUserFragment injectRegisterUserFragment(RegisterUserFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(RegisterUserFragment fragment) {
            injectRegisterUserFragment(fragment);
        }

        private RegisterUserSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, RegisterUserFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for RegisterFragment, the one view-model provider in this file that takes no
     * component input.
     */
    private static final class RegisterFragmentSubcomponentImpl implements RegisterFragmentSubcomponent {
        /**
         * Each subcomponent owns its own DoubleCheck, so the value is cached per injection rather
         * than per component.
         */
        private Provider<DefaultViewModel> viewModelFactoryProvider;
        private final RegisterFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(RegisterFragment fragment) {
            // EmptyStateFactory.create takes no arguments, so this screen's
            // view-model factory depends on none of the component's providers.
            viewModelFactoryProvider = DoubleCheck.provider(EmptyStateFactory.create());
        }

        private RegisterFragment injectRegisterFragment(RegisterFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(RegisterFragment fragment) {
            injectRegisterFragment(fragment);
        }

        private RegisterFragmentSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, RegisterFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for ChangeNumberFragment. CatalogFactory wraps the registration repository to yield
     * a UserViewModelFactory.
     */
    private static final class ChangeNumberSubcomponentImpl implements ChangeNumberFragmentSubcomponent {
        private Provider<UserViewModelFactory> viewModelFactoryProvider;
        private final ChangeNumberSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(ChangeNumberFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(CatalogFactory.create(
                component.registrationRepositoryProvider));
        }

        private ChangeNumberFragment injectChangeNumberFragment(ChangeNumberFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(ChangeNumberFragment fragment) {
            injectChangeNumberFragment(fragment);
        }

        private ChangeNumberSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, ChangeNumberFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for CodeVerifyFragment. MapperFactory2 wraps the registration repository; the
     * provider is declared as AccountViewModel.
     */
    private static final class CodeVerifySubcomponentImpl implements CodeVerifyFragmentInjector {
        private Provider<AccountViewModel> viewModelFactoryProvider;
        private final CodeVerifySubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(CodeVerifyFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(MapperFactory2.create(
                component.registrationRepositoryProvider));
        }

        private CodeVerifyFragment injectCodeVerifyFragment(CodeVerifyFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(CodeVerifyFragment fragment) {
            injectCodeVerifyFragment(fragment);
        }

        private CodeVerifySubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, CodeVerifyFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Subcomponent for SettingsFragment. ReportDetailMapperFactory receives the
     * registration repository and no settings provider.
     */
    private static final class SettingsFragmentSubcomponentImpl implements SettingsSubcomponent {
        /**
         * Declared as AccountViewModelFactory and cached only for this subcomponent's single
         * injection.
         */
        private Provider<AccountViewModelFactory> viewModelFactoryProvider;
        private final SettingsFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(SettingsFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(ReportDetailMapperFactory.create(
                component.registrationRepositoryProvider));
        }

        private SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(SettingsFragment fragment) {
            injectSettingsFragment(fragment);
        }

        private SettingsFragmentSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, SettingsFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for PersonalDataFragment. Three different classes named ProfileViewModelFactory
     * appear in this file, from app.viewmodel, factory and app.viewmodels, so each is written out
     * in full.
     */
    private static final class PersonalDataSubcomponentImpl implements PersonalDataFragmentSubcomponent {
        private Provider<app.viewmodel.ProfileViewModelFactory> viewModelFactoryProvider;
        private final PersonalDataSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        /**
         * MapperFactory over the registration repository, the same input the settings and change
         * number screens wrap.
         */
        private void initialize(PersonalDataFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(MapperFactory.create(
                component.registrationRepositoryProvider));
        }

        private PersonalDataFragment injectPersonalDataFragment(PersonalDataFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(PersonalDataFragment fragment) {
            injectPersonalDataFragment(fragment);
        }

        private PersonalDataSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, PersonalDataFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for FeedbackFragment. FeedbackModuleFactory wraps the feedback repository, which
     * only this screen reads.
     */
    private static final class FeedbackFragmentSubcomponentImpl implements FeedbackFragmentInjector {
        private Provider<FeedbackViewModelFactory> viewModelFactoryProvider;
        private final FeedbackFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(FeedbackFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(FeedbackModuleFactory.create(
                component.feedbackRepositoryProvider));
        }

        private FeedbackFragment injectFeedbackFragment(FeedbackFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(FeedbackFragment fragment) {
            injectFeedbackFragment(fragment);
        }

        private FeedbackFragmentSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, FeedbackFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for SplashScreenFragment. ProfileUseCaseFactory wraps the registration repository.
     */
    private static final class SplashScreenSubcomponentImpl implements SplashScreenSubcomponent {
        private Provider<SplashViewModelFactory> viewModelFactoryProvider;
        private final SplashScreenSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        /**
         * The registration repository behind this provider was built with the install tracker and
         * app settings, so its first get may trigger creation of those as well.
         */
        private void initialize(SplashScreenFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(ProfileUseCaseFactory.create(
                component.registrationRepositoryProvider));
        }

        private SplashScreenFragment injectSplashScreenFragment(SplashScreenFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(SplashScreenFragment fragment) {
            injectSplashScreenFragment(fragment);
        }

        private SplashScreenSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, SplashScreenFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for CertainCategoryFragment. PresenterFactory takes three providers: category
     * brands, brand categories and the offers interactor.
     */
    private static final class CertainCategoryFragmentSubcomponentImpl implements CertainCategoryFragmentSubcomponent {
        private Provider<BrandCategoryViewModelFactory> viewModelFactoryProvider;
        private final CertainCategoryFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        /**
         * The first input is declared as BrandRepository2; only this screen reads
         * categoryBrandsRepositoryProvider.
         */
        private void initialize(CertainCategoryFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(PresenterFactory.create(
                component.categoryBrandsRepositoryProvider,
                component.brandCategoriesRepositoryProvider,
                component.offersInteractorProvider));
        }

        private CertainCategoryFragment injectCertainCategoryFragment(CertainCategoryFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(CertainCategoryFragment fragment) {
            injectCertainCategoryFragment(fragment);
        }

        private CertainCategoryFragmentSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, CertainCategoryFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for BrandAddressesFragment. BrandAddressesModuleFactory pairs the brand addresses
     * repository with the offers interactor.
     */
    private static final class BrandAddressesSubcomponentImpl implements BrandAddressesInjector {
        private Provider<BrandAddressesViewModelFactory> viewModelFactoryProvider;
        private final BrandAddressesSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(BrandAddressesFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(BrandAddressesModuleFactory.create(
                component.brandAddressesRepositoryProvider, component.offersInteractorProvider));
        }

        private BrandAddressesFragment injectBrandAddressesFragment(BrandAddressesFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(BrandAddressesFragment fragment) {
            injectBrandAddressesFragment(fragment);
        }

        private BrandAddressesSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, BrandAddressesFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for MoreFragment. SearchUseCaseFactory takes the same providers as the main
     * screen's factory, minus the stories repository.
     */
    private static final class MoreFragmentSubcomponentImpl implements MoreFragmentInjector {
        private Provider<ShortMainPageViewModelFactory> viewModelFactoryProvider;
        private final MoreFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(MoreFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(SearchUseCaseFactory.create(
                component.registrationRepositoryProvider,
                component.offersInteractorProvider,
                component.badgedCouponRepositoryProvider,
                component.newsLoaderProvider,
                component.giftRepositoryProvider));
        }

        private MoreFragment injectMoreFragment(MoreFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(MoreFragment fragment) {
            injectMoreFragment(fragment);
        }

        private MoreFragmentSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, MoreFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for FavoritesFragment. FavoritesModuleFactory wraps the favorites loader, which
     * only this screen reads.
     */
    private static final class FavoritesFragmentSubcomponentImpl implements FavoritesSubcomponent {
        private Provider<FavoritesViewModelFactory> viewModelFactoryProvider;
        private final FavoritesFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(FavoritesFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(FavoritesModuleFactory.create(
                component.favoritesLoaderProvider));
        }

        private FavoritesFragment injectFavoritesFragment(FavoritesFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(FavoritesFragment fragment) {
            injectFavoritesFragment(fragment);
        }

        private FavoritesFragmentSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, FavoritesFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for MyGiftsFragment. GiftsModuleFactory wraps giftRepositoryProvider; the provider
     * is declared as GiftDetailViewModelFactory.
     */
    private static final class MyGiftsSubcomponentImpl implements MyGiftsInjector {
        private Provider<GiftDetailViewModelFactory> viewModelFactoryProvider;
        private final MyGiftsSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(MyGiftsFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(GiftsModuleFactory.create(
                component.giftRepositoryProvider));
        }

        private MyGiftsFragment injectMyGiftsFragment(MyGiftsFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(MyGiftsFragment fragment) {
            injectMyGiftsFragment(fragment);
        }

        private MyGiftsSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, MyGiftsFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for MyGiftViewFragment. AltDataSourceFactory wraps the same gift repository as the
     * other gift screens.
     */
    private static final class MyGiftViewSubcomponentImpl implements MyGiftViewInjector {
        private Provider<GiftsListViewModelFactory> viewModelFactoryProvider;
        private final MyGiftViewSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(MyGiftViewFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(AltDataSourceFactory.create(
                component.giftRepositoryProvider));
        }

        private MyGiftViewFragment injectMyGiftViewFragment(MyGiftViewFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(MyGiftViewFragment fragment) {
            injectMyGiftViewFragment(fragment);
        }

        private MyGiftViewSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, MyGiftViewFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for GiftViewFragment. DataSourceFactory wraps giftRepositoryProvider to yield a
     * GiftsViewModelFactory.
     */
    private static final class GiftViewSubcomponentImpl implements GiftViewFragmentInjector {
        private Provider<GiftsViewModelFactory> viewModelFactoryProvider;
        private final GiftViewSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(GiftViewFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(DataSourceFactory.create(
                component.giftRepositoryProvider));
        }

        private GiftViewFragment injectGiftViewFragment(GiftViewFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(GiftViewFragment fragment) {
            injectGiftViewFragment(fragment);
        }

        private GiftViewSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, GiftViewFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for AddressFragment. It uses the same ModelFactory and view-model type as
     * AddressViewFragment.
     */
    private static final class AddressFragmentSubcomponentImpl implements ScreenInjector2 {
        private Provider<AddressViewModelFactory> viewModelFactoryProvider;
        private final AddressFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        /**
         * Each of the two address subcomponents creates its own DoubleCheck around ModelFactory,
         * so the two screens get separate AddressViewModelFactory instances over one address
         * repository.
         */
        private void initialize(AddressFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(ModelFactory.create(
                component.addressRepositoryProvider));
        }

        private AddressFragment injectAddressFragment(AddressFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(AddressFragment fragment) {
            injectAddressFragment(fragment);
        }

        private AddressFragmentSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, AddressFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for AddressViewFragment, identical in wiring to the address subcomponent above.
     */
    private static final class AddressViewFragmentSubcomponentImpl implements AddressViewFragmentInjector {
        private Provider<AddressViewModelFactory> viewModelFactoryProvider;
        private final AddressViewFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(AddressViewFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(ModelFactory.create(
                component.addressRepositoryProvider));
        }

        private AddressViewFragment injectAddressViewFragment(AddressViewFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(AddressViewFragment fragment) {
            injectAddressViewFragment(fragment);
        }

        private AddressViewFragmentSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, AddressViewFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for BrandFragment. BrandModuleFactory wraps the brand repository, which was built
     * with the brand badge counter.
     */
    private static final class BrandFragmentSubcomponentImpl implements BrandInjector {
        private Provider<BrandViewModelFactory> viewModelFactoryProvider;
        private final BrandFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(BrandFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(BrandModuleFactory.create(
                component.brandRepositoryProvider));
        }

        private BrandFragment injectBrandFragment(BrandFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(BrandFragment fragment) {
            injectBrandFragment(fragment);
        }

        private BrandFragmentSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, BrandFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Subcomponent for BonusesBurningFragment. It uses TrackingFactory with
     * settingsDataInteractorProvider, the same pair as the expiration rules screen.
     */
    private static final class BonusesBurningSubcomponentImpl implements BonusesBurningInjector {
        /**
         * Declared as SettingsViewModelFactory3, the same type the expiration rules subcomponent
         * uses.
         */
        private Provider<SettingsViewModelFactory3> viewModelFactoryProvider;
        private final BonusesBurningSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(BonusesBurningFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(TrackingFactory.create(
                component.settingsDataInteractorProvider));
        }

        private BonusesBurningFragment injectBonusesBurningFragment(BonusesBurningFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(BonusesBurningFragment fragment) {
            injectBonusesBurningFragment(fragment);
        }

        private BonusesBurningSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, BonusesBurningFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for ExpirationRulesFragment, using TrackingFactory over the settings interactor.
     */
    private static final class ExpirationRulesSubcomponentImpl implements ExpirationRulesSubcomponent {
        private Provider<SettingsViewModelFactory3> viewModelFactoryProvider;
        private final ExpirationRulesSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(ExpirationRulesFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(TrackingFactory.create(
                component.settingsDataInteractorProvider));
        }

        private ExpirationRulesFragment injectExpirationRulesFragment(ExpirationRulesFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(ExpirationRulesFragment fragment) {
            injectExpirationRulesFragment(fragment);
        }

        private ExpirationRulesSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, ExpirationRulesFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for BuyGameAttemptFragment. BuyGameAttemptsModuleFactory takes three providers: the
     * settings interactor, buy game attempts and coupons.
     */
    private static final class BuyGameAttemptSubcomponentImpl implements BuyGameAttemptInjector {
        private Provider<GameAttemptsViewModelFactory> viewModelFactoryProvider;
        private final BuyGameAttemptSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        /**
         * The coupons repository here is the same provider the coupons list screen reads, so both
         * screens work from one CouponsRepository.
         */
        private void initialize(BuyGameAttemptFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(BuyGameAttemptsModuleFactory.create(
                component.settingsDataInteractorProvider,
                component.buyGameAttemptsRepositoryProvider,
                component.couponsRepositoryProvider));
        }

        private BuyGameAttemptFragment injectBuyGameAttemptFragment(BuyGameAttemptFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(BuyGameAttemptFragment fragment) {
            injectBuyGameAttemptFragment(fragment);
        }

        private BuyGameAttemptSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, BuyGameAttemptFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for ScanRulesFragment. ReportMapperFactory wraps the settings interactor to yield a
     * SettingsViewModelFactory5.
     */
    private static final class ScanRulesSubcomponentImpl implements ScanRulesSubcomponent {
        private Provider<SettingsViewModelFactory5> viewModelFactoryProvider;
        private final ScanRulesSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(ScanRulesFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(ReportMapperFactory.create(
                component.settingsDataInteractorProvider));
        }

        private ScanRulesFragment injectScanRulesFragment(ScanRulesFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(ScanRulesFragment fragment) {
            injectScanRulesFragment(fragment);
        }

        private ScanRulesSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, ScanRulesFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for AgreementFragment. OfferFactory wraps the settings interactor to yield a
     * SettingsViewModelFactory.
     */
    private static final class AgreementSubcomponentImpl implements AgreementInjector {
        private Provider<SettingsViewModelFactory> viewModelFactoryProvider;
        private final AgreementSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(AgreementFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(OfferFactory.create(
                component.settingsDataInteractorProvider));
        }

        private AgreementFragment injectAgreementFragment(AgreementFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(AgreementFragment fragment) {
            injectAgreementFragment(fragment);
        }

        private AgreementSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, AgreementFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for CoinsRulesFragment. OfferListFactory wraps the settings interactor to yield a
     * SettingsViewModelFactory2.
     */
    private static final class CoinsRulesSubcomponentImpl implements CoinsRulesFragmentSubcomponent {
        private Provider<SettingsViewModelFactory2> viewModelFactoryProvider;
        private final CoinsRulesSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(CoinsRulesFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(OfferListFactory.create(
                component.settingsDataInteractorProvider));
        }

        private CoinsRulesFragment injectCoinsRulesFragment(CoinsRulesFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(CoinsRulesFragment fragment) {
            injectCoinsRulesFragment(fragment);
        }

        private CoinsRulesSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, CoinsRulesFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for StatusFragment. ImageLoaderFactory wraps the bonus repository, which only this
     * screen reads.
     */
    private static final class StatusSubcomponentImpl implements StatusSubcomponent {
        private Provider<StatusViewModelFactory> viewModelFactoryProvider;
        private final StatusSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(StatusFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(ImageLoaderFactory.create(
                component.bonusRepositoryProvider));
        }

        private StatusFragment injectStatusFragment(StatusFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(StatusFragment fragment) {
            injectStatusFragment(fragment);
        }

        private StatusSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, StatusFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for TransactionsHistoryFragment. TransactionsModuleFactory wraps the transaction
     * list repository.
     */
    private static final class TransactionsHistorySubcomponentImpl implements TransactionsHistoryFragmentInjector {
        private Provider<HistoryViewModelFactory> viewModelFactoryProvider;
        private final TransactionsHistorySubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(TransactionsHistoryFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(TransactionsModuleFactory.create(
                component.transactionListRepositoryProvider));
        }

        private TransactionsHistoryFragment injectTransactionsHistoryFragment(TransactionsHistoryFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(TransactionsHistoryFragment fragment) {
            injectTransactionsHistoryFragment(fragment);
        }

        private TransactionsHistorySubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, TransactionsHistoryFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for NearbyOffersFragment. ServiceBridgeFactory pairs the brand categories
     * repository with the offers interactor.
     */
    private static final class NearbyOffersSubcomponentImpl implements NearbyOffersInjector {
        private Provider<CompanyCategoryOffersViewModelFactory> viewModelFactoryProvider;
        private final NearbyOffersSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(NearbyOffersFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(ServiceBridgeFactory.create(
                component.brandCategoriesRepositoryProvider, component.offersInteractorProvider));
        }

        private NearbyOffersFragment injectNearbyOffersFragment(NearbyOffersFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(NearbyOffersFragment fragment) {
            injectNearbyOffersFragment(fragment);
        }

        private NearbyOffersSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, NearbyOffersFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for GiftsFragment, the only fragment factory here that takes appSettingsProvider
     * directly alongside repositories.
     */
    private static final class GiftsSubcomponentImpl implements GiftsFragmentInjector {
        private Provider<factory.ProfileViewModelFactory> viewModelFactoryProvider;
        private final GiftsSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        /**
         * UserGiftsModuleFactory receives registration, gifts and app settings; the provider is
         * declared as factory.ProfileViewModelFactory.
         */
        private void initialize(GiftsFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(UserGiftsModuleFactory.create(
                component.registrationRepositoryProvider,
                component.giftRepositoryProvider,
                component.appSettingsProvider));
        }

        private GiftsFragment injectGiftsFragment(GiftsFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(GiftsFragment fragment) {
            injectGiftsFragment(fragment);
        }

        private GiftsSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, GiftsFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for PrivacyPolicyFragment. ReportListenerFactory wraps the settings interactor to
     * yield a SettingsViewModelFactory4.
     */
    private static final class PrivacyPolicySubcomponentImpl implements PrivacyPolicyFragmentSubcomponent {
        private Provider<SettingsViewModelFactory4> viewModelFactoryProvider;
        private final PrivacyPolicySubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(PrivacyPolicyFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(ReportListenerFactory.create(
                component.settingsDataInteractorProvider));
        }

        private PrivacyPolicyFragment injectPrivacyPolicyFragment(PrivacyPolicyFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(PrivacyPolicyFragment fragment) {
            injectPrivacyPolicyFragment(fragment);
        }

        private PrivacyPolicySubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, PrivacyPolicyFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for PartnersFragment. SettingsFactory wraps the brand categories repository.
     */
    private static final class PartnersSubcomponentImpl implements PartnersFragmentSubcomponent {
        private Provider<CompanyCategoryViewModelFactory> viewModelFactoryProvider;
        private final PartnersSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(PartnersFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(SettingsFactory.create(
                component.brandCategoriesRepositoryProvider));
        }

        private PartnersFragment injectPartnersFragment(PartnersFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(PartnersFragment fragment) {
            injectPartnersFragment(fragment);
        }

        private PartnersSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, PartnersFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for NewsViewFragment. It has no provider field: each inject builds a new
     * BonusViewModelFactory, whereas the news list screen caches its factory in a DoubleCheck.
     */
    private static final class NewsViewFragmentSubcomponentImpl implements NewsViewFragmentSubcomponent {
        private final NewsViewFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private NewsViewFragment injectNewsViewFragment(NewsViewFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(newsViewViewModelFactory());
            return fragment;
        }

        /**
         * Not cached, so each call wraps the shared news repository in a new factory.
         */
        private BonusViewModelFactory newsViewViewModelFactory() {
            return new BonusViewModelFactory(component.newsRepositoryProvider.get());
        }

        @Override
        public void inject(NewsViewFragment fragment) {
            injectNewsViewFragment(fragment);
        }

        private NewsViewFragmentSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, NewsViewFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Injector for ActionViewFragment. ActionViewModuleFactory wraps the action detail repository.
     */
    private static final class ActionViewFragmentSubcomponentImpl implements ActionViewFragmentInjector {
        private Provider<ViewActionViewModelFactory> viewModelFactoryProvider;
        private final ActionViewFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(ActionViewFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(ActionViewModuleFactory.create(
                component.actionDetailRepositoryProvider));
        }

        private ActionViewFragment injectActionViewFragment(ActionViewFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(ActionViewFragment fragment) {
            injectActionViewFragment(fragment);
        }

        private ActionViewFragmentSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, ActionViewFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for CoinsTransactionsHistoryFragment. AnalyticsFactory2 wraps the coins
     * transactions repository.
     */
    private static final class CoinsTransactionsHistorySubcomponentImpl implements CoinsTransactionsHistoryFragmentSubcomponent {
        private Provider<TransactionsViewModelFactory> viewModelFactoryProvider;
        private final CoinsTransactionsHistorySubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(CoinsTransactionsHistoryFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(AnalyticsFactory2.create(
                component.coinsTransactionsRepositoryProvider));
        }

        private CoinsTransactionsHistoryFragment injectCoinsTransactionsHistoryFragment(
                CoinsTransactionsHistoryFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(CoinsTransactionsHistoryFragment fragment) {
            injectCoinsTransactionsHistoryFragment(fragment);
        }

        private CoinsTransactionsHistorySubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, CoinsTransactionsHistoryFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for ActionsFragment. ActionModuleFactory wraps the action list repository.
     */
    private static final class ActionsFragmentSubcomponentImpl implements ActionsFragmentInjector {
        private Provider<ActionsViewModelFactory> viewModelFactoryProvider;
        private final ActionsFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(ActionsFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(ActionModuleFactory.create(
                component.actionListRepositoryProvider));
        }

        private ActionsFragment injectActionsFragment(ActionsFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(ActionsFragment fragment) {
            injectActionsFragment(fragment);
        }

        private ActionsFragmentSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, ActionsFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for QrScanFragment. CouponFactory wraps the QR scan repository to yield a
     * ScanPartnersPresenter.
     */
    private static final class QrScanFragmentSubcomponentImpl implements QrScanSubcomponent {
        private Provider<ScanPartnersPresenter> viewModelFactoryProvider;
        private final QrScanFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(QrScanFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(CouponFactory.create(
                component.qrScanRepositoryProvider));
        }

        private QrScanFragment injectQrScanFragment(QrScanFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(QrScanFragment fragment) {
            injectQrScanFragment(fragment);
        }

        private QrScanFragmentSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, QrScanFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for NewsFragment. GiftRepoFactory wraps the news repository, the same provider the
     * news detail screen reads.
     */
    private static final class NewsFragmentSubcomponentImpl implements NewsInjector {
        private Provider<app.viewmodels.ProfileViewModelFactory> viewModelFactoryProvider;
        private final NewsFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(NewsFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(GiftRepoFactory.create(
                component.newsRepositoryProvider));
        }

        private NewsFragment injectNewsFragment(NewsFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(NewsFragment fragment) {
            injectNewsFragment(fragment);
        }

        private NewsFragmentSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, NewsFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Injector for FaqFragment. InteractorFactory2 wraps the FAQ repository.
     */
    private static final class FaqFragmentSubcomponentImpl implements FaqSubcomponent {
        private Provider<InteractorViewModelFactory> viewModelFactoryProvider;
        private final FaqFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(FaqFragment fragment) {
            viewModelFactoryProvider = DoubleCheck.provider(InteractorFactory2.create(
                component.faqRepositoryProvider));
        }

        private FaqFragment injectFaqFragment(FaqFragment fragment) {
            fragment.setFirebaseAnalytics(component.firebaseAnalyticsProvider.get());
            fragment.setFactory(viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(FaqFragment fragment) {
            injectFaqFragment(fragment);
        }

        private FaqFragmentSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, FaqFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Made on each get of the component's service provider. create rejects a null service with a
     * NullPointerException before building the subcomponent.
     */
    private static final class KKFirebaseServiceSubcomponentFactory
        implements KKFirebaseServiceInjector.KKFirebaseServiceInjectorBuilder {
        private final AppComponentImpl component;

        @Override
        public KKFirebaseServiceInjector create(KKFirebaseService service) {
            Preconditions.checkNotNull(service);
            return new KKFirebaseServiceSubcomponentImpl(component, service);
        }

        private KKFirebaseServiceSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * A new instance is returned on every get of the activity's
     * shopFragmentSubcomponentBuilderProvider. Each create passes the fragment to Preconditions.checkNotNull and
     * then returns a new ShopFragmentSubcomponentImpl tied to the same component and activity
     * subcomponent; every fragment factory below has this shape.
     */
    private static final class ShopFragmentSubcomponentFactory implements ShopSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public ShopSubcomponent create(ShopFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ShopFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private ShopFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by storiesDialogSubcomponentBuilderProvider and stored under
     * StoriesDialogFragment.class; its subcomponent prepares nothing before inject.
     */
    private static final class StoriesDialogSubcomponentFactory implements ScreenInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public ScreenInjector create(StoriesDialogFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new StoriesDialogSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private StoriesDialogSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by chatFragmentSubcomponentBuilderProvider and keyed by ChatFragment.class; its
     * subcomponent wires FilterFactory in its constructor.
     */
    private static final class ChatFragmentSubcomponentFactory implements ChatFragmentSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public ChatFragmentSubcomponent create(ChatFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ChatFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private ChatFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by tutorialFragmentSubcomponentBuilderProvider; its subcomponent has no initialize
     * step.
     */
    private static final class TutorialFragmentSubcomponentFactory implements TutorialFragmentInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public TutorialFragmentInjector create(TutorialFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new TutorialFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private TutorialFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by contentBindingFragmentSubcomponentBuilderProvider; its subcomponent sets
     * analytics only.
     */
    private static final class ContentBindingFragmentSubcomponentFactory implements ContentBindingFragmentInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public ContentBindingFragmentInjector create(ContentBindingFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ContentBindingFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private ContentBindingFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by promoCodeFragmentSubcomponentBuilderProvider; its subcomponent wires
     * ErrorMapperFactory in its constructor.
     */
    private static final class PromoCodeFragmentSubcomponentFactory implements PromoCodeFragmentSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public PromoCodeFragmentSubcomponent create(PromoCodeFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PromoCodeFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private PromoCodeFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by gameFragmentSubcomponentBuilderProvider; its subcomponent has no initialize
     * step.
     */
    private static final class GameFragmentSubcomponentFactory implements GameFragmentSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public GameFragmentSubcomponent create(GameFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new GameFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private GameFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by couponsOfBrandFragmentSubcomponentBuilderProvider under
     * CouponsOfBrandFragment.class.
     */
    private static final class CouponsOfBrandSubcomponentFactory implements CouponsOfBrandSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public CouponsOfBrandSubcomponent create(CouponsOfBrandFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CouponsOfBrandSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private CouponsOfBrandSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by couponsOfCategoryFragmentSubcomponentBuilderProvider under
     * CouponsOfCategoryFragment.class.
     */
    private static final class CouponsOfCategorySubcomponentFactory implements CouponsOfCategorySubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public CouponsOfCategorySubcomponent create(CouponsOfCategoryFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CouponsOfCategorySubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private CouponsOfCategorySubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by couponViewFragmentSubcomponentBuilderProvider under CouponViewFragment.class.
     */
    private static final class CouponViewSubcomponentFactory implements CouponViewSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public CouponViewSubcomponent create(CouponViewFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CouponViewSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private CouponViewSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by myCouponViewFragmentSubcomponentBuilderProvider under
     * MyCouponViewFragment.class.
     */
    private static final class MyCouponViewSubcomponentFactory implements MyCouponViewInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public MyCouponViewInjector create(MyCouponViewFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MyCouponViewSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private MyCouponViewSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by myCouponsFragmentSubcomponentBuilderProvider under MyCouponsFragment.class.
     */
    private static final class MyCouponsSubcomponentFactory implements MyCouponsInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public MyCouponsInjector create(MyCouponsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MyCouponsSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private MyCouponsSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by couponsFragmentSubcomponentBuilderProvider under CouponsFragment.class.
     */
    private static final class CouponsSubcomponentFactory implements CouponsSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public CouponsSubcomponent create(CouponsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CouponsSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private CouponsSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by updateFragmentSubcomponentBuilderProvider; its subcomponent has no initialize
     * step.
     */
    private static final class UpdateFragmentSubcomponentFactory implements UpdateFragmentInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public UpdateFragmentInjector create(UpdateFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new UpdateFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private UpdateFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by mainScreenFragmentSubcomponentBuilderProvider. Its subcomponent wires the
     * six-input CheckoutUseCaseFactory in its constructor.
     */
    private static final class MainScreenFragmentSubcomponentFactory implements MainScreenFragmentInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public MainScreenFragmentInjector create(MainScreenFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MainScreenFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private MainScreenFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by registerUserFragmentSubcomponentBuilderProvider under
     * RegisterUserFragment.class.
     */
    private static final class RegisterUserSubcomponentFactory implements RegisterUserSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public RegisterUserSubcomponent create(RegisterUserFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new RegisterUserSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private RegisterUserSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by registerFragmentSubcomponentBuilderProvider under RegisterFragment.class.
     */
    private static final class RegisterFragmentSubcomponentFactory implements RegisterFragmentSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public RegisterFragmentSubcomponent create(RegisterFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new RegisterFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private RegisterFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by changeNumberFragmentSubcomponentBuilderProvider under
     * ChangeNumberFragment.class.
     */
    private static final class ChangeNumberSubcomponentFactory implements ChangeNumberFragmentSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public ChangeNumberFragmentSubcomponent create(ChangeNumberFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ChangeNumberSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private ChangeNumberSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by codeVerifyFragmentSubcomponentBuilderProvider under CodeVerifyFragment.class.
     */
    private static final class CodeVerifySubcomponentFactory implements CodeVerifyFragmentInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public CodeVerifyFragmentInjector create(CodeVerifyFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CodeVerifySubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private CodeVerifySubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by settingsFragmentSubcomponentBuilderProvider under SettingsFragment.class.
     */
    private static final class SettingsFragmentSubcomponentFactory implements SettingsSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public SettingsSubcomponent create(SettingsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new SettingsFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private SettingsFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by personalDataFragmentSubcomponentBuilderProvider under
     * PersonalDataFragment.class.
     */
    private static final class PersonalDataSubcomponentFactory implements PersonalDataFragmentSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public PersonalDataFragmentSubcomponent create(PersonalDataFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PersonalDataSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private PersonalDataSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by feedbackFragmentSubcomponentBuilderProvider under FeedbackFragment.class.
     */
    private static final class FeedbackFragmentSubcomponentFactory implements FeedbackFragmentInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public FeedbackFragmentInjector create(FeedbackFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new FeedbackFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private FeedbackFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by splashScreenFragmentSubcomponentBuilderProvider under
     * SplashScreenFragment.class.
     */
    private static final class SplashScreenSubcomponentFactory implements SplashScreenSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public SplashScreenSubcomponent create(SplashScreenFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new SplashScreenSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private SplashScreenSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by certainCategoryFragmentSubcomponentBuilderProvider under
     * CertainCategoryFragment.class.
     */
    private static final class CertainCategoryFragmentSubcomponentFactory implements CertainCategoryFragmentSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public CertainCategoryFragmentSubcomponent create(CertainCategoryFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CertainCategoryFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private CertainCategoryFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by brandAddressesFragmentSubcomponentBuilderProvider under
     * BrandAddressesFragment.class.
     */
    private static final class BrandAddressesSubcomponentFactory implements BrandAddressesInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public BrandAddressesInjector create(BrandAddressesFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new BrandAddressesSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private BrandAddressesSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by moreFragmentInjectorBuilderProvider; it implements the nested
     * MoreFragmentInjectorBuilder interface rather than a Builder.
     */
    private static final class MoreFragmentSubcomponentFactory implements MoreFragmentInjector.MoreFragmentInjectorBuilder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public MoreFragmentInjector create(MoreFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MoreFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private MoreFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by favoritesFragmentSubcomponentBuilderProvider under FavoritesFragment.class.
     */
    private static final class FavoritesFragmentSubcomponentFactory implements FavoritesSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public FavoritesSubcomponent create(FavoritesFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new FavoritesFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private FavoritesFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by myGiftsFragmentSubcomponentBuilderProvider under MyGiftsFragment.class.
     */
    private static final class MyGiftsSubcomponentFactory implements MyGiftsInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public MyGiftsInjector create(MyGiftsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MyGiftsSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private MyGiftsSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by myGiftViewFragmentSubcomponentBuilderProvider under MyGiftViewFragment.class.
     */
    private static final class MyGiftViewSubcomponentFactory implements MyGiftViewInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public MyGiftViewInjector create(MyGiftViewFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MyGiftViewSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private MyGiftViewSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by giftViewFragmentSubcomponentBuilderProvider under GiftViewFragment.class.
     */
    private static final class GiftViewSubcomponentFactory implements GiftViewFragmentInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public GiftViewFragmentInjector create(GiftViewFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new GiftViewSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private GiftViewSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by addressFragmentSubcomponentBuilderProvider under AddressFragment.class.
     */
    private static final class AddressFragmentSubcomponentFactory implements ScreenInjector2.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public ScreenInjector2 create(AddressFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AddressFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private AddressFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by addressViewFragmentInjectorBuilderProvider. It implements the nested
     * AddressViewFragmentInjectorBuilder interface.
     */
    private static final class AddressViewFragmentSubcomponentFactory
        implements AddressViewFragmentInjector.AddressViewFragmentInjectorBuilder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public AddressViewFragmentInjector create(AddressViewFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AddressViewFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private AddressViewFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by brandFragmentSubcomponentBuilderProvider under BrandFragment.class.
     */
    private static final class BrandFragmentSubcomponentFactory implements BrandInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public BrandInjector create(BrandFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new BrandFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private BrandFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by bonusesBurningFragmentSubcomponentBuilderProvider under
     * BonusesBurningFragment.class.
     */
    private static final class BonusesBurningSubcomponentFactory implements BonusesBurningInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public BonusesBurningInjector create(BonusesBurningFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new BonusesBurningSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private BonusesBurningSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by expirationRulesFragmentSubcomponentBuilderProvider under
     * ExpirationRulesFragment.class.
     */
    private static final class ExpirationRulesSubcomponentFactory implements ExpirationRulesSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public ExpirationRulesSubcomponent create(ExpirationRulesFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ExpirationRulesSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private ExpirationRulesSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by buyGameAttemptFragmentSubcomponentBuilderProvider under
     * BuyGameAttemptFragment.class.
     */
    private static final class BuyGameAttemptSubcomponentFactory implements BuyGameAttemptInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public BuyGameAttemptInjector create(BuyGameAttemptFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new BuyGameAttemptSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private BuyGameAttemptSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by scanRulesFragmentSubcomponentBuilderProvider under ScanRulesFragment.class.
     */
    private static final class ScanRulesSubcomponentFactory implements ScanRulesSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public ScanRulesSubcomponent create(ScanRulesFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ScanRulesSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private ScanRulesSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by agreementFragmentSubcomponentBuilderProvider under AgreementFragment.class.
     */
    private static final class AgreementSubcomponentFactory implements AgreementInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public AgreementInjector create(AgreementFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AgreementSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private AgreementSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by coinsRulesFragmentSubcomponentBuilderProvider under CoinsRulesFragment.class.
     */
    private static final class CoinsRulesSubcomponentFactory implements CoinsRulesFragmentSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public CoinsRulesFragmentSubcomponent create(CoinsRulesFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CoinsRulesSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private CoinsRulesSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by statusFragmentSubcomponentBuilderProvider under StatusFragment.class.
     */
    private static final class StatusSubcomponentFactory implements StatusSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public StatusSubcomponent create(StatusFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new StatusSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private StatusSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by transactionsHistoryFragmentSubcomponentBuilderProvider under
     * TransactionsHistoryFragment.class.
     */
    private static final class TransactionsHistorySubcomponentFactory implements TransactionsHistoryFragmentInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public TransactionsHistoryFragmentInjector create(TransactionsHistoryFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new TransactionsHistorySubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private TransactionsHistorySubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by nearbyOffersFragmentSubcomponentBuilderProvider under
     * NearbyOffersFragment.class.
     */
    private static final class NearbyOffersSubcomponentFactory implements NearbyOffersInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public NearbyOffersInjector create(NearbyOffersFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new NearbyOffersSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private NearbyOffersSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by giftsFragmentSubcomponentBuilderProvider under GiftsFragment.class.
     */
    private static final class GiftsSubcomponentFactory implements GiftsFragmentInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public GiftsFragmentInjector create(GiftsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new GiftsSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private GiftsSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by privacyPolicyFragmentSubcomponentBuilderProvider under
     * PrivacyPolicyFragment.class.
     */
    private static final class PrivacyPolicySubcomponentFactory implements PrivacyPolicyFragmentSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public PrivacyPolicyFragmentSubcomponent create(PrivacyPolicyFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PrivacyPolicySubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private PrivacyPolicySubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by partnersFragmentSubcomponentBuilderProvider under PartnersFragment.class.
     */
    private static final class PartnersSubcomponentFactory implements PartnersFragmentSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public PartnersFragmentSubcomponent create(PartnersFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PartnersSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private PartnersSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by newsViewFragmentSubcomponentBuilderProvider; its subcomponent has no initialize
     * step.
     */
    private static final class NewsViewFragmentSubcomponentFactory implements NewsViewFragmentSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public NewsViewFragmentSubcomponent create(NewsViewFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new NewsViewFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private NewsViewFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by actionViewFragmentInjectorBuilderProvider. It implements the nested
     * ActionViewFragmentInjectorBuilder interface.
     */
    private static final class ActionViewFragmentSubcomponentFactory
        implements ActionViewFragmentInjector.ActionViewFragmentInjectorBuilder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public ActionViewFragmentInjector create(ActionViewFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ActionViewFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private ActionViewFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by coinsTransactionsHistoryFragmentSubcomponentBuilderProvider under
     * CoinsTransactionsHistoryFragment.class.
     */
    private static final class CoinsTransactionsHistorySubcomponentFactory
        implements CoinsTransactionsHistoryFragmentSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public CoinsTransactionsHistoryFragmentSubcomponent create(CoinsTransactionsHistoryFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CoinsTransactionsHistorySubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private CoinsTransactionsHistorySubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by actionsFragmentInjectorBuilderProvider. It implements the nested
     * ActionsFragmentInjectorBuilder interface.
     */
    private static final class ActionsFragmentSubcomponentFactory
        implements ActionsFragmentInjector.ActionsFragmentInjectorBuilder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public ActionsFragmentInjector create(ActionsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ActionsFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private ActionsFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by qrScanFragmentSubcomponentBuilderProvider under QrScanFragment.class.
     */
    private static final class QrScanFragmentSubcomponentFactory implements QrScanSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public QrScanSubcomponent create(QrScanFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new QrScanFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private QrScanFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by newsFragmentSubcomponentBuilderProvider under NewsFragment.class.
     */
    private static final class NewsFragmentSubcomponentFactory implements NewsInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public NewsInjector create(NewsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new NewsFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private NewsFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Returned by faqFragmentSubcomponentBuilderProvider under FaqFragment.class.
     */
    private static final class FaqFragmentSubcomponentFactory implements FaqSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public FaqSubcomponent create(FaqFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new FaqFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private FaqFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Made fresh on each get of mainActivityInjectorBuilderProvider. Its create is where one
     * activity's fragment wiring begins.
     */
    private static final class MainActivitySubcomponentFactory
        implements MainActivityInjector.MainActivityInjectorBuilder {
        private final AppComponentImpl component;

        @Override
        public MainActivityInjector create(MainActivity activity) {
            // A null activity stops here with a NullPointerException. Otherwise the new
            // subcomponent's constructor runs initialize, which creates that activity's 52
            // fragment builder providers.
            Preconditions.checkNotNull(activity);
            return new MainActivitySubcomponentImpl(component, activity);
        }

        private MainActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }
}
