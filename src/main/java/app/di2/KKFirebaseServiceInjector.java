/*
 * Declares the Dagger Android injector type for KKFirebaseService, along with the factory that
 * creates one per service instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.firebase.KKFirebaseService;

public interface KKFirebaseServiceInjector extends AndroidInjector<KKFirebaseService> {
    interface KKFirebaseServiceInjectorBuilder extends AndroidInjector.Factory<KKFirebaseService> {}
}
