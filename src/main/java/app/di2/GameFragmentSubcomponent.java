/*
 * Declares the injector for GameFragment and a Builder inheriting create from
 * AndroidInjector.Factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.GameFragment;

public interface GameFragmentSubcomponent extends AndroidInjector<GameFragment> {

    interface Builder extends AndroidInjector.Factory<GameFragment> {
    }
}
