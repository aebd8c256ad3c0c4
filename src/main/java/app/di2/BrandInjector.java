/*
 * Dagger-Android injector for BrandFragment, created through the nested Builder factory for each
 * fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.BrandFragment;

public interface BrandInjector extends AndroidInjector<BrandFragment> {

    public interface Builder extends AndroidInjector.Factory<BrandFragment> {
    }
}
