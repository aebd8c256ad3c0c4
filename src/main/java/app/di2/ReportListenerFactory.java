/*
 * Produces a SettingsViewModelFactory4 from a SettingsDataInteractor through
 * SettingsDataPresenterModule.INSTANCE.createSettingsDataPresenter. get resolves the interactor
 * provider on every call, then delegates to the static provideInstance.
 */
package app.di2;

import app.repository.SettingsDataInteractor;
import app.viewmodel.factory.SettingsViewModelFactory4;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReportListenerFactory implements Factory<SettingsViewModelFactory4> {
    private final Provider<SettingsDataInteractor> mapperProvider;

    public ReportListenerFactory(Provider<SettingsDataInteractor> mapperProvider) {
        this.mapperProvider = mapperProvider;
    }

    public static ReportListenerFactory create(Provider<SettingsDataInteractor> mapperProvider) {
        return new ReportListenerFactory(mapperProvider);
    }

    public static SettingsViewModelFactory4 provideInstance(SettingsDataInteractor repo) {
        // Throws NullPointerException if createSettingsDataPresenter returns null, so callers
        // never get null back.
        return Preconditions.checkNotNullFromProvides(SettingsDataPresenterModule.INSTANCE.createSettingsDataPresenter(repo));
    }

    @Override
    public SettingsViewModelFactory4 get() {
        return provideInstance(mapperProvider.get());
    }
}
