/*
 * Builds a SplashViewModelFactory from a RegistrationRepository by passing it to
 * ProfileModule.INSTANCE.provideUserViewModel through the static provideProfileUseCase. get()
 * calls that method with a repository fetched from its provider.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.repository.RegistrationRepository;
import app.viewmodels.SplashViewModelFactory;

public final class ProfileUseCaseFactory implements Factory<SplashViewModelFactory> {
  private final Provider<RegistrationRepository> repositoryProvider;

  public ProfileUseCaseFactory(Provider<RegistrationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static ProfileUseCaseFactory create(Provider<RegistrationRepository> repositoryProvider) {
    return new ProfileUseCaseFactory(repositoryProvider);
  }

  public static SplashViewModelFactory provideProfileUseCase(RegistrationRepository repositorySource) {
    // ProfileModule is reached through its INSTANCE field, and a null result is rejected with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideUserViewModel(repositorySource));
  }

  @Override
  public SplashViewModelFactory get() {
    return provideProfileUseCase(repositoryProvider.get());
  }
}
