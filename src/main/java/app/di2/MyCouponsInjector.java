/*
 * Declares how MyCouponsFragment is injected via dagger.android; the nested Builder is the factory
 * creating that injector.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.coupons.MyCouponsFragment;

public interface MyCouponsInjector extends AndroidInjector<MyCouponsFragment> {

    public interface Builder extends AndroidInjector.Factory<MyCouponsFragment> {
    }
}
