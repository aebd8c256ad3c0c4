/*
 * Produces a StatusViewModelFactory from a BonusRepository. get() resolves the repository from its
 * provider and passes it through the static provideImageLoader to
 * StatusModule.INSTANCE.provideStatusViewModel.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.repository.BonusRepository;
import app.viewmodel.StatusViewModelFactory;

public final class ImageLoaderFactory implements Factory<StatusViewModelFactory> {
  private final Provider<BonusRepository> sourceProvider;

  public ImageLoaderFactory(Provider<BonusRepository> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static ImageLoaderFactory create(Provider<BonusRepository> sourceProvider) {
    return new ImageLoaderFactory(sourceProvider);
  }

  public static StatusViewModelFactory provideImageLoader(BonusRepository serviceSource) {
    // A null from provideStatusViewModel surfaces as a NullPointerException from
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(StatusModule.INSTANCE.provideStatusViewModel(serviceSource));
  }

  @Override
  public StatusViewModelFactory get() {
    return provideImageLoader(sourceProvider.get());
  }
}
