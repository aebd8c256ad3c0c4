package app.di2;

import h8.c_2;
import h8.f_2;
import app.repository.SettingsDataInteractor;
import s9.a_2;
import app.viewmodel.factory.SettingsViewModelFactory;

/**
 * Supplies SettingsViewModelFactory through SettingsModule.instance. OfferListFactory builds
 * SettingsViewModelFactory2 from the same SettingsDataInteractor input through
 * SettingsPresenterModule.
 */
public final class OfferFactory implements c_2<SettingsViewModelFactory> {
    private final a_2<SettingsDataInteractor> settingsDataInteractorProvider;
    public OfferFactory(a_2<SettingsDataInteractor> settingsDataInteractorProvider) {
        this.settingsDataInteractorProvider = settingsDataInteractorProvider;
    }
    public static OfferFactory create(a_2<SettingsDataInteractor> settingsDataInteractorProvider) {
        return new OfferFactory(settingsDataInteractorProvider);
    }
    public static SettingsViewModelFactory provideOffer(SettingsDataInteractor settingsDataInteractor) {
        return f_2.e(SettingsModule.instance.provideSettings(settingsDataInteractor));
    }
    @Override
    public SettingsViewModelFactory get() {
        return provideOffer(this.settingsDataInteractorProvider.get());
    }
}
