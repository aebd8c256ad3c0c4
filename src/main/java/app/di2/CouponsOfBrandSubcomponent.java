/*
 * Declares the AndroidInjector for CouponsOfBrandFragment and its nested Builder, an
 * AndroidInjector.Factory that creates that injector for a given fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.coupons.CouponsOfBrandFragment;

public interface CouponsOfBrandSubcomponent extends
    AndroidInjector<CouponsOfBrandFragment> {
  public interface Builder extends
      AndroidInjector.Factory<CouponsOfBrandFragment> {}
}
