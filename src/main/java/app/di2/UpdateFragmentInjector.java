/*
 * Declares the Dagger Android injector type for UpdateFragment and its per-instance factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.UpdateFragment;

public interface UpdateFragmentInjector extends AndroidInjector<UpdateFragment> {
    interface Builder extends AndroidInjector.Factory<UpdateFragment> {}
}
