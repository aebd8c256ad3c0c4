/*
 * Declares the Dagger Android injector type for ActionsFragment and the factory that builds one
 * per fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.ActionsFragment;

public interface ActionsFragmentInjector extends AndroidInjector<ActionsFragment> {
    interface ActionsFragmentInjectorBuilder extends AndroidInjector.Factory<ActionsFragment> {}
}
