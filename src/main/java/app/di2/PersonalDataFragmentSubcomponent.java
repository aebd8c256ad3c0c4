/*
 * Declares the injector type for PersonalDataFragment, with a Builder whose inherited create takes
 * the fragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.user.PersonalDataFragment;

public interface PersonalDataFragmentSubcomponent extends AndroidInjector<PersonalDataFragment> {

    interface Builder extends AndroidInjector.Factory<PersonalDataFragment> {
    }
}
