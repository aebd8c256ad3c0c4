/*
 * Exposes FavoritesViewModelFactory as a Dagger Factory. The static provideFavorites offers the
 * same construction to callers that already hold a FavoritesLoader.
 */
package app.di2;

import app.repository.FavoritesLoader;
import app.viewmodels.FavoritesViewModelFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies FavoritesViewModelFactory via FavoritesModule.INSTANCE. Each get() asks the loader
 * provider again.
 */
public final class FavoritesModuleFactory implements Factory<FavoritesViewModelFactory> {
  /**
   * Not resolved at construction; only get() calls it.
   */
  private final Provider<FavoritesLoader> provider;

  public FavoritesModuleFactory(Provider<FavoritesLoader> provider) {
    this.provider = provider;
  }

  @Override
  public FavoritesViewModelFactory get() {
    return provideFavorites(provider.get());
  }

  public static FavoritesModuleFactory create(Provider<FavoritesLoader> provider) {
    return new FavoritesModuleFactory(provider);
  }

  /**
   * The loader is forwarded unchanged to the module object; a null result raises
   * NullPointerException instead of being returned.
   */
  public static FavoritesViewModelFactory provideFavorites(FavoritesLoader favoritesLoader) {
    return Preconditions.checkNotNullFromProvides(FavoritesModule.INSTANCE.provideFavorites(favoritesLoader));
  }
}
