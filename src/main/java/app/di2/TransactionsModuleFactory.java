package app.di2;

import app.repository.TransactionListRepository;
import app.viewmodel.HistoryViewModelFactory;
import h8.c_2;
import h8.f_2;
import s9.a_2;

/**
 * Supplies HistoryViewModelFactory via TransactionsModule.instance from a
 * TransactionListRepository that is requested on every get().
 */
public final class TransactionsModuleFactory implements c_2<HistoryViewModelFactory> {
	private final a_2<TransactionListRepository> provider;

	public TransactionsModuleFactory(a_2<TransactionListRepository> provider) {
		this.provider = provider;
	}

	@Override
	public HistoryViewModelFactory get() {
		return provideTransactions(provider.get());
	}

	public static TransactionsModuleFactory create(
			a_2<TransactionListRepository> provider) {
		return new TransactionsModuleFactory(provider);
	}

	/**
	 * Static path for callers that already hold a TransactionListRepository.
	 */
	public static HistoryViewModelFactory provideTransactions(
			TransactionListRepository transactions) {
		return f_2
				.e(TransactionsModule.instance.provideTransactions(transactions));
	}
}
