/*
 * Dagger factory for BrandCategoryViewModelFactory, which
 * BrandCategoryOffersModule.INSTANCE.provideBrandCategoryOffers builds from three inputs: a
 * BrandRepository2, a BrandCategoriesRepository and an OffersInteractor. All three sit behind
 * providers and are resolved in that order inside get(), then forwarded through providePresenter.
 * The module is a singleton object, so this factory holds no module instance.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.repository.BrandCategoriesRepository;
import app.repository.BrandRepository2;
import app.repository.OffersInteractor;
import javax.inject.Provider;
import app.viewmodels.BrandCategoryViewModelFactory;

public final class PresenterFactory implements Factory<BrandCategoryViewModelFactory> {
    private final Provider<BrandRepository2> brandRepositoryProvider;
    private final Provider<BrandCategoriesRepository> brandCategoriesRepositoryProvider;
    /**
     * Provider of the OffersInteractor, the third argument of provideBrandCategoryOffers.
     */
    private final Provider<OffersInteractor> provider;
    public PresenterFactory(Provider<BrandRepository2> brandRepositoryProvider, Provider<BrandCategoriesRepository> brandCategoriesRepositoryProvider, Provider<OffersInteractor> offersInteractorProvider) {
        this.brandRepositoryProvider = brandRepositoryProvider;
        this.brandCategoriesRepositoryProvider = brandCategoriesRepositoryProvider;
        this.provider = offersInteractorProvider;
    }
    public static PresenterFactory create(Provider<BrandRepository2> brandRepositoryProvider, Provider<BrandCategoriesRepository> brandCategoriesRepositoryProvider, Provider<OffersInteractor> offersInteractorProvider) {
        return new PresenterFactory(brandRepositoryProvider, brandCategoriesRepositoryProvider, offersInteractorProvider);
    }
    /**
     * A null from the module method raises NullPointerException, so the view model factory is
     * never injected as null.
     */
    public static BrandCategoryViewModelFactory providePresenter(BrandRepository2 brandRepository2, BrandCategoriesRepository brandCategoriesRepository, OffersInteractor offersInteractor) {
        return Preconditions.checkNotNullFromProvides(BrandCategoryOffersModule.INSTANCE.provideBrandCategoryOffers(brandRepository2, brandCategoriesRepository, offersInteractor));
    }
    @Override
    public BrandCategoryViewModelFactory get() {
        return providePresenter(this.brandRepositoryProvider.get(), this.brandCategoriesRepositoryProvider.get(), this.provider.get());
    }
}
