package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.json.JsonLookup
import app.repository.ReviewRepository
import app.ui.state.BaseViewModel
import timber.log.Timber

/**
 * The main activity's model: registers the push token and sends the ratings of the feedback dialogs,
 * publishing each one's progress under the hash of its dialog.
 */
class MainViewModel(private val interactor: ReviewRepository) : BaseViewModel() {

    private val result = MutableLiveData<ResultState>()

    val state: LiveData<ResultState> get() = result

    fun registerToken(token: String) {
        addDisposable(interactor.fetchProfileAsync(token).subscribe({ }, { Timber.e(it) }))
    }

    /**
     * The callback runs once the review is accepted.
     */
    fun submitRating(callback: () -> Unit, hash: Int, comment: String?, rating: Long, brandId: Long?, addressId: Long?) {
        result.postValue(ResultState.Loading(hash))
        addDisposable(interactor.sendReviewAsync(addressId, brandId, comment, rating).subscribe({
            if (it is JsonLookup.ErrorResult) {
                result.postValue(ResultState.Error(hash, it.error))
            } else {
                result.postValue(ResultState.Success(hash))
                callback()
            }
        }, {
            Timber.e(it)
            result.postValue(ResultState.Error(hash, null))
        }))
    }

    sealed class ResultState(val hash: Int) {
        class Success(hash: Int) : ResultState(hash)
        class Loading(hash: Int) : ResultState(hash)
        class Error(hash: Int, val text: String?) : ResultState(hash)
    }
}
