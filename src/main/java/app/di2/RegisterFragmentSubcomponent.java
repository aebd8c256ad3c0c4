/*
 * Declares the injector for RegisterFragment, with a Builder whose inherited create receives the
 * fragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.auth.RegisterFragment;

public interface RegisterFragmentSubcomponent extends AndroidInjector<RegisterFragment> {

    interface Builder extends AndroidInjector.Factory<RegisterFragment> {
    }
}
