/*
 * Dagger factory: get() resolves a BrandCategoriesRepository and an OffersInteractor, in that
 * order, and passes both through provideBridge to the CompanyCategoryModule object.
 * PresenterFactory takes the same two inputs plus a BrandRepository2 for a different view model
 * factory type. Nothing is cached, so each get() calls the module again.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.repository.BrandCategoriesRepository;
import app.repository.OffersInteractor;
import javax.inject.Provider;
import app.viewmodels.CompanyCategoryOffersViewModelFactory;

/**
 * Yields CompanyCategoryOffersViewModelFactory through CompanyCategoryModule.INSTANCE. Unlike
 * SettingsFactory, it also needs the OffersInteractor.
 */
public final class ServiceBridgeFactory implements Factory<CompanyCategoryOffersViewModelFactory> {
    private final Provider<BrandCategoriesRepository> brandCategoriesRepositoryProvider;
    /**
     * Looked up only when a view model factory is requested, so building this factory does not
     * create the interactor.
     */
    private final Provider<OffersInteractor> offersInteractorProvider;
    public ServiceBridgeFactory(Provider<BrandCategoriesRepository> brandCategoriesRepositoryProvider, Provider<OffersInteractor> offersInteractorProvider) {
        this.brandCategoriesRepositoryProvider = brandCategoriesRepositoryProvider;
        this.offersInteractorProvider = offersInteractorProvider;
    }
    public static ServiceBridgeFactory create(Provider<BrandCategoriesRepository> brandCategoriesRepositoryProvider, Provider<OffersInteractor> offersInteractorProvider) {
        return new ServiceBridgeFactory(brandCategoriesRepositoryProvider, offersInteractorProvider);
    }
    /**
     * A null from provideCompanyCategory throws NullPointerException instead of being injected.
     */
    public static CompanyCategoryOffersViewModelFactory provideBridge(BrandCategoriesRepository brandCategoriesRepository, OffersInteractor offersInteractor) {
        return Preconditions.checkNotNullFromProvides(CompanyCategoryModule.INSTANCE.provideCompanyCategory(brandCategoriesRepository, offersInteractor));
    }
    @Override
    public CompanyCategoryOffersViewModelFactory get() {
        return provideBridge(this.brandCategoriesRepositoryProvider.get(), this.offersInteractorProvider.get());
    }
}
