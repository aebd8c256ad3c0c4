/*
 * Supplies a BrandBadgeCounter by calling providePartnersBadges on the held AppModule with an
 * AppDatabase taken from its provider. OfferRepositoryFactory2 takes this same type as one of its
 * inputs.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.badge.BrandBadgeCounter;
import ru.norradex.android.domain.room.db.AppDatabase;

public final class DatabaseRepositoryFactory2 implements Factory<BrandBadgeCounter> {
  private final AppModule moduleProvider;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseRepositoryFactory2(AppModule moduleProvider,
      Provider<AppDatabase> databaseProvider) {
    this.moduleProvider = moduleProvider;
    this.databaseProvider = databaseProvider;
  }

  public static DatabaseRepositoryFactory2 create(AppModule moduleProvider,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseRepositoryFactory2(moduleProvider, databaseProvider);
  }

  public static BrandBadgeCounter provideRepository(AppModule instance, AppDatabase dbSource) {
    // The module instance is passed explicitly because providePartnersBadges is an instance
    // method, and checkNotNullFromProvides rejects a null result.
    return Preconditions.checkNotNullFromProvides(instance.providePartnersBadges(dbSource));
  }

  @Override
  public BrandBadgeCounter get() {
    return provideRepository(moduleProvider, databaseProvider.get());
  }
}
