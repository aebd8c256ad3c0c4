/*
 * Declares the injector type for CoinsTransactionsHistoryFragment and a Builder inheriting create
 * from AndroidInjector.Factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.CoinsTransactionsHistoryFragment;

public interface CoinsTransactionsHistoryFragmentSubcomponent extends AndroidInjector<CoinsTransactionsHistoryFragment> {

    interface Builder extends AndroidInjector.Factory<CoinsTransactionsHistoryFragment> {
    }
}
