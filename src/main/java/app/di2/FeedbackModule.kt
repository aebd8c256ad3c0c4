/*
 * Creates a new FeedbackViewModelFactory around the given FeedbackRepository whenever
 * provideFeedback is called.
 */
package app.di2

import app.repository.FeedbackRepository
import app.viewmodels.FeedbackViewModelFactory

object FeedbackModule {

    fun provideFeedback(
        feedbackInteractor: FeedbackRepository,
    ): FeedbackViewModelFactory {
        return FeedbackViewModelFactory(feedbackInteractor)
    }
}
