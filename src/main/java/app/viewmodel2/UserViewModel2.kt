package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import app.json.JsonLookup.ErrorResult
import app.json.JsonLookup.JsonHolder
import app.model.User
import app.repository.RegistrationRepository
import app.ui.state.BaseViewModel
import app.ui.state.SingleLiveEvent
import app.util.RequestLogger
import logging.Logger
import me.UserData

/**
 * Edits the current user's personal data: loads the stored profile, collects the form and sends
 * it with change_user_data. Saving is allowed only while the form is complete.
 */
class UserViewModel2(
    private val userInteractor: RegistrationRepository
) : BaseViewModel() {

    val user = MutableLiveData<User>()
    val permissionGranted = MutableLiveData<Boolean>()
    val state = SingleLiveEvent<UiState>()
    val formData = FormData()

    sealed class UiState {
        /** The server took the new data. */
        object Loading : UiState()
        data class Error(val error: String) : UiState()
    }

    /** The form as filled in; male is sent as the gender flag (true gives gender 0). */
    class FormData {
        private var name: String? = null
        private var surname: String? = null
        private var middleName: String? = null
        private var birthDate: Long? = null
        private var male: Boolean? = null

        fun setName(value: String) { name = value }
        fun setSurname(value: String) { surname = value }
        fun setMiddleName(value: String) { middleName = value }
        fun setBirthDate(value: Long) { birthDate = value }
        fun setGender(isMale: Boolean) { male = isMale }

        fun isComplete(): Boolean =
            !name.isNullOrBlank() && !surname.isNullOrBlank() && birthDate != null && male != null

        fun toUserData() = UserData(name, surname, middleName ?: "", birthDate, male)
    }

    fun loadUser() {
        addDisposable(
            userInteractor.getUserData().subscribe({ user.setValue(it) }, Logger::logError)
        )
    }

    fun refreshPermission() {
        permissionGranted.value = formData.isComplete()
    }

    fun loadContacts() {
        addDisposable(
            userInteractor.updateUserData(formData.toUserData()).subscribe(
                {
                    RequestLogger.logRequestState(it)
                    when (it) {
                        is JsonHolder -> state.value = UiState.Loading
                        is ErrorResult -> state.value = UiState.Error(it.error)
                    }
                }, {
                    publishError()
                    Logger.logError(it)
                }
            )
        )
    }
}
