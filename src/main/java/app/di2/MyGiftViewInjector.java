/*
 * Dagger-Android injector for MyGiftViewFragment, whose nested Builder extends
 * AndroidInjector.Factory to create it per fragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.gifts.MyGiftViewFragment;

public interface MyGiftViewInjector extends AndroidInjector<MyGiftViewFragment> {

    public interface Builder extends AndroidInjector.Factory<MyGiftViewFragment> {
    }
}
