/*
 * Declares the AndroidInjector for RegisterUserFragment with a nested Builder factory that creates
 * it from a fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.auth.RegisterUserFragment;

public interface RegisterUserSubcomponent extends AndroidInjector<RegisterUserFragment> {
	interface Builder extends AndroidInjector.Factory<RegisterUserFragment> {}
}
