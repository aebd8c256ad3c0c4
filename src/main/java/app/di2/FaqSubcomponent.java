/*
 * Declares the AndroidInjector for FaqFragment and its nested Builder factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.FaqFragment;

public interface FaqSubcomponent extends AndroidInjector<FaqFragment> {
	interface Builder extends AndroidInjector.Factory<FaqFragment> {}
}
