/*
 * Sends feedback text through FeedbackRepository after publishing an updating message. The
 * response is handled in one of two ways. An ErrorResult clears feedbackText and publishes the
 * error, while a JsonHolder publishes a success message and sets feedbackSent to true. A transport
 * failure also clears the text, and it is logged and reported through publishFailure.
 */
package app.viewmodel2

import app.json.JsonLookup
import app.repository.FeedbackRepository
import app.ui.state.BaseViewModel
import app.ui.state.SingleLiveEvent
import app.util.RequestLogger
import logging.Logger

class FeedbackViewModel(private val feedbackInteractor: FeedbackRepository) : BaseViewModel() {

    /**
     * Both fields are SingleLiveEvent, so each posted value is meant as a one-off signal.
     */
    val feedbackText = SingleLiveEvent<String>()
    val feedbackSent = SingleLiveEvent<Boolean>()

    private fun onFeedbackResponse(b: JsonLookup) {
        RequestLogger.logRequestState(b)
        when (b) {
            is JsonLookup.ErrorResult -> {
                // An empty string is posted on both failure paths: here and in onFeedbackError.
                feedbackText.postValue("")
                publishError(b.error)
            }
            is JsonLookup.JsonHolder -> {
                publishSuccess("Отзыв отправлен")
                feedbackSent.postValue(true)
            }
        }
    }

    private fun onFeedbackError(e: Throwable) {
        feedbackText.postValue("")
        Logger.error(e)
        publishFailure()
    }

    fun sendFeedback(text: String) {
        publishUpdating("Отправка отзыва")
        val d = feedbackInteractor.sendFeedback(text).subscribe(
                { onFeedbackResponse(it) },
                { onFeedbackError(it) }
        )

        addDisposable(d)
    }
}
