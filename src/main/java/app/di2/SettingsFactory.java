/*
 * Dagger factory yielding CompanyCategoryViewModelFactory by passing a BrandCategoriesRepository,
 * resolved at each get(), to
 * CompanyCategoryPresenterModule.INSTANCE.createCompanyCategoryPresenter. It is the single-input
 * counterpart of ServiceBridgeFactory, which adds an OffersInteractor.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.repository.BrandCategoriesRepository;
import javax.inject.Provider;
import app.viewmodels.CompanyCategoryViewModelFactory;

public final class SettingsFactory implements Factory<CompanyCategoryViewModelFactory> {
    private final Provider<BrandCategoriesRepository> brandCategoriesRepositoryProvider;
    public SettingsFactory(Provider<BrandCategoriesRepository> brandCategoriesRepositoryProvider) {
        this.brandCategoriesRepositoryProvider = brandCategoriesRepositoryProvider;
    }
    public static SettingsFactory create(Provider<BrandCategoriesRepository> brandCategoriesRepositoryProvider) {
        return new SettingsFactory(brandCategoriesRepositoryProvider);
    }
    /**
     * Static so components can call it with a resolved repository; a null from the module raises
     * NullPointerException.
     */
    public static CompanyCategoryViewModelFactory provideSettings(BrandCategoriesRepository brandCategoriesRepository) {
        return Preconditions.checkNotNullFromProvides(CompanyCategoryPresenterModule.INSTANCE.createCompanyCategoryPresenter(brandCategoriesRepository));
    }
    @Override
    public CompanyCategoryViewModelFactory get() {
        return provideSettings(this.brandCategoriesRepositoryProvider.get());
    }
}
