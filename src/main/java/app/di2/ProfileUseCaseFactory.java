package app.di2;

import app.repository.RegistrationRepository;
import app.viewmodels.SplashViewModelFactory;

/**
 * Supplies SplashViewModelFactory through ProfileModule.INSTANCE.provideUserViewModel, given one
 * RegistrationRepository.
 */
public final class ProfileUseCaseFactory implements h8.Factory<SplashViewModelFactory> {
  private final s9.Provider<RegistrationRepository> repositoryProvider;

  public ProfileUseCaseFactory(s9.Provider<RegistrationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static ProfileUseCaseFactory create(s9.Provider<RegistrationRepository> repositoryProvider) {
    return new ProfileUseCaseFactory(repositoryProvider);
  }

  public static SplashViewModelFactory provideProfileUseCase(RegistrationRepository repositorySource) {
    return h8.Preconditions.e(ProfileModule.INSTANCE.provideUserViewModel(repositorySource));
  }

  @Override
  public SplashViewModelFactory get() {
    // The repository is fetched from its provider on every call, with nothing stored.
    return provideProfileUseCase(repositoryProvider.get());
  }
}
