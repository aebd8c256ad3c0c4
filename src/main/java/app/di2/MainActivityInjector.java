/*
 * Declares the Dagger Android injector type for MainActivity and its per-instance factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.activity.MainActivity;

public interface MainActivityInjector extends AndroidInjector<MainActivity> {
    interface MainActivityInjectorBuilder extends AndroidInjector.Factory<MainActivity> {}
}
