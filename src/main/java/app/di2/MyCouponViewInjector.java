/*
 * Dagger-Android injector declaration for MyCouponViewFragment, with its nested Builder serving as
 * the per-instance factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.coupons.MyCouponViewFragment;

public interface MyCouponViewInjector extends AndroidInjector<MyCouponViewFragment> {

    public interface Builder extends AndroidInjector.Factory<MyCouponViewFragment> {
    }
}
