/*
 * Declares the AndroidInjector for CouponsFragment together with the nested Builder factory that
 * produces it.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.coupons.CouponsFragment;

public interface CouponsSubcomponent extends AndroidInjector<CouponsFragment> {
	public interface Builder extends AndroidInjector.Factory<CouponsFragment> {}
}
