/*
 * Produces an AccountViewModelFactory from a RegistrationRepository through
 * UserDataPresenterModule.INSTANCE.createUserDataPresenter. get resolves the provider on each call
 * and passes the repository to the static provideInstance.
 */
package app.di2;

import app.repository.RegistrationRepository;
import app.viewmodel.AccountViewModelFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReportDetailMapperFactory implements Factory<AccountViewModelFactory> {
    private final Provider<RegistrationRepository> mapperProvider;

    public ReportDetailMapperFactory(Provider<RegistrationRepository> mapperProvider) {
        this.mapperProvider = mapperProvider;
    }

    public static ReportDetailMapperFactory create(
            Provider<RegistrationRepository> mapperProvider) {
        return new ReportDetailMapperFactory(mapperProvider);
    }

    public static AccountViewModelFactory provideInstance(RegistrationRepository repo) {
        // A null from createUserDataPresenter makes checkNotNullFromProvides throw
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(UserDataPresenterModule.INSTANCE.createUserDataPresenter(repo));
    }

    @Override
    public AccountViewModelFactory get() {
        return provideInstance(mapperProvider.get());
    }
}
