/*
 * Produces a SettingsViewModelFactory5 from a SettingsDataInteractor through
 * SettingsFormPresenterModule.INSTANCE.createSettingsFormPresenter. Like the
 * SettingsViewModelFactory4 factory, it takes the same interactor type, reads its provider each
 * time and delegates to provideInstance.
 */
package app.di2;

import app.repository.SettingsDataInteractor;
import app.viewmodel.factory.SettingsViewModelFactory5;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReportMapperFactory implements Factory<SettingsViewModelFactory5> {
    private final Provider<SettingsDataInteractor> mapperProvider;

    public ReportMapperFactory(Provider<SettingsDataInteractor> mapperProvider) {
        this.mapperProvider = mapperProvider;
    }

    public static ReportMapperFactory create(Provider<SettingsDataInteractor> mapperProvider) {
        return new ReportMapperFactory(mapperProvider);
    }

    public static SettingsViewModelFactory5 provideInstance(SettingsDataInteractor repo) {
        // A null from createSettingsFormPresenter is rejected with NullPointerException.
        return Preconditions.checkNotNullFromProvides(SettingsFormPresenterModule.INSTANCE.createSettingsFormPresenter(repo));
    }

    @Override
    public SettingsViewModelFactory5 get() {
        return provideInstance(mapperProvider.get());
    }
}
