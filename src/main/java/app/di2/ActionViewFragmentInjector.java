/*
 * Declares the Dagger Android injector type for ActionViewFragment, with a nested factory that
 * creates one per fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.ActionViewFragment;

public interface ActionViewFragmentInjector extends AndroidInjector<ActionViewFragment> {
    interface ActionViewFragmentInjectorBuilder extends AndroidInjector.Factory<ActionViewFragment> {}
}
