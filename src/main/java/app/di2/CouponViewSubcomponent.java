/*
 * Declares the injector that fills in CouponViewFragment's dependencies, with a nested Builder
 * serving as its AndroidInjector.Factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.coupons.CouponViewFragment;

public interface CouponViewSubcomponent extends AndroidInjector<CouponViewFragment> {
	interface Builder extends AndroidInjector.Factory<CouponViewFragment> {}
}
