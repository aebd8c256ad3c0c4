package app.di2;

import h8.c_2;
import h8.f_2;
import presenters.UserPresenter;
import app.repository.RegistrationRepository;
import s9.a_2;

/**
 * Supplies UserPresenter from UserPresenterModule.INSTANCE. CatalogFactory uses the same
 * RegistrationRepository input for UserViewModelFactory.
 */
public final class ProfileFactory implements c_2<UserPresenter> {
    private final a_2<RegistrationRepository> registrationRepositoryProvider;
    public ProfileFactory(a_2<RegistrationRepository> registrationRepositoryProvider) {
        this.registrationRepositoryProvider = registrationRepositoryProvider;
    }
    public static ProfileFactory create(a_2<RegistrationRepository> registrationRepositoryProvider) {
        return new ProfileFactory(registrationRepositoryProvider);
    }
    public static UserPresenter provideProfile(RegistrationRepository registrationRepository) {
        return f_2.e(UserPresenterModule.INSTANCE.createUserPresenter(registrationRepository));
    }
    @Override
    public UserPresenter get() {
        return provideProfile(this.registrationRepositoryProvider.get());
    }
}
