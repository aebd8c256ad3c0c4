/*
 * Declares the AndroidInjector for QrScanFragment and its nested Builder factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.QrScanFragment;

public interface QrScanSubcomponent extends AndroidInjector<QrScanFragment> {
	interface Builder extends AndroidInjector.Factory<QrScanFragment> {}
}
