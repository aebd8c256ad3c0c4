/*
 * Dagger factory yielding a UserViewModelFactory: get() resolves a RegistrationRepository from its
 * provider and passes it to UserModule.INSTANCE.provideUser, a singleton module object rather than
 * an instance held by this factory.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.repository.RegistrationRepository;
import javax.inject.Provider;
import app.viewmodel.UserViewModelFactory;

public final class CatalogFactory implements Factory<UserViewModelFactory> {
    private final Provider<RegistrationRepository> registrationRepositoryProvider;
    public CatalogFactory(Provider<RegistrationRepository> registrationRepositoryProvider) {
        this.registrationRepositoryProvider = registrationRepositoryProvider;
    }
    public static CatalogFactory create(Provider<RegistrationRepository> registrationRepositoryProvider) {
        return new CatalogFactory(registrationRepositoryProvider);
    }
    /**
     * Fails with NullPointerException if provideUser returns null, so this binding never hands out
     * null.
     */
    public static UserViewModelFactory provideCatalog(RegistrationRepository registrationRepository) {
        return Preconditions.checkNotNullFromProvides(UserModule.INSTANCE.provideUser(registrationRepository));
    }
    @Override
    public UserViewModelFactory get() {
        return provideCatalog(this.registrationRepositoryProvider.get());
    }
}
