/*
 * Injector contract for MyGiftsFragment, created through the nested Builder, an
 * AndroidInjector.Factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.gifts.MyGiftsFragment;

public interface MyGiftsInjector extends AndroidInjector<MyGiftsFragment> {

    public interface Builder extends AndroidInjector.Factory<MyGiftsFragment> {
    }
}
