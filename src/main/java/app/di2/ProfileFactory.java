/*
 * Dagger factory for UserPresenter: each get() resolves a RegistrationRepository and passes it to
 * UserPresenterModule.INSTANCE.createUserPresenter. CatalogFactory takes the same input type but
 * goes through UserModule for a UserViewModelFactory.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import presenters.UserPresenter;
import app.repository.RegistrationRepository;
import javax.inject.Provider;

public final class ProfileFactory implements Factory<UserPresenter> {
    private final Provider<RegistrationRepository> registrationRepositoryProvider;
    public ProfileFactory(Provider<RegistrationRepository> registrationRepositoryProvider) {
        this.registrationRepositoryProvider = registrationRepositoryProvider;
    }
    public static ProfileFactory create(Provider<RegistrationRepository> registrationRepositoryProvider) {
        return new ProfileFactory(registrationRepositoryProvider);
    }
    /**
     * A null from createUserPresenter is rejected with NullPointerException by Dagger's provides
     * check.
     */
    public static UserPresenter provideProfile(RegistrationRepository registrationRepository) {
        return Preconditions.checkNotNullFromProvides(UserPresenterModule.INSTANCE.createUserPresenter(registrationRepository));
    }
    @Override
    public UserPresenter get() {
        return provideProfile(this.registrationRepositoryProvider.get());
    }
}
