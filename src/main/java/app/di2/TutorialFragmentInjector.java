/*
 * Declares the Dagger Android injector type for TutorialFragment and its per-instance factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.TutorialFragment;

public interface TutorialFragmentInjector extends AndroidInjector<TutorialFragment> {
    interface Builder extends AndroidInjector.Factory<TutorialFragment> {}
}
