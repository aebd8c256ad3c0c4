/*
 * Assembles a ShortMainPageViewModelFactory from five inputs through
 * MainPageModule.INSTANCE.provideMainPageViewModel. It takes the same collaborators as
 * CheckoutUseCaseFactory except StoriesRepository, and get() resolves all five providers on every
 * call.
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
import app.viewmodels.ShortMainPageViewModelFactory;

public final class SearchUseCaseFactory implements Factory<ShortMainPageViewModelFactory> {
  /**
   * Fields match parameters by position: repositoryProvider gives the RegistrationRepository,
   * cartProvider the OffersInteractor, userProvider the BadgedCouponRepository, priceProvider the
   * NewsLoader and orderProvider the GiftRepository.
   */
  private final Provider<RegistrationRepository> repositoryProvider;

  private final Provider<OffersInteractor> cartProvider;

  private final Provider<BadgedCouponRepository> userProvider;

  private final Provider<NewsLoader> priceProvider;

  private final Provider<GiftRepository> orderProvider;

  public SearchUseCaseFactory(Provider<RegistrationRepository> repositoryProvider,
      Provider<OffersInteractor> cartProvider, Provider<BadgedCouponRepository> userProvider,
      Provider<NewsLoader> priceProvider, Provider<GiftRepository> orderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cartProvider = cartProvider;
    this.userProvider = userProvider;
    this.priceProvider = priceProvider;
    this.orderProvider = orderProvider;
  }

  public static SearchUseCaseFactory create(Provider<RegistrationRepository> repositoryProvider,
      Provider<OffersInteractor> cartProvider, Provider<BadgedCouponRepository> userProvider,
      Provider<NewsLoader> priceProvider, Provider<GiftRepository> orderProvider) {
    return new SearchUseCaseFactory(repositoryProvider, cartProvider, userProvider, priceProvider, orderProvider);
  }

  public static ShortMainPageViewModelFactory provideSearchUseCase(
      RegistrationRepository repositorySource, OffersInteractor costInteractor,
      BadgedCouponRepository totalCostInteractor, NewsLoader bannerService,
      GiftRepository walletService) {
    // The order registration, offers, badged coupons, news, gifts must match the parameters of
    // provideMainPageViewModel, and a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(MainPageModule.INSTANCE.provideMainPageViewModel(repositorySource, costInteractor, totalCostInteractor, bannerService, walletService));
  }

  @Override
  public ShortMainPageViewModelFactory get() {
    // Providers are asked left to right; if one throws, those after it are not asked and no
    // view-model factory is built.
    return provideSearchUseCase(repositoryProvider.get(), cartProvider.get(), userProvider.get(), priceProvider.get(), orderProvider.get());
  }
}
