/*
 * Declares the Dagger Android injector type for CodeVerifyFragment and its per-instance factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.auth.CodeVerifyFragment;

public interface CodeVerifyFragmentInjector extends AndroidInjector<CodeVerifyFragment> {
    interface Builder extends AndroidInjector.Factory<CodeVerifyFragment> {}
}
