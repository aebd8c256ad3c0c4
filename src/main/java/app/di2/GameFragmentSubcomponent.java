package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.GameFragment;

/**
 * Injects members into a GameFragment; its factory takes the fragment instance.
 */
public interface GameFragmentSubcomponent extends AndroidInjector<GameFragment> {

    interface GameFragmentSubcomponentBuilder extends AndroidInjector.Factory<GameFragment> {
    }
}
