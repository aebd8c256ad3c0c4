/*
 * Declares the Dagger Android injector type for AddressViewFragment, plus a nested factory that
 * creates one per fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.AddressViewFragment;

public interface AddressViewFragmentInjector extends AndroidInjector<AddressViewFragment> {
    interface AddressViewFragmentInjectorBuilder extends AndroidInjector.Factory<AddressViewFragment> {}
}
