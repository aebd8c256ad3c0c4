/*
 * Declares the Dagger Android injector type for GiftsFragment and its per-instance factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.gifts.GiftsFragment;

public interface GiftsFragmentInjector extends AndroidInjector<GiftsFragment> {
    interface Builder extends AndroidInjector.Factory<GiftsFragment> {}
}
