/*
 * Declares the injector for CoinsRulesFragment, with a Builder whose inherited create receives the
 * fragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.doc.CoinsRulesFragment;

public interface CoinsRulesFragmentSubcomponent extends AndroidInjector<CoinsRulesFragment> {

    interface Builder extends AndroidInjector.Factory<CoinsRulesFragment> {
    }
}
