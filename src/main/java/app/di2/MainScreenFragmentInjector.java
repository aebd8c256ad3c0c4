/*
 * Declares the Dagger Android injector type for MainScreenFragment, with a factory creating one
 * per instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.MainScreenFragment;

public interface MainScreenFragmentInjector extends AndroidInjector<MainScreenFragment> {
    interface Builder extends AndroidInjector.Factory<MainScreenFragment> {}
}
