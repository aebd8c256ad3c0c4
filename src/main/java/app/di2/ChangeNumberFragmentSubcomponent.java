/*
 * Declares the injector type for ChangeNumberFragment, plus a Builder that inherits create from
 * AndroidInjector.Factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.user.ChangeNumberFragment;

public interface ChangeNumberFragmentSubcomponent extends AndroidInjector<ChangeNumberFragment> {

    interface Builder extends AndroidInjector.Factory<ChangeNumberFragment> {
    }
}
