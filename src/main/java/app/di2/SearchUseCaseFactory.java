package app.di2;

import app.coupon.BadgedCouponRepository;
import app.repository.GiftRepository;
import app.repository.NewsLoader;
import app.repository.OffersInteractor;
import app.repository.RegistrationRepository;
import app.viewmodels.ShortMainPageViewModelFactory;

/**
 * Supplies ShortMainPageViewModelFactory via MainPageModule.INSTANCE. It takes the same inputs as
 * CheckoutUseCaseFactory, minus the StoriesRepository.
 */
public final class SearchUseCaseFactory implements h8.Factory<ShortMainPageViewModelFactory> {
  private final s9.Provider<RegistrationRepository> repositoryProvider;

  private final s9.Provider<OffersInteractor> cartProvider;

  private final s9.Provider<BadgedCouponRepository> userProvider;

  private final s9.Provider<NewsLoader> priceProvider;

  private final s9.Provider<GiftRepository> orderProvider;

  public SearchUseCaseFactory(s9.Provider<RegistrationRepository> repositoryProvider,
      s9.Provider<OffersInteractor> cartProvider, s9.Provider<BadgedCouponRepository> userProvider,
      s9.Provider<NewsLoader> priceProvider, s9.Provider<GiftRepository> orderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cartProvider = cartProvider;
    this.userProvider = userProvider;
    this.priceProvider = priceProvider;
    this.orderProvider = orderProvider;
  }

  public static SearchUseCaseFactory create(s9.Provider<RegistrationRepository> repositoryProvider,
      s9.Provider<OffersInteractor> cartProvider, s9.Provider<BadgedCouponRepository> userProvider,
      s9.Provider<NewsLoader> priceProvider, s9.Provider<GiftRepository> orderProvider) {
    return new SearchUseCaseFactory(repositoryProvider, cartProvider, userProvider, priceProvider, orderProvider);
  }

  public static ShortMainPageViewModelFactory provideSearchUseCase(
      RegistrationRepository repositorySource, OffersInteractor costInteractor,
      BadgedCouponRepository totalCostInteractor, NewsLoader bannerService,
      GiftRepository walletService) {
    // The five values go to the module by position, in the order received.
    return h8.Preconditions.e(MainPageModule.INSTANCE.provideMainPageViewModel(repositorySource, costInteractor, totalCostInteractor, bannerService, walletService));
  }

  @Override
  public ShortMainPageViewModelFactory get() {
    // Position decides the mapping. cartProvider gives the OffersInteractor, priceProvider the
    // NewsLoader and orderProvider the GiftRepository. The providers are asked left to right.
    return provideSearchUseCase(repositoryProvider.get(), cartProvider.get(), userProvider.get(), priceProvider.get(), orderProvider.get());
  }
}
