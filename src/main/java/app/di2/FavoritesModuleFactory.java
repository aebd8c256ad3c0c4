package app.di2;

import app.repository.FavoritesLoader;
import app.viewmodels.FavoritesViewModelFactory;
import h8.c_2;
import h8.f_2;
import s9.a_2;

/**
 * Supplies FavoritesViewModelFactory via FavoritesModule.instance. Each get() asks the loader
 * provider again.
 */
public final class FavoritesModuleFactory implements c_2<FavoritesViewModelFactory> {
  private final a_2<FavoritesLoader> provider;

  public FavoritesModuleFactory(a_2<FavoritesLoader> provider) {
    this.provider = provider;
  }

  @Override
  public FavoritesViewModelFactory get() {
    return provideFavorites(provider.get());
  }

  public static FavoritesModuleFactory create(a_2<FavoritesLoader> provider) {
    return new FavoritesModuleFactory(provider);
  }

  /**
   * Static path for callers that already hold a FavoritesLoader.
   */
  public static FavoritesViewModelFactory provideFavorites(FavoritesLoader favoritesLoader) {
    return f_2.e(FavoritesModule.instance.provideFavorites(favoritesLoader));
  }
}
