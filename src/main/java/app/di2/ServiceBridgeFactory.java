package app.di2;

import h8.c_2;
import h8.f_2;
import app.repository.BrandCategoriesRepository;
import app.repository.OffersInteractor;
import s9.a_2;
import app.viewmodels.CompanyCategoryOffersViewModelFactory;

/**
 * Yields CompanyCategoryOffersViewModelFactory through CompanyCategoryModule.instance. Unlike
 * SettingsFactory, it also needs the OffersInteractor.
 */
public final class ServiceBridgeFactory implements c_2<CompanyCategoryOffersViewModelFactory> {
    private final a_2<BrandCategoriesRepository> brandCategoriesRepositoryProvider;
    private final a_2<OffersInteractor> offersInteractorProvider;
    public ServiceBridgeFactory(a_2<BrandCategoriesRepository> brandCategoriesRepositoryProvider, a_2<OffersInteractor> offersInteractorProvider) {
        this.brandCategoriesRepositoryProvider = brandCategoriesRepositoryProvider;
        this.offersInteractorProvider = offersInteractorProvider;
    }
    public static ServiceBridgeFactory create(a_2<BrandCategoriesRepository> brandCategoriesRepositoryProvider, a_2<OffersInteractor> offersInteractorProvider) {
        return new ServiceBridgeFactory(brandCategoriesRepositoryProvider, offersInteractorProvider);
    }
    /**
     * The category repository comes first and the offers interactor second, matching
     * provideCompanyCategory. This static form takes instances that are already resolved.
     */
    public static CompanyCategoryOffersViewModelFactory provideBridge(BrandCategoriesRepository brandCategoriesRepository, OffersInteractor offersInteractor) {
        return f_2.e(CompanyCategoryModule.instance.provideCompanyCategory(brandCategoriesRepository, offersInteractor));
    }
    @Override
    public CompanyCategoryOffersViewModelFactory get() {
        return provideBridge(this.brandCategoriesRepositoryProvider.get(), this.offersInteractorProvider.get());
    }
}
