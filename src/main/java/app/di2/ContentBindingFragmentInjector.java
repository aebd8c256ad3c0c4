/*
 * Declares the Dagger Android injector type for ContentBindingFragment, with its per-instance
 * factory.
 */
package app.di2;

import app.stories2.ContentBindingFragment;
import dagger.android.AndroidInjector;

public interface ContentBindingFragmentInjector extends AndroidInjector<ContentBindingFragment> {
    interface Builder extends AndroidInjector.Factory<ContentBindingFragment> {}
}
