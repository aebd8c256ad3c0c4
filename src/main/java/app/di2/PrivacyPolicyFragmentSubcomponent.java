/*
 * Declares the injector for PrivacyPolicyFragment, plus a Builder that inherits create from
 * AndroidInjector.Factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.doc.PrivacyPolicyFragment;

public interface PrivacyPolicyFragmentSubcomponent extends AndroidInjector<PrivacyPolicyFragment> {

    interface Builder extends AndroidInjector.Factory<PrivacyPolicyFragment> {
    }
}
