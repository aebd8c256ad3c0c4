/*
 * Declares the AndroidInjector for ScanRulesFragment and its nested Builder factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.doc.ScanRulesFragment;

public interface ScanRulesSubcomponent extends AndroidInjector<ScanRulesFragment> {
	interface Builder extends AndroidInjector.Factory<ScanRulesFragment> {}
}
