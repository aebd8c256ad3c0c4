package app.di2;

import app.repository.BonusRepository;
import app.viewmodel.StatusViewModelFactory;

/**
 * Supplies StatusViewModelFactory through StatusModule.INSTANCE.provideStatusViewModel, given a
 * BonusRepository.
 */
public final class ImageLoaderFactory implements h8.Factory<StatusViewModelFactory> {
  private final s9.Provider<BonusRepository> sourceProvider;

  public ImageLoaderFactory(s9.Provider<BonusRepository> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static ImageLoaderFactory create(s9.Provider<BonusRepository> sourceProvider) {
    return new ImageLoaderFactory(sourceProvider);
  }

  public static StatusViewModelFactory provideImageLoader(BonusRepository serviceSource) {
    return h8.Preconditions.e(StatusModule.INSTANCE.provideStatusViewModel(serviceSource));
  }

  @Override
  public StatusViewModelFactory get() {
    // The repository is resolved anew on each call.
    return provideImageLoader(sourceProvider.get());
  }
}
