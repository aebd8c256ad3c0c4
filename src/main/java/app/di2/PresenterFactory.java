package app.di2;

import h8.c_2;
import h8.f_2;
import app.repository.BrandCategoriesRepository;
import app.repository.BrandRepository2;
import app.repository.OffersInteractor;
import s9.a_2;
import app.viewmodels.BrandCategoryViewModelFactory;

/**
 * Builds the BrandCategoryViewModelFactory through BrandCategoryOffersModule.instance from the
 * brand, category and offers sources.
 */
public final class PresenterFactory implements c_2<BrandCategoryViewModelFactory> {
    private final a_2<BrandRepository2> brandRepositoryProvider;
    private final a_2<BrandCategoriesRepository> brandCategoriesRepositoryProvider;
    /**
     * Despite its generic name, this holds the OffersInteractor source, which feeds the third
     * argument.
     */
    private final a_2<OffersInteractor> provider;
    public PresenterFactory(a_2<BrandRepository2> brandRepositoryProvider, a_2<BrandCategoriesRepository> brandCategoriesRepositoryProvider, a_2<OffersInteractor> offersInteractorProvider) {
        this.brandRepositoryProvider = brandRepositoryProvider;
        this.brandCategoriesRepositoryProvider = brandCategoriesRepositoryProvider;
        this.provider = offersInteractorProvider;
    }
    public static PresenterFactory create(a_2<BrandRepository2> brandRepositoryProvider, a_2<BrandCategoriesRepository> brandCategoriesRepositoryProvider, a_2<OffersInteractor> offersInteractorProvider) {
        return new PresenterFactory(brandRepositoryProvider, brandCategoriesRepositoryProvider, offersInteractorProvider);
    }
    /**
     * This is static so callers holding resolved instances need no provider fields. The argument
     * order must match provideBrandCategoryOffers.
     */
    public static BrandCategoryViewModelFactory providePresenter(BrandRepository2 brandRepository2, BrandCategoriesRepository brandCategoriesRepository, OffersInteractor offersInteractor) {
        return f_2.e(BrandCategoryOffersModule.instance.provideBrandCategoryOffers(brandRepository2, brandCategoriesRepository, offersInteractor));
    }
    @Override
    public BrandCategoryViewModelFactory get() {
        return providePresenter(this.brandRepositoryProvider.get(), this.brandCategoriesRepositoryProvider.get(), this.provider.get());
    }
}
