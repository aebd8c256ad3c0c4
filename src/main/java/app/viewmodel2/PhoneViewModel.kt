/*
 * Requests a confirmation code for a phone number and reports the outcome through state: Error
 * carries the error text and Idle means success. phone and codeSent are plain vars set from
 * outside, and updateValidity combines them into valid. loadName fetches the user data and posts
 * its phone field into name.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import app.json.JsonLookup
import app.model.User
import app.repository.RegistrationRepository
import app.ui.state.BaseViewModel
import app.util.RequestLogger
import logging.Logger

class PhoneViewModel(
        private val userInteractor: RegistrationRepository
) : BaseViewModel() {
    val state = MutableLiveData<State>()
    val valid = MutableLiveData<Boolean>()
    var codeSent = false
    var phone = ""
    val name = MutableLiveData<String>()

    fun requestCode() {

        // changePhoneNumber can return null; in that case nothing is subscribed and no state is
        // posted.
        userInteractor.changePhoneNumber(phone)?.let {
            val d = it.subscribe(
                    { b -> onCodeResponse(b) },
                    { e -> onCodeError(e) }
            )
            addDisposable(d)
        }
    }

    private fun onCodeResponse(b: JsonLookup) {
        RequestLogger.logRequestState(b)

        when (b) {
            is JsonLookup.ErrorResult -> {
                state.postValue(State.Error(b.error))
            }
            is JsonLookup.JsonHolder -> {
                this.state.postValue(State.Idle)
            }
        }
    }

    private fun onCodeError(e: Throwable) {
        // On a transport failure, valid is set to true rather than being recomputed from phone and
        // codeSent.
        valid.postValue(true)
        Logger.error(e)
    }


    fun updateValidity() {
        // Example: an 11-character phone with codeSent false gives false, and a 10-character phone
        // gives false even with codeSent true.
        valid.postValue(phone.length == 11 && codeSent)
    }

    fun loadName() {
        userInteractor.getUserData()?.let {
            val d = it.subscribe(
                    { user -> onNameLoaded(user) },
                    { e -> onNameError(e) }
            )
            addDisposable(d)
        }
    }

    private fun onNameLoaded(user: User) {
        // name receives the user's phone field, not a name field.
        name.postValue(user.phone)
    }

    private fun onNameError(e: Throwable) {
        Logger.error(e)
    }

    sealed class State {
        data class Error(val error: String) : State()
        object Idle : State()
    }
}
