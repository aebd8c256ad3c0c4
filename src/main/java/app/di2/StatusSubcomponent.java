/*
 * Declares the Dagger-Android injector for StatusFragment, with a nested Builder factory type that
 * creates the injector.
 */
package app.di2;

import ru.norradex.android.kozirnaya.karta.fragment.user.StatusFragment;

public interface StatusSubcomponent extends dagger.android.AndroidInjector<StatusFragment> {
    public interface Builder extends dagger.android.AndroidInjector.Factory<StatusFragment> {
    }

}
