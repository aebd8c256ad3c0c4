package app.di;

import android.app.NotificationManager;
import android.content.Context;

import activities.BaseActivityInjection;
import activities.MainActivityInjection;
import activities.PushActivityInjection;

import alertpush.AlertChannel;
import alertpush.AlertPushHandler;

import application.AppInjection;

import authscreens.CodeVerifyFragmentInjection;
import authscreens.RegisterFragmentInjection;
import authscreens.RegisterUserFragmentInjection;

import authviewmodel.CodeVerifyViewModelFactory;
import authviewmodel.RegisterUserViewModelFactory;
import authviewmodel.RegisterViewModelFactory;

import app.backend.AppsFlyerTracker;
import app.backend.ChatApiClient;

import app.badge.ActionBadgeCounter;
import app.badge.BrandBadgeCounter;
import app.badge.CouponBadgeCounter;
import app.badge.GiftBadgeCounter;
import app.badge.NewsBadgeCounter;

import basescreen.BaseFragmentInjection;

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

import couponscreens.CouponViewFragmentInjection;
import couponscreens.CouponsFragmentInjection;
import couponscreens.CouponsOfBrandFragmentInjection;
import couponscreens.CouponsOfCategoryFragmentInjection;
import couponscreens.MyCouponViewFragmentInjection;
import couponscreens.MyCouponsFragmentInjection;

import couponviewmodel.CouponViewViewModelFactory;
import couponviewmodel.CouponsOfBrandViewModelFactory;
import couponviewmodel.CouponsOfCategoryViewModelFactory;
import couponviewmodel.CouponsViewModelFactory;
import couponviewmodel.MyCouponViewViewModelFactory;
import couponviewmodel.MyCouponsViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import docscreens.AgreementFragmentInjection;
import docscreens.BonusesBurningFragmentInjection;
import docscreens.CoinsRulesFragmentInjection;
import docscreens.ExpirationRulesFragmentInjection;
import docscreens.PrivacyPolicyFragmentInjection;
import docscreens.ScanRulesFragmentInjection;

import docviewmodel.AgreementViewModelFactory;
import docviewmodel.BuyGameAttemptViewModelFactory;
import docviewmodel.CoinsRulesViewModelFactory;
import docviewmodel.PrivacyPolicyViewModelFactory;
import docviewmodel.RulesViewModelFactory;
import docviewmodel.ScanRulesViewModelFactory;

import firebase.ServiceInjections;

import gamescreens.BuyGameAttemptFragmentInjection;

import app.gifts.GiftsNotificationChannel;
import app.gifts.GiftsPushHandler;

import giftscreens.GiftViewFragmentInjection;
import giftscreens.GiftsFragmentInjection;
import giftscreens.MyGiftViewFragmentInjection;
import giftscreens.MyGiftsFragmentInjection;

import giftviewmodel.GiftViewViewModelFactory;
import factory.GiftsViewModelFactory;
import giftviewmodel.MyGiftViewViewModelFactory;
import giftviewmodel.MyGiftsViewModelFactory;

import java.util.Collections;
import java.util.Map;

import app.di2.AccountRepositoryFactory;
import app.di2.ActionViewFragmentInjector;
import module.ActionViewViewModelFactoryProvider;
import app.di2.ActionsFragmentInjector;
import module.ActionsViewModelFactoryProvider;
import module.AddressFragmentInjector;
import app.di2.AddressViewFragmentInjector;
import module.AddressViewModelFactoryProvider;
import app.di2.AgreementInjector;
import module.AgreementViewModelFactoryProvider;
import module.AlertChannelFactory;
import app.di2.AnalyticsFactory;
import app.di2.AnalyticsRepositoryFactory;
import app.di2.ApiServiceFactory;
import app.di2.AppModule;
import app.di2.BalanceRepositoryFactory;
import app.di2.BonusesBurningInjector;
import app.di2.BrandAddressesInjector;
import module.BrandAddressesViewModelFactoryProvider;
import module.BrandBadgeCounterFactory;
import module.BrandCategoriesRepositoryFactory;
import module.BrandCouponRepositoryFactory;
import app.di2.BrandInjector;
import app.di2.BrandNotificationBinderFactory;
import app.di2.BrandNotificationFactory;
import module.BrandViewModelFactoryProvider;
import app.di2.BuyGameAttemptInjector;
import module.BuyGameAttemptViewModelFactoryProvider;
import app.di2.CacheRepositoryFactory;
import app.di2.CardDaoFactory;
import app.di2.CardRepositoryFactory;
import module.CategoryCouponRepositoryFactory;
import app.di2.CertainCategoryFragmentSubcomponent;
import module.CertainCategoryViewModelFactoryProvider;
import app.di2.ChangeNumberFragmentSubcomponent;
import module.ChangeNumberViewModelFactoryProvider;
import app.di2.ChatFragmentSubcomponent;
import module.ChatPushHandlerFactory;
import module.ChatViewModelFactoryProvider;
import app.di2.CodeVerifyFragmentInjector;
import module.CodeVerifyViewModelFactoryProvider;
import app.di2.CoinsRepositoryFactory;
import app.di2.CoinsRulesFragmentSubcomponent;
import module.CoinsRulesViewModelFactoryProvider;
import app.di2.CoinsTransactionsHistoryFragmentSubcomponent;
import module.CoinsTransactionsViewModelFactoryProvider;
import app.di2.ConfigStoreFactory;
import module.ContentBindingFragmentInjector;
import app.di2.CouponDaoFactory;
import module.CouponPageRepositoryFactory;
import app.di2.CouponViewSubcomponent;
import module.CouponViewViewModelFactoryProvider;
import app.di2.CouponsOfBrandSubcomponent;
import module.CouponsOfBrandViewModelFactoryProvider;
import app.di2.CouponsOfCategorySubcomponent;
import module.CouponsOfCategoryViewModelFactoryProvider;
import module.CouponsRepositoryFactory;
import app.di2.CouponsSubcomponent;
import module.CouponsViewModelFactoryProvider;
import app.di2.DatabaseDaoFactory;
import app.di2.DatabaseFactory;
import app.di2.DatabaseGatewayFactory;
import app.di2.DatabaseRepositoryFactory;
import app.di2.DatabaseStoreFactory;
import app.di2.ExpirationRulesSubcomponent;
import app.di2.FaqSubcomponent;
import module.FaqViewModelFactoryProvider;
import app.di2.FavoritesSubcomponent;
import module.FavoritesViewModelFactoryProvider;
import app.di2.FeedbackFragmentInjector;
import module.FeedbackViewModelFactoryProvider;
import app.di2.GameDaoFactory;
import app.di2.GameFragmentSubcomponent;
import app.di2.GiftDaoFactory;
import module.GiftRepositoryFactory;
import app.di2.GiftViewFragmentInjector;
import module.GiftViewViewModelFactoryProvider;
import app.di2.GiftsFragmentInjector;
import module.GiftsPushHandlerFactory;
import module.GiftsViewModelFactoryProvider;
import app.di2.InteractorFactory;
import app.di2.KKFirebaseServiceInjector;
import app.di2.LocalNotificationFactory;
import app.di2.LoyaltyDaoFactory;
import app.di2.MainActivityInjector;
import app.di2.MainScreenFragmentInjector;
import module.MainScreenViewModelFactoryProvider;
import app.di2.MoreFragmentInjector;
import module.MoreViewModelFactoryProvider;
import app.di2.MyCouponViewInjector;
import module.MyCouponViewViewModelFactoryProvider;
import app.di2.MyCouponsInjector;
import module.MyCouponsRepositoryFactory;
import module.MyCouponsViewModelFactoryProvider;
import app.di2.MyGiftViewInjector;
import module.MyGiftViewViewModelFactoryProvider;
import app.di2.MyGiftsInjector;
import module.MyGiftsViewModelFactoryProvider;
import app.di2.NearbyOffersInjector;
import module.NearbyOffersViewModelFactoryProvider;
import app.di2.NewsInjector;
import module.NewsLoaderFactory;
import module.NewsPushHandlerFactory;
import app.di2.NewsViewFragmentSubcomponent;
import module.NewsViewModelFactoryProvider;
import app.di2.NotificationHelperFactory;
import app.di2.NotificationManagerFactory;
import app.di2.NotificationServiceFactory;
import app.di2.OfferDaoFactory;
import app.di2.OfferRepositoryFactory;
import app.di2.OrderRepositoryFactory;
import app.di2.PartnersFragmentSubcomponent;
import module.PartnersViewModelFactoryProvider;
import app.di2.PersonalDataFragmentSubcomponent;
import module.PersonalDataViewModelFactoryProvider;
import app.di2.PreferencesFactory;
import app.di2.PrivacyPolicyFragmentSubcomponent;
import module.PrivacyPolicyViewModelFactoryProvider;
import app.di2.ProfileRepositoryFactory;
import app.di2.ProfileSourceFactory;
import app.di2.PromoCodeFragmentSubcomponent;
import module.PromoCodeViewModelFactoryProvider;
import app.di2.PromoFactory;
import module.PushCenterFactory;
import app.di2.QrScanSubcomponent;
import module.QrScanViewModelFactoryProvider;
import app.di2.ReceiptRepositoryFactory;
import app.di2.RegisterFragmentSubcomponent;
import app.di2.RegisterUserSubcomponent;
import module.RegisterUserViewModelFactoryProvider;
import module.RegisterViewModelFactoryProvider;
import app.di2.ReminderNotificationFactory;
import app.di2.RepositoryFactory;
import module.ReviewRepositoryFactory;
import app.di2.RoomRepositoryFactory;
import module.RulesViewModelFactoryProvider;
import app.di2.ScanRepositoryFactory;
import app.di2.ScanRulesSubcomponent;
import module.ScanRulesViewModelFactoryProvider;
import app.di2.ServiceFactory;
import app.di2.SettingsStoreFactory;
import app.di2.SettingsSubcomponent;
import module.SettingsViewModelFactoryProvider;
import app.di2.ShopRepositoryFactory;
import app.di2.ShopSearchFactory;
import app.di2.ShopSubcomponent;
import module.ShopViewModelFactoryProvider;
import app.di2.SplashScreenSubcomponent;
import module.SplashScreenViewModelFactoryProvider;
import app.di2.StatusSubcomponent;
import module.StatusViewModelFactoryProvider;
import app.di2.StoreDaoFactory;
import module.StoriesDialogFragmentInjector;
import app.di2.TransactionDaoFactory;
import app.di2.TransactionRepositoryFactory;
import app.di2.TransactionsHistoryFragmentInjector;
import module.TransactionsHistoryViewModelFactoryProvider;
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
import repository.CategoryBrandsRepository;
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

import screens.ActionViewFragmentInjection;
import screens.ActionsFragmentInjection;
import app.stories2.AddressFragment;
import screens.AddressFragmentInjection;
import screens.AddressViewFragmentInjection;
import screens.BrandAddressesFragmentInjection;
import screens.BrandFragmentInjection;
import screens.CertainCategoryFragmentInjection;
import screens.ChatFragmentInjection;
import screens.CoinsTransactionsHistoryFragmentInjection;
import app.stories2.ContentBindingFragment;
import screens.FaqFragmentInjection;
import screens.FavoritesFragmentInjection;
import screens.FeedbackFragmentInjection;
import screens.GameFragmentInjection;
import screens.MainScreenFragmentInjection;
import screens.MoreFragmentInjection;
import screens.NearbyOffersFragmentInjection;
import screens.NewsFragmentInjection;
import screens.NewsViewFragmentInjection;
import screens.PartnersFragmentInjection;
import screens.PromoCodeFragmentInjection;
import screens.QrScanFragmentInjection;
import screens.ShopFragmentInjection;
import screens.SplashScreenFragmentInjection;
import app.stories2.StoriesDialogFragment;
import screens.StoriesDialogFragmentInjection;
import screens.TransactionsHistoryFragmentInjection;
import screens.UpdateFragmentInjection;

import app.settings.AppSettings;

import app.stories.StoriesHelper;

import app.update.UpdateChecker;

import userscreens.ChangeNumberFragmentInjection;
import userscreens.PersonalDataFragmentInjection;
import userscreens.SettingsFragmentInjection;
import userscreens.StatusFragmentInjection;

import userviewmodel.ChangeNumberViewModelFactory;
import userviewmodel.CoinsTransactionsViewModelFactory;
import userviewmodel.PersonalDataViewModelFactory;
import app.viewmodel.factory.SettingsViewModelFactory;
import app.viewmodel.StatusViewModelFactory;
import userviewmodel.TransactionsHistoryViewModelFactory;

import viewmodel.ActionViewViewModelFactory;
import app.viewmodels.ActionsViewModelFactory;
import app.viewmodels.AddressViewModelFactory;
import app.viewmodels.BrandAddressesViewModelFactory;
import app.viewmodels.BrandViewModelFactory;
import viewmodel.CertainCategoryViewModelFactory;
import viewmodel.ChatViewModelFactory;
import viewmodel.FaqViewModelFactory;
import app.viewmodels.FavoritesViewModelFactory;
import app.viewmodels.FeedbackViewModelFactory;
import app.viewmodels.MainActivityViewModelFactory;
import viewmodel.MainScreenViewModelFactory;
import viewmodel.MoreViewModelFactory;
import viewmodel.NearbyOffersViewModelFactory;
import viewmodel.NewsViewModelFactory;
import viewmodel.NewsViewViewModelFactory;
import viewmodel.PartnersViewModelFactory;
import viewmodel.PromoCodeViewModelFactory;
import viewmodel.QrScanViewModelFactory;
import viewmodel.ShopViewModelFactory;
import viewmodel.SplashScreenViewModelFactory;
import viewmodel.StoriesDialogViewModelFactory;

/**
 * Root dependency graph of the app. It holds one provider field per app-wide dependency, all built
 * in initialize, plus two providers that make the activity and service subcomponents. Screen-level
 * objects live in the nested subcomponent classes, which read these fields through their component
 * reference.
 */
public final class AppComponentImpl implements AppComponent {

    /**
     * None of the provider fields is final, because initialize assigns them rather than the
     * declarations. Each is written once there and only read afterwards.
     */
    private s9.a_2<FaqRepository> faqRepositoryProvider;

    private s9.a_2<NewsBadgeCounter> newsBadgeCounterProvider;

    private s9.a_2<NewsRepository> newsRepositoryProvider;

    private s9.a_2<QrScanRepository> qrScanRepositoryProvider;

    private s9.a_2<ActionListRepository> actionListRepositoryProvider;

    private s9.a_2<CoinsTransactionsRepository> coinsTransactionsRepositoryProvider;

    private s9.a_2<ActionBadgeCounter> actionBadgeCounterProvider;

    private s9.a_2<ActionDetailRepository> actionDetailRepositoryProvider;

    private s9.a_2<BrandBadgeCounter> brandBadgeCounterProvider;

    private s9.a_2<BrandCategoriesRepository> brandCategoriesRepositoryProvider;

    private s9.a_2<SettingsDataInteractor> settingsDataInteractorProvider;

    private s9.a_2<AppsFlyerTracker> appsFlyerTrackerProvider;

    private s9.a_2<RegistrationRepository> registrationRepositoryProvider;

    private s9.a_2<GiftBadgeCounter> giftBadgeCounterProvider;

