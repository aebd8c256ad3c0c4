/*
 * Resolves the transaction list repository on each get() and passes it to
 * TransactionsModule.INSTANCE to build a HistoryViewModelFactory.
 */
package app.di2;

import app.repository.TransactionListRepository;
import app.viewmodel.HistoryViewModelFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TransactionsModuleFactory implements Factory<HistoryViewModelFactory> {
	/**
	 * Held unresolved until get() runs.
	 */
	private final Provider<TransactionListRepository> provider;

	public TransactionsModuleFactory(Provider<TransactionListRepository> provider) {
		this.provider = provider;
	}

	@Override
	public HistoryViewModelFactory get() {
		return provideTransactions(provider.get());
	}

	public static TransactionsModuleFactory create(
			Provider<TransactionListRepository> provider) {
		return new TransactionsModuleFactory(provider);
	}

	public static HistoryViewModelFactory provideTransactions(
			TransactionListRepository transactions) {
		// Callable without a factory instance; a null from the module throws NullPointerException.
		return Preconditions
				.checkNotNullFromProvides(TransactionsModule.INSTANCE.provideTransactions(transactions));
	}
}
