/*
 * Declares the Dagger-Android injector for BrandAddressesFragment; the nested Builder is its
 * AndroidInjector.Factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.BrandAddressesFragment;

public interface BrandAddressesInjector extends AndroidInjector<BrandAddressesFragment> {

    public interface Builder extends AndroidInjector.Factory<BrandAddressesFragment> {
    }
}