    private s9.a_2<GiftRepository> giftRepositoryProvider;

    private s9.a_2<OffersInteractor> offersInteractorProvider;

    private s9.a_2<TransactionListRepository> transactionListRepositoryProvider;

    private s9.a_2<BonusRepository> bonusRepositoryProvider;

    private s9.a_2<BuyGameAttemptsRepository> buyGameAttemptsRepositoryProvider;

    private s9.a_2<CouponsRepository> couponsRepositoryProvider;

    private s9.a_2<BrandRepository> brandRepositoryProvider;

    private s9.a_2<AddressRepository> addressRepositoryProvider;

    private s9.a_2<FavoritesLoader> favoritesLoaderProvider;

    private s9.a_2<CouponBadgeCounter> couponBadgeCounterProvider;

    private s9.a_2<BadgedCouponRepository> badgedCouponRepositoryProvider;

    private s9.a_2<NewsLoader> newsLoaderProvider;

    private s9.a_2<BrandAddressesRepository> brandAddressesRepositoryProvider;

    private s9.a_2<Context> contextProvider;

    private s9.a_2<CategoryBrandsRepository> categoryBrandsRepositoryProvider;

    private s9.a_2<FirebaseAnalytics> firebaseAnalyticsProvider;

    private s9.a_2<FeedbackRepository> feedbackRepositoryProvider;

    private s9.a_2<MainActivityInjector.MainActivityInjectorBuilder>
        mainActivityInjectorBuilderProvider;

    private s9.a_2<StoriesRepository> storiesRepositoryProvider;

    private s9.a_2<KKFirebaseServiceInjector.KKFirebaseServiceInjectorBuilder>
        kkFirebaseServiceInjectorBuilderProvider;

    private s9.a_2<MyCouponsRepository> myCouponsRepositoryProvider;

    private s9.a_2<UpdateChecker> updateCheckerProvider;

    private s9.a_2<CouponPageRepository> couponPageRepositoryProvider;

    private s9.a_2<AppDatabase> appDatabaseProvider;

    private s9.a_2<CouponDetailRepository> couponDetailRepositoryProvider;

    private s9.a_2<ChatApiClient> chatApiClientProvider;

    private s9.a_2<CategoryCouponRepository> categoryCouponRepositoryProvider;

    private s9.a_2<CompanyRepository> companyRepositoryProvider;

    private s9.a_2<BrandCouponRepository> brandCouponRepositoryProvider;

    private s9.a_2<NotificationManager> notificationManagerProvider;

    private s9.a_2<PromoCodeRepository> promoCodeRepositoryProvider;

    private s9.a_2<NewsChannel> newsChannelProvider;

    private s9.a_2<CoreChat> coreChatProvider;

    private s9.a_2<NewsPushHandler> newsPushHandlerProvider;

    private s9.a_2<ChatRepository> chatRepositoryProvider;

    private s9.a_2<AlertChannel> alertChannelProvider;

    private s9.a_2<BadgedCouponRepository> shopInteractorProvider;

    private s9.a_2<AlertPushHandler> alertPushHandlerProvider;

    private s9.a_2<GiftsRepository> giftsRepositoryProvider;

    private s9.a_2<PushChannel> pushChannelProvider;

    private s9.a_2<PushHandler> pushHandlerProvider;

    private s9.a_2<GiftsNotificationChannel> giftsNotificationChannelProvider;

    private s9.a_2<GiftsPushHandler> giftsPushHandlerProvider;

    private s9.a_2<ChatNotificationChannel> chatNotificationChannelProvider;

    private s9.a_2<ChatPushHandler> chatPushHandlerProvider;

    private s9.a_2<CodeNotificationChannel> codeNotificationChannelProvider;

    private s9.a_2<WelsaRiaHandler> welsaRiaHandlerProvider;

    private s9.a_2<PushCenter> pushCenterProvider;

    private s9.a_2<AppSettings> appSettingsProvider;

    private s9.a_2<StoriesHelper> storiesHelperProvider;

    private s9.a_2<ReviewRepository> reviewRepositoryProvider;

    /**
     * Lets the anonymous providers in initialize hand the outer component to the factories they
     * create. Inside those anonymous classes, this refers to the provider object, not to the
     * component.
     */
    private final AppComponentImpl component = this;

    /**
     * The only entry point for building a component, since the constructor is private.
     */
    public static AppComponentBuilder builder() {
        return new Builder();
    }

