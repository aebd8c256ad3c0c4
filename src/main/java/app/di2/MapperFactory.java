/*
 * Produces a ProfileViewModelFactory from a RegistrationRepository through
 * UserStatsPresenterModule.INSTANCE.createUserStatsPresenter. get asks the provider each time and
 * hands the repository to the static provideInstance.
 */
package app.di2;

import app.repository.RegistrationRepository;
import app.viewmodel.ProfileViewModelFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MapperFactory implements Factory<ProfileViewModelFactory> {
    private final Provider<RegistrationRepository> mapperProvider;

    public MapperFactory(Provider<RegistrationRepository> mapperProvider) {
        this.mapperProvider = mapperProvider;
    }

    public static MapperFactory create(Provider<RegistrationRepository> mapperProvider) {
        return new MapperFactory(mapperProvider);
    }

    public static ProfileViewModelFactory provideInstance(
            RegistrationRepository mapper) {
        // A null presenter from the module ends in NullPointerException rather than a null result.
        return Preconditions.checkNotNullFromProvides(UserStatsPresenterModule.INSTANCE.createUserStatsPresenter(mapper));
    }

    @Override
    public ProfileViewModelFactory get() {
        return provideInstance(mapperProvider.get());
    }
}
