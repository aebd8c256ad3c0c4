package app.di2;

import h8.c_2;
import h8.f_2;
import app.repository.SettingsDataInteractor;
import s9.a_2;
import app.viewmodel.factory.SettingsViewModelFactory2;

/**
 * Supplies SettingsViewModelFactory2 through SettingsPresenterModule.INSTANCE. OfferFactory yields
 * SettingsViewModelFactory from the same input type through SettingsModule.instance.
 */
public final class OfferListFactory implements c_2<SettingsViewModelFactory2> {
    private final a_2<SettingsDataInteractor> settingsDataInteractorProvider;
    public OfferListFactory(a_2<SettingsDataInteractor> settingsDataInteractorProvider) {
        this.settingsDataInteractorProvider = settingsDataInteractorProvider;
    }
    public static OfferListFactory create(a_2<SettingsDataInteractor> settingsDataInteractorProvider) {
        return new OfferListFactory(settingsDataInteractorProvider);
    }
    public static SettingsViewModelFactory2 provideOfferList(SettingsDataInteractor settingsDataInteractor) {
        return f_2.e(SettingsPresenterModule.INSTANCE.createSettingsPresenter(settingsDataInteractor));
    }
    @Override
    public SettingsViewModelFactory2 get() {
        return provideOfferList(this.settingsDataInteractorProvider.get());
    }
}
