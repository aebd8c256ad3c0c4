/*
 * Declares the Dagger Android injector type for MoreFragment and its per-instance factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.MoreFragment;

public interface MoreFragmentInjector extends AndroidInjector<MoreFragment> {
    interface MoreFragmentInjectorBuilder extends AndroidInjector.Factory<MoreFragment> {}
}
