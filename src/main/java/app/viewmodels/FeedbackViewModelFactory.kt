/*
 * Creates FeedbackViewModel instances that all share one FeedbackRepository.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.FeedbackRepository
import app.viewmodel2.FeedbackViewModel

class FeedbackViewModelFactory (
    private val feedbackInteractor: FeedbackRepository
): ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Succeeds for FeedbackViewModel or a supertype of it, so the returned object is a T.
        // Every other class gets IllegalArgumentException.
        if (modelClass.isAssignableFrom(FeedbackViewModel::class.java)) {
            return FeedbackViewModel(feedbackInteractor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
