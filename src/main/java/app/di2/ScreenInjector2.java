/*
 * Dagger-Android injector for AddressFragment, created through its nested Builder factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import app.stories2.AddressFragment;

public interface ScreenInjector2 extends AndroidInjector<AddressFragment> {

    public interface Builder extends AndroidInjector.Factory<AddressFragment> {
    }
}
