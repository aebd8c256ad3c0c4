/*
 * Submits a promo code and keeps the state that enables the submit button. submit publishes an
 * updating state and sets loading. It then either publishes the server error or parses the
 * response JSON with Gson into PromoCodeData and emits it through promoData. isSubmitEnabled
 * combines loading with codeFilled, which onCodeChanged sets from the entered text.
 */
package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.json.JsonLookup
import app.repository.PromoCodeRepository
import app.ui.state.BaseViewModel
import app.ui.state.SingleLiveEvent
import app.util.RequestLogger
import app.util.combineWith
import com.google.gson.Gson
import ru.norradex.android.domain.common.promo.PromoCodeData
import timber.log.Timber

class PromoCodeViewModel(
    private val interactor: PromoCodeRepository
) : BaseViewModel() {

    /**
     * Starts as false so the enable state is defined before any submit.
     */
    private val loading = MutableLiveData<Boolean>(false)
    private val codeFilled = MutableLiveData<Boolean>(false)

    private val promoData = SingleLiveEvent<PromoCodeData>()

    private val json = Gson()

    val promoDataLive: LiveData<PromoCodeData> get() = promoData

    fun submit(code: String) {
        publishUpdating("Отправка промокода")
        loading.setValue(true)
        val c = interactor.applyPromoCode(code).subscribe({
            loading.setValue(false)
            RequestLogger.logRequestState(it)
            // A result that is neither an ErrorResult nor a JsonHolder changes nothing beyond
            // clearing loading.
            if (it is JsonLookup.ErrorResult) {
                publishError(it.error)
            } else if (it is JsonLookup.JsonHolder) {
                publishIdle()
                val data =
                    json.fromJson(it.json, PromoCodeData::class.java)
                promoData.setValue(data)
            }
        }, {
            // On stream failure, clears loading so the button can become enabled again.
            loading.setValue(false)
            resetLoading()
            Timber.e(it)
        })
        addDisposable(c)
    }

    fun isSubmitEnabled(): LiveData<Boolean> {
        return loading.combineWith(codeFilled) { b1, b2 ->
            (b1?.not() ?: true) && (b2 ?: false)
        }
    }

    fun onCodeChanged(text: String) {
        // Any non-empty text counts as filled, including whitespace only.
        codeFilled.setValue(text.isNotEmpty())
    }
}
