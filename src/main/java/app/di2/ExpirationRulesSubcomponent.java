/*
 * Declares the AndroidInjector for ExpirationRulesFragment and the nested Builder factory that
 * creates it from a fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.doc.ExpirationRulesFragment;

public interface ExpirationRulesSubcomponent extends AndroidInjector<ExpirationRulesFragment> {
	interface Builder extends AndroidInjector.Factory<ExpirationRulesFragment> {}
}
