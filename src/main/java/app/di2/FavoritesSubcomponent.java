/*
 * Declares the Dagger-Android injector for FavoritesFragment, with a nested Builder factory type
 * that creates the injector.
 */
package app.di2;

import ru.norradex.android.kozirnaya.karta.fragment.FavoritesFragment;

public interface FavoritesSubcomponent extends dagger.android.AndroidInjector<FavoritesFragment> {
    public interface Builder extends dagger.android.AndroidInjector.Factory<FavoritesFragment> {
    }

}
