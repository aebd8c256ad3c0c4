/*
 * Declares the AndroidInjector for CouponsOfCategoryFragment, whose nested Builder is the
 * AndroidInjector.Factory that creates an injector from a given fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.coupons.CouponsOfCategoryFragment;

public interface CouponsOfCategorySubcomponent extends
    AndroidInjector<CouponsOfCategoryFragment> {
  public interface Builder extends
      AndroidInjector.Factory<CouponsOfCategoryFragment> {}
}
