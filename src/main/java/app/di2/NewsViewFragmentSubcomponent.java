/*
 * Declares the injector for NewsViewFragment, with a Builder whose inherited create takes the
 * fragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.NewsViewFragment;

public interface NewsViewFragmentSubcomponent extends AndroidInjector<NewsViewFragment> {

    interface Builder extends AndroidInjector.Factory<NewsViewFragment> {
    }
}
