package app.di2;

import app.repository.CoinsTransactionsRepository;
import app.viewmodel.TransactionsViewModelFactory;

/**
 * Supplies TransactionsViewModelFactory via
 * TransactionsModule2.INSTANCE.provideTransactionsViewModel, given a CoinsTransactionsRepository.
 */
public final class AnalyticsFactory2 implements h8.Factory<TransactionsViewModelFactory> {
  private final s9.Provider<CoinsTransactionsRepository> sourceProvider;

  public AnalyticsFactory2(s9.Provider<CoinsTransactionsRepository> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static AnalyticsFactory2 create(s9.Provider<CoinsTransactionsRepository> sourceProvider) {
    return new AnalyticsFactory2(sourceProvider);
  }

  public static TransactionsViewModelFactory provideAnalytics(CoinsTransactionsRepository serviceSource) {
    return h8.Preconditions.e(TransactionsModule2.INSTANCE.provideTransactionsViewModel(serviceSource));
  }

  @Override
  public TransactionsViewModelFactory get() {
    // The repository is resolved anew on each call.
    return provideAnalytics(sourceProvider.get());
  }
}