    /**
     * Builds a new DispatchingAndroidInjector from the two-entry map on every call. Only
     * MainActivity and KKFirebaseService can be injected through it; fragments are resolved by the
     * activity subcomponent's own injector.
     */
    private DispatchingAndroidInjector<Object> activityInjector() {
        return DispatchingAndroidInjector_Factory.a(
            getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Assigns every app-wide provider field exactly once, in dependency order. Each factory's
     * create receives whatever the passed fields hold at that moment, so a field read here before
     * its own assignment would hand null to that factory. Place any new provider below everything
     * it takes and above everything that takes it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
            final AppModule appModuleParam,
            final InteractorFactory interactorFactoryParam,
            final Context contextParam) {

        // contextProvider is assigned inside this argument list, so it is set before
        // AnalyticsFactory.create runs and before every later statement that passes it. If this
        // statement moves, the assignment must move with it; nothing placed above it can use
        // contextProvider.
        this.firebaseAnalyticsProvider =
                h8.b_2.a(
                        AnalyticsFactory.create(
                                appModuleParam, this.contextProvider = h8.d_2.a(contextParam)));
        // Each get returns a new MainActivitySubcomponentFactory, and each create on that factory
        // builds a new MainActivitySubcomponentImpl. As a result, no fragment-level provider is
        // shared between two activity injections. This provider reads no other field, so its
        // position inside initialize is free.
        this.mainActivityInjectorBuilderProvider =
                new s9.a_2<MainActivityInjector.MainActivityInjectorBuilder>() {
                            @Override
                            public MainActivityInjector.MainActivityInjectorBuilder get() {
                                return new MainActivitySubcomponentFactory(component);
                            }
                        };

        // Same pattern for the messaging service: a new factory per get, and a new
        // KKFirebaseServiceSubcomponentImpl per create. The component fields are read only when
        // the service is injected, which can happen only after the constructor has finished
        // initialize.
        this.kkFirebaseServiceInjectorBuilderProvider =
                new s9.a_2<KKFirebaseServiceInjector.KKFirebaseServiceInjectorBuilder>() {
                    @Override
                    public KKFirebaseServiceInjector.KKFirebaseServiceInjectorBuilder get() {
                        return new KKFirebaseServiceSubcomponentFactory(component);
                    }
                };

        // updateCheckerProvider depends only on appModuleParam. It feeds chatApiClientProvider
        // below and is also injected into MainActivity and UpdateFragment.
        this.updateCheckerProvider =
                h8.b_2.a(PreferencesFactory.create(appModuleParam));
        // appDatabaseProvider must precede chatApiClientProvider, every badge counter and nearly
        // every repository below, because all of them take it as an argument.
        this.appDatabaseProvider =
                h8.b_2.a(DatabaseFactory.create(appModuleParam, contextProvider));
        // chatApiClientProvider takes updateCheckerProvider, appDatabaseProvider and
        // firebaseAnalyticsProvider, so those three are assigned first. In turn, nearly every
        // repository below, as well as storiesHelperProvider and coreChatProvider, takes this
        // provider, which pins it near the top.
        this.chatApiClientProvider =
                h8.b_2.a(
                        AnalyticsRepositoryFactory.create(
                                appModuleParam,
                                contextProvider,
                                updateCheckerProvider,
                                appDatabaseProvider,
                                firebaseAnalyticsProvider));
        // companyRepositoryProvider is built from the database and chatApiClientProvider. It is a
        // further input to the QR scan, action list, offers, bonus, brand, address, favorites,
        // brand addresses and category brands providers, so it stays above all of them.
        this.companyRepositoryProvider =
                h8.b_2.a(
                        CardRepositoryFactory.create(
                                appModuleParam, appDatabaseProvider, chatApiClientProvider));
        // A single NotificationManager provider feeds all six notification channels below; it
        // needs only the context.
        this.notificationManagerProvider =
                h8.b_2.a(NotificationManagerFactory.create(contextProvider));
        // Each push handler below is built from its own channel, and each channel from the context
        // and notificationManagerProvider. The statements run in channel-then-handler pairs; a
        // handler placed above its channel would receive null.
        this.newsChannelProvider =
                h8.b_2.a(
                        NotificationServiceFactory.create(
                                contextProvider, notificationManagerProvider));
        // newsPushHandlerProvider reaches MainActivity directly, as well as through
        // PushCenterFactory.
        this.newsPushHandlerProvider =
                h8.b_2.a(NewsPushHandlerFactory.create(newsChannelProvider));
        this.alertChannelProvider =
                h8.b_2.a(
                        AlertChannelFactory.create(contextProvider, notificationManagerProvider));
        // Built by ApiServiceFactory from alertChannelProvider. MainActivity also receives this
        // handler through PushActivityInjection.
        this.alertPushHandlerProvider =
                h8.b_2.a(ApiServiceFactory.create(alertChannelProvider));
        this.pushChannelProvider =
                h8.b_2.a(
                        ReminderNotificationFactory.create(
                                contextProvider, notificationManagerProvider));
        // pushHandlerProvider comes from UseCaseFactory over pushChannelProvider. Besides feeding
        // PushCenterFactory, it is injected directly into MainActivity.
        this.pushHandlerProvider =
                h8.b_2.a(UseCaseFactory.create(pushChannelProvider));
        this.giftsNotificationChannelProvider =
                h8.b_2.a(
                        NotificationHelperFactory.create(
                                contextProvider, notificationManagerProvider));
        // GiftsPushHandlerFactory wraps giftsNotificationChannelProvider. In this file the handler
        // is read only by PushCenterFactory.
        this.giftsPushHandlerProvider =
                h8.b_2.a(GiftsPushHandlerFactory.create(giftsNotificationChannelProvider));
        this.chatNotificationChannelProvider =
                h8.b_2.a(
                        LocalNotificationFactory.create(
                                contextProvider, notificationManagerProvider));
        // ChatPushHandlerFactory is the only handler factory here that also takes the context. The
        // same field reaches MainActivity and ChatFragment as well as PushCenterFactory.
        this.chatPushHandlerProvider =
                h8.b_2.a(
                        ChatPushHandlerFactory.create(
                                contextProvider, chatNotificationChannelProvider));
        this.codeNotificationChannelProvider =
                h8.b_2.a(
                        BrandNotificationFactory.create(contextProvider, notificationManagerProvider));
        // Made by BrandNotificationBinderFactory from codeNotificationChannelProvider. This is the
        // last of the six handlers that PushCenterFactory needs, and in this file nothing else
        // reads it.
        this.welsaRiaHandlerProvider =
                h8.b_2.a(
                        BrandNotificationBinderFactory.create(codeNotificationChannelProvider));
        // PushCenterFactory takes the context and all six push handlers, so this statement must
        // stay after every channel and handler pair above. The same field is injected into
        // MainActivity and KKFirebaseService, and through ChatViewModelFactoryProvider it also
        // reaches ChatFragment's view model.
        this.pushCenterProvider =
                h8.b_2.a(
                        PushCenterFactory.create(
                                contextProvider,
                                newsPushHandlerProvider,
                                alertPushHandlerProvider,
                                pushHandlerProvider,
                                giftsPushHandlerProvider,
                                chatPushHandlerProvider,
                                welsaRiaHandlerProvider));
        // appSettingsProvider needs only appModuleParam and the database. It is, however, an input
        // to storiesHelperProvider, settingsDataInteractorProvider,
        // registrationRepositoryProvider, offersInteractorProvider and several others below, and
        // to GiftsFragment's view-model factory.
        this.appSettingsProvider =
                h8.b_2.a(
                        CacheRepositoryFactory.create(appModuleParam, appDatabaseProvider));
        // storiesHelperProvider needs appSettingsProvider and chatApiClientProvider above it, and
        // it must precede storiesRepositoryProvider. getDependencies and StoriesDialogFragment
        // also read it.
        this.storiesHelperProvider =
                h8.b_2.a(
                        PromoFactory.create(
                                appModuleParam, appSettingsProvider, chatApiClientProvider));
        // From here on, most repositories take the same three leading arguments:
        // interactorFactoryParam, passed as a plain object rather than a provider, followed by
        // chatApiClientProvider and appDatabaseProvider. Any trailing arguments are the counters,
        // settings or other repositories that a given provider depends on. In this file,
        // reviewRepositoryProvider is read only by mainActivityViewModelFactory.
        this.reviewRepositoryProvider =
                h8.b_2.a(
                        ReviewRepositoryFactory.create(
                                interactorFactoryParam, chatApiClientProvider, appDatabaseProvider));
        // Built by ShopRepositoryFactory and read only by the FAQ screen's view-model factory.
        this.faqRepositoryProvider =
                h8.b_2.a(
                        ShopRepositoryFactory.create(
                                interactorFactoryParam, chatApiClientProvider, appDatabaseProvider));
        // newsBadgeCounterProvider must come before newsRepositoryProvider and newsLoaderProvider,
        // both of which take it. The messaging service also receives it.
        this.newsBadgeCounterProvider =
                h8.b_2.a(
                        SettingsStoreFactory.create(appModuleParam, appDatabaseProvider));
        // Built by GiftDaoFactory together with the news badge counter. Both NewsFragment and
        // NewsViewFragment read it.
        this.newsRepositoryProvider =
                h8.b_2.a(
                        GiftDaoFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                newsBadgeCounterProvider));
        // Built by LoyaltyDaoFactory together with the company repository. It is the only
        // repository the QR scan screen receives.
        this.qrScanRepositoryProvider =
                h8.b_2.a(
                        LoyaltyDaoFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                companyRepositoryProvider));
        // GameDaoFactory produces actionListRepositoryProvider, which only ActionsFragment
        // consumes.
        this.actionListRepositoryProvider =
                h8.b_2.a(
                        GameDaoFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                companyRepositoryProvider));
        // OfferRepositoryFactory produces the repository for the coins transaction history screen.
        this.coinsTransactionsRepositoryProvider =
                h8.b_2.a(
                        OfferRepositoryFactory.create(
                                interactorFactoryParam, chatApiClientProvider, appDatabaseProvider));
        // actionBadgeCounterProvider must precede actionDetailRepositoryProvider and
        // offersInteractorProvider. The messaging service also receives it.
        this.actionBadgeCounterProvider =
                h8.b_2.a(RepositoryFactory.create(appModuleParam, appDatabaseProvider));
        // StoreDaoFactory combines the shared three arguments with the action badge counter;
        // ActionViewFragment is its only reader.
        this.actionDetailRepositoryProvider =
                h8.b_2.a(
                        StoreDaoFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                actionBadgeCounterProvider));
        // brandBadgeCounterProvider is taken by four providers below (brand categories, offers,
        // brand and category brands) and by the service, so it stays above all of them.
        this.brandBadgeCounterProvider =
                h8.b_2.a(
                        BrandBadgeCounterFactory.create(appModuleParam, appDatabaseProvider));
        // brandCategoriesRepositoryProvider backs CertainCategoryFragment, NearbyOffersFragment
        // and PartnersFragment.
        this.brandCategoriesRepositoryProvider =
                h8.b_2.a(
                        BrandCategoriesRepositoryFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                brandBadgeCounterProvider));
        // OfferDaoFactory builds this from the shared three plus appSettingsProvider. Seven
        // screens read it: bonuses burning, expiration rules, buy game attempt, scan rules,
        // agreement, coins rules and privacy policy.
        this.settingsDataInteractorProvider =
                h8.b_2.a(
                        OfferDaoFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                appSettingsProvider));
        // appsFlyerTrackerProvider uses appModuleParam and the context. It must precede
        // registrationRepositoryProvider and promoCodeRepositoryProvider.
        this.appsFlyerTrackerProvider =
                h8.b_2.a(ConfigStoreFactory.create(appModuleParam, contextProvider));
        // The most widely read repository among the screens: main screen, register user, change
        // number, code verify, settings, personal data, splash, more and gifts all take it. It
        // needs appSettingsProvider and appsFlyerTrackerProvider above it.
        this.registrationRepositoryProvider =
                h8.b_2.a(
                        CouponDaoFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                appSettingsProvider,
                                appsFlyerTrackerProvider));
        // giftBadgeCounterProvider must come before giftRepositoryProvider and
        // giftsRepositoryProvider. The service also receives it.
        this.giftBadgeCounterProvider =
                h8.b_2.a(DatabaseStoreFactory.create(appModuleParam, appDatabaseProvider));
        // giftRepositoryProvider backs the main screen, more, my gifts, my gift view, gift view
        // and gifts screens.
        this.giftRepositoryProvider =
                h8.b_2.a(
                        GiftRepositoryFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                giftBadgeCounterProvider));
        // offersInteractorProvider has the longest argument list here. Besides the shared three,
        // it takes companyRepositoryProvider, appSettingsProvider, brandBadgeCounterProvider and
        // actionBadgeCounterProvider, so all four must be assigned above it. The main screen,
        // certain category, brand addresses, more and nearby offers screens read it.
        this.offersInteractorProvider =
                h8.b_2.a(
                        RoomRepositoryFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                companyRepositoryProvider,
                                appSettingsProvider,
                                brandBadgeCounterProvider,
                                actionBadgeCounterProvider));
        // WalletRepositoryFactory produces the transaction list repository for
        // TransactionsHistoryFragment.
        this.transactionListRepositoryProvider =
                h8.b_2.a(
                        WalletRepositoryFactory.create(
                                interactorFactoryParam, chatApiClientProvider, appDatabaseProvider));
        // DatabaseGatewayFactory builds this with the company repository; StatusFragment is its
        // only reader.
        this.bonusRepositoryProvider =
                h8.b_2.a(
                        DatabaseGatewayFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                companyRepositoryProvider));
        // CardDaoFactory produces the repository for the buy game attempt screen.
        this.buyGameAttemptsRepositoryProvider =
                h8.b_2.a(
                        CardDaoFactory.create(
                                interactorFactoryParam, chatApiClientProvider, appDatabaseProvider));
        // couponsRepositoryProvider is read by both CouponsFragment and BuyGameAttemptFragment.
        this.couponsRepositoryProvider =
                h8.b_2.a(
                        CouponsRepositoryFactory.create(
                                interactorFactoryParam, chatApiClientProvider, appDatabaseProvider));
        // AccountRepositoryFactory builds this with the company repository and the brand badge
        // counter. BrandFragment is its only reader.
        this.brandRepositoryProvider =
                h8.b_2.a(
                        AccountRepositoryFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                companyRepositoryProvider,
                                brandBadgeCounterProvider));
        // addressRepositoryProvider is shared by AddressFragment and AddressViewFragment, each of
        // which reaches it through AddressViewModelFactoryProvider.
        this.addressRepositoryProvider =
                h8.b_2.a(
                        DatabaseRepositoryFactory.create(
                                interactorFactoryParam, chatApiClientProvider, appDatabaseProvider,companyRepositoryProvider));
        // ScanRepositoryFactory produces favoritesLoaderProvider for FavoritesFragment.
        this.favoritesLoaderProvider =
                h8.b_2.a(
                        ScanRepositoryFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                companyRepositoryProvider));
        // couponBadgeCounterProvider is taken by the badged coupon, coupon detail and shop
        // interactor providers below, and by the service. Keep it above those three.
        this.couponBadgeCounterProvider =
                h8.b_2.a(DatabaseDaoFactory.create(appModuleParam, appDatabaseProvider));
        // ServiceFactory builds this from the shared three, appSettingsProvider and the coupon
        // badge counter. The main screen and more screens read it.
        this.badgedCouponRepositoryProvider =
                h8.b_2.a(
                        ServiceFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                appSettingsProvider,
                                couponBadgeCounterProvider));
        // newsLoaderProvider needs appSettingsProvider and newsBadgeCounterProvider. The main
        // screen and more screens read it.
        this.newsLoaderProvider =
                h8.b_2.a(
                        NewsLoaderFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                appSettingsProvider,
                                newsBadgeCounterProvider));
        // ProfileRepositoryFactory builds this with the company repository, for
        // BrandAddressesFragment.
        this.brandAddressesRepositoryProvider =
                h8.b_2.a(
                        ProfileRepositoryFactory.create(
                                interactorFactoryParam, chatApiClientProvider, appDatabaseProvider,companyRepositoryProvider));
        // UserRepositoryFactory builds this with the company repository and brand badge counter.
        // Only CertainCategoryFragment reads it.
        this.categoryBrandsRepositoryProvider =
                h8.b_2.a(
                        UserRepositoryFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                companyRepositoryProvider,
                                brandBadgeCounterProvider));
        // ReceiptRepositoryFactory produces feedbackRepositoryProvider for FeedbackFragment.
        this.feedbackRepositoryProvider =
                h8.b_2.a(
                        ReceiptRepositoryFactory.create(
                                interactorFactoryParam, chatApiClientProvider, appDatabaseProvider));
        // storiesRepositoryProvider takes storiesHelperProvider, which is assigned near the top.
        // It feeds the main screen and the stories dialog.
        this.storiesRepositoryProvider =
                h8.b_2.a(
                        TransactionRepositoryFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                storiesHelperProvider));
        // myCouponsRepositoryProvider takes appSettingsProvider. MyCouponsFragment and
        // ShopFragment read it.
        this.myCouponsRepositoryProvider =
                h8.b_2.a(
                        MyCouponsRepositoryFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                appSettingsProvider));
        // couponPageRepositoryProvider feeds only MyCouponViewFragment.
        this.couponPageRepositoryProvider =
                h8.b_2.a(
                        CouponPageRepositoryFactory.create(
                                interactorFactoryParam, chatApiClientProvider, appDatabaseProvider));
        // ShopSearchFactory produces the coupon detail repository with the coupon badge counter;
        // CouponViewFragment reads it.
        this.couponDetailRepositoryProvider =
                h8.b_2.a(
                        ShopSearchFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                couponBadgeCounterProvider));
        // categoryCouponRepositoryProvider needs only the shared three and is read by
        // CouponsOfCategoryFragment.
        this.categoryCouponRepositoryProvider =
                h8.b_2.a(
                        CategoryCouponRepositoryFactory.create(
                                interactorFactoryParam, chatApiClientProvider, appDatabaseProvider));
        // brandCouponRepositoryProvider needs only the shared three and is read by
        // CouponsOfBrandFragment.
        this.brandCouponRepositoryProvider =
                h8.b_2.a(
                        BrandCouponRepositoryFactory.create(
                                interactorFactoryParam, chatApiClientProvider, appDatabaseProvider));
        // TransactionDaoFactory builds this with appsFlyerTrackerProvider; PromoCodeFragment reads
        // it.
        this.promoCodeRepositoryProvider =
                h8.b_2.a(
                        TransactionDaoFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                appsFlyerTrackerProvider));
        // coreChatProvider uses appModuleParam and chatApiClientProvider, and it must precede
        // chatRepositoryProvider.
        this.coreChatProvider =
                h8.b_2.a(ProfileSourceFactory.create(appModuleParam, chatApiClientProvider));
        // CoinsRepositoryFactory builds this from the shared three and coreChatProvider. Only
        // ChatFragment reads it.
        this.chatRepositoryProvider =
                h8.b_2.a(
                        CoinsRepositoryFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                coreChatProvider));
        // BalanceRepositoryFactory builds this with appSettingsProvider and the coupon badge
        // counter; ShopFragment reads it.
        this.shopInteractorProvider =
                h8.b_2.a(
                        BalanceRepositoryFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                appSettingsProvider,
                                couponBadgeCounterProvider));
        // OrderRepositoryFactory builds this with appSettingsProvider and the gift badge counter.
        // ShopFragment is its only reader.
        this.giftsRepositoryProvider =
                h8.b_2.a(
                        OrderRepositoryFactory.create(
                                interactorFactoryParam,
                                chatApiClientProvider,
                                appDatabaseProvider,
                                appSettingsProvider,
                                giftBadgeCounterProvider));
    }

    /**
     * Injects the application object: analytics first, then the app-level AndroidInjector that
     * resolves MainActivity and KKFirebaseService. activityInjector builds a new injector on each
     * call.
     */
    private AppKK injectApp(AppKK instance) {
        AppInjection.setFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
        AppInjection.setAndroidInjector(instance, activityInjector());
        return instance;
    }

    /**
     * App-level class-keyed map of injector factories. The 2 passed first equals the number of
     * entries, just as 54 does in the activity map; keep each count equal to its entry list. The
     * raw (s9.a_2) casts store providers typed with specific builder interfaces under the map's
     * value type, and the suppression covers those casts.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<?>, s9.a_2<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
        return h8.e_2
                .<Class<?>, s9.a_2<AndroidInjector.Factory<?>>>b(2)
                .c(MainActivity.class, (s9.a_2) mainActivityInjectorBuilderProvider)
                .c(KKFirebaseService.class, (s9.a_2) kkFirebaseServiceInjectorBuilderProvider)
                .a();
    }

    /**
     * Public injection entry for the application object; it delegates to injectApp.
     */
    @Override
    public void inject(AppKK app) {
        injectApp(app);
    }

    /**
     * Returns the value of storiesHelperProvider, the same provider that StoriesDialogFragment and
     * storiesRepositoryProvider read.
     */
    @Override
    public StoriesHelper getDependencies() {
        return storiesHelperProvider.get();
    }

    /**
     * Private, so builder is the only way to obtain an instance. initialize runs here, which means
     * every provider field is assigned before the component is returned to the caller.
     */
    private AppComponentImpl(AppModule appModuleParam,
                             InteractorFactory interactorFactoryParam, Context contextParam
    ) {
        initialize(appModuleParam, interactorFactoryParam, contextParam);
    }

    /**
     * Builder whose only caller-supplied input is the application Context.
     */
    private static final class Builder implements AppComponentBuilder {
        private Context appContext;

        /**
         * Returns this so that setContext can be chained directly into build.
         */
        @Override
        public Builder setContext(Context instance) {
            appContext = h8.f_2.b(instance);
            return this;
        }

        /**
         * Each call constructs an independent component with its own provider fields, so nothing
         * created inside one component is shared with another built by the same Builder.
         */
        @Override
        public AppComponent build() {
            h8.f_2.a(appContext, Context.class);
            // A new AppModule and InteractorFactory are made on every build. Inside initialize,
            // they are passed to the factories as plain objects, never wrapped as providers.
            return new AppComponentImpl(new AppModule(), new InteractorFactory(),
                                        appContext
            );
        }
    }

    /**
     * Injector for KKFirebaseService. It holds no providers of its own; every value it sets is
     * read from the parent component at injection time.
     */
    private static final class KKFirebaseServiceSubcomponentImpl
        implements KKFirebaseServiceInjector {

        private final KKFirebaseServiceSubcomponentImpl self = this;

        private final AppComponentImpl component;

        /**
         * Gives the service the push center, the chat API client and all five badge counters. The
         * counters are the same provider fields that feed the repositories, so the service and the
         * screens read counters from one set of fields.
         */
        private KKFirebaseService injectKKFirebaseService(KKFirebaseService instance) {
            ServiceInjections.injectPushCenter(instance, component.pushCenterProvider.get());
            ServiceInjections.injectChatApiClient(instance, component.chatApiClientProvider.get());
            ServiceInjections.injectActionBadgeCounter(
                instance, component.actionBadgeCounterProvider.get());
            ServiceInjections.injectCouponBadgeCounter(
                instance, component.couponBadgeCounterProvider.get());
            ServiceInjections.injectGiftBadgeCounter(
                instance, component.giftBadgeCounterProvider.get());
            ServiceInjections.injectNewsBadgeCounter(
                instance, component.newsBadgeCounterProvider.get());
            ServiceInjections.injectBrandBadgeCounter(
                instance, component.brandBadgeCounterProvider.get());
            return instance;
        }

        @Override
        public void inject(KKFirebaseService service) {
            injectKKFirebaseService(service);
        }

        private KKFirebaseServiceSubcomponentImpl(AppComponentImpl component,
                                                  KKFirebaseService service) {
            this.component = component;
        }

    }

    /**
     * Activity-level subcomponent for MainActivity. It owns one builder provider per fragment type
     * hosted by the activity and builds the 54-entry class map that resolves fragment injection.
     * App-wide dependencies still come from component.
     */
    private static final class MainActivitySubcomponentImpl implements MainActivityInjector {

        private s9.a_2<MyGiftsInjector.Builder> myGiftsFragmentSubcomponentBuilderProvider;

        private s9.a_2<FavoritesSubcomponent.Builder>
            favoritesFragmentSubcomponentBuilderProvider;

        private s9.a_2<MoreFragmentInjector.MoreFragmentInjectorBuilder>
            moreFragmentInjectorBuilderProvider;

        private s9.a_2<BrandAddressesInjector.Builder>
            brandAddressesFragmentSubcomponentBuilderProvider;

        private s9.a_2<CertainCategoryFragmentSubcomponent.Builder>
            certainCategoryFragmentSubcomponentBuilderProvider;

        private s9.a_2<SplashScreenSubcomponent.Builder>
            splashScreenFragmentSubcomponentBuilderProvider;

        private s9.a_2<FeedbackFragmentInjector.Builder>
            feedbackFragmentSubcomponentBuilderProvider;

        private s9.a_2<PersonalDataFragmentSubcomponent.Builder>
            personalDataFragmentSubcomponentBuilderProvider;

        private s9.a_2<SettingsSubcomponent.Builder>
            settingsFragmentSubcomponentBuilderProvider;

        private s9.a_2<CodeVerifyFragmentInjector.Builder>
            codeVerifyFragmentSubcomponentBuilderProvider;

        private s9.a_2<ChangeNumberFragmentSubcomponent.Builder>
            changeNumberFragmentSubcomponentBuilderProvider;

        private s9.a_2<RegisterFragmentSubcomponent.Builder>
            registerFragmentSubcomponentBuilderProvider;

        private s9.a_2<RegisterUserSubcomponent.Builder>
            registerUserFragmentSubcomponentBuilderProvider;

        private s9.a_2<MainScreenFragmentInjector.Builder>
            mainScreenFragmentSubcomponentBuilderProvider;

        private s9.a_2<UpdateFragmentInjector.Builder>
            updateFragmentSubcomponentBuilderProvider;

        private s9.a_2<CouponsSubcomponent.Builder>
            couponsFragmentSubcomponentBuilderProvider;

        private s9.a_2<MyCouponsInjector.Builder>
            myCouponsFragmentSubcomponentBuilderProvider;

        private s9.a_2<MyCouponViewInjector.Builder>
            myCouponViewFragmentSubcomponentBuilderProvider;

        private s9.a_2<CouponViewSubcomponent.Builder>
            couponViewFragmentSubcomponentBuilderProvider;

        private s9.a_2<CouponsOfCategorySubcomponent.Builder>
            couponsOfCategoryFragmentSubcomponentBuilderProvider;

        private s9.a_2<CouponsOfBrandSubcomponent.Builder>
            couponsOfBrandFragmentSubcomponentBuilderProvider;

        private s9.a_2<GameFragmentSubcomponent.Builder>
            gameFragmentSubcomponentBuilderProvider;

        private s9.a_2<PromoCodeFragmentSubcomponent.Builder>
            promoCodeFragmentSubcomponentBuilderProvider;

        private s9.a_2<ContentBindingFragmentInjector.Builder>
            contentBindingFragmentSubcomponentBuilderProvider;

        private s9.a_2<TutorialFragmentInjector.Builder>
            tutorialFragmentSubcomponentBuilderProvider;

        private s9.a_2<ChatFragmentSubcomponent.Builder>
            chatFragmentSubcomponentBuilderProvider;

        private s9.a_2<StoriesDialogFragmentInjector.Builder>
            storiesDialogSubcomponentBuilderProvider;

        private s9.a_2<ShopSubcomponent.Builder>
            shopFragmentSubcomponentBuilderProvider;

        private s9.a_2<FaqSubcomponent.Builder> faqFragmentSubcomponentBuilderProvider;

        private s9.a_2<NewsInjector.Builder> newsFragmentSubcomponentBuilderProvider;

        private s9.a_2<QrScanSubcomponent.Builder>
            qrScanFragmentSubcomponentBuilderProvider;

        private s9.a_2<ActionsFragmentInjector.ActionsFragmentInjectorBuilder>
            actionsFragmentInjectorBuilderProvider;

        private s9.a_2<CoinsTransactionsHistoryFragmentSubcomponent.Builder>
            coinsTransactionsHistoryFragmentSubcomponentBuilderProvider;

        private s9.a_2<ActionViewFragmentInjector.ActionViewFragmentInjectorBuilder>
            actionViewFragmentInjectorBuilderProvider;

        private s9.a_2<NewsViewFragmentSubcomponent.Builder>
            newsViewFragmentSubcomponentBuilderProvider;

        private s9.a_2<PartnersFragmentSubcomponent.Builder>
            partnersFragmentSubcomponentBuilderProvider;

        private s9.a_2<PrivacyPolicyFragmentSubcomponent.Builder>
            privacyPolicyFragmentSubcomponentBuilderProvider;

        private s9.a_2<GiftsFragmentInjector.Builder> giftsFragmentSubcomponentBuilderProvider;

        private s9.a_2<NearbyOffersInjector.Builder>
            nearbyOffersFragmentSubcomponentBuilderProvider;

        private s9.a_2<TransactionsHistoryFragmentInjector.Builder>
            transactionsHistoryFragmentSubcomponentBuilderProvider;

        private s9.a_2<StatusSubcomponent.Builder>
            statusFragmentSubcomponentBuilderProvider;

        private s9.a_2<CoinsRulesFragmentSubcomponent.Builder>
            coinsRulesFragmentSubcomponentBuilderProvider;

        private s9.a_2<AgreementInjector.Builder> agreementFragmentSubcomponentBuilderProvider;

        private s9.a_2<ScanRulesSubcomponent.Builder>
            scanRulesFragmentSubcomponentBuilderProvider;

        private s9.a_2<BuyGameAttemptInjector.Builder>
            buyGameAttemptFragmentSubcomponentBuilderProvider;

        private s9.a_2<ExpirationRulesSubcomponent.Builder>
            expirationRulesFragmentSubcomponentBuilderProvider;

        private s9.a_2<BonusesBurningInjector.Builder>
            bonusesBurningFragmentSubcomponentBuilderProvider;

        private s9.a_2<BrandInjector.Builder> brandFragmentSubcomponentBuilderProvider;

        private s9.a_2<AddressViewFragmentInjector.AddressViewFragmentInjectorBuilder>
            addressViewFragmentInjectorBuilderProvider;

        private s9.a_2<AddressFragmentInjector.Builder>
            addressFragmentSubcomponentBuilderProvider;

        private s9.a_2<GiftViewFragmentInjector.Builder>
            giftViewFragmentSubcomponentBuilderProvider;

        private s9.a_2<MyGiftViewInjector.Builder>
            myGiftViewFragmentSubcomponentBuilderProvider;

        /**
         * Captured by the anonymous providers in initialize so that each fragment factory receives
         * this activity subcomponent. Inside those anonymous classes, this would be the provider.
         */
        private final MainActivitySubcomponentImpl self = this;

        private final AppComponentImpl component;

        /**
         * Creates a new MainActivityViewModelFactory on every call. It holds the review repository
         * value obtained at that moment, not a provider.
         */
        private MainActivityViewModelFactory mainActivityViewModelFactory() {
            return new MainActivityViewModelFactory(component.reviewRepositoryProvider.get());
        }

        /**
         * Builds a new DispatchingAndroidInjector from the 54-entry map on each call. Fragment
         * injection inside MainActivity goes through it, and a fragment type that is not listed in
         * the map has no factory here.
         */
        private DispatchingAndroidInjector<Object> androidInjector() {
            return DispatchingAndroidInjector_Factory.a(
                getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        /**
         * Unlike the component's initialize, these assignments can run in any order. None of them
         * reads another field of this class, and each anonymous provider captures only component
         * and self. Every get returns a new fragment factory, and every create on that factory
         * builds a new fragment subcomponent.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final MainActivity activityParam) {
            this.faqFragmentSubcomponentBuilderProvider =
                new s9.a_2<FaqSubcomponent.Builder>() {
                    @Override
                    public FaqSubcomponent.Builder get() {
                        return new FaqFragmentSubcomponentFactory(component, self);
                    }
                };

            this.newsFragmentSubcomponentBuilderProvider =
                new s9.a_2<NewsInjector.Builder>() {
                    @Override
                    public NewsInjector.Builder get() {
                        return new NewsFragmentSubcomponentFactory(component, self);
                    }
                };

            this.qrScanFragmentSubcomponentBuilderProvider =
                new s9.a_2<QrScanSubcomponent.Builder>() {
                    @Override
                    public QrScanSubcomponent.Builder get() {
                        return new QrScanFragmentSubcomponentFactory(component, self);
                    }
                };

            this.actionsFragmentInjectorBuilderProvider =
                new s9.a_2<ActionsFragmentInjector.ActionsFragmentInjectorBuilder>() {
                    @Override
                    public ActionsFragmentInjector.ActionsFragmentInjectorBuilder get() {
                        return new ActionsFragmentSubcomponentFactory(component, self);
                    }
                };

            this.coinsTransactionsHistoryFragmentSubcomponentBuilderProvider =
                new s9.a_2<CoinsTransactionsHistoryFragmentSubcomponent.Builder>() {
                    @Override
                    public CoinsTransactionsHistoryFragmentSubcomponent.Builder get() {
                        return new CoinsTransactionsHistorySubcomponentFactory(component, self);
                    }
                };

            this.actionViewFragmentInjectorBuilderProvider =
                new s9.a_2<ActionViewFragmentInjector.ActionViewFragmentInjectorBuilder>() {
                    @Override
                    public ActionViewFragmentInjector.ActionViewFragmentInjectorBuilder get() {
                        return new ActionViewFragmentSubcomponentFactory(component, self);
                    }
                };

            this.newsViewFragmentSubcomponentBuilderProvider =
                new s9.a_2<NewsViewFragmentSubcomponent.Builder>() {
                    @Override
                    public NewsViewFragmentSubcomponent.Builder get() {
                        return new NewsViewFragmentSubcomponentFactory(component, self);
                    }
                };

            this.partnersFragmentSubcomponentBuilderProvider =
                new s9.a_2<PartnersFragmentSubcomponent.Builder>() {
                    @Override
                    public PartnersFragmentSubcomponent.Builder get() {
                        return new PartnersSubcomponentFactory(component, self);
                    }
                };

            this.privacyPolicyFragmentSubcomponentBuilderProvider =
                new s9.a_2<PrivacyPolicyFragmentSubcomponent.Builder>() {
                    @Override
                    public PrivacyPolicyFragmentSubcomponent.Builder get() {
                        return new PrivacyPolicySubcomponentFactory(component, self);
                    }
                };

            this.giftsFragmentSubcomponentBuilderProvider =
                new s9.a_2<GiftsFragmentInjector.Builder>() {
                    @Override
                    public GiftsFragmentInjector.Builder get() {
                        return new GiftsSubcomponentFactory(component, self);
                    }
                };

            this.nearbyOffersFragmentSubcomponentBuilderProvider =
                new s9.a_2<NearbyOffersInjector.Builder>() {
                    @Override
                    public NearbyOffersInjector.Builder get() {
                        return new NearbyOffersSubcomponentFactory(component, self);
                    }
                };

            this.transactionsHistoryFragmentSubcomponentBuilderProvider =
                new s9.a_2<TransactionsHistoryFragmentInjector.Builder>() {
                    @Override
                    public TransactionsHistoryFragmentInjector.Builder get() {
                        return new TransactionsHistorySubcomponentFactory(component, self);
                    }
                };

            this.statusFragmentSubcomponentBuilderProvider =
                new s9.a_2<StatusSubcomponent.Builder>() {
                    @Override
                    public StatusSubcomponent.Builder get() {
                        return new StatusSubcomponentFactory(component, self);
                    }
                };

            this.coinsRulesFragmentSubcomponentBuilderProvider =
                new s9.a_2<CoinsRulesFragmentSubcomponent.Builder>() {
                    @Override
                    public CoinsRulesFragmentSubcomponent.Builder get() {
                        return new CoinsRulesSubcomponentFactory(component, self);
                    }
                };

            this.agreementFragmentSubcomponentBuilderProvider =
                new s9.a_2<AgreementInjector.Builder>() {
                    @Override
                    public AgreementInjector.Builder get() {
                        return new AgreementSubcomponentFactory(component, self);
                    }
                };

            this.scanRulesFragmentSubcomponentBuilderProvider =
                new s9.a_2<ScanRulesSubcomponent.Builder>() {
                    @Override
                    public ScanRulesSubcomponent.Builder get() {
                        return new ScanRulesSubcomponentFactory(component, self);
                    }
                };

            this.buyGameAttemptFragmentSubcomponentBuilderProvider =
                new s9.a_2<BuyGameAttemptInjector.Builder>() {
                    @Override
                    public BuyGameAttemptInjector.Builder get() {
                        return new BuyGameAttemptSubcomponentFactory(component, self);
                    }
                };

            this.expirationRulesFragmentSubcomponentBuilderProvider =
                new s9.a_2<ExpirationRulesSubcomponent.Builder>() {
                    @Override
                    public ExpirationRulesSubcomponent.Builder get() {
                        return new ExpirationRulesSubcomponentFactory(component, self);
                    }
                };

            this.bonusesBurningFragmentSubcomponentBuilderProvider =
                new s9.a_2<BonusesBurningInjector.Builder>() {
                    @Override
                    public BonusesBurningInjector.Builder get() {
                        return new BonusesBurningSubcomponentFactory(component, self);
                    }
                };

            this.brandFragmentSubcomponentBuilderProvider =
                new s9.a_2<BrandInjector.Builder>() {
                    @Override
                    public BrandInjector.Builder get() {
                        return new BrandFragmentSubcomponentFactory(component, self);
                    }
                };

            this.addressViewFragmentInjectorBuilderProvider =
                new s9.a_2<AddressViewFragmentInjector.AddressViewFragmentInjectorBuilder>() {
                    @Override
                    public AddressViewFragmentInjector.AddressViewFragmentInjectorBuilder get() {
                        return new AddressViewFragmentSubcomponentFactory(component, self);
                    }
                };

            this.addressFragmentSubcomponentBuilderProvider =
                new s9.a_2<AddressFragmentInjector.Builder>() {
                    @Override
                    public AddressFragmentInjector.Builder get() {
                        return new AddressFragmentSubcomponentFactory(component, self);
                    }
                };

            this.giftViewFragmentSubcomponentBuilderProvider =
                new s9.a_2<GiftViewFragmentInjector.Builder>() {
                    @Override
                    public GiftViewFragmentInjector.Builder get() {
                        return new GiftViewSubcomponentFactory(component, self);
                    }
                };

            this.myGiftViewFragmentSubcomponentBuilderProvider =
                new s9.a_2<MyGiftViewInjector.Builder>() {
                    @Override
                    public MyGiftViewInjector.Builder get() {
                        return new MyGiftViewSubcomponentFactory(component, self);
                    }
                };

            this.myGiftsFragmentSubcomponentBuilderProvider =
                new s9.a_2<MyGiftsInjector.Builder>() {
                    @Override
                    public MyGiftsInjector.Builder get() {
                        return new MyGiftsSubcomponentFactory(component, self);
                    }
                };

            this.favoritesFragmentSubcomponentBuilderProvider =
                new s9.a_2<FavoritesSubcomponent.Builder>() {
                    @Override
                    public FavoritesSubcomponent.Builder get() {
                        return new FavoritesFragmentSubcomponentFactory(component, self);
                    }
                };

            this.moreFragmentInjectorBuilderProvider =
                new s9.a_2<MoreFragmentInjector.MoreFragmentInjectorBuilder>() {
                    @Override
                    public MoreFragmentInjector.MoreFragmentInjectorBuilder get() {
                        return new MoreFragmentSubcomponentFactory(component, self);
                    }
                };

            this.brandAddressesFragmentSubcomponentBuilderProvider =
                new s9.a_2<BrandAddressesInjector.Builder>() {
                    @Override
                    public BrandAddressesInjector.Builder get() {
                        return new BrandAddressesSubcomponentFactory(component, self);
                    }
                };

            this.certainCategoryFragmentSubcomponentBuilderProvider =
                new s9.a_2<CertainCategoryFragmentSubcomponent.Builder>() {
                    @Override
                    public CertainCategoryFragmentSubcomponent.Builder get() {
                        return new CertainCategoryFragmentSubcomponentFactory(component, self);
                    }
                };

            this.splashScreenFragmentSubcomponentBuilderProvider =
                new s9.a_2<SplashScreenSubcomponent.Builder>() {
                    @Override
                    public SplashScreenSubcomponent.Builder get() {
                        return new SplashScreenSubcomponentFactory(component, self);
                    }
                };

            this.feedbackFragmentSubcomponentBuilderProvider =
                new s9.a_2<FeedbackFragmentInjector.Builder>() {
                    @Override
                    public FeedbackFragmentInjector.Builder get() {
                        return new FeedbackFragmentSubcomponentFactory(component, self);
                    }
                };

            this.personalDataFragmentSubcomponentBuilderProvider =
                new s9.a_2<PersonalDataFragmentSubcomponent.Builder>() {
                    @Override
                    public PersonalDataFragmentSubcomponent.Builder get() {
                        return new PersonalDataSubcomponentFactory(component, self);
                    }
                };

            this.settingsFragmentSubcomponentBuilderProvider =
                new s9.a_2<SettingsSubcomponent.Builder>() {
                    @Override
                    public SettingsSubcomponent.Builder get() {
                        return new SettingsFragmentSubcomponentFactory(component, self);
                    }
                };

            this.codeVerifyFragmentSubcomponentBuilderProvider =
                new s9.a_2<CodeVerifyFragmentInjector.Builder>() {
                    @Override
                    public CodeVerifyFragmentInjector.Builder get() {
                        return new CodeVerifySubcomponentFactory(component, self);
                    }
                };

            this.changeNumberFragmentSubcomponentBuilderProvider =
                new s9.a_2<ChangeNumberFragmentSubcomponent.Builder>() {
                    @Override
                    public ChangeNumberFragmentSubcomponent.Builder get() {
                        return new ChangeNumberSubcomponentFactory(component, self);
                    }
                };

            this.registerFragmentSubcomponentBuilderProvider =
                new s9.a_2<RegisterFragmentSubcomponent.Builder>() {
                    @Override
                    public RegisterFragmentSubcomponent.Builder get() {
                        return new RegisterFragmentSubcomponentFactory(component, self);
                    }
                };

            this.registerUserFragmentSubcomponentBuilderProvider =
                new s9.a_2<RegisterUserSubcomponent.Builder>() {
                    @Override
                    public RegisterUserSubcomponent.Builder get() {
                        return new RegisterUserSubcomponentFactory(component, self);
                    }
                };

            this.mainScreenFragmentSubcomponentBuilderProvider =
                new s9.a_2<MainScreenFragmentInjector.Builder>() {
                    @Override
                    public MainScreenFragmentInjector.Builder get() {
                        return new MainScreenFragmentSubcomponentFactory(component, self);
                    }
                };

            this.updateFragmentSubcomponentBuilderProvider =
                new s9.a_2<UpdateFragmentInjector.Builder>() {
                    @Override
                    public UpdateFragmentInjector.Builder get() {
                        return new UpdateFragmentSubcomponentFactory(component, self);
                    }
                };

            this.couponsFragmentSubcomponentBuilderProvider =
                new s9.a_2<CouponsSubcomponent.Builder>() {
                    @Override
                    public CouponsSubcomponent.Builder get() {
                        return new CouponsSubcomponentFactory(component, self);
                    }
                };

            this.myCouponsFragmentSubcomponentBuilderProvider =
                new s9.a_2<MyCouponsInjector.Builder>() {
                    @Override
                    public MyCouponsInjector.Builder get() {
                        return new MyCouponsSubcomponentFactory(component, self);
                    }
                };

            this.myCouponViewFragmentSubcomponentBuilderProvider =
                new s9.a_2<MyCouponViewInjector.Builder>() {
                    @Override
                    public MyCouponViewInjector.Builder get() {
                        return new MyCouponViewSubcomponentFactory(component, self);
                    }
                };

            this.couponViewFragmentSubcomponentBuilderProvider =
                new s9.a_2<CouponViewSubcomponent.Builder>() {
                    @Override
                    public CouponViewSubcomponent.Builder get() {
                        return new CouponViewSubcomponentFactory(component, self);
                    }
                };

            this.couponsOfCategoryFragmentSubcomponentBuilderProvider =
                new s9.a_2<CouponsOfCategorySubcomponent.Builder>() {
                    @Override
                    public CouponsOfCategorySubcomponent.Builder get() {
                        return new CouponsOfCategorySubcomponentFactory(component, self);
                    }
                };

            this.couponsOfBrandFragmentSubcomponentBuilderProvider =
                new s9.a_2<CouponsOfBrandSubcomponent.Builder>() {
                    @Override
                    public CouponsOfBrandSubcomponent.Builder get() {
                        return new CouponsOfBrandSubcomponentFactory(component, self);
                    }
                };

            this.gameFragmentSubcomponentBuilderProvider =
                new s9.a_2<GameFragmentSubcomponent.Builder>() {
                    @Override
                    public GameFragmentSubcomponent.Builder get() {
                        return new GameFragmentSubcomponentFactory(component, self);
                    }
                };

            this.promoCodeFragmentSubcomponentBuilderProvider =
                new s9.a_2<PromoCodeFragmentSubcomponent.Builder>() {
                    @Override
                    public PromoCodeFragmentSubcomponent.Builder get() {
                        return new PromoCodeFragmentSubcomponentFactory(component, self);
                    }
                };

            this.contentBindingFragmentSubcomponentBuilderProvider =
                new s9.a_2<ContentBindingFragmentInjector.Builder>() {
                    @Override
                    public ContentBindingFragmentInjector.Builder get() {
                        return new ContentBindingFragmentSubcomponentFactory(component, self);
                    }
                };

            this.tutorialFragmentSubcomponentBuilderProvider =
                new s9.a_2<TutorialFragmentInjector.Builder>() {
                    @Override
                    public TutorialFragmentInjector.Builder get() {
                        return new TutorialFragmentSubcomponentFactory(component, self);
                    }
                };

            this.chatFragmentSubcomponentBuilderProvider =
                new s9.a_2<ChatFragmentSubcomponent.Builder>() {
                    @Override
                    public ChatFragmentSubcomponent.Builder get() {
                        return new ChatFragmentSubcomponentFactory(component, self);
                    }
                };

            this.storiesDialogSubcomponentBuilderProvider =
                new s9.a_2<StoriesDialogFragmentInjector.Builder>() {
                    @Override
                    public StoriesDialogFragmentInjector.Builder get() {
                        return new StoriesDialogSubcomponentFactory(component, self);
                    }
                };

            this.shopFragmentSubcomponentBuilderProvider =
                new s9.a_2<ShopSubcomponent.Builder>() {
                    @Override
                    public ShopSubcomponent.Builder get() {
                        return new ShopFragmentSubcomponentFactory(component, self);
                    }
                };
        }

        /**
         * Setters run in this order: the base activity members (push center, view-model factory,
         * analytics, fragment injector), then the push-activity alert handler, then MainActivity's
         * own update checker and three push handlers. All values come from component except the
         * view-model factory and the injector, which this subcomponent builds on every call.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            BaseActivityInjection.injectPushCenter(instance, component.pushCenterProvider.get());
            BaseActivityInjection.injectViewModelFactory(instance, mainActivityViewModelFactory());
            BaseActivityInjection.injectFirebaseAnalytics(
                instance, component.firebaseAnalyticsProvider.get());
            // androidInjector reads the fragment provider fields. The constructor's initialize has
            // already filled them, so all are set by the time injection reaches this point.
            BaseActivityInjection.injectAndroidInjector(instance, androidInjector());
            PushActivityInjection.injectAlertPushHandler(
                instance, component.alertPushHandlerProvider.get());
            MainActivityInjection.injectUpdateChecker(instance, component.updateCheckerProvider.get());
            MainActivityInjection.injectPushHandler(instance, component.pushHandlerProvider.get());
            MainActivityInjection.injectNewsPushHandler(
                instance, component.newsPushHandlerProvider.get());
            MainActivityInjection.injectChatPushHandler(
                instance, component.chatPushHandlerProvider.get());
            return instance;
        }

        /**
         * Fragment-level class map. It repeats the two app-level entries, so this injector can
         * also resolve MainActivity and KKFirebaseService, and then lists 52 fragment types. The
         * 54 passed first is exactly 2 plus 52; keep it in step when an entry is added or removed.
         * AddressFragment, ContentBindingFragment and StoriesDialogFragment are keyed by the
         * app.stories2 classes, not by the fragment package.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<?>, s9.a_2<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
            return h8.e_2
                    .<Class<?>, s9.a_2<AndroidInjector.Factory<?>>>b(54)
                    .c(MainActivity.class, (s9.a_2) component.mainActivityInjectorBuilderProvider)
                    .c(KKFirebaseService.class, (s9.a_2) component.kkFirebaseServiceInjectorBuilderProvider)
                    .c(FaqFragment.class, (s9.a_2) faqFragmentSubcomponentBuilderProvider)
                    .c(NewsFragment.class, (s9.a_2) newsFragmentSubcomponentBuilderProvider)
                    .c(QrScanFragment.class, (s9.a_2) qrScanFragmentSubcomponentBuilderProvider)
                    .c(ActionsFragment.class, (s9.a_2) actionsFragmentInjectorBuilderProvider)
                    .c(
                        CoinsTransactionsHistoryFragment.class,
                        (s9.a_2) coinsTransactionsHistoryFragmentSubcomponentBuilderProvider)
                    .c(ActionViewFragment.class, (s9.a_2) actionViewFragmentInjectorBuilderProvider)
                    .c(NewsViewFragment.class, (s9.a_2) newsViewFragmentSubcomponentBuilderProvider)
                    .c(PartnersFragment.class, (s9.a_2) partnersFragmentSubcomponentBuilderProvider)
                    .c(PrivacyPolicyFragment.class, (s9.a_2) privacyPolicyFragmentSubcomponentBuilderProvider)
                    .c(GiftsFragment.class, (s9.a_2) giftsFragmentSubcomponentBuilderProvider)
                    .c(NearbyOffersFragment.class, (s9.a_2) nearbyOffersFragmentSubcomponentBuilderProvider)
                    .c(
                        TransactionsHistoryFragment.class,
                        (s9.a_2) transactionsHistoryFragmentSubcomponentBuilderProvider)
                    .c(StatusFragment.class, (s9.a_2) statusFragmentSubcomponentBuilderProvider)
                    .c(CoinsRulesFragment.class, (s9.a_2) coinsRulesFragmentSubcomponentBuilderProvider)
                    .c(AgreementFragment.class, (s9.a_2) agreementFragmentSubcomponentBuilderProvider)
                    .c(ScanRulesFragment.class, (s9.a_2) scanRulesFragmentSubcomponentBuilderProvider)
                    .c(BuyGameAttemptFragment.class, (s9.a_2) buyGameAttemptFragmentSubcomponentBuilderProvider)
                    .c(
                        ExpirationRulesFragment.class,
                        (s9.a_2) expirationRulesFragmentSubcomponentBuilderProvider)
                    .c(
                        BonusesBurningFragment.class, (s9.a_2) bonusesBurningFragmentSubcomponentBuilderProvider)
                    .c(BrandFragment.class, (s9.a_2) brandFragmentSubcomponentBuilderProvider)
                    .c(AddressViewFragment.class, (s9.a_2) addressViewFragmentInjectorBuilderProvider)
                    .c(AddressFragment.class, (s9.a_2) addressFragmentSubcomponentBuilderProvider)
                    .c(GiftViewFragment.class, (s9.a_2) giftViewFragmentSubcomponentBuilderProvider)
                    .c(MyGiftViewFragment.class, (s9.a_2) myGiftViewFragmentSubcomponentBuilderProvider)
                    .c(MyGiftsFragment.class, (s9.a_2) myGiftsFragmentSubcomponentBuilderProvider)
                    .c(FavoritesFragment.class, (s9.a_2) favoritesFragmentSubcomponentBuilderProvider)
                    .c(MoreFragment.class, (s9.a_2) moreFragmentInjectorBuilderProvider)
                    .c(BrandAddressesFragment.class, (s9.a_2) brandAddressesFragmentSubcomponentBuilderProvider)
                    .c(
                        CertainCategoryFragment.class, (s9.a_2) certainCategoryFragmentSubcomponentBuilderProvider)
                    .c(SplashScreenFragment.class, (s9.a_2) splashScreenFragmentSubcomponentBuilderProvider)
                    .c(FeedbackFragment.class, (s9.a_2) feedbackFragmentSubcomponentBuilderProvider)
                    .c(PersonalDataFragment.class, (s9.a_2) personalDataFragmentSubcomponentBuilderProvider)
                    .c(SettingsFragment.class, (s9.a_2) settingsFragmentSubcomponentBuilderProvider)
                    .c(CodeVerifyFragment.class, (s9.a_2) codeVerifyFragmentSubcomponentBuilderProvider)
                    .c(ChangeNumberFragment.class, (s9.a_2) changeNumberFragmentSubcomponentBuilderProvider)
                    .c(RegisterFragment.class, (s9.a_2) registerFragmentSubcomponentBuilderProvider)
                    .c(RegisterUserFragment.class, (s9.a_2) registerUserFragmentSubcomponentBuilderProvider)
                    .c(MainScreenFragment.class, (s9.a_2) mainScreenFragmentSubcomponentBuilderProvider)
                    .c(UpdateFragment.class, (s9.a_2) updateFragmentSubcomponentBuilderProvider)
                    .c(CouponsFragment.class, (s9.a_2) couponsFragmentSubcomponentBuilderProvider)
                    .c(MyCouponsFragment.class, (s9.a_2) myCouponsFragmentSubcomponentBuilderProvider)
                    .c(MyCouponViewFragment.class, (s9.a_2) myCouponViewFragmentSubcomponentBuilderProvider)
                    .c(CouponViewFragment.class, (s9.a_2) couponViewFragmentSubcomponentBuilderProvider)
                    .c(
                        CouponsOfCategoryFragment.class,
                        (s9.a_2) couponsOfCategoryFragmentSubcomponentBuilderProvider)
                    .c(
                        CouponsOfBrandFragment.class, (s9.a_2) couponsOfBrandFragmentSubcomponentBuilderProvider)
                    .c(GameFragment.class, (s9.a_2) gameFragmentSubcomponentBuilderProvider)
                    .c(PromoCodeFragment.class, (s9.a_2) promoCodeFragmentSubcomponentBuilderProvider)
                    .c(
                        ContentBindingFragment.class,
                            (s9.a_2) contentBindingFragmentSubcomponentBuilderProvider)
                    .c(TutorialFragment.class, (s9.a_2) tutorialFragmentSubcomponentBuilderProvider)
                    .c(ChatFragment.class, (s9.a_2) chatFragmentSubcomponentBuilderProvider)
                    .c(
                        StoriesDialogFragment.class,
                            (s9.a_2) storiesDialogSubcomponentBuilderProvider)
                    .c(ShopFragment.class, (s9.a_2) shopFragmentSubcomponentBuilderProvider)
                    .a();
        }

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        /**
         * component is assigned before initialize; the anonymous providers read it through this
         * instance whenever get is called.
         */
        private MainActivitySubcomponentImpl(AppComponentImpl component,
                                             MainActivity activityParam
        ) {
            this.component = component;
            initialize(activityParam);
        }

    }

    /**
     * Subcomponent for ShopFragment. Its view-model factory combines three component providers:
     * the shop interactor, the my-coupons repository and the gifts repository. Every create on
     * ShopFragmentSubcomponentFactory makes a new instance, and therefore a new
     * viewModelFactoryProvider.
     */
    private static final class ShopFragmentSubcomponentImpl implements ShopSubcomponent {
        private s9.a_2<ShopViewModelFactory> viewModelFactoryProvider;
        private final ShopFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        /**
         * Receives the component's provider fields themselves rather than values obtained from
         * them.
         */
        private void initialize(ShopFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(ShopViewModelFactoryProvider.create(
                component.shopInteractorProvider,
                component.myCouponsRepositoryProvider,
                component.giftsRepositoryProvider));
        }

        private ShopFragment injectShopFragment(ShopFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            ShopFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(ShopFragment fragment) {
            injectShopFragment(fragment);
        }

        private ShopFragmentSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, ShopFragment fragment) {
            // Must run before initialize, which dereferences component to read its provider
            // fields; with the two lines swapped, initialize would throw a NullPointerException.
            // Every fragment subcomponent that has an initialize method keeps this same order.
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(fragment);
        }
    }

    /**
     * Subcomponent for StoriesDialogFragment. It keeps no provider: the view-model factory is
     * created anew on each injection, and the chat API client and stories helper come straight
     * from the component. Unlike the other fragment subcomponents here, it sets no
     * FirebaseAnalytics.
     */
    private static final class StoriesDialogSubcomponentImpl implements StoriesDialogFragmentInjector {
        private final StoriesDialogSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private StoriesDialogFragment injectStoriesDialogFragment(StoriesDialogFragment fragment) {
            // storiesDialogViewModelFactory runs during injection, so the stories repository value
            // is obtained at injection time, not when this subcomponent is built.
            StoriesDialogFragmentInjection.injectViewModelFactory(fragment, storiesDialogViewModelFactory());
            StoriesDialogFragmentInjection.injectChatApiClient(fragment, component.chatApiClientProvider.get());
            StoriesDialogFragmentInjection.injectStoriesHelper(fragment, component.storiesHelperProvider.get());
            return fragment;
        }

        /**
         * Wraps the value of storiesRepositoryProvider, which in turn is built with
         * storiesHelperProvider. The fragment also receives that stories helper directly.
         */
        private StoriesDialogViewModelFactory storiesDialogViewModelFactory() {
            return new StoriesDialogViewModelFactory(component.storiesRepositoryProvider.get());
        }

        @Override
        public void inject(StoriesDialogFragment fragment) {
            injectStoriesDialogFragment(fragment);
        }

        private StoriesDialogSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, StoriesDialogFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Subcomponent for ChatFragment. Its view-model factory takes the chat repository and the push
     * center. Separately, the fragment receives the value of chatPushHandlerProvider, the same
     * field that feeds PushCenterFactory and MainActivity.
     */
    private static final class ChatFragmentSubcomponentImpl implements ChatFragmentSubcomponent {
        private s9.a_2<ChatViewModelFactory> viewModelFactoryProvider;
        private final ChatFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(ChatFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(ChatViewModelFactoryProvider.create(
                component.chatRepositoryProvider, component.pushCenterProvider));
        }

        private ChatFragment injectChatFragment(ChatFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            ChatFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            ChatFragmentInjection.injectChatPushHandler(fragment, component.chatPushHandlerProvider.get());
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
     * Subcomponent for TutorialFragment. The only member it sets is FirebaseAnalytics, so it has
     * no initialize and no view-model factory.
     */
    private static final class TutorialFragmentSubcomponentImpl implements TutorialFragmentInjector {
        private final TutorialFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private TutorialFragment injectTutorialFragment(TutorialFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            return fragment;
        }

        @Override
        public void inject(TutorialFragment fragment) {
            injectTutorialFragment(fragment);
        }

        private TutorialFragmentSubcomponentImpl(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, TutorialFragment fragment) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Subcomponent for the app.stories2 ContentBindingFragment. Like the tutorial one, it sets
     * only FirebaseAnalytics.
     */
    private static final class ContentBindingFragmentSubcomponentImpl implements ContentBindingFragmentInjector {
        private final ContentBindingFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private ContentBindingFragment injectContentBindingFragment(ContentBindingFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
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
     * Subcomponent for PromoCodeFragment. Its view-model factory depends on
     * promoCodeRepositoryProvider, which is itself built with the AppsFlyer tracker.
     */
    private static final class PromoCodeFragmentSubcomponentImpl implements PromoCodeFragmentSubcomponent {
        private s9.a_2<PromoCodeViewModelFactory> viewModelFactoryProvider;
        private final PromoCodeFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(PromoCodeFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(PromoCodeViewModelFactoryProvider.create(
                component.promoCodeRepositoryProvider));
        }

        private PromoCodeFragment injectPromoCodeFragment(PromoCodeFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            PromoCodeFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for GameFragment. It has no view-model factory; the fragment gets analytics and
     * the chat API client directly from the component.
     */
    private static final class GameFragmentSubcomponentImpl implements GameFragmentSubcomponent {
        private final GameFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private GameFragment injectGameFragment(GameFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            GameFragmentInjection.injectChatApiClient(fragment, component.chatApiClientProvider.get());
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
     * Subcomponent for CouponsOfBrandFragment; its only repository is
     * brandCouponRepositoryProvider.
     */
    private static final class CouponsOfBrandSubcomponentImpl implements CouponsOfBrandSubcomponent {
        private s9.a_2<CouponsOfBrandViewModelFactory> viewModelFactoryProvider;
        private final CouponsOfBrandSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(CouponsOfBrandFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(CouponsOfBrandViewModelFactoryProvider.create(
                component.brandCouponRepositoryProvider));
        }

        private CouponsOfBrandFragment injectCouponsOfBrandFragment(CouponsOfBrandFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            CouponsOfBrandFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for CouponsOfCategoryFragment; its only repository is
     * categoryCouponRepositoryProvider.
     */
    private static final class CouponsOfCategorySubcomponentImpl implements CouponsOfCategorySubcomponent {
        private s9.a_2<CouponsOfCategoryViewModelFactory> viewModelFactoryProvider;
        private final CouponsOfCategorySubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(CouponsOfCategoryFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(CouponsOfCategoryViewModelFactoryProvider.create(
                component.categoryCouponRepositoryProvider));
        }

        private CouponsOfCategoryFragment injectCouponsOfCategoryFragment(CouponsOfCategoryFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            CouponsOfCategoryFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for CouponViewFragment. Its view model reads couponDetailRepositoryProvider,
     * which was built with the coupon badge counter.
     */
    private static final class CouponViewSubcomponentImpl implements CouponViewSubcomponent {
        private s9.a_2<CouponViewViewModelFactory> viewModelFactoryProvider;
        private final CouponViewSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(CouponViewFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(CouponViewViewModelFactoryProvider.create(
                component.couponDetailRepositoryProvider));
        }

        private CouponViewFragment injectCouponViewFragment(CouponViewFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            CouponViewFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for MyCouponViewFragment; its view model reads couponPageRepositoryProvider and
     * nothing else.
     */
    private static final class MyCouponViewSubcomponentImpl implements MyCouponViewInjector {
        private s9.a_2<MyCouponViewViewModelFactory> viewModelFactoryProvider;
        private final MyCouponViewSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(MyCouponViewFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(MyCouponViewViewModelFactoryProvider.create(
                component.couponPageRepositoryProvider));
        }

        private MyCouponViewFragment injectMyCouponViewFragment(MyCouponViewFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            MyCouponViewFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for MyCouponsFragment. Its repository provider is the same field that
     * ShopFragment's view-model factory takes.
     */
    private static final class MyCouponsSubcomponentImpl implements MyCouponsInjector {
        private s9.a_2<MyCouponsViewModelFactory> viewModelFactoryProvider;
        private final MyCouponsSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(MyCouponsFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(MyCouponsViewModelFactoryProvider.create(
                component.myCouponsRepositoryProvider));
        }

        private MyCouponsFragment injectMyCouponsFragment(MyCouponsFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            MyCouponsFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for CouponsFragment. couponsRepositoryProvider is also one of the three inputs
     * of the buy game attempt screen.
     */
    private static final class CouponsSubcomponentImpl implements CouponsSubcomponent {
        private s9.a_2<CouponsViewModelFactory> viewModelFactoryProvider;
        private final CouponsSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(CouponsFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(CouponsViewModelFactoryProvider.create(
                component.couponsRepositoryProvider));
        }

        private CouponsFragment injectCouponsFragment(CouponsFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            CouponsFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for UpdateFragment. It has no view-model factory; the fragment receives the
     * update checker from the same field that MainActivity reads.
     */
    private static final class UpdateFragmentSubcomponentImpl implements UpdateFragmentInjector {
        private final UpdateFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private UpdateFragment injectUpdateFragment(UpdateFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            UpdateFragmentInjection.injectUpdateChecker(fragment, component.updateCheckerProvider.get());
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
     * Subcomponent for MainScreenFragment. Its view-model factory takes six component providers,
     * more than any other screen here: registration, offers, badged coupons, news loader, stories
     * and gift repository.
     */
    private static final class MainScreenFragmentSubcomponentImpl implements MainScreenFragmentInjector {
        private s9.a_2<MainScreenViewModelFactory> viewModelFactoryProvider;
        private final MainScreenFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(MainScreenFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(MainScreenViewModelFactoryProvider.create(
                component.registrationRepositoryProvider,
                component.offersInteractorProvider,
                component.badgedCouponRepositoryProvider,
                component.newsLoaderProvider,
                component.storiesRepositoryProvider,
                component.giftRepositoryProvider));
        }

        private MainScreenFragment injectMainScreenFragment(MainScreenFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            MainScreenFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for RegisterUserFragment; its view model is built from the registration
     * repository.
     */
    private static final class RegisterUserSubcomponentImpl implements RegisterUserSubcomponent {
        private s9.a_2<RegisterUserViewModelFactory> viewModelFactoryProvider;
        private final RegisterUserSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(RegisterUserFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(RegisterUserViewModelFactoryProvider.create(
                component.registrationRepositoryProvider));
        }

        private RegisterUserFragment injectRegisterUserFragment(RegisterUserFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            RegisterUserFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for RegisterFragment.
     */
    private static final class RegisterFragmentSubcomponentImpl implements RegisterFragmentSubcomponent {
        private s9.a_2<RegisterViewModelFactory> viewModelFactoryProvider;
        private final RegisterFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(RegisterFragment fragment) {
            // RegisterViewModelFactoryProvider.create takes no arguments, so this screen's
            // view-model factory depends on none of the component's providers.
            viewModelFactoryProvider = h8.b_2.a(RegisterViewModelFactoryProvider.create());
        }

        private RegisterFragment injectRegisterFragment(RegisterFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            RegisterFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for ChangeNumberFragment; like the other account screens, its view model is
     * backed by registrationRepositoryProvider.
     */
    private static final class ChangeNumberSubcomponentImpl implements ChangeNumberFragmentSubcomponent {
        private s9.a_2<ChangeNumberViewModelFactory> viewModelFactoryProvider;
        private final ChangeNumberSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(ChangeNumberFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(ChangeNumberViewModelFactoryProvider.create(
                component.registrationRepositoryProvider));
        }

        private ChangeNumberFragment injectChangeNumberFragment(ChangeNumberFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            ChangeNumberFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for CodeVerifyFragment; its view model also reads
     * registrationRepositoryProvider.
     */
    private static final class CodeVerifySubcomponentImpl implements CodeVerifyFragmentInjector {
        private s9.a_2<CodeVerifyViewModelFactory> viewModelFactoryProvider;
        private final CodeVerifySubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(CodeVerifyFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(CodeVerifyViewModelFactoryProvider.create(
                component.registrationRepositoryProvider));
        }

        private CodeVerifyFragment injectCodeVerifyFragment(CodeVerifyFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            CodeVerifyFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for SettingsFragment. SettingsViewModelFactoryProvider receives the
     * registration repository and no settings provider.
     */
    private static final class SettingsFragmentSubcomponentImpl implements SettingsSubcomponent {
        private s9.a_2<SettingsViewModelFactory> viewModelFactoryProvider;
        private final SettingsFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(SettingsFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(SettingsViewModelFactoryProvider.create(
                component.registrationRepositoryProvider));
        }

        private SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            SettingsFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for PersonalDataFragment; its view model reads registrationRepositoryProvider.
     */
    private static final class PersonalDataSubcomponentImpl implements PersonalDataFragmentSubcomponent {
        private s9.a_2<PersonalDataViewModelFactory> viewModelFactoryProvider;
        private final PersonalDataSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(PersonalDataFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(PersonalDataViewModelFactoryProvider.create(
                component.registrationRepositoryProvider));
        }

        private PersonalDataFragment injectPersonalDataFragment(PersonalDataFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            PersonalDataFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for FeedbackFragment; its only repository is feedbackRepositoryProvider.
     */
    private static final class FeedbackFragmentSubcomponentImpl implements FeedbackFragmentInjector {
        private s9.a_2<FeedbackViewModelFactory> viewModelFactoryProvider;
        private final FeedbackFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(FeedbackFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(FeedbackViewModelFactoryProvider.create(
                component.feedbackRepositoryProvider));
        }

        private FeedbackFragment injectFeedbackFragment(FeedbackFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            FeedbackFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for SplashScreenFragment; the splash view model reads only
     * registrationRepositoryProvider.
     */
    private static final class SplashScreenSubcomponentImpl implements SplashScreenSubcomponent {
        private s9.a_2<SplashScreenViewModelFactory> viewModelFactoryProvider;
        private final SplashScreenSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(SplashScreenFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(SplashScreenViewModelFactoryProvider.create(
                component.registrationRepositoryProvider));
        }

        private SplashScreenFragment injectSplashScreenFragment(SplashScreenFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            SplashScreenFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for CertainCategoryFragment. Its view model combines the category brands
     * repository, the brand categories repository and the offers interactor, and all three of
     * those carry the brand badge counter.
     */
    private static final class CertainCategoryFragmentSubcomponentImpl implements CertainCategoryFragmentSubcomponent {
        private s9.a_2<CertainCategoryViewModelFactory> viewModelFactoryProvider;
        private final CertainCategoryFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(CertainCategoryFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(CertainCategoryViewModelFactoryProvider.create(
                component.categoryBrandsRepositoryProvider,
                component.brandCategoriesRepositoryProvider,
                component.offersInteractorProvider));
        }

        private CertainCategoryFragment injectCertainCategoryFragment(CertainCategoryFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            CertainCategoryFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for BrandAddressesFragment; its view model takes the brand addresses repository
     * and the offers interactor.
     */
    private static final class BrandAddressesSubcomponentImpl implements BrandAddressesInjector {
        private s9.a_2<BrandAddressesViewModelFactory> viewModelFactoryProvider;
        private final BrandAddressesSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(BrandAddressesFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(BrandAddressesViewModelFactoryProvider.create(
                component.brandAddressesRepositoryProvider, component.offersInteractorProvider));
        }

        private BrandAddressesFragment injectBrandAddressesFragment(BrandAddressesFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            BrandAddressesFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for MoreFragment. It takes the same providers as the main screen except the
     * stories repository.
     */
    private static final class MoreFragmentSubcomponentImpl implements MoreFragmentInjector {
        private s9.a_2<MoreViewModelFactory> viewModelFactoryProvider;
        private final MoreFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(MoreFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(MoreViewModelFactoryProvider.create(
                component.registrationRepositoryProvider,
                component.offersInteractorProvider,
                component.badgedCouponRepositoryProvider,
                component.newsLoaderProvider,
                component.giftRepositoryProvider));
        }

        private MoreFragment injectMoreFragment(MoreFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            MoreFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for FavoritesFragment; its only input is favoritesLoaderProvider.
     */
    private static final class FavoritesFragmentSubcomponentImpl implements FavoritesSubcomponent {
        private s9.a_2<FavoritesViewModelFactory> viewModelFactoryProvider;
        private final FavoritesFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(FavoritesFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(FavoritesViewModelFactoryProvider.create(
                component.favoritesLoaderProvider));
        }

        private FavoritesFragment injectFavoritesFragment(FavoritesFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            FavoritesFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for MyGiftsFragment; its view model reads giftRepositoryProvider.
     */
    private static final class MyGiftsSubcomponentImpl implements MyGiftsInjector {
        private s9.a_2<MyGiftsViewModelFactory> viewModelFactoryProvider;
        private final MyGiftsSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(MyGiftsFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(MyGiftsViewModelFactoryProvider.create(
                component.giftRepositoryProvider));
        }

        private MyGiftsFragment injectMyGiftsFragment(MyGiftsFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            MyGiftsFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for MyGiftViewFragment; it reads the same giftRepositoryProvider as the gifts
     * list screens.
     */
    private static final class MyGiftViewSubcomponentImpl implements MyGiftViewInjector {
        private s9.a_2<MyGiftViewViewModelFactory> viewModelFactoryProvider;
        private final MyGiftViewSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(MyGiftViewFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(MyGiftViewViewModelFactoryProvider.create(
                component.giftRepositoryProvider));
        }

        private MyGiftViewFragment injectMyGiftViewFragment(MyGiftViewFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            MyGiftViewFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for GiftViewFragment, also backed by giftRepositoryProvider.
     */
    private static final class GiftViewSubcomponentImpl implements GiftViewFragmentInjector {
        private s9.a_2<GiftViewViewModelFactory> viewModelFactoryProvider;
        private final GiftViewSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(GiftViewFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(GiftViewViewModelFactoryProvider.create(
                component.giftRepositoryProvider));
        }

        private GiftViewFragment injectGiftViewFragment(GiftViewFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            GiftViewFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for the app.stories2 AddressFragment; its view model reads
     * addressRepositoryProvider.
     */
    private static final class AddressFragmentSubcomponentImpl implements AddressFragmentInjector {
        private s9.a_2<AddressViewModelFactory> viewModelFactoryProvider;
        private final AddressFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(AddressFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(AddressViewModelFactoryProvider.create(
                component.addressRepositoryProvider));
        }

        private AddressFragment injectAddressFragment(AddressFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            AddressFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for AddressViewFragment. It is given an AddressViewModelFactory built exactly
     * as AddressFragment's is, from addressRepositoryProvider.
     */
    private static final class AddressViewFragmentSubcomponentImpl implements AddressViewFragmentInjector {
        private s9.a_2<AddressViewModelFactory> viewModelFactoryProvider;
        private final AddressViewFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(AddressViewFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(AddressViewModelFactoryProvider.create(
                component.addressRepositoryProvider));
        }

        private AddressViewFragment injectAddressViewFragment(AddressViewFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            AddressViewFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for BrandFragment; its view model reads brandRepositoryProvider.
     */
    private static final class BrandFragmentSubcomponentImpl implements BrandInjector {
        private s9.a_2<BrandViewModelFactory> viewModelFactoryProvider;
        private final BrandFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(BrandFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(BrandViewModelFactoryProvider.create(
                component.brandRepositoryProvider));
        }

        private BrandFragment injectBrandFragment(BrandFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            BrandFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for BonusesBurningFragment. It uses RulesViewModelFactoryProvider with
     * settingsDataInteractorProvider, the same pair as the expiration rules screen.
     */
    private static final class BonusesBurningSubcomponentImpl implements BonusesBurningInjector {
        private s9.a_2<RulesViewModelFactory> viewModelFactoryProvider;
        private final BonusesBurningSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(BonusesBurningFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(RulesViewModelFactoryProvider.create(
                component.settingsDataInteractorProvider));
        }

        private BonusesBurningFragment injectBonusesBurningFragment(BonusesBurningFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            BonusesBurningFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for ExpirationRulesFragment. Its factory type and input match the bonuses
     * burning screen.
     */
    private static final class ExpirationRulesSubcomponentImpl implements ExpirationRulesSubcomponent {
        private s9.a_2<RulesViewModelFactory> viewModelFactoryProvider;
        private final ExpirationRulesSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(ExpirationRulesFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(RulesViewModelFactoryProvider.create(
                component.settingsDataInteractorProvider));
        }

        private ExpirationRulesFragment injectExpirationRulesFragment(ExpirationRulesFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            ExpirationRulesFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for BuyGameAttemptFragment. Its view model combines the settings interactor,
     * the buy game attempts repository and the coupons repository.
     */
    private static final class BuyGameAttemptSubcomponentImpl implements BuyGameAttemptInjector {
        private s9.a_2<BuyGameAttemptViewModelFactory> viewModelFactoryProvider;
        private final BuyGameAttemptSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(BuyGameAttemptFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(BuyGameAttemptViewModelFactoryProvider.create(
                component.settingsDataInteractorProvider,
                component.buyGameAttemptsRepositoryProvider,
                component.couponsRepositoryProvider));
        }

        private BuyGameAttemptFragment injectBuyGameAttemptFragment(BuyGameAttemptFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            BuyGameAttemptFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for ScanRulesFragment; its view model reads settingsDataInteractorProvider.
     */
    private static final class ScanRulesSubcomponentImpl implements ScanRulesSubcomponent {
        private s9.a_2<ScanRulesViewModelFactory> viewModelFactoryProvider;
        private final ScanRulesSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(ScanRulesFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(ScanRulesViewModelFactoryProvider.create(
                component.settingsDataInteractorProvider));
        }

        private ScanRulesFragment injectScanRulesFragment(ScanRulesFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            ScanRulesFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for AgreementFragment; it is also backed by settingsDataInteractorProvider.
     */
    private static final class AgreementSubcomponentImpl implements AgreementInjector {
        private s9.a_2<AgreementViewModelFactory> viewModelFactoryProvider;
        private final AgreementSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(AgreementFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(AgreementViewModelFactoryProvider.create(
                component.settingsDataInteractorProvider));
        }

        private AgreementFragment injectAgreementFragment(AgreementFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            AgreementFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for CoinsRulesFragment; its view model reads settingsDataInteractorProvider.
     */
    private static final class CoinsRulesSubcomponentImpl implements CoinsRulesFragmentSubcomponent {
        private s9.a_2<CoinsRulesViewModelFactory> viewModelFactoryProvider;
        private final CoinsRulesSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(CoinsRulesFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(CoinsRulesViewModelFactoryProvider.create(
                component.settingsDataInteractorProvider));
        }

        private CoinsRulesFragment injectCoinsRulesFragment(CoinsRulesFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            CoinsRulesFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for StatusFragment; its view model reads bonusRepositoryProvider.
     */
    private static final class StatusSubcomponentImpl implements StatusSubcomponent {
        private s9.a_2<StatusViewModelFactory> viewModelFactoryProvider;
        private final StatusSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(StatusFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(StatusViewModelFactoryProvider.create(
                component.bonusRepositoryProvider));
        }

        private StatusFragment injectStatusFragment(StatusFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            StatusFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for TransactionsHistoryFragment; its view model reads
     * transactionListRepositoryProvider.
     */
    private static final class TransactionsHistorySubcomponentImpl implements TransactionsHistoryFragmentInjector {
        private s9.a_2<TransactionsHistoryViewModelFactory> viewModelFactoryProvider;
        private final TransactionsHistorySubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(TransactionsHistoryFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(TransactionsHistoryViewModelFactoryProvider.create(
                component.transactionListRepositoryProvider));
        }

        private TransactionsHistoryFragment injectTransactionsHistoryFragment(TransactionsHistoryFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            TransactionsHistoryFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for NearbyOffersFragment; its view model takes the brand categories repository
     * and the offers interactor.
     */
    private static final class NearbyOffersSubcomponentImpl implements NearbyOffersInjector {
        private s9.a_2<NearbyOffersViewModelFactory> viewModelFactoryProvider;
        private final NearbyOffersSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(NearbyOffersFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(NearbyOffersViewModelFactoryProvider.create(
                component.brandCategoriesRepositoryProvider, component.offersInteractorProvider));
        }

        private NearbyOffersFragment injectNearbyOffersFragment(NearbyOffersFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            NearbyOffersFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for GiftsFragment. It is the only screen whose view-model factory takes
     * appSettingsProvider directly, alongside the registration and gift repositories.
     */
    private static final class GiftsSubcomponentImpl implements GiftsFragmentInjector {
        private s9.a_2<GiftsViewModelFactory> viewModelFactoryProvider;
        private final GiftsSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(GiftsFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(GiftsViewModelFactoryProvider.create(
                component.registrationRepositoryProvider,
                component.giftRepositoryProvider,
                component.appSettingsProvider));
        }

        private GiftsFragment injectGiftsFragment(GiftsFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            GiftsFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for PrivacyPolicyFragment; its view model reads settingsDataInteractorProvider.
     */
    private static final class PrivacyPolicySubcomponentImpl implements PrivacyPolicyFragmentSubcomponent {
        private s9.a_2<PrivacyPolicyViewModelFactory> viewModelFactoryProvider;
        private final PrivacyPolicySubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(PrivacyPolicyFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(PrivacyPolicyViewModelFactoryProvider.create(
                component.settingsDataInteractorProvider));
        }

        private PrivacyPolicyFragment injectPrivacyPolicyFragment(PrivacyPolicyFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            PrivacyPolicyFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for PartnersFragment; its view model reads brandCategoriesRepositoryProvider.
     */
    private static final class PartnersSubcomponentImpl implements PartnersFragmentSubcomponent {
        private s9.a_2<PartnersViewModelFactory> viewModelFactoryProvider;
        private final PartnersSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(PartnersFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(PartnersViewModelFactoryProvider.create(
                component.brandCategoriesRepositoryProvider));
        }

        private PartnersFragment injectPartnersFragment(PartnersFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            PartnersFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for NewsViewFragment. It keeps no provider and builds a new
     * NewsViewViewModelFactory on every injection, from the value of the same news repository that
     * NewsFragment reaches through a provider.
     */
    private static final class NewsViewFragmentSubcomponentImpl implements NewsViewFragmentSubcomponent {
        private final NewsViewFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private NewsViewFragment injectNewsViewFragment(NewsViewFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            NewsViewFragmentInjection.injectViewModelFactory(fragment, newsViewViewModelFactory());
            return fragment;
        }

        private NewsViewViewModelFactory newsViewViewModelFactory() {
            return new NewsViewViewModelFactory(component.newsRepositoryProvider.get());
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
     * Subcomponent for ActionViewFragment; its view model reads actionDetailRepositoryProvider.
     */
    private static final class ActionViewFragmentSubcomponentImpl implements ActionViewFragmentInjector {
        private s9.a_2<ActionViewViewModelFactory> viewModelFactoryProvider;
        private final ActionViewFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(ActionViewFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(ActionViewViewModelFactoryProvider.create(
                component.actionDetailRepositoryProvider));
        }

        private ActionViewFragment injectActionViewFragment(ActionViewFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            ActionViewFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for CoinsTransactionsHistoryFragment; its view model reads
     * coinsTransactionsRepositoryProvider.
     */
    private static final class CoinsTransactionsHistorySubcomponentImpl implements CoinsTransactionsHistoryFragmentSubcomponent {
        private s9.a_2<CoinsTransactionsViewModelFactory> viewModelFactoryProvider;
        private final CoinsTransactionsHistorySubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(CoinsTransactionsHistoryFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(CoinsTransactionsViewModelFactoryProvider.create(
                component.coinsTransactionsRepositoryProvider));
        }

        private CoinsTransactionsHistoryFragment injectCoinsTransactionsHistoryFragment(
                CoinsTransactionsHistoryFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            CoinsTransactionsHistoryFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for ActionsFragment; its view model reads actionListRepositoryProvider.
     */
    private static final class ActionsFragmentSubcomponentImpl implements ActionsFragmentInjector {
        private s9.a_2<ActionsViewModelFactory> viewModelFactoryProvider;
        private final ActionsFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(ActionsFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(ActionsViewModelFactoryProvider.create(
                component.actionListRepositoryProvider));
        }

        private ActionsFragment injectActionsFragment(ActionsFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            ActionsFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for QrScanFragment; its view model reads qrScanRepositoryProvider.
     */
    private static final class QrScanFragmentSubcomponentImpl implements QrScanSubcomponent {
        private s9.a_2<QrScanViewModelFactory> viewModelFactoryProvider;
        private final QrScanFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(QrScanFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(QrScanViewModelFactoryProvider.create(
                component.qrScanRepositoryProvider));
        }

        private QrScanFragment injectQrScanFragment(QrScanFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            QrScanFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for NewsFragment; its view model reads newsRepositoryProvider.
     */
    private static final class NewsFragmentSubcomponentImpl implements NewsInjector {
        private s9.a_2<NewsViewModelFactory> viewModelFactoryProvider;
        private final NewsFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(NewsFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(NewsViewModelFactoryProvider.create(
                component.newsRepositoryProvider));
        }

        private NewsFragment injectNewsFragment(NewsFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            NewsFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Subcomponent for FaqFragment; its view model reads faqRepositoryProvider.
     */
    private static final class FaqFragmentSubcomponentImpl implements FaqSubcomponent {
        private s9.a_2<FaqViewModelFactory> viewModelFactoryProvider;
        private final FaqFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private void initialize(FaqFragment fragment) {
            viewModelFactoryProvider = h8.b_2.a(FaqViewModelFactoryProvider.create(
                component.faqRepositoryProvider));
        }

        private FaqFragment injectFaqFragment(FaqFragment fragment) {
            BaseFragmentInjection.injectFirebaseAnalytics(fragment, component.firebaseAnalyticsProvider.get());
            FaqFragmentInjection.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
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
     * Handed out, new on every get, by kkFirebaseServiceInjectorBuilderProvider. Each create
     * returns a new KKFirebaseServiceSubcomponentImpl bound to this component.
     */
    private static final class KKFirebaseServiceSubcomponentFactory
        implements KKFirebaseServiceInjector.KKFirebaseServiceInjectorBuilder {
        private final AppComponentImpl component;

        @Override
        public KKFirebaseServiceInjector create(KKFirebaseService service) {
            h8.f_2.b(service);
            return new KKFirebaseServiceSubcomponentImpl(component, service);
        }

        private KKFirebaseServiceSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * A new instance is returned on every get of the activity's
     * shopFragmentSubcomponentBuilderProvider. Each create passes the fragment to h8.f_2.b and
     * then returns a new ShopFragmentSubcomponentImpl tied to the same component and activity
     * subcomponent; every fragment factory below has this shape.
     */
    private static final class ShopFragmentSubcomponentFactory implements ShopSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public ShopSubcomponent create(ShopFragment fragment) {
            h8.f_2.b(fragment);
            return new ShopFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private ShopFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered in the activity map under the app.stories2 StoriesDialogFragment class.
     */
    private static final class StoriesDialogSubcomponentFactory implements StoriesDialogFragmentInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public StoriesDialogFragmentInjector create(StoriesDialogFragment fragment) {
            h8.f_2.b(fragment);
            return new StoriesDialogSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private StoriesDialogSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under ChatFragment.class; it builds a ChatFragmentSubcomponentImpl per
     * create.
     */
    private static final class ChatFragmentSubcomponentFactory implements ChatFragmentSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public ChatFragmentSubcomponent create(ChatFragment fragment) {
            h8.f_2.b(fragment);
            return new ChatFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private ChatFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under TutorialFragment.class; the impl it makes has no initialize.
     */
    private static final class TutorialFragmentSubcomponentFactory implements TutorialFragmentInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public TutorialFragmentInjector create(TutorialFragment fragment) {
            h8.f_2.b(fragment);
            return new TutorialFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private TutorialFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under the app.stories2 ContentBindingFragment class.
     */
    private static final class ContentBindingFragmentSubcomponentFactory implements ContentBindingFragmentInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public ContentBindingFragmentInjector create(ContentBindingFragment fragment) {
            h8.f_2.b(fragment);
            return new ContentBindingFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private ContentBindingFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under PromoCodeFragment.class.
     */
    private static final class PromoCodeFragmentSubcomponentFactory implements PromoCodeFragmentSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public PromoCodeFragmentSubcomponent create(PromoCodeFragment fragment) {
            h8.f_2.b(fragment);
            return new PromoCodeFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private PromoCodeFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under GameFragment.class; the impl it makes has no initialize.
     */
    private static final class GameFragmentSubcomponentFactory implements GameFragmentSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public GameFragmentSubcomponent create(GameFragment fragment) {
            h8.f_2.b(fragment);
            return new GameFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private GameFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under CouponsOfBrandFragment.class.
     */
    private static final class CouponsOfBrandSubcomponentFactory implements CouponsOfBrandSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public CouponsOfBrandSubcomponent create(CouponsOfBrandFragment fragment) {
            h8.f_2.b(fragment);
            return new CouponsOfBrandSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private CouponsOfBrandSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under CouponsOfCategoryFragment.class.
     */
    private static final class CouponsOfCategorySubcomponentFactory implements CouponsOfCategorySubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public CouponsOfCategorySubcomponent create(CouponsOfCategoryFragment fragment) {
            h8.f_2.b(fragment);
            return new CouponsOfCategorySubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private CouponsOfCategorySubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under CouponViewFragment.class.
     */
    private static final class CouponViewSubcomponentFactory implements CouponViewSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public CouponViewSubcomponent create(CouponViewFragment fragment) {
            h8.f_2.b(fragment);
            return new CouponViewSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private CouponViewSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under MyCouponViewFragment.class.
     */
    private static final class MyCouponViewSubcomponentFactory implements MyCouponViewInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public MyCouponViewInjector create(MyCouponViewFragment fragment) {
            h8.f_2.b(fragment);
            return new MyCouponViewSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private MyCouponViewSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under MyCouponsFragment.class.
     */
    private static final class MyCouponsSubcomponentFactory implements MyCouponsInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public MyCouponsInjector create(MyCouponsFragment fragment) {
            h8.f_2.b(fragment);
            return new MyCouponsSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private MyCouponsSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under CouponsFragment.class.
     */
    private static final class CouponsSubcomponentFactory implements CouponsSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public CouponsSubcomponent create(CouponsFragment fragment) {
            h8.f_2.b(fragment);
            return new CouponsSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private CouponsSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under UpdateFragment.class; the impl it makes has no initialize.
     */
    private static final class UpdateFragmentSubcomponentFactory implements UpdateFragmentInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public UpdateFragmentInjector create(UpdateFragment fragment) {
            h8.f_2.b(fragment);
            return new UpdateFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private UpdateFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under MainScreenFragment.class.
     */
    private static final class MainScreenFragmentSubcomponentFactory implements MainScreenFragmentInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public MainScreenFragmentInjector create(MainScreenFragment fragment) {
            h8.f_2.b(fragment);
            return new MainScreenFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private MainScreenFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under RegisterUserFragment.class.
     */
    private static final class RegisterUserSubcomponentFactory implements RegisterUserSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public RegisterUserSubcomponent create(RegisterUserFragment fragment) {
            h8.f_2.b(fragment);
            return new RegisterUserSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private RegisterUserSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under RegisterFragment.class.
     */
    private static final class RegisterFragmentSubcomponentFactory implements RegisterFragmentSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public RegisterFragmentSubcomponent create(RegisterFragment fragment) {
            h8.f_2.b(fragment);
            return new RegisterFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private RegisterFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under ChangeNumberFragment.class.
     */
    private static final class ChangeNumberSubcomponentFactory implements ChangeNumberFragmentSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public ChangeNumberFragmentSubcomponent create(ChangeNumberFragment fragment) {
            h8.f_2.b(fragment);
            return new ChangeNumberSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private ChangeNumberSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under CodeVerifyFragment.class.
     */
    private static final class CodeVerifySubcomponentFactory implements CodeVerifyFragmentInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public CodeVerifyFragmentInjector create(CodeVerifyFragment fragment) {
            h8.f_2.b(fragment);
            return new CodeVerifySubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private CodeVerifySubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under SettingsFragment.class.
     */
    private static final class SettingsFragmentSubcomponentFactory implements SettingsSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public SettingsSubcomponent create(SettingsFragment fragment) {
            h8.f_2.b(fragment);
            return new SettingsFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private SettingsFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under PersonalDataFragment.class.
     */
    private static final class PersonalDataSubcomponentFactory implements PersonalDataFragmentSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public PersonalDataFragmentSubcomponent create(PersonalDataFragment fragment) {
            h8.f_2.b(fragment);
            return new PersonalDataSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private PersonalDataSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under FeedbackFragment.class.
     */
    private static final class FeedbackFragmentSubcomponentFactory implements FeedbackFragmentInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public FeedbackFragmentInjector create(FeedbackFragment fragment) {
            h8.f_2.b(fragment);
            return new FeedbackFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private FeedbackFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under SplashScreenFragment.class.
     */
    private static final class SplashScreenSubcomponentFactory implements SplashScreenSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public SplashScreenSubcomponent create(SplashScreenFragment fragment) {
            h8.f_2.b(fragment);
            return new SplashScreenSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private SplashScreenSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under CertainCategoryFragment.class.
     */
    private static final class CertainCategoryFragmentSubcomponentFactory implements CertainCategoryFragmentSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public CertainCategoryFragmentSubcomponent create(CertainCategoryFragment fragment) {
            h8.f_2.b(fragment);
            return new CertainCategoryFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private CertainCategoryFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under BrandAddressesFragment.class.
     */
    private static final class BrandAddressesSubcomponentFactory implements BrandAddressesInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public BrandAddressesInjector create(BrandAddressesFragment fragment) {
            h8.f_2.b(fragment);
            return new BrandAddressesSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private BrandAddressesSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under MoreFragment.class; it implements MoreFragmentInjectorBuilder
     * rather than a Builder type.
     */
    private static final class MoreFragmentSubcomponentFactory implements MoreFragmentInjector.MoreFragmentInjectorBuilder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public MoreFragmentInjector create(MoreFragment fragment) {
            h8.f_2.b(fragment);
            return new MoreFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private MoreFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under FavoritesFragment.class.
     */
    private static final class FavoritesFragmentSubcomponentFactory implements FavoritesSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public FavoritesSubcomponent create(FavoritesFragment fragment) {
            h8.f_2.b(fragment);
            return new FavoritesFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private FavoritesFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under MyGiftsFragment.class.
     */
    private static final class MyGiftsSubcomponentFactory implements MyGiftsInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public MyGiftsInjector create(MyGiftsFragment fragment) {
            h8.f_2.b(fragment);
            return new MyGiftsSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private MyGiftsSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under MyGiftViewFragment.class.
     */
    private static final class MyGiftViewSubcomponentFactory implements MyGiftViewInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public MyGiftViewInjector create(MyGiftViewFragment fragment) {
            h8.f_2.b(fragment);
            return new MyGiftViewSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private MyGiftViewSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under GiftViewFragment.class.
     */
    private static final class GiftViewSubcomponentFactory implements GiftViewFragmentInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public GiftViewFragmentInjector create(GiftViewFragment fragment) {
            h8.f_2.b(fragment);
            return new GiftViewSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private GiftViewSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under the app.stories2 AddressFragment class.
     */
    private static final class AddressFragmentSubcomponentFactory implements AddressFragmentInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public AddressFragmentInjector create(AddressFragment fragment) {
            h8.f_2.b(fragment);
            return new AddressFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private AddressFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under AddressViewFragment.class; it implements
     * AddressViewFragmentInjectorBuilder.
     */
    private static final class AddressViewFragmentSubcomponentFactory
        implements AddressViewFragmentInjector.AddressViewFragmentInjectorBuilder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public AddressViewFragmentInjector create(AddressViewFragment fragment) {
            h8.f_2.b(fragment);
            return new AddressViewFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private AddressViewFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under BrandFragment.class.
     */
    private static final class BrandFragmentSubcomponentFactory implements BrandInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public BrandInjector create(BrandFragment fragment) {
            h8.f_2.b(fragment);
            return new BrandFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private BrandFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under BonusesBurningFragment.class.
     */
    private static final class BonusesBurningSubcomponentFactory implements BonusesBurningInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public BonusesBurningInjector create(BonusesBurningFragment fragment) {
            h8.f_2.b(fragment);
            return new BonusesBurningSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private BonusesBurningSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under ExpirationRulesFragment.class.
     */
    private static final class ExpirationRulesSubcomponentFactory implements ExpirationRulesSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public ExpirationRulesSubcomponent create(ExpirationRulesFragment fragment) {
            h8.f_2.b(fragment);
            return new ExpirationRulesSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private ExpirationRulesSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under BuyGameAttemptFragment.class.
     */
    private static final class BuyGameAttemptSubcomponentFactory implements BuyGameAttemptInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public BuyGameAttemptInjector create(BuyGameAttemptFragment fragment) {
            h8.f_2.b(fragment);
            return new BuyGameAttemptSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private BuyGameAttemptSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under ScanRulesFragment.class.
     */
    private static final class ScanRulesSubcomponentFactory implements ScanRulesSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public ScanRulesSubcomponent create(ScanRulesFragment fragment) {
            h8.f_2.b(fragment);
            return new ScanRulesSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private ScanRulesSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under AgreementFragment.class.
     */
    private static final class AgreementSubcomponentFactory implements AgreementInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public AgreementInjector create(AgreementFragment fragment) {
            h8.f_2.b(fragment);
            return new AgreementSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private AgreementSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under CoinsRulesFragment.class.
     */
    private static final class CoinsRulesSubcomponentFactory implements CoinsRulesFragmentSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public CoinsRulesFragmentSubcomponent create(CoinsRulesFragment fragment) {
            h8.f_2.b(fragment);
            return new CoinsRulesSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private CoinsRulesSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under StatusFragment.class.
     */
    private static final class StatusSubcomponentFactory implements StatusSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public StatusSubcomponent create(StatusFragment fragment) {
            h8.f_2.b(fragment);
            return new StatusSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private StatusSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under TransactionsHistoryFragment.class.
     */
    private static final class TransactionsHistorySubcomponentFactory implements TransactionsHistoryFragmentInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public TransactionsHistoryFragmentInjector create(TransactionsHistoryFragment fragment) {
            h8.f_2.b(fragment);
            return new TransactionsHistorySubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private TransactionsHistorySubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under NearbyOffersFragment.class.
     */
    private static final class NearbyOffersSubcomponentFactory implements NearbyOffersInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public NearbyOffersInjector create(NearbyOffersFragment fragment) {
            h8.f_2.b(fragment);
            return new NearbyOffersSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private NearbyOffersSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under GiftsFragment.class.
     */
    private static final class GiftsSubcomponentFactory implements GiftsFragmentInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public GiftsFragmentInjector create(GiftsFragment fragment) {
            h8.f_2.b(fragment);
            return new GiftsSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private GiftsSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under PrivacyPolicyFragment.class.
     */
    private static final class PrivacyPolicySubcomponentFactory implements PrivacyPolicyFragmentSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public PrivacyPolicyFragmentSubcomponent create(PrivacyPolicyFragment fragment) {
            h8.f_2.b(fragment);
            return new PrivacyPolicySubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private PrivacyPolicySubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under PartnersFragment.class.
     */
    private static final class PartnersSubcomponentFactory implements PartnersFragmentSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public PartnersFragmentSubcomponent create(PartnersFragment fragment) {
            h8.f_2.b(fragment);
            return new PartnersSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private PartnersSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under NewsViewFragment.class; the impl it makes has no initialize.
     */
    private static final class NewsViewFragmentSubcomponentFactory implements NewsViewFragmentSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public NewsViewFragmentSubcomponent create(NewsViewFragment fragment) {
            h8.f_2.b(fragment);
            return new NewsViewFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private NewsViewFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under ActionViewFragment.class; it implements
     * ActionViewFragmentInjectorBuilder.
     */
    private static final class ActionViewFragmentSubcomponentFactory
        implements ActionViewFragmentInjector.ActionViewFragmentInjectorBuilder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public ActionViewFragmentInjector create(ActionViewFragment fragment) {
            h8.f_2.b(fragment);
            return new ActionViewFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private ActionViewFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under CoinsTransactionsHistoryFragment.class.
     */
    private static final class CoinsTransactionsHistorySubcomponentFactory
        implements CoinsTransactionsHistoryFragmentSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public CoinsTransactionsHistoryFragmentSubcomponent create(CoinsTransactionsHistoryFragment fragment) {
            h8.f_2.b(fragment);
            return new CoinsTransactionsHistorySubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private CoinsTransactionsHistorySubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under ActionsFragment.class; it implements
     * ActionsFragmentInjectorBuilder.
     */
    private static final class ActionsFragmentSubcomponentFactory
        implements ActionsFragmentInjector.ActionsFragmentInjectorBuilder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public ActionsFragmentInjector create(ActionsFragment fragment) {
            h8.f_2.b(fragment);
            return new ActionsFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private ActionsFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under QrScanFragment.class.
     */
    private static final class QrScanFragmentSubcomponentFactory implements QrScanSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public QrScanSubcomponent create(QrScanFragment fragment) {
            h8.f_2.b(fragment);
            return new QrScanFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private QrScanFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under NewsFragment.class.
     */
    private static final class NewsFragmentSubcomponentFactory implements NewsInjector.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public NewsInjector create(NewsFragment fragment) {
            h8.f_2.b(fragment);
            return new NewsFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private NewsFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory registered under FaqFragment.class.
     */
    private static final class FaqFragmentSubcomponentFactory implements FaqSubcomponent.Builder {
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public FaqSubcomponent create(FaqFragment fragment) {
            h8.f_2.b(fragment);
            return new FaqFragmentSubcomponentImpl(component, mainActivitySubcomponentImpl, fragment);
        }

        private FaqFragmentSubcomponentFactory(AppComponentImpl component,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.component = component;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Holds only the component, because the activity subcomponent sits directly below it. Each
     * create builds a MainActivitySubcomponentImpl, whose constructor runs that class's initialize
     * and so creates all 52 fragment builder providers for that activity.
     */
    private static final class MainActivitySubcomponentFactory
        implements MainActivityInjector.MainActivityInjectorBuilder {
        private final AppComponentImpl component;

        @Override
        public MainActivityInjector create(MainActivity activity) {
            h8.f_2.b(activity);
            return new MainActivitySubcomponentImpl(component, activity);
        }

        private MainActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }
}
