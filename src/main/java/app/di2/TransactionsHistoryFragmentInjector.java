/*
 * Declares the Dagger Android injector type for TransactionsHistoryFragment, with a nested factory
 * creating one per fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.TransactionsHistoryFragment;

public interface TransactionsHistoryFragmentInjector extends AndroidInjector<TransactionsHistoryFragment> {
    interface Builder extends AndroidInjector.Factory<TransactionsHistoryFragment> {}
}
