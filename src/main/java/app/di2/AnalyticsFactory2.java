/*
 * Builds a TransactionsViewModelFactory by taking a CoinsTransactionsRepository from its provider
 * and handing it to TransactionsModule2.INSTANCE.provideTransactionsViewModel. get() goes through
 * the static provideAnalytics, so both paths apply the same non-null check.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.repository.CoinsTransactionsRepository;
import app.viewmodel.TransactionsViewModelFactory;

public final class AnalyticsFactory2 implements Factory<TransactionsViewModelFactory> {
  private final Provider<CoinsTransactionsRepository> sourceProvider;

  public AnalyticsFactory2(Provider<CoinsTransactionsRepository> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static AnalyticsFactory2 create(Provider<CoinsTransactionsRepository> sourceProvider) {
    return new AnalyticsFactory2(sourceProvider);
  }

  public static TransactionsViewModelFactory provideAnalytics(CoinsTransactionsRepository serviceSource) {
    return Preconditions.checkNotNullFromProvides(TransactionsModule2.INSTANCE.provideTransactionsViewModel(serviceSource));
  }

  @Override
  public TransactionsViewModelFactory get() {
    // The provider is asked for a repository on every call, and this class caches nothing.
    return provideAnalytics(sourceProvider.get());
  }
}
