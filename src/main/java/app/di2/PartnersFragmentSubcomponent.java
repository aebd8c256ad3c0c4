/*
 * Declares the injector for PartnersFragment and a Builder inheriting create from
 * AndroidInjector.Factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.PartnersFragment;

public interface PartnersFragmentSubcomponent extends AndroidInjector<PartnersFragment> {

    interface Builder extends AndroidInjector.Factory<PartnersFragment> {
    }
}
