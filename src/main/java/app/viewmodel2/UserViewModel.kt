/*
 * Handles account actions for the current user through RegistrationRepository: switching push,
 * unbinding the device, removing the account and loading user data. loadUser fills hasUser,
 * userName and isProcessing. updateBinding calls enablePush or disablePush and sets isProcessing
 * on failure. unbindDevice and removeAccount report outcomes as one-shot UserResult values on
 * results.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import app.json.JsonLookup.ErrorResult
import app.json.JsonLookup.JsonHolder
import logging.Logger
import app.repository.RegistrationRepository
import app.ui.state.BaseViewModel
import app.ui.state.SingleLiveEvent
import app.util.RequestLogger

class UserViewModel(
    private val userInteractor: RegistrationRepository
) : BaseViewModel() {

    /**
     * Set to false when userLevel is null or zero, and to true otherwise.
     */
    val hasUser: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Set only when the user has a nonzero level; in the no-user case the previous name is kept.
     */
    val userName = MutableLiveData<String>()
    /**
     * Written by loadUser from receivePushNotif and overwritten by the failure paths of
     * updateBinding.
     */
    val isProcessing = MutableLiveData<Boolean>()
    /**
     * Carries the outcomes of unbindDevice and removeAccount; a thrown error in those calls is
     * only logged, so no event is posted.
     */
    val results = SingleLiveEvent<UserResult>()

    /**
     * Success cases carry no data, and error cases carry the error text taken from an ErrorResult.
     */
    sealed class UserResult {
        object UnbindSuccess : UserResult()
        data class UnbindError(val error: String) : UserResult()
        object RemoveAccountSuccess : UserResult()
        data class RemoveAccountError(val error: String) : UserResult()
    }

    /**
     * bind = true calls enablePush and bind = false calls disablePush. On an error result or a
     * thrown error, isProcessing gets false in the first case and true in the second. A success
     * only clears loading.
     */
    fun updateBinding(bind: Boolean) {
        // In both branches a JsonHolder or a thrown error ends in publishIdle, while an
        // ErrorResult goes through publishError instead.
        showLoading()
        if (bind) {
            addDisposable(
                userInteractor.enablePush().subscribe(
                    {
                        RequestLogger.logRequestState(it)
                        when (it) {
                            is JsonHolder -> publishIdle()
                            is ErrorResult -> {
                                isProcessing.setValue(false)
                                publishError(it.error)
                            }
                        }
                    }, {
                        isProcessing.setValue(false)
                        publishIdle()
                        Logger.logError(it)
                    }
                )
            )
        } else {
            addDisposable(
                userInteractor.disablePush().subscribe(
                    {
                        RequestLogger.logRequestState(it)
                        when (it) {
                            is JsonHolder -> publishIdle()
                            is ErrorResult -> {
                                isProcessing.setValue(true)
                                publishError(it.error)
                            }
                        }
                    },
                    {
                        isProcessing.setValue(true)
                        publishIdle()
                        Logger.logError(it)
                    }
                )
            )
        }
    }

    /**
     * On success, userInteractor.clear runs before RemoveAccountSuccess is set, so observers get
     * the event only after the repository has been cleared.
     */
    fun removeAccount() {
        addDisposable(
            userInteractor.removeDevice().subscribe(
                {
                    RequestLogger.logRequestState(it)
                    when (it) {
                        is JsonHolder -> {
                            userInteractor.clear()
                            results.value = UserResult.RemoveAccountSuccess
                        }
                        is ErrorResult -> results.value = UserResult.RemoveAccountError(it.error)
                    }
                },
                Logger::logError
            )
        )
    }

    /**
     * Follows the same pattern as removeAccount, but calls unbindDevice and reports UnbindSuccess
     * or UnbindError.
     */
    fun unbindDevice() {
        addDisposable(
            userInteractor.unbindDevice().subscribe(
                {
                    RequestLogger.logRequestState(it)
                    when (it) {
                        is JsonHolder -> {
                            userInteractor.clear()
                            results.value = UserResult.UnbindSuccess
                        }
                        is ErrorResult -> results.value = UserResult.UnbindError(it.error)
                    }
                },
                Logger::logError
            )
        )
    }

    fun loadUser() {
        addDisposable(
            userInteractor.getUserData().subscribe(
                {
                    // A missing level counts as no user
                    if ((it.userLevel ?: 0L) == 0L)
                        hasUser.setValue(false)
                    else {
                        userName.setValue(it.phone)
                        hasUser.setValue(true)
                    }
                    // A null receivePushNotif counts as enabled: null gives true, true gives true,
                    // and only false gives false.
                    isProcessing.setValue(it.receivePushNotif != false)
                },
                Logger::logError
            )
        )
    }
}
