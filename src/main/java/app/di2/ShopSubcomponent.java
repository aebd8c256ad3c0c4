/*
 * Declares the AndroidInjector for ShopFragment and its nested Builder factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.ShopFragment;

public interface ShopSubcomponent extends AndroidInjector<ShopFragment> {
	public interface Builder extends AndroidInjector.Factory<ShopFragment> {}
}
