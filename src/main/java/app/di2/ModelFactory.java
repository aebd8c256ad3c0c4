package app.di2;

import h8.c_2;
import h8.f_2;
import app.repository.AddressRepository;
import s9.a_2;
import app.viewmodels.AddressViewModelFactory;

/**
 * Supplies AddressViewModelFactory from ContentModule.instance.provideContent and needs only the
 * AddressRepository.
 */
public final class ModelFactory implements c_2<AddressViewModelFactory> {
    private final a_2<AddressRepository> addressRepositoryProvider;
    public ModelFactory(a_2<AddressRepository> addressRepositoryProvider) {
        this.addressRepositoryProvider = addressRepositoryProvider;
    }
    public static ModelFactory create(a_2<AddressRepository> addressRepositoryProvider) {
        return new ModelFactory(addressRepositoryProvider);
    }
    public static AddressViewModelFactory provideModel(AddressRepository addressRepository) {
        return f_2.e(ContentModule.instance.provideContent(addressRepository));
    }
    /**
     * The repository is requested on each call, and this class keeps no result.
     */
    @Override
    public AddressViewModelFactory get() {
        return provideModel(this.addressRepositoryProvider.get());
    }
}
