package app.di2;

import h8.c_2;
import h8.f_2;
import app.repository.BrandCategoriesRepository;
import s9.a_2;
import app.viewmodels.CompanyCategoryViewModelFactory;

/**
 * Despite its name, this supplies CompanyCategoryViewModelFactory from
 * CompanyCategoryPresenterModule.INSTANCE. It needs only the category repository, unlike
 * ServiceBridgeFactory, which also takes the offers interactor.
 */
public final class SettingsFactory implements c_2<CompanyCategoryViewModelFactory> {
    private final a_2<BrandCategoriesRepository> brandCategoriesRepositoryProvider;
    public SettingsFactory(a_2<BrandCategoriesRepository> brandCategoriesRepositoryProvider) {
        this.brandCategoriesRepositoryProvider = brandCategoriesRepositoryProvider;
    }
    public static SettingsFactory create(a_2<BrandCategoriesRepository> brandCategoriesRepositoryProvider) {
        return new SettingsFactory(brandCategoriesRepositoryProvider);
    }
    public static CompanyCategoryViewModelFactory provideSettings(BrandCategoriesRepository brandCategoriesRepository) {
        return f_2.e(CompanyCategoryPresenterModule.INSTANCE.createCompanyCategoryPresenter(brandCategoriesRepository));
    }
    @Override
    public CompanyCategoryViewModelFactory get() {
        return provideSettings(this.brandCategoriesRepositoryProvider.get());
    }
}
