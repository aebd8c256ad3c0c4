/*
 * Dagger-Android injector for NearbyOffersFragment; its Builder is the AndroidInjector.Factory
 * creating one per fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.NearbyOffersFragment;

public interface NearbyOffersInjector extends AndroidInjector<NearbyOffersFragment> {

    public interface Builder extends AndroidInjector.Factory<NearbyOffersFragment> {
    }
}
