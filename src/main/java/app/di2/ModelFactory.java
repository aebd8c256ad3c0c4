/*
 * Dagger factory: each get() asks its provider for an AddressRepository and forwards it through
 * provideModel, which calls the ContentModule object and returns its AddressViewModelFactory
 * without storing it.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.repository.AddressRepository;
import javax.inject.Provider;
import app.viewmodels.AddressViewModelFactory;

/**
 * Supplies AddressViewModelFactory from ContentModule.INSTANCE.provideContent and needs only the
 * AddressRepository.
 */
public final class ModelFactory implements Factory<AddressViewModelFactory> {
    private final Provider<AddressRepository> addressRepositoryProvider;
    public ModelFactory(Provider<AddressRepository> addressRepositoryProvider) {
        this.addressRepositoryProvider = addressRepositoryProvider;
    }
    public static ModelFactory create(Provider<AddressRepository> addressRepositoryProvider) {
        return new ModelFactory(addressRepositoryProvider);
    }
    /**
     * Usable from generated component code without an instance; a null module result throws
     * NullPointerException instead of being returned.
     */
    public static AddressViewModelFactory provideModel(AddressRepository addressRepository) {
        return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.provideContent(addressRepository));
    }
    @Override
    public AddressViewModelFactory get() {
        return provideModel(this.addressRepositoryProvider.get());
    }
}
