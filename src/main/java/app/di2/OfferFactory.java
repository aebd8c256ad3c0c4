/*
 * Dagger factory whose get() pulls a SettingsDataInteractor from its provider each time and
 * returns what provideSettings builds from it; no result is kept between calls.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.repository.SettingsDataInteractor;
import javax.inject.Provider;
import app.viewmodel.factory.SettingsViewModelFactory;

/**
 * Supplies SettingsViewModelFactory through SettingsModule.INSTANCE. OfferListFactory builds
 * SettingsViewModelFactory2 from the same SettingsDataInteractor input through
 * SettingsPresenterModule.
 */
public final class OfferFactory implements Factory<SettingsViewModelFactory> {
    private final Provider<SettingsDataInteractor> settingsDataInteractorProvider;
    public OfferFactory(Provider<SettingsDataInteractor> settingsDataInteractorProvider) {
        this.settingsDataInteractorProvider = settingsDataInteractorProvider;
    }
    public static OfferFactory create(Provider<SettingsDataInteractor> settingsDataInteractorProvider) {
        return new OfferFactory(settingsDataInteractorProvider);
    }
    /**
     * Static variant for components that already hold the interactor; Dagger's provides check
     * turns a null from provideSettings into NullPointerException.
     */
    public static SettingsViewModelFactory provideOffer(SettingsDataInteractor settingsDataInteractor) {
        return Preconditions.checkNotNullFromProvides(SettingsModule.INSTANCE.provideSettings(settingsDataInteractor));
    }
    @Override
    public SettingsViewModelFactory get() {
        return provideOffer(this.settingsDataInteractorProvider.get());
    }
}
