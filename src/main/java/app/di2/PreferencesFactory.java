/*
 * Supplies an UpdateChecker by calling providePostInterrupter on the held AppModule; it needs no
 * other dependency, so it keeps no Provider fields.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.update.UpdateChecker;

public final class PreferencesFactory implements Factory<UpdateChecker> {
  private final AppModule moduleProvider;

  public PreferencesFactory(AppModule moduleProvider) {
    this.moduleProvider = moduleProvider;
  }

  public static PreferencesFactory create(AppModule moduleProvider) {
    return new PreferencesFactory(moduleProvider);
  }

  public static UpdateChecker providePreferences(AppModule instance) {
    // Each call asks the module again, and a null return throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePostInterrupter());
  }

  @Override
  public UpdateChecker get() {
    return providePreferences(moduleProvider);
  }
}
