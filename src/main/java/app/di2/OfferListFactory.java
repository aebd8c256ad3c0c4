/*
 * Dagger factory that, on each get(), resolves a SettingsDataInteractor and passes it to
 * createSettingsPresenter, returning the resulting SettingsViewModelFactory2 without caching it.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.repository.SettingsDataInteractor;
import javax.inject.Provider;
import app.viewmodel.factory.SettingsViewModelFactory2;

/**
 * Supplies SettingsViewModelFactory2 through SettingsPresenterModule.INSTANCE. OfferFactory yields
 * SettingsViewModelFactory from the same input type through SettingsModule.INSTANCE.
 */
public final class OfferListFactory implements Factory<SettingsViewModelFactory2> {
    /**
     * Kept as a Provider, so the interactor is looked up only when a SettingsViewModelFactory2 is
     * requested and follows its own binding's scope.
     */
    private final Provider<SettingsDataInteractor> settingsDataInteractorProvider;
    public OfferListFactory(Provider<SettingsDataInteractor> settingsDataInteractorProvider) {
        this.settingsDataInteractorProvider = settingsDataInteractorProvider;
    }
    public static OfferListFactory create(Provider<SettingsDataInteractor> settingsDataInteractorProvider) {
        return new OfferListFactory(settingsDataInteractorProvider);
    }
    /**
     * Throws NullPointerException if createSettingsPresenter returns null, instead of passing null
     * on.
     */
    public static SettingsViewModelFactory2 provideOfferList(SettingsDataInteractor settingsDataInteractor) {
        return Preconditions.checkNotNullFromProvides(SettingsPresenterModule.INSTANCE.createSettingsPresenter(settingsDataInteractor));
    }
    @Override
    public SettingsViewModelFactory2 get() {
        return provideOfferList(this.settingsDataInteractorProvider.get());
    }
}
