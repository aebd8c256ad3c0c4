/*
 * Declares the injector for CertainCategoryFragment, with a Builder whose inherited create takes
 * the fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.CertainCategoryFragment;

public interface CertainCategoryFragmentSubcomponent extends AndroidInjector<CertainCategoryFragment> {

    interface Builder extends AndroidInjector.Factory<CertainCategoryFragment> {
    }
}
