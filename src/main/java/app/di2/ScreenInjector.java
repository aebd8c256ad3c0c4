/*
 * Declares the Dagger Android injector type for StoriesDialogFragment and the factory creating one
 * per dialog.
 */
package app.di2;

import app.stories2.StoriesDialogFragment;
import dagger.android.AndroidInjector;

public interface ScreenInjector extends AndroidInjector<StoriesDialogFragment> {
    interface Builder extends AndroidInjector.Factory<StoriesDialogFragment> {}
}
