/*
 * Declares the AndroidInjector for SplashScreenFragment with a nested Builder factory that creates
 * it for a given fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.SplashScreenFragment;

public interface SplashScreenSubcomponent extends AndroidInjector<SplashScreenFragment> {
	interface Builder extends AndroidInjector.Factory<SplashScreenFragment> {}
}
