/*
 * Assembles a MainPageViewModelFactory from six collaborators, each held behind its own Provider.
 * get() resolves all six on every call and passes them through the static provideCheckoutUseCase
 * to MainPagePresenterModule.INSTANCE.createMainPagePresenter.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.coupon.BadgedCouponRepository;
import app.repository.GiftRepository;
import app.repository.NewsLoader;
import app.repository.OffersInteractor;
import app.repository.RegistrationRepository;
import app.repository.StoriesRepository;
import app.viewmodels.MainPageViewModelFactory;

public final class CheckoutUseCaseFactory implements Factory<MainPageViewModelFactory> {
  /**
   * Fields match parameters by position: cartProvider carries the RegistrationRepository,
   * priceProvider the OffersInteractor, userProvider the BadgedCouponRepository, discountProvider
   * the NewsLoader, orderProvider the StoriesRepository and paymentProvider the GiftRepository.
   */
  private final Provider<RegistrationRepository> cartProvider;

  private final Provider<OffersInteractor> priceProvider;

  private final Provider<BadgedCouponRepository> userProvider;

  private final Provider<NewsLoader> discountProvider;

  private final Provider<StoriesRepository> orderProvider;

  private final Provider<GiftRepository> paymentProvider;

  public CheckoutUseCaseFactory(Provider<RegistrationRepository> cartProvider,
      Provider<OffersInteractor> priceProvider, Provider<BadgedCouponRepository> userProvider,
      Provider<NewsLoader> discountProvider, Provider<StoriesRepository> orderProvider,
      Provider<GiftRepository> paymentProvider) {
    this.cartProvider = cartProvider;
    this.priceProvider = priceProvider;
    this.userProvider = userProvider;
    this.discountProvider = discountProvider;
    this.orderProvider = orderProvider;
    this.paymentProvider = paymentProvider;
  }

  public static CheckoutUseCaseFactory create(Provider<RegistrationRepository> cartProvider,
      Provider<OffersInteractor> priceProvider, Provider<BadgedCouponRepository> userProvider,
      Provider<NewsLoader> discountProvider, Provider<StoriesRepository> orderProvider,
      Provider<GiftRepository> paymentProvider) {
    return new CheckoutUseCaseFactory(cartProvider, priceProvider, userProvider, discountProvider, orderProvider, paymentProvider);
  }

  public static MainPageViewModelFactory provideCheckoutUseCase(RegistrationRepository sessionDataSource,
      OffersInteractor costInteractor, BadgedCouponRepository totalCostInteractor,
      NewsLoader bannerService, StoriesRepository advertService, GiftRepository walletService) {
    // The six values reach createMainPagePresenter in the order registration, offers, badged
    // coupons, news, stories, gifts, which must match the module method's parameter list; a null
    // result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(MainPagePresenterModule.INSTANCE.createMainPagePresenter(sessionDataSource, costInteractor, totalCostInteractor, bannerService, advertService, walletService));
  }

  @Override
  public MainPageViewModelFactory get() {
    // Providers are asked left to right, so if one throws, the ones after it are not asked.
    return provideCheckoutUseCase(cartProvider.get(), priceProvider.get(), userProvider.get(), discountProvider.get(), orderProvider.get(), paymentProvider.get());
  }
}
