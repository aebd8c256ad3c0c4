/*
 * Dagger-Android injector type for AgreementFragment; its nested Builder is the factory that
 * creates one per fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.doc.AgreementFragment;

public interface AgreementInjector extends AndroidInjector<AgreementFragment> {

    public interface Builder extends AndroidInjector.Factory<AgreementFragment> {
    }
}
