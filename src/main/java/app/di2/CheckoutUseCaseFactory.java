package app.di2;

import app.coupon.BadgedCouponRepository;
import app.repository.GiftRepository;
import app.repository.NewsLoader;
import app.repository.OffersInteractor;
import app.repository.RegistrationRepository;
import app.repository.StoriesRepository;
import app.viewmodels.MainPageViewModelFactory;

/**
 * Supplies MainPageViewModelFactory from MainPagePresenterModule.INSTANCE using six dependencies.
 */
public final class CheckoutUseCaseFactory implements h8.Factory<MainPageViewModelFactory> {
  /**
   * Each field's declared type, not its name, decides what it supplies.
   */
  private final s9.Provider<RegistrationRepository> cartProvider;

  private final s9.Provider<OffersInteractor> priceProvider;

  private final s9.Provider<BadgedCouponRepository> userProvider;

  private final s9.Provider<NewsLoader> discountProvider;

  private final s9.Provider<StoriesRepository> orderProvider;

  private final s9.Provider<GiftRepository> paymentProvider;

  public CheckoutUseCaseFactory(s9.Provider<RegistrationRepository> cartProvider,
      s9.Provider<OffersInteractor> priceProvider, s9.Provider<BadgedCouponRepository> userProvider,
      s9.Provider<NewsLoader> discountProvider, s9.Provider<StoriesRepository> orderProvider,
      s9.Provider<GiftRepository> paymentProvider) {
    this.cartProvider = cartProvider;
    this.priceProvider = priceProvider;
    this.userProvider = userProvider;
    this.discountProvider = discountProvider;
    this.orderProvider = orderProvider;
    this.paymentProvider = paymentProvider;
  }

  public static CheckoutUseCaseFactory create(s9.Provider<RegistrationRepository> cartProvider,
      s9.Provider<OffersInteractor> priceProvider, s9.Provider<BadgedCouponRepository> userProvider,
      s9.Provider<NewsLoader> discountProvider, s9.Provider<StoriesRepository> orderProvider,
      s9.Provider<GiftRepository> paymentProvider) {
    return new CheckoutUseCaseFactory(cartProvider, priceProvider, userProvider, discountProvider, orderProvider, paymentProvider);
  }

  public static MainPageViewModelFactory provideCheckoutUseCase(RegistrationRepository sessionDataSource,
      OffersInteractor costInteractor, BadgedCouponRepository totalCostInteractor,
      NewsLoader bannerService, StoriesRepository advertService, GiftRepository walletService) {
    // The six values reach the module by position, in exactly the order they are received here.
    return h8.Preconditions.e(MainPagePresenterModule.INSTANCE.createMainPagePresenter(sessionDataSource, costInteractor, totalCostInteractor, bannerService, advertService, walletService));
  }

  @Override
  public MainPageViewModelFactory get() {
    // Position decides the mapping. cartProvider gives the RegistrationRepository, priceProvider
    // the OffersInteractor and userProvider the BadgedCouponRepository. discountProvider gives the
    // NewsLoader, orderProvider the StoriesRepository and paymentProvider the GiftRepository.
    return provideCheckoutUseCase(cartProvider.get(), priceProvider.get(), userProvider.get(), discountProvider.get(), orderProvider.get(), paymentProvider.get());
  }
}
