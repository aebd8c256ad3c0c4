/*
 * Builds a new InteractorViewModelFactory around the given FaqRepository each time it is called.
 */
package app.di2

import app.repository.FaqRepository
import app.viewmodels.InteractorViewModelFactory

object FaqModule {

    fun provideFaqViewModel(
        faqInteractor: FaqRepository
    ) = InteractorViewModelFactory(faqInteractor)
}
