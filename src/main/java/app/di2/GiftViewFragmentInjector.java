/*
 * Declares the Dagger Android injector type for GiftViewFragment and its per-instance factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.gifts.GiftViewFragment;

public interface GiftViewFragmentInjector extends AndroidInjector<GiftViewFragment> {
    interface Builder extends AndroidInjector.Factory<GiftViewFragment> {}
}
