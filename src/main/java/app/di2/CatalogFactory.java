package app.di2;

import h8.c_2;
import h8.f_2;
import app.repository.RegistrationRepository;
import s9.a_2;
import app.viewmodel.UserViewModelFactory;

/**
 * Despite its name, this supplies UserViewModelFactory from UserModule.instance, built on the
 * RegistrationRepository.
 */
public final class CatalogFactory implements c_2<UserViewModelFactory> {
    private final a_2<RegistrationRepository> registrationRepositoryProvider;
    public CatalogFactory(a_2<RegistrationRepository> registrationRepositoryProvider) {
        this.registrationRepositoryProvider = registrationRepositoryProvider;
    }
    public static CatalogFactory create(a_2<RegistrationRepository> registrationRepositoryProvider) {
        return new CatalogFactory(registrationRepositoryProvider);
    }
    /**
     * ProfileFactory feeds the same repository type to UserPresenterModule instead.
     */
    public static UserViewModelFactory provideCatalog(RegistrationRepository registrationRepository) {
        return f_2.e(UserModule.instance.provideUser(registrationRepository));
    }
    @Override
    public UserViewModelFactory get() {
        return provideCatalog(this.registrationRepositoryProvider.get());
    }
}
