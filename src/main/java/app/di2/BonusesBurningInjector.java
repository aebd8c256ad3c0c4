/*
 * Dagger-Android injector contract for BonusesBurningFragment, with a nested Builder acting as the
 * factory that creates it per fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.doc.BonusesBurningFragment;

public interface BonusesBurningInjector extends AndroidInjector<BonusesBurningFragment> {

    public interface Builder extends AndroidInjector.Factory<BonusesBurningFragment> {
    }
}
