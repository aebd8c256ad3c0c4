/*
 * Declares the AndroidInjector for SettingsFragment and the nested Builder factory that creates
 * it.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.user.SettingsFragment;

public interface SettingsSubcomponent extends AndroidInjector<SettingsFragment> {
	interface Builder extends AndroidInjector.Factory<SettingsFragment> {}
}
