/*
 * Declares the injector for PromoCodeFragment and a Builder inheriting create from
 * AndroidInjector.Factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.PromoCodeFragment;

public interface PromoCodeFragmentSubcomponent extends AndroidInjector<PromoCodeFragment> {

    interface Builder extends AndroidInjector.Factory<PromoCodeFragment> {
    }
}
