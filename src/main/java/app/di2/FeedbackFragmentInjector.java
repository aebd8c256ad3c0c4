/*
 * Declares the Dagger Android injector type for FeedbackFragment and its per-instance factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.FeedbackFragment;

public interface FeedbackFragmentInjector extends AndroidInjector<FeedbackFragment> {
    interface Builder extends AndroidInjector.Factory<FeedbackFragment> {}
}
