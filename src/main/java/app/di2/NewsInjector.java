/*
 * Declares the dagger.android injector for NewsFragment, built per fragment through the nested
 * Builder factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.NewsFragment;

public interface NewsInjector extends AndroidInjector<NewsFragment> {

    public interface Builder extends AndroidInjector.Factory<NewsFragment> {
    }
}
